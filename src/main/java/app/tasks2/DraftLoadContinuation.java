/*
 * Re-enters DataMapper.convert with a null argument and this continuation, returning its result
 * directly rather than wrapping it.
 */
package app.tasks2;

public final class DraftLoadContinuation extends x90.c_2 {
   public Object result;
   public int label;
   public final DataMapper this$0;

   public DraftLoadContinuation(DataMapper owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Label 4 becomes Integer.MIN_VALUE + 4.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.convert(null, this);
   }
}
