/*
 * Holds the app's colour constants for Compose callers, each a packed value that Kotlin code turns
 * into a Color, as AppColors and the preview colours do. Each group under a hex comment gives one
 * tone many names, so callers written against different names all get the same colour. No field
 * refers to another, so changing a tone means editing every line in its group. The values are
 * compile-time constants: Java callers get them inlined when compiled and must be rebuilt to see a
 * change.
 */
package app.preview;

/**
 * The app's colours, as packed Compose colour values (the ARGB value in the upper 32 bits, what
 * androidx.compose.ui.graphics.Color(long argb) gives; Kotlin callers wrap one with Color(value.toULong())).
 * The few tones come from colours that the code beside the callers shows: the scan-frame green
 * (app/ui/ScanFrameKt.kt), the button gradient's light green (app/theme/ButtonBackgrounds.java), the
 * score-status red, orange, yellow and gray (app/tasks4/SuspendTask.kt), the shimmer grays
 * (app/ui/productlist/ShimmerLambda.kt), and plain black text on white surfaces.
 * The *DurationMillis names hold the match-state colours (app/match/result).
 */
public final class ColorPalette {

    /**
     * The class has only static constants, so the private constructor keeps it from being created.
     */
    private ColorPalette() {
    }

    // 0xFF70857B
    public static final long ACCENT = 0xFF70857BL << 32;
    /**
     * The L suffix is needed: without it the literal is a negative int, and an int shifted by 32
     * is left unchanged, so the colour would land in the low bits. With it, 0xFF70857BL << 32 is
     * 0xFF70857B00000000L.
     */
    public static final long Accent = 0xFF70857BL << 32;
    public static final long Active = 0xFF70857BL << 32;
    public static final long GREEN = 0xFF70857BL << 32;
    public static final long LightGreen = 0xFF70857BL << 32;
    /**
     * Java names are case-sensitive, so ACCENT, Accent and accent are three separate fields with
     * the same value; AppColors.accentColor reads this one.
     */
    public static final long accent = 0xFF70857BL << 32;
    public static final long accentPositive = 0xFF70857BL << 32;
    public static final long advicesAccent = 0xFF70857BL << 32;
    public static final long colorAccent = 0xFF70857BL << 32;
    /**
     * PrimaryColor in the preview colours reads this field.
     */
    public static final long colorPrimary = 0xFF70857BL << 32;
    public static final long excellentProductScoreColor = 0xFF70857BL << 32;
    public static final long excellentSafetyScoreColor = 0xFF70857BL << 32;
    public static final long favoriteActive = 0xFF70857BL << 32;
    public static final long favoriteIconTint = 0xFF70857BL << 32;
    public static final long filledIconTint = 0xFF70857BL << 32;
    public static final long goodProductScoreColor = 0xFF70857BL << 32;
    public static final long goodSafetyScoreColor = 0xFF70857BL << 32;
    public static final long gradientStartColor = 0xFF70857BL << 32;
    public static final long highlight = 0xFF70857BL << 32;
    public static final long match = 0xFF70857BL << 32;
    /**
     * The shifted value sets the sign bit, so it is negative as a signed long;
     * Color(value.toULong()) reads the same 64 bits, so the sign does not matter.
     */
    public static final long matchDurationMillis = 0xFF70857BL << 32;
    public static final long plusIconColor = 0xFF70857BL << 32;
    public static final long primary = 0xFF70857BL << 32;
    public static final long ratedStarColor = 0xFF70857BL << 32;
    public static final long stepsAccent = 0xFF70857BL << 32;

    // 0xFFE6EFEB
    public static final long BUBBLE = 0xFFE6EFEBL << 32;
    /**
     * Every low 32 bits are zero, which Compose's packed form reads as the sRGB colour space, so
     * the upper half is taken as plain ARGB.
     */
    public static final long ButtonBackground = 0xFFE6EFEBL << 32;
    public static final long CardBackground = 0xFFE6EFEBL << 32;
    public static final long containerColor = 0xFFE6EFEBL << 32;
    public static final long headerBackground = 0xFFE6EFEBL << 32;
    public static final long productCardColor = 0xFFE6EFEBL << 32;
    public static final long rowBackground = 0xFFE6EFEBL << 32;
    /**
     * SecondaryColor in the preview colours reads this field.
     */
    public static final long secondary = 0xFFE6EFEBL << 32;

    // 0xFFFF4964
    public static final long RED = 0xFFFF4964L << 32;
    public static final long accentNegative = 0xFFFF4964L << 32;
    public static final long badColor = 0xFFFF4964L << 32;
    public static final long badScoreColor = 0xFFFF4964L << 32;
    public static final long destructive = 0xFFFF4964L << 32;
    public static final long errorTint = 0xFFFF4964L << 32;
    public static final long notMatch = 0xFFFF4964L << 32;
    /**
     * Reading the long alone gives the colour, not a time, whatever the name suggests.
     */
    public static final long notMatchDurationMillis = 0xFFFF4964L << 32;
    public static final long poorScoreColor = 0xFFFF4964L << 32;

