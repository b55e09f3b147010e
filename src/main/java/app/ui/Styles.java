/*
 * Shared default Indication wrapping EmptyContentLambda.INSTANCE with a false flag and a fixed
 * key.
 */
package app.ui;

import app.render.Indication;

public abstract class Styles {

    public static final Indication DEFAULT_STYLE = new Indication(EmptyContentLambda.INSTANCE, false, 849579376);
}
