// Stand-in for Google Mobile Ads / Play Services internals (not served).
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** Ad overlay description; only the fields l3.rk.launchAdOverlay reads. Parcels only B (the overlay type). */
public class AdOverlayInfoParcel implements Parcelable {

    /** Launcher intent info: A = use the activity as context, z = the intent to launch. */
    public static class LauncherIntentInfo {
        public boolean A;
        public Intent z;
    }

    /** Ad click listener. */
    public interface ClickListener {
        void L();
    }

    /** Overlay event listener. */
    public interface EventListener {
        void s();
    }

    /** Host of the ad's web view; m() gives its activity, or null. */
    public interface Host {
        Activity m();
    }

    /** Version info: u = use the client jar. */
    public static class VersionInfo {
        public boolean u;
    }

    public LauncherIntentInfo r;
    public ClickListener s;
    public Object t;
    public Host u;
    public Object z;
    public int B;
    public VersionInfo D = new VersionInfo();
    public EventListener P;

    public AdOverlayInfoParcel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(B);
    }

    public static final Parcelable.Creator<AdOverlayInfoParcel> CREATOR = new Parcelable.Creator<AdOverlayInfoParcel>() {
        @Override
        public AdOverlayInfoParcel createFromParcel(Parcel parcel) {
            AdOverlayInfoParcel info = new AdOverlayInfoParcel();
            info.B = parcel.readInt();
            return info;
        }

        @Override
        public AdOverlayInfoParcel[] newArray(int size) {
            return new AdOverlayInfoParcel[size];
        }
    };
}
