/*
 * Re-enters BarcodeDatabase.loadModel with this continuation; its Serializable result goes back
 * unchanged when it is COROUTINE_SUSPENDED and is otherwise wrapped in a new s90.u_2.
 */
package app.tasks2;

import app.storage.BarcodeDatabase;
import java.io.Serializable;

public final class ModelLoadContinuation extends x90.c_2 {
   public BarcodeDatabase database;
   public Object result;
   public int label;
   public final BarcodeDatabase this$0;

   public ModelLoadContinuation(BarcodeDatabase owner, x90.c_2 completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Label 1 becomes Integer.MIN_VALUE + 1.
      this.label |= Integer.MIN_VALUE;
      Serializable model = this.this$0.loadModel(this);
      return model == w90.a_2.COROUTINE_SUSPENDED ? model : new s90.u_2(model);
   }
}
