/*
 * Holds one ProvidableLocal built at class load by createCustomLayout from SwitchLambda(3).
 */
package app.ui.typography;

import layout.ProvidableLocal;

import app.authorization.SwitchLambda;

import app.ui.compose2.UiUtilsKt;

public abstract class ThemeDefaults {

    public static final ProvidableLocal defaultTypography =
            UiUtilsKt.createCustomLayout(
                    new SwitchLambda(3));
}
