/*
 * Binding fragment for fragment_apps. It gives the layout a HeaderModel from this fragment's
 * ViewModelProvider, so the model and its list survive configuration changes.
 */
package phone.ui.apps;

import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.BindingFragment;
import app.ui.binding.HeaderBindingBase;

import header.HeaderModel;

import io.jobtools.jailphone.R;

/**
 * The permitted apps in a grid.
 */
public final class AppsFragment extends BindingFragment<HeaderBindingBase> {

    public AppsFragment() {
        super(R.layout.fragment_apps);
    }

    @Override
    public void bindBinding(HeaderBindingBase binding) {
        binding.setHeader(new ViewModelProvider(this).get(HeaderModel.class));
    }
}
