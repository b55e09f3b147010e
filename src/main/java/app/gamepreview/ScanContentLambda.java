/*
 * A recompose callback that redraws UiHelpers.GameBoardLayout with the style, state, elevation,
 * alignment and enabled flag captured at construction. Each call uses the composer it is given,
 * but its flags come from the captured $$changed.
 */
package app.gamepreview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.mystery.GameBoardUi;

import app.presenter.Alignment;

import app.ui.compose.UiHelpers;

import avatar.AvatarSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScanContentLambda implements Function2 {
   public final Alignment $alignment;
   public final boolean $enabled;
   public final float $elevation;
   public final GameBoardUi $state;
   public final AvatarSize $style;
   public final int $$changed;

   public ScanContentLambda(AvatarSize style, GameBoardUi state, float elevation, Alignment alignment, boolean enabled, int changed) {
      this.$style = style;
      this.$state = state;
      this.$elevation = elevation;
      this.$alignment = alignment;
      this.$enabled = enabled;
      this.$$changed = changed;
   }

   public final void invoke(Composer composer, int changed) {
      // Sets bit 0 on the captured flags before updateChangedFlags, e.g. captured 6 becomes 7; the
      // incoming changed value is not used.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      UiHelpers.GameBoardLayout(this.$style, this.$state, this.$elevation, this.$alignment, this.$enabled, composer, flags);
   }

   /**
    * Untyped entry that casts and unboxes its arguments; a changed value that is not a Number
    * fails with ClassCastException.
    */
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
