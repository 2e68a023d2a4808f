// Stand-in for Google Mobile Ads / Play Services internals (not served).
package o2;

/** Callback that app.util.BindingAdapters.h(Object) casts its argument to. */
public interface o_2 {
    void a();
}
