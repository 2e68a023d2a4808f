// Stand-in for Google Mobile Ads / Play Services internals (not served).
package ads.parcel;

public class sk0 {
    public final int a;

    public sk0(int a) {
        this.a = a;
    }
}
