// Stand-in for the Android data binding runtime (not served): the CompoundButton adapter that
// chains a user OnCheckedChangeListener with the two-way binding's InverseBindingListener.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public class CompoundButtonBindingAdapter {

    public static void setListeners(CompoundButton view,
            final CompoundButton.OnCheckedChangeListener listener,
            final InverseBindingListener attrChange) {
        if (listener == null && attrChange == null) {
            view.setOnCheckedChangeListener(null);
            return;
        }
        view.setOnCheckedChangeListener((button, isChecked) -> {
            if (listener != null) {
                listener.onCheckedChanged(button, isChecked);
            }
            if (attrChange != null) {
                attrChange.onChange();
            }
        });
    }
}
