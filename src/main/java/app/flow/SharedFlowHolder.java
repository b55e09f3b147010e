/*
 * Holds one shared CustomLayout, built once at class load from DiModuleFunction(5).
 */
package app.flow;

import app.di.modules.DiModuleFunction;
import app.ui.compose2.UiUtilsKt;
import layout.CustomLayout;

public abstract class SharedFlowHolder {

    public static final CustomLayout flow = UiUtilsKt.createCustomLayout(
        new DiModuleFunction(5)
    );
}
