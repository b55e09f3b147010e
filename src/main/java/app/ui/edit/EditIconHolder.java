/*
 * Builds one Indication from EditIconContent.instance, false and a fixed integer.
 */
package app.ui.edit;

import app.render.Indication;

public abstract class EditIconHolder {
    public static final Indication editIcon = new Indication(EditIconContent.instance, false, 319196370);
}
