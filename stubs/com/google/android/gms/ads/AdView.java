// Stand-in for the Google Mobile Ads banner view (AdView; not served): a grey box with the word "Ad", no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.AdConfig;

/** Placeholder banner holding its ad unit id and size. */
public class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        addView(label, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        // Setting it again just replaces the id here; the Google Mobile Ads AdView throws
        // IllegalStateException when the ad unit id is set twice.
        this.adUnitId = adUnitId;
    }

    /** Sets the size; the view takes that size in pixels. */
    public void setAdSize(AdConfig adSize) {
        float density = getResources().getDisplayMetrics().density;
        int width = Math.round(adSize.widthDp * density);
        int height = Math.round(adSize.heightDp * density);
        setMinimumWidth(width);
        setMinimumHeight(height);
        setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
    }
}
