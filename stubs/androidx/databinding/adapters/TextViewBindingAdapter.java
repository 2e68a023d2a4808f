// Stand-in for the Android data binding runtime (not served): the TextView text adapter, which
// sets the text only when it differs, so an unchanged value does not reset the view.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        CharSequence next = text == null ? "" : text;
        if (old == null) {
            old = "";
        }
        if (next instanceof Spanned) {
            // Same characters with other spans is still a change.
            if (next.equals(old)) {
                return;
            }
        } else if (next.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }
}
