/*
 * Builds one shared CustomLayout at class load by passing a ModuleSetup(13) to
 * UiUtilsKt.createCustomLayout.
 */
package store;

import app.ui.compose2.UiUtilsKt;

import layout.CustomLayout;

import location.ModuleSetup;

public abstract class DefaultStore {
   public static final CustomLayout defaultStore = UiUtilsKt.createCustomLayout(new ModuleSetup(13));
}
