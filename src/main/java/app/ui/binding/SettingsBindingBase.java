package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.settings.SettingsViewModel;

/**
 * Parent for bindings whose single variable, item, is a SettingsViewModel.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
    public SettingsViewModel item;

    public abstract void setItem(SettingsViewModel item);

    public SettingsBindingBase(Object bindings, View view, int localFieldCount) {
        super(bindings, view, localFieldCount);
    }
}
