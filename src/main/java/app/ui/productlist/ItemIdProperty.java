/*
 * Exposes the itemId of a HistoryItemUi through one shared property object, whose get casts its
 * argument and returns getItemId().
 */
package app.ui.productlist;

import app.util4.c0_2;
import history.HistoryItemUi;

public final class ItemIdProperty extends c0_2 {
   public static final ItemIdProperty INSTANCE =
      new ItemIdProperty(HistoryItemUi.class, "itemId", "getItemId()Ljava/lang/String;", 0);

   public ItemIdProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((HistoryItemUi)receiver).getItemId();
   }
}
