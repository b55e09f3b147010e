package app.holder3;

import app.ui.compose2.UiUtilsKt;
import layout.d1_2;
import location.ModuleSetup;

public abstract class HolderConstants {
   /**
    * Built once when the class initialises and then shared by every reader of lazyValue.
    */
   public static final d1_2 lazyValue = UiUtilsKt.createCustomLayout(new ModuleSetup(22));
}
