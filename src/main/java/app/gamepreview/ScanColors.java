/*
 * Builds two shared ComposableBlock values once at class load: lightColors wraps
 * PreviewContentLambda.gameRectBackground, and darkColors wraps
 * PreviewContentLambda.animatedVisibility.
 */
package app.gamepreview;

import app.render.ComposableBlock;

public abstract class ScanColors {
   public static final ComposableBlock darkColors;
   public static final ComposableBlock lightColors;

   static {
      ComposableBlock block = new ComposableBlock(PreviewContentLambda.gameRectBackground, false, -581539908);
      lightColors = block;
      block = new ComposableBlock(PreviewContentLambda.animatedVisibility, false, -1977652092);
      darkColors = block;
   }
}
