/*
 * Continuation for FcmTokenProvider.fetchToken that saves the resumed outcome, flags label and
 * re-enters fetchToken, passing itself.
 */
package app.push;

import app.product.NotificationToken;

import coroutine3.c_2;

public final class FetchTokenContinuation extends c_2 {
   public int label;
   public Object result;
   public final FcmTokenProvider service;

   public FetchTokenContinuation(FcmTokenProvider service, c_2 completion) {
      super(completion);
      this.service = service;
   }

   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // flags this call as a resumption of the suspended function
      this.label |= Integer.MIN_VALUE;
      outcome = this.service.fetchToken(this);
      // COROUTINE_SUSPENDED goes up untouched. A finished result must be a String or null, and
      // null yields null instead of a NotificationToken.
      if(outcome == w90.a_2.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         String token = (String)outcome;
         return token != null?new NotificationToken(token):null;
      }
   }
}
