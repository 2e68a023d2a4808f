// Stand-in for the RxPermissions-style permission library (not served): permission request holder.
package a6;

import android.content.Context;

/** A permission request: the context to check against and the permissions (field b). */
public class b_2 {
    public final Context a;
    public String[] b;

    /** The second argument (passed as null by callers) is not used by the stand-in. */
    public b_2(Context context, Object unused) {
        this.a = context;
    }
}
