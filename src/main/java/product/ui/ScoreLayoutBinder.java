/*
 * Function2 that, given a composer, draws one of three item layouts chosen by kind, passing the
 * stored item, icon, color, click handler and changed flags.
 */
package product.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.dispatch4.AppHelpers;

import app.dispatch4.g1_2;

public final class ScoreLayoutBinder implements Function2 {
   public final int kind;
   public final int changed;
   public final long color;
   public final Integer icon;
   public final Object item;
   public final Function0 onClick;

   public ScoreLayoutBinder(Object item, Integer icon, long color, Function0 onClick, int changed, int kind) {
      this.kind = kind;
      this.item = item;
      this.icon = icon;
      this.color = color;
      this.onClick = onClick;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      x1.o_2 composerArg;
      // kind 0 casts item to IngredientItemUi, kind 1 to LoadedProductDetailsUi and any other
      // value to AnalyzingProductUi; an item of the wrong type makes the cast throw
      // ClassCastException.
      switch(this.kind) {
      case 0:
         composerArg = (x1.o_2)composer;
         ((Number)changedFlags).intValue();
         // Each branch passes changed with bit 0 set before x1.p_2.k, so 0 becomes 1 and 6 becomes
         // 7.
         AppHelpers.IngredientItem((IngredientItemUi)this.item, this.icon, this.color, this.onClick, composerArg, x1.p_2.k(this.changed | 1));
         return Unit.INSTANCE;
      case 1:
         composerArg = (x1.o_2)composer;
         ((Integer)changedFlags).getClass();
         g1_2.p((LoadedProductDetailsUi)this.item, this.icon, this.color, this.onClick, composerArg, x1.p_2.k(this.changed | 1));
         return Unit.INSTANCE;
      default:
         composerArg = (x1.o_2)composer;
         ((Number)changedFlags).intValue();
         g1_2.n((AnalyzingProductUi)this.item, this.icon, this.color, this.onClick, composerArg, x1.p_2.k(this.changed | 1));
         return Unit.INSTANCE;
      }
   }
}
