/*
 * Resumes a paused UiHelpers.parseResponse call. It saves the resumed value, marks label as a
 * resumption, and re-enters parseResponse with itself.
 */
package app.net;

import app.dispatch4.UiHelpers;

import s90.u_2;

import coroutine3.c_2;

public final class FetchContinuation extends c_2 {
   public Object result;
   public int label;

   public FetchContinuation(kotlin.coroutines.Continuation fetchJsonArray) {
      super(fetchJsonArray);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      result = UiHelpers.parseResponse(null, this);
      // The suspension marker is returned unchanged, and any other result is wrapped in a u_2.
      return result == w90.a_2.COROUTINE_SUSPENDED ? result : new u_2(result);
   }
}
