// Stand-in for Google Mobile Ads / Play Services internals (not served).
package ads.parcel;

import android.os.IInterface;

/** App-event listener (IAppEventListener) interface. */
public interface jp extends IInterface {
}
