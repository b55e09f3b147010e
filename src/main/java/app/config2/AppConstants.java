/*
 * Holds one static Store, built once at class initialization by createCustomLayout.
 */
package app.config2;

import app.modules2.ModuleBinder;

import app.ui.compose2.UiUtilsKt;

import layout.Store;

public abstract class AppConstants {
    public static final Store store = UiUtilsKt.createCustomLayout(new ModuleBinder(14));
}
