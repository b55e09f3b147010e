/*
 * Keeps the state of a suspended CosmeticsRemoteSource.fetchProduct call; when resumed it stores
 * the value, flags label and calls fetchProduct again with itself.
 */
package app.continuation;

import app.network3.CosmeticsRemoteSource;
import s90.u_2;
import w90.a_2;
import coroutine3.c_2;

public final class CallNullNullContinuation extends c_2 {
   public Object result;
   public int label;
   public final CosmeticsRemoteSource receiver;

   public CallNullNullContinuation(CosmeticsRemoteSource remoteSource, c_2 completion) {
      super(completion);
      this.receiver = remoteSource;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      value = this.receiver.fetchProduct(null, null, this);
      // A suspension marker is returned unchanged; any other result is wrapped in a new u_2 before
      // it goes back.
      return value == a_2.COROUTINE_SUSPENDED ? value : new u_2(value);
   }
}
