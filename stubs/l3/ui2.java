// Stand-in for Google Mobile Ads / Play Services internals (not served).
package l3;

/** Marker supertype of l3.rk. */
public interface ui2 {
}
