/*
 * Creates one shared ProvidableLocal at class load from createCustomLayout and SwitchLambda(5).
 */
package app.ui.colors;

import layout.ProvidableLocal;

import app.authorization.SwitchLambda;

import app.ui.compose2.UiUtilsKt;

public abstract class ColorDefaults {

    public static final ProvidableLocal defaultColors =
            UiUtilsKt.createCustomLayout(new SwitchLambda(5));
}
