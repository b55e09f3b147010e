/*
 * Singleton Function2 that takes a composer and an int flag word, then draws the
 * ic_close_outlined_regular drawable tinted with ColorPalette.iconTint. ComponentDefaults wraps
 * it.
 */
package app.ui.components;

import app.preview.ColorPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import x1.o_2;

public final class CloseIconPreview implements Function2 {
   public static final CloseIconPreview INSTANCE = new CloseIconPreview();

   public final Object invoke(Object p1, Object p2) {
      o_2 composer = (o_2)p1;
      // skip only when nothing changed and the composer allows skipping
      if((((Number)p2).intValue() & 3) != 2 || !composer.y()) {
         s1.j1_2.a(m3.d_2.d0(skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R.drawable.ic_close_outlined_regular, composer, 0), null, null, ColorPalette.iconTint, composer, 48, 4);
      } else {
         composer.L();
      }

      return Unit.INSTANCE;
   }
}
