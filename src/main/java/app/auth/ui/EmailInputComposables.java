/*
 * Holds three d_2 wrappers, created once at class initialization, around the shared email
 * limit-error, format-error and hint instances of AuthLambdaSet, each with its own integer
 * constant.
 */
package app.auth.ui;

import app.render.d_2;

public abstract class EmailInputComposables {

   public static final d_2 limitErrorLambda;
   public static final d_2 formatErrorLambda;
   public static final d_2 emailHintLambda;

   static {
      AuthLambdaSet lambda = AuthLambdaSet.emailLimitError;
      limitErrorLambda = new d_2(lambda, false, 458874287);
      lambda = AuthLambdaSet.emailFormatError;
      formatErrorLambda = new d_2(lambda, false, -1589083560);
      lambda = AuthLambdaSet.emailHint;
      emailHintLambda = new d_2(lambda, false, -275653447);
   }
    
}
