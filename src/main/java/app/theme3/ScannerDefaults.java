/*
 * Holds one static Lazy, built at class load by createCustomLayout from a ScreenFactory.
 */
package app.theme3;

import kotlin.Lazy;

import product.ScreenFactory;

import app.ui.compose2.UiUtilsKt;

public abstract class ScannerDefaults {
    public static final Lazy sharedState = UiUtilsKt.createCustomLayout(new ScreenFactory(18));
}
