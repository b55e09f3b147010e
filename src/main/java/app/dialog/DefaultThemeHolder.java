/*
 * Holds one shared Indication built once from the dialog result handler.
 */
package app.dialog;

import app.render.Indication;

public abstract class DefaultThemeHolder {
    public static final Indication defaultOptions = new Indication(DialogResultHandlerKt.getDialogResultHandler(), false, 1327474851);
}
