/*
 * Binding fragment for fragment_comming_soon. It sets the layout's ad variable to an AdBannerState
 * scoped to this fragment; that state adds no fields to BaseViewModel.
 */
package phone.ui.soon;

import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.AdBannerBaseBinding;
import app.ui.binding.BindingFragment;

import io.jobtools.jailphone.R;

/**
 * The "coming soon" screen: a banner only.
 */
public final class ComingSoonFragment extends BindingFragment<AdBannerBaseBinding> {

    public ComingSoonFragment() {
        super(R.layout.fragment_comming_soon);
    }

    @Override
    public void bindBinding(AdBannerBaseBinding binding) {
        binding.setAd(new ViewModelProvider(this).get(AdBannerState.class));
    }
}
