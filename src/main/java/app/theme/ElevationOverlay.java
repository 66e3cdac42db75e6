/*
 * Tints surface-colored backgrounds according to elevation. applyOverlay checks that the overlay
 * is enabled and that the color matches the surface color. computeOverlayAlpha turns elevation
 * into a blend fraction, and compositeOverlay blends the overlay color, plus an optional accent,
 * into the background. The flag and all colors are fixed at construction, either read from a
 * Context's theme attributes or passed in directly.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;

import app.attrs.ThemeAttrs;
import app.colors.ThemeColorReader;
import app.resolve.ThemeBoolReader;

public class ElevationOverlay {
    /**
     * Math.round of this constant yields 5.
     */
    private static final int BASE_ELEVATION = (int) Math.round(5.1000000000000005);
    private final boolean enabled;
    private final int overlayColor;
    private final int accentColor;
    private final int surfaceColor;
    private final float displayDensity;

    public ElevationOverlay(Context context) {
        // Passes false and 0 as the readers' default arguments; while enabled is false,
        // applyOverlay returns every color unchanged.
        this(
                ThemeBoolReader.resolveBoolean(context, ThemeAttrs.overlayEnabled, false),
                ThemeColorReader.resolveColor(context, ThemeAttrs.overlayColor, 0),
                ThemeColorReader.resolveColor(context, ThemeAttrs.overlayAccentColor, 0),
                ThemeColorReader.resolveColor(context, ThemeAttrs.surfaceColor, 0),
                context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlay(boolean enabled, int overlayColor, int accentColor, int surfaceColor, float displayDensity) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }

    private boolean isSurfaceColor(int color) {
        return androidx.core.graphics.a_2.k(color, 255) == surfaceColor;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Grows with the logarithm of elevation in density-independent units. With density 2 and
     * elevation 4, log1p(2) is about 1.099; times 4.5 plus 2 gives about 6.94, so the result is
     * about 0.069. The cap at 1 applies only to very large elevations, and a density or elevation
     * of 0 or below gives 0.
     */
    public float computeOverlayAlpha(float elevation) {
        if (displayDensity <= 0 || elevation <= 0) {
            return 0f;
        }

        float i = 4.5f * (float) Math.log1p((double) (elevation / displayDensity)) + 2f;
        return Math.min(i / 100f, 1f);
    }

    public int compositeOverlay(int backgroundColor, float elevation) {
        final float alpha = computeOverlayAlpha(elevation);
        final int backgroundAlpha = Color.alpha(backgroundColor);
        int compositeColor = ThemeColorReader.blend(androidx.core.graphics.a_2.k(backgroundColor, 255), overlayColor, alpha);

        // If there's an accent color, composite it over the overlaid color
        if (alpha > 0f && accentColor != 0) {
            // Reached only when accentColor is not 0 and alpha is above 0, so a surface at
            // elevation 0 gets no accent.
            int accentForeground = androidx.core.graphics.a_2.k(accentColor, BASE_ELEVATION);
            compositeColor = ThemeColorReader.composite(compositeColor, accentForeground);
        }

        // Reset the alpha to the original alpha value
        return androidx.core.graphics.a_2.k(compositeColor, backgroundAlpha);
    }

    /**
     * Returns the color unchanged unless the overlay is enabled and isSurfaceColor matches it
     * against surfaceColor; only then does elevation affect the result.
     */
    public int applyOverlay(int backgroundColor, float elevation) {
        return enabled && isSurfaceColor(backgroundColor)
                ? compositeOverlay(backgroundColor, elevation)
                : backgroundColor;
    }
}
