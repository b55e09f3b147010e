/*
 * Builds one shared CustomLayout when the class loads, by passing ScreenLambda(3) to
 * createCustomLayout.
 */
package app.state4;

import layout.CustomLayout;

import app.ui.compose2.UiUtilsKt;
import app.screen4.ScreenLambda;

public abstract class SharedState {
    public static final CustomLayout defaults;

    static {
        ScreenLambda screenLambda = new ScreenLambda(3);
        defaults = UiUtilsKt.createCustomLayout(screenLambda);
    }
}
