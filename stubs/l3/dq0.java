// Stand-in for Google Mobile Ads / Play Services internals (not served).
package l3;

/** Callback that l3.rk.h(Object) casts its argument to. */
public interface dq0 {
    void j();
}
