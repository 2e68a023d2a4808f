/*
 * Reads a context's Material elevation overlay theme values and display density once, at
 * construction, and keeps them in final fields for later reads.
 */
package app.theme;

import android.content.Context;

import io.jobtools.jailphone.R;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.color.MaterialColors;

/** Reads the elevation overlay settings of a context's theme. */
public class ElevationOverlayProvider {
  /**
   * Math.round of 5.1000000000000005 gives 5, so this constant is 5.
   */
  public static final int defaultElevation = (int) Math.round(5.1000000000000005);

  public final boolean elevationEnabled;
  public final int overlayColor;
  public final int accentOverlayColor;
  public final int surfaceColor;
  public final float density;

  public ElevationOverlayProvider(Context context) {
    // Falls back to false when the theme does not set the attribute.
    boolean elevationOverlayEnabled =
        MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    // Each color attribute the theme leaves unset falls back to 0, a fully transparent color int.
    int elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    int elevationOverlayAccentColor =
        MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
    int colorSurface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    // Density is the display's dp-to-pixel scale factor, for example 2.0 on a screen with twice
    // the baseline density.
    float density = context.getResources().getDisplayMetrics().density;
    this.elevationEnabled = elevationOverlayEnabled;
    this.overlayColor = elevationOverlayColor;
    this.accentOverlayColor = elevationOverlayAccentColor;
    this.surfaceColor = colorSurface;
    this.density = density;
  }
}
