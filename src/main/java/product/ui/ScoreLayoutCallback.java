/*
 * Function2 that, given a composer, calls ProductItem with the modifier, colors, icon, color,
 * shape, click and long-click handlers captured at construction, plus the changed and defaults
 * flags.
 */
package product.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.config3.AuthorizationType;

import app.dispatch4.AppHelpers;

import androidx.compose.ui.Modifier;

import app.render.ShapeSpec;

public final class ScoreLayoutCallback implements Function2 {
   public final int changed;
   /**
    * Passed to ProductItem unchanged, unlike changed, which gets its low bit set first.
    */
   public final int defaults;
   public final Modifier modifier;
   public final AuthorizationType colors;
   public final Integer icon;
   public final long color;
   public final ShapeSpec shape;
   public final Function0 onClick;
   public final Function0 onLongClick;

   public ScoreLayoutCallback(Modifier modifier, AuthorizationType colors, Integer icon, long color, ShapeSpec shape, Function0 onClick, Function0 onLongClick, int changed, int defaults) {
      this.modifier = modifier;
      this.colors = colors;
      this.icon = icon;
      this.color = color;
      this.shape = shape;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      // The first argument must be an x1.o_2 and the second an Integer, or these casts throw.
      x1.o_2 composerArg = (x1.o_2)composer;
      ((Integer)changedFlags).getClass();
      // Copies the final fields into locals before the call; the locals hold the same references
      // and values.
      Modifier modifier = this.modifier;
      AuthorizationType colors = this.colors;
      Integer icon = this.icon;
      long color = this.color;
      ShapeSpec shape = this.shape;
      Function0 onClick = this.onClick;
      Function0 onLongClick = this.onLongClick;
      // For example changed 8 is passed through x1.p_2.k as 8 | 1 = 9, while defaults goes through
      // as stored.
      AppHelpers.ProductItem(modifier, colors, icon, color, shape, onClick, onLongClick, composerArg, x1.p_2.k(this.changed | 1), this.defaults);
      return Unit.INSTANCE;
   }
}
