/*
 * Turns each DialToEntry into a ContentItem for the dial-to stream through one shared, stateless
 * instance. statusName maps code 1 to OK, code 2 to BAD_CONFIG, and any other code to the text
 * "null".
 */
package contacts;

import io.reactivex.functions.Function;

import app.items.ContentItem;

import app.dialto.DialToEntry;

public final class ItemMapper implements Function {
    public static final ItemMapper INSTANCE = new ItemMapper();

    @Override
    public Object apply(Object obj) {
        DialToEntry entry = (DialToEntry) obj;
        return new ContentItem(entry);
    }

    public static String statusName(int i) {
        if (i == 1) {
            return "OK";
        }
        if (i == 2) {
            return "BAD_CONFIG";
        }
        return "null";
    }
}
