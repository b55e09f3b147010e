/*
 * Holds one CustomLayout, created once at class load by UiUtilsKt.createLayout from a ModuleBinder
 * built with 27.
 */
package ui.settings;

import layout.CustomLayout;

import app.ui.compose2.UiUtilsKt;

import app.modules2.ModuleBinder;

public abstract class DefaultSettings {
    public static final CustomLayout defaultSettings = UiUtilsKt.createLayout(new ModuleBinder(27));
}
