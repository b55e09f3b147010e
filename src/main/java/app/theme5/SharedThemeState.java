/*
 * Builds one shared CustomLayout when the class loads, by passing ScreenLambda(12) to
 * createCustomLayout.
 */
package app.theme5;

import layout.CustomLayout;

import app.ui.compose2.UiUtilsKt;
import app.screen4.ScreenLambda;

public abstract class SharedThemeState {
    public static final CustomLayout defaults;

    static {
        ScreenLambda screenLambda = new ScreenLambda(12);
        defaults = UiUtilsKt.createCustomLayout(screenLambda);
    }
}
