/*
 * Composable callback that draws, for the stored item and block, FavoriteButton when variant is 0
 * and HistoryItemContent for any other variant. The composer passed to invoke is the one used for
 * drawing.
 */
package app.ui.productlist;

import app.util.AppHelpers;
import history.HistoryItemUi;
import x1.o_2;
import x1.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductListCallback implements Function2 {
   public final int variant;
   public final Function1 $block;
   public final HistoryItemUi $item;

   public ProductListCallback(HistoryItemUi item, Function1 block, int changed, int variant) {
      this.variant = variant;
      this.$item = item;
      this.$block = block;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The composer is cast to o_2; any other type throws ClassCastException before anything is
      // drawn.
      o_2 currentComposer = (o_2) composer;
      switch (this.variant) {
         case 0:
            AppHelpers.FavoriteButton(this.$item, this.$block, currentComposer, p_2.k(1));
            return Unit.INSTANCE;
         // Every variant other than 0, for example 1, draws HistoryItemContent.
         default:
            AppHelpers.HistoryItemContent(this.$item, this.$block, currentComposer, p_2.k(1));
            return Unit.INSTANCE;
      }
   }
}
