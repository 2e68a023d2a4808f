// Stand-in for Google Mobile Ads / Play Services internals (not served).
package q3;

/** Flag holder: na.s.zza().o() reads the flag value (null in the stand-in). */
public class na {
    public static final na s = new na();

    public na zza() {
        return this;
    }

    public Object o() {
        return null;
    }
}
