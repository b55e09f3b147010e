/*
 * Callback that draws one of three components with the stored modifier and Function0, forwarding
 * the first argument as the o_2 composer. kind, fixed at construction, picks the component.
 */
package app.notifications;

import app.ui.components2.UiComponents;
import app.ui.components3.UiComponentsKt;
import app.util3.AppUtilsKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import x1.o_2;
import x1.p_2;

public final class ProgressContent implements Function2 {
    public final int kind;
    public final Function0 content;
    public final Modifier modifier;

    public ProgressContent(Function0 function0, Modifier modifier2, int i) {
        // This constructor ignores its int parameter and always sets kind to 2, so such instances
        // draw closeButton.
        this.kind = 2;
        this.content = function0;
        this.modifier = modifier2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Modifier modifier2 = this.modifier;
        int i = this.kind;
        Function0 function0 = this.content;
        o_2 composer = (o_2) obj;
        // Kind 0 draws NotificationHint and kind 1 draws UvLocationPermissionError; any other
        // value draws closeButton. Case 1 passes p_2.k(7) and the others pass p_2.k(1). The second
        // argument only has to be a non-null Integer.
        switch (i) {
            case 0:
                ((Integer) obj2).getClass();
                AppUtilsKt.NotificationHint(p_2.k(1), modifier2, function0, composer);
                return unit;
            case 1:
                ((Integer) obj2).getClass();
                UiComponents.UvLocationPermissionError(p_2.k(7), modifier2, function0, composer);
                return unit;
            default:
                ((Integer) obj2).getClass();
                UiComponentsKt.closeButton(p_2.k(1), modifier2, function0, composer);
                return unit;
        }
    }

    /**
     * Here the last argument becomes kind, and the third is unused. For example, (modifier,
     * onClick, 0, 1) draws UvLocationPermissionError.
     */
    public ProgressContent(Modifier modifier2, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier2;
        this.content = function0;
    }
}
