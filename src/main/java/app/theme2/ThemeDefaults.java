/*
 * Builds one shared CustomLayout when the class loads, by passing ModuleSetup(2) to
 * createCustomLayout.
 */
package app.theme2;

import layout.CustomLayout;

import app.ui.compose2.UiUtilsKt;

import location.ModuleSetup;

public abstract class ThemeDefaults {
    public static final CustomLayout defaultState;

    static {
        defaultState = UiUtilsKt.createCustomLayout(new ModuleSetup(2));
    }
}
