/*
 * Holds one shared Indication wrapping the IconComposable singleton, created when the class loads.
 */
package app.ui.icons;

import app.render.Indication;

public abstract class IconStyle {
    public static final Indication iconStyle = new Indication(IconComposable.INSTANCE, false, -845004903);
}
