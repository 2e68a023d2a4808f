// Stand-in for Google Mobile Ads / Play Services internals (not served).
package e3;

import android.os.Parcelable;

/** SafeParcelable base (AbstractSafeParcelable): subclasses write themselves with l3.rk. */
public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
