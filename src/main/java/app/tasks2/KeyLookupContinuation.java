/*
 * Re-enters BarcodeDatabase.lookupKey with 0L, null and this continuation, wrapping any result
 * other than COROUTINE_SUSPENDED in a new s90.u_2.
 */
package app.tasks2;

import app.storage.BarcodeDatabase;

public final class KeyLookupContinuation extends x90.c_2 {
   public String key;
   public BarcodeDatabase database;
   public Object result;
   public int label;
   public final BarcodeDatabase this$0;

   public KeyLookupContinuation(BarcodeDatabase owner, x90.c_2 completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Label 1 becomes Integer.MIN_VALUE + 1.
      this.label |= Integer.MIN_VALUE;
      value = this.this$0.lookupKey(0L, null, this);
      return value == w90.a_2.COROUTINE_SUSPENDED ? value : new s90.u_2(value);
   }
}
