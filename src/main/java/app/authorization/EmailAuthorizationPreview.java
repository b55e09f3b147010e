/*
 * Singleton Function2 that takes a composer and an int flag word, then renders ScreenScaffold with
 * an IconFactory icon and ColorPalette.previewColor.
 */
package app.authorization;

import app.dispatch4.ScreenScaffold;

import app.icons.IconFactory;

import app.preview.ColorPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import x1.o_2;

public final class EmailAuthorizationPreview implements Function2 {
   public static final EmailAuthorizationPreview INSTANCE = new EmailAuthorizationPreview();

   public final Object invoke(Object p1, Object p2) {
      o_2 composer = (o_2)p1;
      // skip only when nothing changed and the composer allows skipping
      if((((Number)p2).intValue() & 3) != 2 || !composer.y()) {
         ScreenScaffold.INSTANCE.show(null, 32, 4, IconFactory.create(100), ColorPalette.previewColor, composer, 197040, 1);
      } else {
         composer.L();
      }

      return Unit.INSTANCE;
   }
}
