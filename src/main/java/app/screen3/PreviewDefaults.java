/*
 * Holds one d_2 that wraps PreviewContent.instance, together with false and a fixed integer.
 */
package app.screen3;

import app.render.d_2;

public abstract class PreviewDefaults {

   public static final d_2 defaultSpec = new d_2(PreviewContent.instance, false, -1761145936);
}
