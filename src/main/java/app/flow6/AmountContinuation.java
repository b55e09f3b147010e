/*
 * Resumable state for AmountOwner that holds three saved objects and an amount; on resume it
 * stores the result and calls the static AmountOwner.resume with two nulls and itself.
 */
package app.flow6;

public final class AmountContinuation extends x90.c_2 {
   public int label;
   public Object result;
   public Object value;
   public Object other;
   public Object state;
   public double amount;
   public final AmountOwner owner;

   public AmountContinuation(AmountOwner owner, x90.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return AmountOwner.resume(this.owner, null, null, this);
   }
}
