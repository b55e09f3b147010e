/*
 * Resumable state for BannerManager.resolveBannerUrl: on resume it records the result, sets the
 * sign bit of label and re-enters that method with a null entry point and itself, returning its
 * result unwrapped.
 */
package app.async;

import de.BannerEntryPoint;

public final class MutexContinuation extends x90.c_2 {
   public int label;
   public Object result;
   public BannerEntryPoint mutex;
   public BannerManager request;
   public final BannerManager owner;

   public MutexContinuation(BannerManager owner, x90.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.resolveBannerUrl((BannerEntryPoint) null, this);
   }
}
