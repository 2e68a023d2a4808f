// Stand-in for Google Mobile Ads / Play Services internals (not served).
package q3;

/** Flag holder: ub.s.zza().zza() reads the flag value. */
public class ub {
    public static final ub s = new ub();

    public ub zza() {
        return this;
    }
}
