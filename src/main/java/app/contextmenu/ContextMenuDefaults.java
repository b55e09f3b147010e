/*
 * Provides fixed defaults for context menus (sizes, an item count, a shape, text styles and an
 * alpha), all assigned once in the static initializer.
 */
package app.contextmenu;

import app.fold.AlignmentCompanion;

import app.fold.VerticalAlignment2;

import app.tasks.AppUtils;

import text.TextStyleToken;

public abstract class ContextMenuDefaults {
    public static final float menuWidth;
    public static final float menuMaxHeight;
    public static final float itemHeight;
    public static final float dividerThickness;
    public static final float itemPaddingHorizontal;
    public static final VerticalAlignment2 menuShape;
    public static final int maxVisibleItems;
    public static final float iconSize;
    public static final float iconPadding;
    public static final long textSize;
    public static final TextStyleToken textStyle;
    public static final long titleTextSize;
    public static final long disabledAlpha;

    static {
        menuWidth = 112;
        menuMaxHeight = 280;
        itemHeight = 48;
        dividerThickness = 3;
        itemPaddingHorizontal = 4;
        menuShape = AlignmentCompanion.defaultAlignment;
        maxVisibleItems = 5;
        iconSize = 12;
        iconPadding = 8;
        // Text sizes and the alpha are stored as packed long values built by AppUtils helpers, not
        // as the plain numbers 14, 20 and 0.1.
        textSize = AppUtils.packInt(14);
        textStyle = TextStyleToken.standard;
        titleTextSize = AppUtils.packInt(20);
        disabledAlpha = AppUtils.packFloatBits(0.1f, 4294967296L);
    }
}
