/*
 * Resume frame for LazyContext.submit. On resume it saves the outcome, sets the top bit of label
 * and re-enters the static submit with the repository, four nulls and this frame. submit's return
 * value, whether a suspended marker or not, is passed back unwrapped.
 */
package auth3;

import app.data.LazyContext;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
   public final LazyContext repository;
   public LazyContext owner;
   public Object first;
   public Object second;
   public Object third;
   public Object result;
   public int label;

   public FlowContinuation(LazyContext repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return LazyContext.submit(this.repository, null, null, null, null, this);
   }
}
