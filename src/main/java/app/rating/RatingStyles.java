/*
 * Two shared Indications, filled and empty, wrapping ComposeLambdaSingleton's zero and one
 * instances with a false flag and distinct keys.
 */
package app.rating;

import app.render.Indication;

public abstract class RatingStyles {
    public static final Indication filledStyle = new Indication(ComposeLambdaSingleton.zeroInstance, false, 1236189602);
    public static final Indication emptyStyle = new Indication(ComposeLambdaSingleton.oneInstance, false, -1049908965);
}
