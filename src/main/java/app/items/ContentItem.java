/*
 * Wraps a DialToEntry for binding. getSubtitle resolves the contact once through the entry and
 * picks the number at entry.index from its phones list.
 */
package app.items;

import androidx.databinding.BaseObservable;

import app.dialto.DialToEntry;

import java.util.List;

/**
 * A dial-to card: the contact's name and photo, and the chosen number as subtitle.
 */
public final class ContentItem extends BaseObservable {
    public final DialToEntry entry;

    public ContentItem(DialToEntry entry) {
        this.entry = entry;
    }

    /** The chosen number, or "" when the contact no longer has it. */
    public String getSubtitle() {
        List<?> numbers = (List<?>) entry.resolve().phones.getValue();
        // An index past the end gives "", e.g. index 2 when one number remains.
        return entry.index < numbers.size() ? (String) numbers.get(entry.index) : "";
    }
}
