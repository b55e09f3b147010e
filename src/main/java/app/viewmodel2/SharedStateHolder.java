package app.viewmodel2;

import layout.d1_2;

import app.ui.compose2.UiUtilsKt;

import app.di.modules2.ModuleBindingLambda;

public abstract class SharedStateHolder {
    /**
     * Built once at class load and shared by all readers.
     */
    public static final d1_2 sharedState = UiUtilsKt.createCustomLayout(new ModuleBindingLambda(3));
}
