/*
 * Opens a confirmation dialog by forwarding its four TextResourceSource and three Function0 fields
 * to UiUtilsKt.ConfirmDialog, with the Composer taken from the first argument. The second argument
 * is not read.
 */
package app.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.compose2.UiUtilsKt;

import app.text2.TextResourceSource;

import x1.Composer;
import x1.RecomposeScopeImplKt;

public final class ScaffoldLambda implements Function2 {

    public final TextResourceSource leading;
    public final TextResourceSource trailing;
    public final TextResourceSource supporting;
    public final TextResourceSource actions;
    public final Function0<Unit> header;
    public final Function0<Unit> body;
    public final Function0<Unit> footer;

    public ScaffoldLambda(TextResourceSource TextResourceSource, TextResourceSource TextResourceSource2, TextResourceSource TextResourceSource3, TextResourceSource TextResourceSource4, Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03, int i) {
        this.leading = TextResourceSource;
        this.trailing = TextResourceSource2;
        this.supporting = TextResourceSource3;
        this.actions = TextResourceSource4;
        this.header = function0;
        this.body = function02;
        this.footer = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer m = (Composer) obj;
        // The changed flags come from updateChangedFlags over a fixed constant rather than from
        // the caller's flags, so they are the same on every call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1597441);
        // ConfirmDialog takes its arguments by position, so the order leading, trailing,
        // supporting, actions, header, body, footer must match its parameters; swapping two fields
        // would swap their roles.
        UiUtilsKt.ConfirmDialog(this.leading, this.trailing, this.supporting, this.actions, this.header, this.body, this.footer, m, changed);
        return Unit.INSTANCE;
    }
}
