// Stand-in for Google Mobile Ads / Play Services internals (not served).
package ads.parcel;

public class zh {
    public final int a;

    public zh(int a) {
        this.a = a;
    }
}
