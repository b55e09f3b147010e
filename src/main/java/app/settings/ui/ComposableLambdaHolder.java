/*
 * Wraps ComposableSingletons3.lambda1 once in a static Indication for reuse.
 */
package app.settings.ui;

import app.render.Indication;

public abstract class ComposableLambdaHolder {

    public static final Indication composableLambda = new Indication(ComposableSingletons3.lambda1, false, -1462621310);
}
