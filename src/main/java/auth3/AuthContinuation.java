/*
 * Holds the resume state for LazyContext.authenticate. On resume it stores the outcome, sets the
 * top bit of label so the callee sees it is being resumed with this frame, and calls authenticate
 * again with null and itself. A suspended marker is returned as is; any other value is wrapped in
 * a Result.
 */
package auth3;

import app.data.LazyContext;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthContinuation extends ContinuationImpl {
   public final LazyContext authRepository;
   public Object result;
   public int label;

   public AuthContinuation(LazyContext authRepository, ContinuationImpl completion) {
      super(completion);
      this.authRepository = authRepository;
   }

   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      outcome = this.authRepository.authenticate(null, this);
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
   }
}
