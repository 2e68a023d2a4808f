// Stand-in for Google Mobile Ads / Play Services internals (not served).
package ads.parcel;

/** Parameter type of a BindingAdapters constructor. */
public class g42 {
    public g42() {
    }
}
