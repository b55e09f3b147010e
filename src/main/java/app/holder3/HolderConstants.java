/*
 * Holds one Lazy, built when the class is initialized by passing a ModuleSetup made with 22 to
 * createCustomLayout.
 */
package app.holder3;

import app.ui.compose2.UiUtilsKt;
import kotlin.Lazy;
import location.ModuleSetup;

public abstract class HolderConstants {
   public static final Lazy lazyValue = UiUtilsKt.createCustomLayout(new ModuleSetup(22));
}
