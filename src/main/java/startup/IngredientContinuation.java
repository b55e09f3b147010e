/*
 * Continuation that saves the resumed result and calls the provider's suspending provide, passing
 * itself.
 */
package startup;

import coroutine3.c_2;

public final class IngredientContinuation extends c_2 {
   /**
    * These mutable fields are never set in this class; they stay null or false until other code
    * writes them.
    */
   public SwitchingProvider lastProvider;
   public String name;
   public Object result;
   public boolean flag;
   public int label;
   public final SwitchingProvider provider;

   public IngredientContinuation(SwitchingProvider provider, c_2 completion) {
      super(completion);
      this.provider = provider;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as a resumption for the suspending state machine
      this.label |= Integer.MIN_VALUE;
      // Returns whatever provide returns for this resumption.
      return this.provider.provide(this);
   }
}
