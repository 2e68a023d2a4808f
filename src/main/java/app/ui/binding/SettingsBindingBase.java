package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.settings.AppsViewModel;

/**
 * Parent for bindings whose single variable, item, is an AppsViewModel.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
    public AppsViewModel item;

    public abstract void setItem(AppsViewModel item);

    public SettingsBindingBase(Object bindings, View view, int localFieldCount) {
        super(bindings, view, localFieldCount);
    }
}
