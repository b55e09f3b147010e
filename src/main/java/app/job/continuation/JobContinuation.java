/*
 * Continuation frame for a suspended SwitchCollector.emit: on resume it records the value, sets
 * the high bit of labelState while keeping its lower bits, and calls job.emit again with a null
 * value and this same frame.
 */
package app.job.continuation;

import app.pipeline2.SwitchCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class JobContinuation extends ContinuationImpl {
   public final SwitchCollector job;
   public int labelState;
   public Object result;

   public JobContinuation(SwitchCollector owner, Continuation continuation) {
      super(continuation);
      this.job = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelState |= Integer.MIN_VALUE;
      return job.emit(null, this);
   }
}
