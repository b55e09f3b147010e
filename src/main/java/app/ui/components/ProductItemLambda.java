/*
 * Function1 over a list whose behavior $switch_field picks. Most variants treat the argument as an
 * index, read that element and return null. Variants 5 and 6 return ItemIdProperty or
 * ProductItemProperty applied to the element. Variant 2 treats the list as Function1 listeners.
 */
package app.ui.components;

import app.util4.LambdaBase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.productlist.ItemIdProperty;
import app.ui.productlist.ProductItemProperty;

public final class ProductItemLambda extends LambdaBase implements Function1<Object, Object> {
   public final int $switch_field;
   public final List items;

   public ProductItemLambda(int variant, List items) {
      super(1);
      this.$switch_field = variant;
      this.items = items;
   }

   public ProductItemLambda(int variant, List items, boolean flag) {
      super(1);
      this.$switch_field = variant;
      this.items = items;
   }

   public final Object invoke(Object argument) {
      int index;
      switch(this.$switch_field) {
      case 0:
         // A non-Number argument throws ClassCastException, and intValue truncates, so 3L or 3.9
         // both read element 3.
         index = ((Number)argument).intValue();
         // An index outside 0 to size - 1 makes List.get throw, so the call fails rather than
         // returning null.
         this.items.get(index);
         return null;
      case 1:
         index = ((Number)argument).intValue();
         this.items.get(index);
         return null;
      case 2:
         // Every element must be a Function1. Each one is called in list order with the same
         // argument, an empty list calls nothing, and the result is Unit.
         List listeners = this.items;
         int size = listeners.size();
         for(int position = 0; position < size; position++) {
            ((Function1)listeners.get(position)).invoke(argument);
         }

         return Unit.INSTANCE;
      case 3:
         index = ((Number)argument).intValue();
         this.items.get(index);
         return null;
      case 4:
         index = ((Number)argument).intValue();
         this.items.get(index);
         return null;
      case 5:
         index = ((Number)argument).intValue();
         // Variants 5 and 6 are the only index variants that return a non-null result.
         return ItemIdProperty.INSTANCE.get(this.items.get(index));
      case 6:
         index = ((Number)argument).intValue();
         return ProductItemProperty.INSTANCE.get(this.items.get(index));
      case 7:
         index = ((Number)argument).intValue();
         this.items.get(index);
         return null;
      case 8:
         index = ((Number)argument).intValue();
         this.items.get(index);
         return null;
      case 9:
         index = ((Number)argument).intValue();
         this.items.get(index);
         return null;
      case 10:
         index = ((Number)argument).intValue();
         this.items.get(index);
         return null;
      case 11:
         index = ((Number)argument).intValue();
         this.items.get(index);
         return null;
      case 12:
         index = ((Number)argument).intValue();
         this.items.get(index);
         return null;
      case 13:
         index = ((Number)argument).intValue();
         this.items.get(index);
         return null;
      default:
         index = ((Number)argument).intValue();
         this.items.get(index);
         return null;
      }
   }
}
