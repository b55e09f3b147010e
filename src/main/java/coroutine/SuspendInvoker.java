/*
 * On resume it re-enters velroVio with two null arguments and itself; a suspended marker passes
 * through, and any finished value comes back wrapped in a Result.
 */
package coroutine;

import app.network3.ApiService;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumable frame for ApiService.velroVio. It keeps the resumed value and the state label
 * between suspensions.
 */
public final class SuspendInvoker extends ContinuationImpl {
   public Object result;
   public final ApiService service;
   public int label;

   public SuspendInvoker(ApiService service, ContinuationImpl completion) {
      super(completion);
      this.service = service;
   }

   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // The top bit tells the called method it is being resumed with this frame; e.g. label 1
      // becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      outcome = this.service.velroVio(null, null, this);
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
   }
}
