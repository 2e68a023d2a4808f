// Stand-in for Google Mobile Ads / Play Services internals (not served).
package t3;

/** Value supplier implemented by l3.rk and app.util.BindingAdapters. */
public interface h1_2<T> {
    T zza_4();
}
