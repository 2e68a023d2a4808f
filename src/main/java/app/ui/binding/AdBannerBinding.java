/*
 * Binds one AdBannerState to a frame that holds a banner ad. The constructor maps the scroll view
 * and the frame, tags the root with this binding and schedules a first pass. setAd, setVariable
 * with id 4 and change events from the observed state each set dirty bit 1; bit 2 marks the first
 * pass. executeBindings clears the bits under the lock and, whenever bit 1 or 2 was set, hands the
 * frame to AdBindingAdapter.loadBanner.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.adview.AdBindingAdapter;

import phone.ui.soon.AdBannerState;

import io.jobtools.jailphone.R;

import l3.rk;

public class AdBannerBinding extends AdBannerBaseBinding {

    /**
     * Starts with every bit set; the constructor narrows it to 2, the first-pass bit, before the
     * first rebind.
     */
    public long dirtyFlags = -1;
    public final FrameLayout adContainer;

    public AdBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);

        // Two bound views: index 0 is the scroll view and index 1 the frame that receives the
        // banner.
        Object[] objects = mapBindings(bindingComponent, root, 2, null);
        ScrollView scrollView = (ScrollView) objects[0];
        scrollView.setTag(null);

        FrameLayout layout = (FrameLayout) objects[1];
        layout.setTag(null);

        adContainer = layout;

        View viewRoot = root;
        // Lets the data-binding library find this binding again from its root view.
        viewRoot.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 2;
        }

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtySnapshot;
        AdBannerState oldAdSnapshot;

        synchronized (this) {
            // Snapshotting and clearing under the lock means a change that arrives during the pass
            // sets fresh bits and causes another pass, so it is not lost.
            dirtySnapshot = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        oldAdSnapshot = ad;
        String adUnitId = null;
        app.ads.AdConfig adConfig = null;

        // Example: on the first pass dirtySnapshot is 2, and 2 & 3 is nonzero; if ad is still
        // null, loadBanner is still called, but with a null config and a null unit id.
        if ((dirtySnapshot & 3) != 0 && oldAdSnapshot != null) {
            adUnitId = rk.getString(R.string.admob_banner_id_1);
            adConfig = app.ads.AdConfig.DEFAULT;
        }

        if ((dirtySnapshot & 3) != 0) {
            AdBindingAdapter.loadBanner(adContainer, adConfig, adUnitId);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        if (4 == variableId) {
            setAd((AdBannerState) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAd(@Nullable AdBannerState ad) {
        // Local field 0 now observes the new state, so its later property changes reach
        // onChangeAd.
        updateRegistration(0, ad);
        this.ad = ad;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAd((AdBannerState) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAd(AdBannerState adBannerState, int fieldId) {
        // Field id 0 sets bit 1 and returns true, so the library schedules a rebind; any other
        // field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
