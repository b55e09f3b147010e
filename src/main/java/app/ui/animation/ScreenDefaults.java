/*
 * Holds one d_2 that wraps the animated visibility content, together with false and a fixed
 * integer.
 */
package app.ui.animation;

import app.render.d_2;

public abstract class ScreenDefaults {

   public static final d_2 defaultSpec = new d_2(AnimatedVisibilityContentKt.getAnimatedVisibilityContent(), false, 2026906711);
}
