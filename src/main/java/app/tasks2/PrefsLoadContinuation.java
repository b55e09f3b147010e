/*
 * Re-enters SkinProfileRepository.saveAnswer with a null argument and this continuation once the
 * resumed value is stored.
 */
package app.tasks2;

public final class PrefsLoadContinuation extends x90.c_2 {
   public Object result;
   public int label;
   public final SkinProfileRepository this$0;

   public PrefsLoadContinuation(SkinProfileRepository owner, x90.c_2 completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      value = this.this$0.saveAnswer(null, this);
      // The result is wrapped in a new s90.u_2 unless it is COROUTINE_SUSPENDED.
      return value == w90.a_2.COROUTINE_SUSPENDED ? value : new s90.u_2(value);
   }
}
