/*
 * Wraps CloseIconContent once in a static Indication for reuse.
 */
package app.image;

import app.render.Indication;

public abstract class CloseIconHolder {

    public static final Indication closeIconLambda = new Indication(CloseIconContent.INSTANCE, false, -1772746606);
}
