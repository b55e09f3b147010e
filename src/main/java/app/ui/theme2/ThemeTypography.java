/*
 * One Indication built from SkinItemCellContent cell kind 0 and a fixed integer.
 */
package app.ui.theme2;

import app.render.Indication;

public abstract class ThemeTypography {
    public static final Indication label = new Indication(SkinItemCellContent.CELL_KIND_0, false, 1855717571);
}
