/*
 * Holds a RequestRepository, a RequestModel and the value passed back into
 * RequestRepositoryFunctions.handleRequest. invokeSuspend stores that value, sets bit 31 of
 * labelBits, and re-enters handleRequest with two nulls and this object.
 */
package app.data;

import app.functions.RequestRepositoryFunctions;
import app.request.RequestModel;

public final class SuspendResultContinuation extends x90.c_2 {
   public Object result;
   public int labelBits;
   public RequestRepository state;
   public RequestModel request;

   public SuspendResultContinuation(kotlin.coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.labelBits |= Integer.MIN_VALUE;
      return RequestRepositoryFunctions.handleRequest(null, null, this);
   }
}
