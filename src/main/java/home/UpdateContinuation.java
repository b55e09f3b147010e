/*
 * Resume frame for ProductFlowCollector.emit. It saves the outcome, marks the top bit of label and
 * re-enters emit with a null value and itself, returning emit's result as is.
 */
package home;

import app.tasks2.ProductFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class UpdateContinuation extends ContinuationImpl {
   public final ProductFlowCollector repository;
   public Object result;
   public FlowCollector collector;
   public int label;

   public UpdateContinuation(ProductFlowCollector repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.repository.emit(null, this);
   }
}
