/*
 * Keeps the saved state of a suspended SwitchCollector.emit call; on resumption it stores the
 * value in result, flags label and calls emit again, passing itself.
 */
package app.belnolin;

import app.pipeline2.SwitchCollector;
import kotlin.coroutines.Continuation;
import coroutine3.c_2;

public final class BelnoLinContinuationC extends c_2 {
   public Object result;
   public int label;
   public final SwitchCollector receiver;

   public BelnoLinContinuationC(SwitchCollector collector, Continuation completion) {
      super(completion);
      this.receiver = collector;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Sets the sign bit and keeps the low bits, so label 1 becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      return this.receiver.emit(null, this);
   }
}
