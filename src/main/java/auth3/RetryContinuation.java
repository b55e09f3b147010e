/*
 * Resume frame for LazyContext.retry. It records the outcome, sets the top bit of label and calls
 * retry again with null and itself. It returns retry's value as is, without wrapping it in a
 * Result.
 */
package auth3;

import app.data.LazyContext;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class RetryContinuation extends ContinuationImpl {
   public final LazyContext repository;
   public Object result;
   public Function0 onRetry;
   public int label;

   public RetryContinuation(LazyContext repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.repository.retry(null, this);
   }
}
