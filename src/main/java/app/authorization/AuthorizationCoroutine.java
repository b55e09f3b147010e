/*
 * Runs one of two suspending checks on the code-verification state of an
 * EmailAuthorizationViewModel. $switch_field picks the check, and the constructor's parameter
 * order fixes it. invoke always builds a fresh copy through create and runs that copy with Unit,
 * so each launch starts from its own instance. Variant 0 emits a CodeLambda for the current code
 * again when the state shows a filled but invalid code that is neither loading nor blocked.
 * Variant 1 validates a typed code: it either emits a CodeStateLambda and then calls a20.a_2.I, or
 * it emits SwitchLambda(0).
 */
package app.authorization;

import app.shared.CodeLambda;

import app.state.CodeStateLambda;

import verification.VerifyCodeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthorizationCoroutine extends x90.i implements Function2 {
   public final int $switch_field;
   public final String $type;
   public final EmailAuthorizationViewModel owner;

   /**
    * Putting the code first and the owner second selects variant 1, the input-validation path.
    */
   public AuthorizationCoroutine(String code, EmailAuthorizationViewModel owner, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.$switch_field = 1;
      this.$type = code;
      this.owner = owner;
   }

   /**
    * Putting the owner first and the code second selects variant 0, the path that emits the code
    * again.
    */
   public AuthorizationCoroutine(EmailAuthorizationViewModel owner, String code, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.$switch_field = 0;
      this.owner = owner;
      this.$type = code;
   }

   /**
    * Calls the constructor whose parameter order reproduces the current variant, so the copy keeps
    * the same behavior.
    */
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      int variant = this.$switch_field;
      AuthorizationCoroutine coroutine;
      switch(variant) {
      case 0:
         coroutine = new AuthorizationCoroutine(this.owner, this.$type, completion);
         break;
      default:
         coroutine = new AuthorizationCoroutine(this.$type, this.owner, completion);
         break;
      }

      return coroutine;
   }

   public final Object invoke(Object scope, Object completion) {
      int variant = this.$switch_field;
      Object result;
      switch(variant) {
      case 0:
         result = ((AuthorizationCoroutine)this.create(scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      default:
         result = ((AuthorizationCoroutine)this.create(scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      }

      return result;
   }

   public final Object invokeSuspend(Object outcome) {
      String code = this.$type;
      EmailAuthorizationViewModel viewModel = this.owner;
      switch(this.$switch_field) {
      case 0:
         s1.m2_2.S(outcome);
         // All four state flags must agree, and a loading or blocked state suppresses the emit.
         if(((VerifyCodeState)viewModel.getState()).isCodeFilled && ((VerifyCodeState)viewModel.getState()).isCodeInvalid && !((VerifyCodeState)viewModel.getState()).isLoading && !((VerifyCodeState)viewModel.getState()).isAuthorizationBlocked) {
            viewModel.emit(new CodeLambda(code, 6));
         }

         return Unit.INSTANCE;
      default:
         s1.m2_2.S(outcome);
         int length = code.length();
         // a code is accepted only with at most four characters, all of them digits
         if(length <= 4) {
            int index = 0;
            Character nonDigit;
            while(true) {
               if(index >= code.length()) {
                  nonDigit = null;
                  break;
               }

               char symbol = code.charAt(index);
               if(!Character.isDigit(symbol)) {
                  nonDigit = Character.valueOf(symbol);
                  break;
               }

               index++;
            }

            if(nonDigit == null) {
               viewModel.emit(new CodeStateLambda(10, code, viewModel));
               a20.a_2.I(om.c_2.e0(viewModel), null, null, new VerifyCodeSideEffectsLambda(viewModel, null, 2), 3);
               return Unit.INSTANCE;
            }
         }

         // Reached for any code longer than four characters or containing a non-digit.
         viewModel.emit(new SwitchLambda(0));
         return Unit.INSTANCE;
      }
   }
}
