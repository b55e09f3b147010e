/*
 * Holds one SharedState, built during static initialisation of the class by passing a
 * DiModuleFunction created with 14 to UiUtilsKt.createCustomLayout.
 */
package app.modules2;

import app.di.modules.DiModuleFunction;

import app.ui.compose2.UiUtilsKt;

import layout.SharedState;

public abstract class SharedStateHolder {
    public static final SharedState sharedState = UiUtilsKt.createCustomLayout(new DiModuleFunction(14));
}
