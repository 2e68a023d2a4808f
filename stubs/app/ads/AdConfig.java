// Stand-in for the Google Mobile Ads banner size (AdSize; not served).
package app.ads;

/** Banner size in dp. DEFAULT is the standard 320x50 banner. */
public final class AdConfig {
    public static final AdConfig DEFAULT = new AdConfig(320, 50);

    public final int widthDp;
    public final int heightDp;

    public AdConfig(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
