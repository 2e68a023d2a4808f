// Stand-in for Google Mobile Ads / Play Services internals (not served).
package ads.parcel;

/** Marker supertype of app.util.BindingAdapters. */
public interface k12 {
}
