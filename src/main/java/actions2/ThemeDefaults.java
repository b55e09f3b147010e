/*
 * Holds one shared ComposableBlock built once at class load around LazyItemContent.INSTANCE.
 */
package actions2;

import app.render.ComposableBlock;

public abstract class ThemeDefaults {
   public static final ComposableBlock defaultSpec;

   static {
      defaultSpec = new ComposableBlock(LazyItemContent.INSTANCE, false, -163837012);
   }
}
