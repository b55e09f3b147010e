/*
 * DEFAULT_STATE is built once via UiUtilsKt.stateOf from a ScreenLambda with argument 14.
 */
package app.themes.primary;

import app.screen4.ScreenLambda;

import app.ui.compose2.UiUtilsKt;

import layout.LazyDefault;

public abstract class ThemeDefaults {
    public static final LazyDefault DEFAULT_STATE = UiUtilsKt.stateOf(new ScreenLambda(14));
}
