/*
 * Exposes the productItem of a HistoryItemUi through one shared property object; get casts its
 * argument and returns getProductItem().
 */
package app.ui.productlist;

import app.util4.c0_2;
import history.HistoryItemUi;

public final class ProductItemProperty extends c0_2 {
   public static final ProductItemProperty INSTANCE = new ProductItemProperty(
      HistoryItemUi.class,
      "productItem",
      "getProductItem()Lcom/cyridex/cosmetics/core/ui/components/product/ProductItemUi;",
      0
   );

   public ProductItemProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((HistoryItemUi)receiver).getProductItem();
   }
}
