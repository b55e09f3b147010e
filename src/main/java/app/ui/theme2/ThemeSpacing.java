/*
 * Two Indication objects built from SkinItemCellContent cell kinds 6 and 7, each with false and a
 * fixed integer.
 */
package app.ui.theme2;

import app.render.Indication;

public abstract class ThemeSpacing {
    public static final Indication compact = new Indication(SkinItemCellContent.CELL_KIND_6, false, -680173596);
    public static final Indication comfortable = new Indication(SkinItemCellContent.CELL_KIND_7, false, 1541839273);
}
