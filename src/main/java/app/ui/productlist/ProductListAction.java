/*
 * Turns a click on a history item into an event and passes it to the stored block. Variants 0 and
 * 2 send a ProductItemClick built from the item's productId and details; any other variant sends a
 * ProductActionClick that carries only the productId.
 */
package app.ui.productlist;

import history.HistoryItemUi;
import productHistory.ProductActionClick;
import productHistory.ProductItemClick;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductListAction implements Function0 {
   public final int variant;
   public final Function1 $block;
   public final HistoryItemUi $item;

   public ProductListAction(Function1 block, HistoryItemUi item, int variant) {
      this.variant = variant;
      this.$block = block;
      this.$item = item;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         // Variants 0 and 2 share this branch; for example, variant 1 falls through to default.
         case 0:
         case 2: {
            Function1 block = this.$block;
            ProductItemClick click = new ProductItemClick(this.$item.productId, this.$item.details);
            block.invoke(click);
            // Returns Unit, so a caller gets no value back from the click.
            return Unit.INSTANCE;
         }
         // Every variant other than 0 and 2 ends here, and details is not sent.
         default: {
            Function1 block = this.$block;
            ProductActionClick click = new ProductActionClick(this.$item.productId);
            block.invoke(click);
            return Unit.INSTANCE;
         }
      }
   }
}
