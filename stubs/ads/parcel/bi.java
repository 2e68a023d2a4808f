// Stand-in for Google Mobile Ads / Play Services internals (not served).
package ads.parcel;

public final class bi {
    public static int s;

    private bi() {
    }
}
