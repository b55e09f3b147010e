/*
 * Holds one CustomLayout, built once at class load from ProductScreenLambda(22).
 */
package app.di2;

import app.ui.compose2.UiUtilsKt;
import app.ui.nav.ProductScreenLambda;
import layout.CustomLayout;

public abstract class ProvidedStateHolder {

   public static final CustomLayout stateFlow = UiUtilsKt.createCustomLayout(new ProductScreenLambda(22));
}
