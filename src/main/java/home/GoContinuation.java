/*
 * Resume frame for SwitchCollector.emit. On resume it keeps the outcome in result, sets the top
 * bit of label and re-enters emit with a null value and itself, returning emit's value unchanged.
 */
package home;

import app.pipeline2.SwitchCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GoContinuation extends ContinuationImpl {
   public final SwitchCollector source;
   public Object result;
   public int label;

   public GoContinuation(SwitchCollector source, Continuation completion) {
      super(completion);
      this.source = source;
   }

   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.source.emit(null, this);
   }
}
