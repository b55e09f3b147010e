/*
 * Composable callback that calls UiHelpers.SelectableTab with the text, the three flags, the
 * modifier, the click handler and the index stored at construction, together with the composer
 * handed to invoke.
 */
package app.ui.productlist;

import app.chat.list.UiHelpers;
import androidx.compose.ui.Modifier;
import x1.o_2;
import x1.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProductListLauncher implements Function2 {
   public final Function0 $onClick;
   public final Modifier $state;
   public final String $text;
   public final boolean $textActive;
   public final boolean $textColor;
   public final boolean $textColorActive;
   public final int $index;

   /**
    * Values are stored in the fields exactly as given and are later forwarded in the same order.
    */
   public ProductListLauncher(
      String text, boolean textActive, boolean textColor, boolean textColorActive, Modifier state, Function0 onClick, int changed, int index
   ) {
      this.$text = text;
      this.$textActive = textActive;
      this.$textColor = textColor;
      this.$textColorActive = textColorActive;
      this.$state = state;
      this.$onClick = onClick;
      this.$index = index;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Arguments keep constructor order, with the composer, cast to o_2, placed just before
      // index; a composer of another type throws ClassCastException.
      UiHelpers.SelectableTab(
         this.$text, this.$textActive, this.$textColor, this.$textColorActive, this.$state, this.$onClick, (o_2) composer, p_2.k(1), this.$index
      );
      // Returns Unit, so the only result of the call is the drawing done by SelectableTab.
      return Unit.INSTANCE;
   }
}
