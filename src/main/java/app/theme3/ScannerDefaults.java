package app.theme3;

import layout.d1_2;

import product.ScreenFactory;

import app.ui.compose2.UiUtilsKt;

public abstract class ScannerDefaults {
    /**
     * Built once when the class loads and shared by every user.
     */
    public static final d1_2 sharedState = UiUtilsKt.createCustomLayout(new ScreenFactory(18));
}
