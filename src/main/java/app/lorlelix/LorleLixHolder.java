/*
 * Holds a single static CustomLayout value, created once from a DefaultFactory through
 * UiUtilsKt.createLocal.
 */
package app.lorlelix;

import layout.CustomLayout;

import app.locals.DefaultFactory;
import app.ui.compose2.UiUtilsKt;

public abstract class LorleLixHolder {

    public static final CustomLayout cachedIcon = UiUtilsKt.createLocal(new DefaultFactory(19));
}
