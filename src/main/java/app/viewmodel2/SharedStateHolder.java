/*
 * Holds a static Lazy created by UiUtilsKt.createCustomLayout from a ModuleBindingLambda built
 * with 3.
 */
package app.viewmodel2;

import kotlin.Lazy;

import app.ui.compose2.UiUtilsKt;

import app.di.modules2.ModuleBindingLambda;

public abstract class SharedStateHolder {
    public static final Lazy sharedState = UiUtilsKt.createCustomLayout(new ModuleBindingLambda(3));
}
