/*
 * Holds one d_2 wrapper, built at class initialization, around the shared Google-button instance
 * of AuthLambdaSet.
 */
package app.auth.ui;

import app.render.d_2;

public abstract class GoogleLoginComposables {

    public static final d_2 googleButtonContent;

    static
    {
        AuthLambdaSet lambda = AuthLambdaSet.googleButton;
        googleButtonContent = new d_2(lambda, false, -2093654411);
    }
    
}
