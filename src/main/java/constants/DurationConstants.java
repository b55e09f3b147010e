package constants;

import app.preview.ColorPalette;

/**
 * Each value is read from the matching ColorPalette field, so edit the values there.
 */
public abstract class DurationConstants {
    public static final long primaryColor = ColorPalette.primary;
    public static final long secondaryColor = ColorPalette.secondary;
    public static final long tertiaryColor = ColorPalette.tertiary;
    public static final long baseColor = ColorPalette.base;
    public static final long accentColor = ColorPalette.accent;
}
