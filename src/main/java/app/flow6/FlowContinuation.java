/*
 * Resumable state for EventCollector.handleEvent: on resume it records the result, sets the sign
 * bit of label and re-enters handleEvent with a null first argument and itself.
 */
package app.flow6;

import app.effects.EventCollector;

public final class FlowContinuation extends x90.c_2 {
   public int label;
   public Object result;
   public EventCollector owner;
   public Object first;
   public final EventCollector source;

   public FlowContinuation(EventCollector source, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.source.handleEvent(null, this);
   }
}
