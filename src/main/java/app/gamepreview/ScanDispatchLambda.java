/*
 * Draws a widget around the captured Shape each time the composer calls it, with the choice fixed
 * at construction. The two-argument constructor always picks case 0, and the three-argument one
 * takes its case from variant. Each branch hands the composer on with constant flags passed
 * through updateChangedFlags: 49 for case 0 and 1 otherwise. The changed argument therefore has no
 * effect.
 */
package app.gamepreview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chat.list.UiHelpers;

import app.render.ComposableBlock;

import app.ui.compose2.UiUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import product.ui.MysteryProductCardKt;

import androidx.compose.ui.graphics.Shape;

/**
 * Composable dispatcher. $plugin picks CardContainer, WinPremiumBadge or
 * RecommendationsPlaceholder for one Shape.
 */
public final class ScanDispatchLambda implements Function2 {
   /**
    * 0 selects the card and 1 the badge; any other value, including negatives, selects the
    * placeholder.
    */
   public final int $plugin;
   public final Shape $this_CardContainer;

   public ScanDispatchLambda(Shape modifier, int flags) {
      this.$plugin = 0;
      ComposableBlock colors = ScanColors.lightColors;
      this.$this_CardContainer = modifier;
   }

   public ScanDispatchLambda(int flags, int variant, Shape modifier) {
      this.$plugin = variant;
      this.$this_CardContainer = modifier;
   }

   public final void invoke(Composer composer, int changed) {
      switch(this.$plugin) {
      case 0:
         ComposableBlock colors = ScanColors.lightColors;
         UiHelpers.CardContainer(this.$this_CardContainer, composer, RecomposeScopeImplKt.updateChangedFlags(49));
         break;
      case 1:
         MysteryProductCardKt.WinPremiumBadge(this.$this_CardContainer, composer, RecomposeScopeImplKt.updateChangedFlags(1));
         break;
      default:
         UiUtilsKt.RecommendationsPlaceholder(this.$this_CardContainer, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      }

   }

   /**
    * Casts and unboxes the untyped arguments, then returns Unit.
    */
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
