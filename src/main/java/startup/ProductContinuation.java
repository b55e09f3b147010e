/*
 * Continuation that records the resumed result and re-enters the collector's emit with a null
 * value and itself.
 */
package startup;

import app.coroutines.FlowCollector2;

import app.tasks2.ProductFlowCollector;

import onboarding.PendingItem;

import kotlin.coroutines.Continuation;

import coroutine3.c_2;

public final class ProductContinuation extends c_2 {
   /**
    * flow, savedCollector and pending start null and are assigned by other code, never by this
    * class.
    */
   public FlowCollector2 flow;
   public ProductFlowCollector savedCollector;
   public Object result;
   /**
    * Holds the suspension point; the sign bit set on resume marks the call as a resumption.
    */
   public int label;
   public final ProductFlowCollector collector;
   public PendingItem pending;

   public ProductContinuation(ProductFlowCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as a resumption for the suspending state machine
      this.label |= Integer.MIN_VALUE;
      // Returns whatever emit returns as the result of this resumption.
      return this.collector.emit(null, this);
   }
}
