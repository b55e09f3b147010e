/*
 * A stateless composable lambda, reached through INSTANCE, that draws the ic_plus_big drawable as
 * an icon described as "Add Info Prefix Icon". The painter is loaded through
 * UiHelpers.painterResource with the same composer.
 */
package scanner;

import androidx.compose.runtime.Composer;

import app.dispatch4.IconWidgets;

import app.ui.compose3.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class AddInfoIconContent implements Function2 {
   public static final AddInfoIconContent INSTANCE = new AddInfoIconContent();

   public AddInfoIconContent() {
   }

   public final void invoke(Composer composer, int changed) {
      // Draws unless the low two bits of changed are 2 and the composer can skip, in which case it
      // jumps to the group end.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         IconWidgets.Icon(UiHelpers.painterResource(R.drawable.ic_plus_big, composer, 0), "Add Info Prefix Icon", null, 0L, composer, 48, 12);
      } else {
         composer.skipToGroupEnd();
      }

   }

   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
