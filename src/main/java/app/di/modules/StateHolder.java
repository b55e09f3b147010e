/*
 * Builds one CustomLayout at class load from a DiModuleFunction(0) and shares it through the
 * static field.
 */
package app.di.modules;

import app.ui.compose2.UiUtilsKt;
import layout.CustomLayout;

public abstract class StateHolder {
    public static final CustomLayout stateHolder;

    static {
        DiModuleFunction di = new DiModuleFunction(0);
        stateHolder = UiUtilsKt.createCustomLayout(di);
    }
}
