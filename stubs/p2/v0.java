// Stand-in for Google Mobile Ads / Play Services internals (not served).
package p2;

import android.content.Context;

/** Ad debug logging updater; b() starts the update and returns its (here empty) result. */
public class v0 {
    public final Context a;

    public v0(Context context) {
        this.a = context;
    }

    public Object b() {
        return null;
    }
}
