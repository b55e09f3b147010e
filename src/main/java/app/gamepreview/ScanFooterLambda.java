/*
 * A recompose callback that redraws AnimationRunner.ScanFooter with the header, service, board,
 * enabled and selected flags and Shape captured when it was built. The composer comes from the
 * caller and the flags from the captured $$changed. One instance can therefore be reused for
 * repeated recomposition with identical inputs.
 */
package app.gamepreview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.mystery.GameBoardUi;

import app.presenter.SwipeController;

import app.dalmezo.AnimationRunner;

import avatar.AvatarSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Shape;

public final class ScanFooterLambda implements Function2 {
   public final boolean $enabled;
   public final SwipeController $header;
   public final GameBoardUi $onComplete;
   public final boolean $selected;
   public final AvatarSize $service;
   public final Shape $shape;
   public final int $$changed;

   public ScanFooterLambda(SwipeController header, AvatarSize service, GameBoardUi onComplete, boolean enabled, boolean selected, Shape shape, int changed) {
      this.$header = header;
      this.$service = service;
      this.$onComplete = onComplete;
      this.$enabled = enabled;
      this.$selected = selected;
      this.$shape = shape;
      this.$$changed = changed;
   }

   public final void invoke(Composer composer, int changed) {
      // ORs in 1 before updateChangedFlags, e.g. a captured 0 becomes 1; the changed argument is
      // ignored.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      AnimationRunner.ScanFooter(this.$header, this.$service, this.$onComplete, this.$enabled, this.$selected, this.$shape, composer, flags);
   }

   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
