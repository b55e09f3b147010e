/*
 * Holds an amount, a RequestRepository and the value passed back into
 * RequestRepositoryFunctions.handleAmount. invokeSuspend stores that value, sets bit 31 of
 * labelBits (so 1 becomes 0x80000001), and re-enters handleAmount with null, 0.0 and this object.
 */
package app.data;

import app.functions.RequestRepositoryFunctions;

public final class DoubleSuspendContinuation extends x90.c_2 {
   public Object result;
   public int labelBits;
   public double amount;
   public RequestRepository state;

   public DoubleSuspendContinuation(kotlin.coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.labelBits |= Integer.MIN_VALUE;
      return RequestRepositoryFunctions.handleAmount(null, 0.0, this);
   }
}
