/*
 * A stateless composable lambda, shared through INSTANCE, that renders ScreenScaffold with
 * ColorPalette.placeholder and null or zero for the other leading arguments.
 */
package home;

import androidx.compose.runtime.Composer;

import app.dispatch4.ScreenScaffold;

import app.preview.ColorPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderContent implements Function2 {
   public static final PlaceholderContent INSTANCE = new PlaceholderContent();

   public PlaceholderContent() {
   }

   public final void invoke(Composer composer, int changed) {
      // Skips only when the low two bits of changed equal 2 and the composer reports skipping;
      // e.g. changed 2 with skipping skips, while changed 3 renders.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         ScreenScaffold.INSTANCE.Render(null, 0.0F, 0.0F, null, ColorPalette.placeholder, composer, 196608, 15);
      } else {
         composer.skipToGroupEnd();
      }

   }

   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
