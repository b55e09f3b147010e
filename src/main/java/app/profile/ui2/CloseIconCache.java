/*
 * Holds one shared ComposableBlock that wraps the close-icon lambda under a fixed key; it is
 * created once, at class load.
 */
package app.profile.ui2;

import app.render.ComposableBlock;

public abstract class CloseIconCache {
    public static final ComposableBlock closeIconComposable = new ComposableBlock(CloseIconLambda.INSTANCE, false, 1296288228);
}
