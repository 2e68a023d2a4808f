/*
 * Data-binding adapter that rebuilds the contents of a FrameLayout on every bind. It empties the
 * container, then, when both values are present, creates one AdView from the container's context,
 * gives it the unit id and size, and adds it.
 */
package app.adview;

import android.widget.FrameLayout;

import androidx.databinding.BindingAdapter;

import app.ads.AdConfig;

import com.google.android.gms.ads.AdView;

/**
 * Puts a banner of the given size and unit id into an ad container. The bindings pass nulls when
 * their item is null; the container is then left empty.
 */
public final class AdBindingAdapter {

    private AdBindingAdapter() {
    }

    /**
     * BindingAdapter's requireAll defaults to true, so this runs only for views whose layout sets
     * both attributes.
     */
    @BindingAdapter({"adConfig", "adUnitId"})
    public static void loadBanner(FrameLayout container, AdConfig config, String adUnitId) {
        // A rebind replaces the previous banner rather than adding a second one.
        container.removeAllViews();
        if (config == null || adUnitId == null) {
            return;
        }
        AdView banner = new AdView(container.getContext());
        banner.setAdUnitId(adUnitId);
        banner.setAdSize(config);
        container.addView(banner);
    }
}
