/*
 * Copies five ColorPalette values into constants and then exposes them again under ordinal
 * duration names. Each duration field equals the colour field in the same position, for example
 * firstDuration equals primaryColor.
 */
package constants;

import app.preview.ColorPalette;

public abstract class DurationConstants {
    /**
     * These are read once when the class initialises, so later code sees those values.
     */
    public static final long primaryColor = ColorPalette.primary;
    public static final long secondaryColor = ColorPalette.secondary;
    public static final long tertiaryColor = ColorPalette.tertiary;
    public static final long baseColor = ColorPalette.base;
    public static final long accentColor = ColorPalette.accent;
    // The risk statuses read these values under their ordinal names.
    public static final long firstDuration = primaryColor;
    public static final long secondDuration = secondaryColor;
    public static final long thirdDuration = tertiaryColor;
    public static final long fourthDuration = baseColor;
    public static final long fifthDuration = accentColor;
}
