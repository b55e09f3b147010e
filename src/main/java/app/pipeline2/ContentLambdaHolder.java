/*
 * Wraps the ContentLambda singleton once, at class load, in a d_2 with false and a fixed integer
 * key.
 */
package app.pipeline2;

import app.render.d_2;

public abstract class ContentLambdaHolder {
    public static final d_2 lambda;

    static {
        ContentLambda instance = ContentLambda.INSTANCE;
        lambda = new d_2(instance, false, 1901338267);
    }
}
