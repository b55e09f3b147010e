/*
 * A recompose callback that redraws AnimationRunner.ScanResult with six captured arguments plus
 * the composer it receives. Two captured ints travel with them: $$changed is adjusted on each
 * call, while $$default is passed on unchanged as the final argument.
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

public final class ScanResultLambda implements Function2 {
   public final boolean $enabled;
   public final SwipeController $header;
   public final GameBoardUi $onComplete;
   public final boolean $selected;
   public final AvatarSize $service;
   public final boolean $showDetails;
   public final int $$changed;
   /**
    * Passed straight to ScanResult as its last argument and never altered here.
    */
   public final int $$default;

   public ScanResultLambda(SwipeController header, AvatarSize service, GameBoardUi onComplete, boolean enabled, boolean selected, boolean showDetails, int changed, int defaults) {
      this.$header = header;
      this.$service = service;
      this.$onComplete = onComplete;
      this.$enabled = enabled;
      this.$selected = selected;
      this.$showDetails = showDetails;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   public final void invoke(Composer composer, int changed) {
      // Sets the lowest bit of the captured flags before updateChangedFlags, e.g. 4 becomes 5; the
      // changed parameter plays no part.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      AnimationRunner.ScanResult(this.$header, this.$service, this.$onComplete, this.$enabled, this.$selected, this.$showDetails, composer, flags, this.$$default);
   }

   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
