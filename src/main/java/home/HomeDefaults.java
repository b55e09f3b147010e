/*
 * Keeps one shared ComposableBlock built at class load from PlaceholderContent.INSTANCE.
 */
package home;

import app.render.ComposableBlock;

public abstract class HomeDefaults {
   public static final ComposableBlock defaultSpec;

   static {
      defaultSpec = new ComposableBlock(PlaceholderContent.INSTANCE, false, 198140409);
   }
}
