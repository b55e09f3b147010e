/*
 * Continuation frame for FilterFlow.process: on resume it saves the value, ORs the high bit into
 * labelState and re-enters repository.process with a null value and this frame.
 */
package app.screen2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RepositoryRefreshContinuation extends ContinuationImpl {
   public final FilterFlow repository;
   public int labelState;
   public Object result;

   public RepositoryRefreshContinuation(FilterFlow owner, Continuation continuation) {
      super(continuation);
      this.repository = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.labelState |= Integer.MIN_VALUE;
      return repository.process(null, this);
   }
}
