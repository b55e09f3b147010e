/*
 * Holds one CustomLayout, built when the class loads by createCustomLayout from a
 * ScreenModuleRegistrar.
 */
package app.ui.theme;

import app.ui.compose2.UiUtilsKt;
import layout.CustomLayout;
import screens.ScreenModuleRegistrar;

public abstract class AppTheme {

    public static final CustomLayout defaultTheme = UiUtilsKt.createCustomLayout(new ScreenModuleRegistrar(11));
}
