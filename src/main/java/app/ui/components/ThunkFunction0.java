/*
 * Zero-argument function that calls source, cast to Function1, with the stored argument and
 * returns Unit; both variants behave the same. ProductResultLambda uses it to bind a click handler
 * to one list item.
 */
package app.ui.components;

import app.util4.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThunkFunction0 extends LambdaBase implements Function0<Object> {
   public final int $switch_field;
   public final Object argument;
   public final Object source;

   public ThunkFunction0(int variant, Object source, Object argument) {
      super(0);
      this.$switch_field = variant;
      this.source = source;
      this.argument = argument;
   }

   public final Object invoke() {
      int variant = this.$switch_field;
      Unit result;
      switch(variant) {
      case 0:
         ((Function1)this.source).invoke(this.argument);
         result = Unit.INSTANCE;
         break;
      default:
         ((Function1)this.source).invoke(this.argument);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
