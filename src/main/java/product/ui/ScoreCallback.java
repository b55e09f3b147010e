/*
 * No-argument callback whose invoke picks a handler by kind: kinds 0 and 1 pass the mystery
 * product key and newValue to a Function2, and any other kind calls a Function1 with an answer id
 * only when newValue is false.
 */
package product.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.domain.RenreNo;

public final class ScoreCallback implements Function0 {
   public final int kind;
   public final kotlin.Function onChangeFocus;
   public final Object oldValue;
   public final boolean newValue;

   public ScoreCallback(boolean newValue, Function1 onChangeFocus, RenreNo oldValue) {
      // This constructor always sets kind 2, so invoke takes the Function1 and RenreNo branch.
      this.kind = 2;
      this.newValue = newValue;
      this.onChangeFocus = onChangeFocus;
      this.oldValue = oldValue;
   }

   /**
    * kind should be 0 or 1 here, because any other value reaches the branch that casts to
    * Function1 and RenreNo.
    */
   public ScoreCallback(Function2 onChangeFocus, MysteryProductItemUi oldValue, boolean newValue, int kind) {
      this.kind = kind;
      this.onChangeFocus = onChangeFocus;
      this.oldValue = oldValue;
      this.newValue = newValue;
   }

   @Override
   public final Object invoke() {
      // The casts of onChangeFocus and oldValue in each branch rely on the kind set by the
      // matching constructor; cases 0 and 1 run the same call.
      switch(this.kind) {
      case 0:
         ((Function2)this.onChangeFocus).invoke(((MysteryProductItemUi)this.oldValue).getMysteryProductKey(), Boolean.valueOf(this.newValue));
         return Unit.INSTANCE;
      case 1:
         ((Function2)this.onChangeFocus).invoke(((MysteryProductItemUi)this.oldValue).getMysteryProductKey(), Boolean.valueOf(this.newValue));
         return Unit.INSTANCE;
      default:
         Function1 callback = (Function1)this.onChangeFocus;
         boolean selected = this.newValue;
         RenreNo answer = (RenreNo)this.oldValue;
         // For example newValue false calls callback with the answer's id, while newValue true
         // calls nothing and just returns Unit.
         if(!selected) {
            callback.invoke(answer.getId());
         }

         return Unit.INSTANCE;
      }
   }
}
