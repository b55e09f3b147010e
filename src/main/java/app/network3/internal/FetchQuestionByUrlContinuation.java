/*
 * Continuation for QuestionRepository.fetchQuestionByUrl. When resumed, it stores the outcome,
 * marks label and calls the method again, passing itself. A COROUTINE_SUSPENDED answer is passed
 * up unchanged, and any other value is wrapped in a new u_2.
 */
package app.network3.internal;

import app.network3.QuestionRepository;

import s90.u_2;

import coroutine3.c_2;

public final class FetchQuestionByUrlContinuation extends c_2 {
   public int label;
   public Object result;
   public final QuestionRepository service;

   public FetchQuestionByUrlContinuation(QuestionRepository service, c_2 completion) {
      super(completion);
      this.service = service;
   }

   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // flags this call as a resumption of the suspended function
      this.label |= Integer.MIN_VALUE;
      Object value = this.service.fetchQuestionByUrl(null, this);
      if(value == w90.a_2.COROUTINE_SUSPENDED) {
         outcome = value;
      } else {
         outcome = new u_2(value);
      }

      return outcome;
   }
}
