/*
 * Resume frame for SwitchCollector.emit. It saves the outcome, sets the top bit of label and calls
 * emit again with a null value and itself, returning whatever emit returns.
 */
package home;

import app.pipeline2.SwitchCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
   public final SwitchCollector source;
   public Object result;
   public int label;

   public FetchContinuation(SwitchCollector source, Continuation completion) {
      super(completion);
      this.source = source;
   }

   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.source.emit(null, this);
   }
}
