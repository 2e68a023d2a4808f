/*
 * Data-binding base for the banner layout. It keeps the current AdBannerState in the public ad
 * field and declares setAd, which AdBannerBinding implements to observe the state and schedule a
 * rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import phone.ui.soon.AdBannerState;

public abstract class AdBannerBaseBinding extends ViewDataBinding {

    public AdBannerState ad;

    public AdBannerBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setAd(@Nullable AdBannerState ad);
}
