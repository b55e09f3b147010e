/*
 * Function1 that maps a VerifyCodeState to an altered copy through VerifyCodeState.copy$default,
 * with $switch_field choosing which values are passed. The trailing int of each call decides which
 * of those values take effect.
 */
package app.authorization;

import verification.VerifyCodeState;

import kotlin.jvm.functions.Function1;

public final class VerifyCodeStateReducer implements Function1 {
   public final int $switch_field;
   public final EmailAuthorizationViewModel owner;

   public VerifyCodeStateReducer(EmailAuthorizationViewModel owner, int variant) {
      this.$switch_field = variant;
      this.owner = owner;
   }

   public final Object invoke(Object state) {
      VerifyCodeState result;
      switch(this.$switch_field) {
      case 0:
         // Variant 0 passes an empty second value and the owner's current step index.
         result = VerifyCodeState.copy$default((VerifyCodeState)state, null, "", 0, false, false, false, false, EmailAuthorizationViewModel.access$getStepIndex(this.owner), false, 141);
         break;
      case 1:
         VerifyCodeState current = (VerifyCodeState)state;
         EmailAuthorizationViewModel viewModel = this.owner;
         // Variant 1 passes true in the sixth slot and a flag that is true only when the step
         // index is 0.
         result = VerifyCodeState.copy$default(current, null, null, 0, false, false, true, false, EmailAuthorizationViewModel.access$getStepIndex(viewModel), EmailAuthorizationViewModel.access$getStepIndex(viewModel) == 0, 159);
         break;
      case 2:
         VerifyCodeState previous = (VerifyCodeState)state;
         EmailAuthorizationViewModel model = this.owner;
         // Variant 2 passes the owner's email and an empty second value.
         result = VerifyCodeState.copy$default(previous, model.email, "", 0, false, false, false, false, EmailAuthorizationViewModel.access$getStepIndex(model), false, 12);
         break;
      default:
         // Any other variant passes the owner's email and a step of 0.
         result = VerifyCodeState.copy$default((VerifyCodeState)state, this.owner.email, null, 0, false, false, false, false, 0, false, 1022);
         break;
      }

      return result;
   }
}