    // 0xFFFE8D2B
    public static final long badIntermittentColor = 0xFFFE8D2BL << 32;
    public static final long intermittentScoreColor = 0xFFFE8D2BL << 32;

    // 0xFFF0C440
    public static final long analyzingScoreColor = 0xFFF0C440L << 32;
    public static final long hitOrMiss = 0xFFF0C440L << 32;
    /**
     * Like the others, this is a compile-time constant, so the compiler inlines it wherever it is
     * used.
     */
    public static final long hitOrMissDurationMillis = 0xFFF0C440L << 32;

    // 0xFF9E9FA0
    public static final long GRAY = 0xFF9E9FA0L << 32;
    public static final long Inactive = 0xFF9E9FA0L << 32;
    public static final long ToneGray60 = 0xFF9E9FA0L << 32;
    public static final long arrowIconTint = 0xFF9E9FA0L << 32;
    public static final long favoriteInactive = 0xFF9E9FA0L << 32;
    public static final long hintColor = 0xFF9E9FA0L << 32;
    public static final long idle = 0xFF9E9FA0L << 32;
    /**
     * A colour value, not a count of milliseconds, despite the name.
     */
    public static final long loadingDurationMillis = 0xFF9E9FA0L << 32;
    public static final long mutedColor = 0xFF9E9FA0L << 32;
    public static final long navigationLabelColor = 0xFF9E9FA0L << 32;
    public static final long outlineIconTint = 0xFF9E9FA0L << 32;
    public static final long searchIconColor = 0xFF9E9FA0L << 32;
    public static final long secondaryText = 0xFF9E9FA0L << 32;
    public static final long textSecondary = 0xFF9E9FA0L << 32;
    public static final long unratedStarColor = 0xFF9E9FA0L << 32;

    // 0xFFDADFDF
    public static final long BORDER = 0xFFDADFDFL << 32;
    public static final long Border = 0xFFDADFDFL << 32;
    public static final long CardBorder = 0xFFDADFDFL << 32;
    public static final long DIVIDER_BACKGROUND = 0xFFDADFDFL << 32;
    public static final long OUTLINE = 0xFFDADFDFL << 32;
    public static final long borderColor = 0xFFDADFDFL << 32;
    public static final long divider = 0xFFDADFDFL << 32;
    /**
     * AppColors.gridLineColor reads this field.
     */
    public static final long lineColor = 0xFFDADFDFL << 32;
    /**
     * AppColors.placeholderBase reads this field, so placeholders use the border tone.
     */
    public static final long placeholder = 0xFFDADFDFL << 32;
    public static final long skeleton = 0xFFDADFDFL << 32;

    // 0xFFF3F3F3
    public static final long tertiary = 0xFFF3F3F3L << 32;

    // 0xFF000000
    public static final long ICON_COLOR = 0xFF000000L << 32;
    /**
     * Every value here starts with an FF alpha byte, so Overlay and scrim are fully opaque black,
     * not see-through.
     */
    public static final long Overlay = 0xFF000000L << 32;
    public static final long TEXT_PRIMARY = 0xFF000000L << 32;
    public static final long TextPrimary = 0xFF000000L << 32;
    public static final long base = 0xFF000000L << 32;
    public static final long content = 0xFF000000L << 32;
    /**
     * AppColors.contentColor reads this field.
     */
    public static final long contentColor = 0xFF000000L << 32;
    public static final long iconColor = 0xFF000000L << 32;
    public static final long iconTint = 0xFF000000L << 32;
    public static final long labelColor = 0xFF000000L << 32;
    public static final long labelLarge = 0xFF000000L << 32;
    public static final long navigationIconTint = 0xFF000000L << 32;
    public static final long overlay = 0xFF000000L << 32;
    public static final long primaryText = 0xFF000000L << 32;
    public static final long scrim = 0xFF000000L << 32;
    public static final long textColor = 0xFF000000L << 32;
    /**
     * AppColors.textPrimary and the preview's OnSurfaceColor both read this field.
     */
    public static final long textPrimary = 0xFF000000L << 32;
    public static final long tint = 0xFF000000L << 32;
    public static final long titleText = 0xFF000000L << 32;

    // 0xFFFFFFFF
    public static final long OnOverlay = 0xFFFFFFFFL << 32;
    public static final long SURFACE = 0xFFFFFFFFL << 32;
    public static final long background = 0xFFFFFFFFL << 32;
    public static final long backgroundColor = 0xFFFFFFFFL << 32;
    public static final long dialogBackground = 0xFFFFFFFFL << 32;
    public static final long onAccent = 0xFFFFFFFFL << 32;
    public static final long onScoreText = 0xFFFFFFFFL << 32;
    public static final long previewColor = 0xFFFFFFFFL << 32;
    public static final long previewContent = 0xFFFFFFFFL << 32;
    public static final long sheetContainer = 0xFFFFFFFFL << 32;
    /**
     * SurfaceColor in the preview colours reads this field.
     */
    public static final long surfaceColor = 0xFFFFFFFFL << 32;
}
