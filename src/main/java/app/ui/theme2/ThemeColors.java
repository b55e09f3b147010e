/*
 * Three Indication objects, each built once at class load from one SkinItemCellContent cell kind,
 * false and a fixed integer.
 */
package app.ui.theme2;

import app.render.Indication;

public abstract class ThemeColors {
    public static final Indication surface = new Indication(SkinItemCellContent.CELL_KIND_1, false, -2084359047);

    public static final Indication onSurface = new Indication(SkinItemCellContent.CELL_KIND_2, false, -1437583711);
    public static final Indication accent = new Indication(SkinItemCellContent.CELL_KIND_3, false, 1235261154);
}
