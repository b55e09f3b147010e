/*
 * Continuation that stores the resumed result and re-enters the predicate's suspending invoke,
 * passing itself.
 */
package notification2;

import app.settings2.SuspendPredicate;

import kotlin.coroutines.Continuation;

import coroutine3.c_2;

public final class ResumeFirstContinuation extends c_2 {
   public Object result;
   /**
    * Holds the suspension point; its sign bit is set on every resume.
    */
   public int label;
   public final SuspendPredicate predicate;

   public ResumeFirstContinuation(SuspendPredicate predicate, Continuation completion) {
      super(completion);
      this.predicate = predicate;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as a resumption for the suspending state machine
      this.label |= Integer.MIN_VALUE;
      // Calls invoke with a null first argument and this object as the continuation, returning
      // whatever invoke returns.
      return this.predicate.invoke(null, this);
   }
}
