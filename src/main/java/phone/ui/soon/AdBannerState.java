package phone.ui.soon;

import app.viewmodel.BaseViewModel;

/**
 * The "coming soon" screen, which shows only a banner.
 */
public final class AdBannerState extends BaseViewModel {
}
