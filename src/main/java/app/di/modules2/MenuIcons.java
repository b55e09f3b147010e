/*
 * Holds one shared CustomLayout, built once when the class loads by UiUtilsKt.createCustomLayout
 * from a MotionLambda(29).
 */
package app.di.modules2;

import app.notification3.MotionLambda;

import app.ui.compose2.UiUtilsKt;

import layout.CustomLayout;

public abstract class MenuIcons {
    public static final CustomLayout menuIcon = UiUtilsKt.createCustomLayout(new MotionLambda(29));
}
