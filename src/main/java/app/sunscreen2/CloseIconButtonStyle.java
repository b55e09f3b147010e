/*
 * One Indication built at class load from CloseIconContent.instance, false and a fixed key.
 */
package app.sunscreen2;

import app.render.Indication;

public abstract class CloseIconButtonStyle {

    public static final Indication closeIconStyle =
            new Indication(CloseIconContent.instance, false, 703547856);
}
