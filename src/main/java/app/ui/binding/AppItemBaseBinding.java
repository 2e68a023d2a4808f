/*
 * Data-binding base that holds the AppEntry for one app row; AppItemBinding assigns it in
 * setVariable.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.AppEntry;

public abstract class AppItemBaseBinding extends ViewDataBinding {

    public AppEntry item;

    public AppItemBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
