/*
 * Re-enters ChatQuestionLoader.collectSuspending with a null argument and itself as continuation,
 * storing the resumed value beforehand.
 */
package app.tasks2;

import app.data.ChatQuestionLoader;

public final class ProfileSaveContinuation extends x90.c_2 {
   public Object result;
   public int label;
   public final ChatQuestionLoader this$0;

   public ProfileSaveContinuation(ChatQuestionLoader owner, x90.c_2 completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      value = this.this$0.collectSuspending(null, this);
      // COROUTINE_SUSPENDED goes back as is; every other result is wrapped in a new s90.u_2.
      return value == w90.a_2.COROUTINE_SUSPENDED ? value : new s90.u_2(value);
   }
}
