/*
 * Binding fragment for fragment_dial. It gives the layout a ClipboardViewState scoped to this
 * fragment, so the typed digits in titleData survive configuration changes.
 */
package phone.ui.dial;

import androidx.lifecycle.ViewModelProvider;

import app.clipboard.ClipboardViewState;
import app.ui.binding.BindingFragment;
import app.ui.binding.StateBaseBinding;

import io.jobtools.jailphone.R;

/**
 * The dial pad.
 */
public final class DialFragment extends BindingFragment<StateBaseBinding> {

    public DialFragment() {
        super(R.layout.fragment_dial);
    }

    @Override
    public void bindBinding(StateBaseBinding binding) {
        binding.setState(new ViewModelProvider(this).get(ClipboardViewState.class));
    }
}
