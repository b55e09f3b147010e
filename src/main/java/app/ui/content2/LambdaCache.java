/*
 * Wraps the LambdaCache2_Alt singleton once, at class load, in a d_2 with a fixed key.
 */
package app.ui.content2;

import app.render.d_2;

public abstract class LambdaCache {
    public static final d_2 contentLambda;

    static {
        LambdaCache2_Alt instance = LambdaCache2_Alt.INSTANCE;
        contentLambda = new d_2(instance, false, -1171323260);
    }
}
