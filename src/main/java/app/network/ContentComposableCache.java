/*
 * Holds one static d_2 wrapping the shared ScreenContentLambda, created once at class load.
 */
package app.network;

import app.render.d_2;

public abstract class ContentComposableCache {
    public static final d_2 cachedLambda = new d_2(ScreenContentLambda.instance, false, -1804734369);
}
