/*
 * Two Indication objects built from SkinItemCellContent cell kinds 4 and 5, each with a fixed
 * integer.
 */
package app.ui.theme2;

import app.render.Indication;

public abstract class ThemeShapes {
    public static final Indication small = new Indication(SkinItemCellContent.CELL_KIND_4, false, 201178279);
    public static final Indication large = new Indication(SkinItemCellContent.CELL_KIND_5, false, 521379967);
}
