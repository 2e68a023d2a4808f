// Stand-in for Google Mobile Ads / Play Services internals (not served).
package ads.parcel;

import android.os.IBinder;

/** Proxy wrapping a remote IAppEventListener binder. */
public class ip implements jp {
    private final IBinder remote;

    public ip(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
