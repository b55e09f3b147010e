/*
 * Keeps one shared ComposableBlock, built once at class load, around AddInfoIconContent.INSTANCE.
 */
package scanner;

import app.render.ComposableBlock;

public abstract class AddInfoIconDefaults {
   public static final ComposableBlock defaultSpec;

   static {
      defaultSpec = new ComposableBlock(AddInfoIconContent.INSTANCE, false, -2089146825);
   }
}
