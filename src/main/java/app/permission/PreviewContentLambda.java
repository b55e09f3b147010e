/*
 * Renders the confirm or cancel button of the permission dialog as a two-argument callback taking
 * a Composer and changed flags. It passes the stored Function0, held in the field named text, as
 * ActionButton's first argument. The content is ComposableLambdas.firstLambda for kind 0 and
 * secondLambda for any other kind.
 */
package app.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.compose2.UiUtilsKt;

import x1.Composer;

public final class PreviewContentLambda implements Function2 {

    public final int kind;
    public final Function0<Unit> text;

    public PreviewContentLambda(Function0<Unit> function0, int i) {
        this.kind = i;
        this.text = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two flag bits are 2 and the composer is skipping, nothing is
                // rendered and the group is skipped.
                if ((((Number) obj2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    final Function0<Unit> icon = this.text;
                    // Reading ComposableLambdas here runs its static initialiser on first use, so
                    // the shared content values already exist.
                    final f2.d_2 composableLambdaImpl = ComposableLambdas.firstLambda;
                    UiUtilsKt.ActionButton(icon, null, false, null, null, null, composableLambdaImpl, composer, 805306368, 510);
                }
                return Unit.INSTANCE;

            default:
                break;
        }
        Composer composer3 = (Composer) obj;
        if ((((Number) obj2).intValue() & 0x3) == 2 && composer3.getSkipping()) {
            composer3.skipToGroupEnd();
        }
        else {
            final Function0<Unit> text = this.text;
            final f2.d_2 composableLambdaImpl = ComposableLambdas.secondLambda;
            UiUtilsKt.ActionButton(text, null, false, null, null, null, composableLambdaImpl, composer3, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
