// Stand-in for Google Mobile Ads / Play Services internals (not served).
package l3;

/** Supertype of l3.rk and app.util.BindingAdapters (also imported as ads.parcel.cs0). */
public interface cs0 {
    void h(Object obj);
}
