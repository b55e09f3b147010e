/*
 * Wraps the two shared arrow bodies in Indication objects once, at class initialization, each with
 * its own fixed integer key, so callers reuse the same down and up instances.
 */
package animatedcontent;

import app.render.Indication;

public abstract class ArrowIconLambdas {
    public static final Indication arrowDownLambda;
    public static final Indication arrowUpLambda;

    static {
        ArrowIconContent arrowIconContent = ArrowIconContent.ArrowDown;
        boolean z = false;
        arrowDownLambda = new Indication(arrowIconContent, z, 724358099);
        arrowUpLambda = new Indication(ArrowIconContent.ArrowUp, z, -1400706486);
    }
}
