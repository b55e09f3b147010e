/*
 * Supplies dialog button content as a two-argument callback taking a Composer and changed flags.
 * Both kinds render UiUtilsKt.ActionButton wired to onClick, with a label built from
 * ButtonTextLambda over text. Kind 0 uses label index 0 and one fixed key, and every other kind
 * uses index 1 and a different key.
 */
package app.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.compose2.UiUtilsKt;

import app.text2.TextResourceSource;

import x1.Composer;

public final class ContentLambda implements Function2 {

    public final int kind;
    public final Function0<Unit> onClick;
    public final TextResourceSource text;

    public ContentLambda(Function0<Unit> function0, TextResourceSource TextResourceSource, int i) {
        this.kind = i;
        this.onClick = function0;
        this.text = TextResourceSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                // Skips when the low two flag bits equal 2 and the composer reports skipping.
                // Flags 6 give 6 & 3 = 2 and may skip, while flags 7 give 3 and always render.
                if ((((Number) obj2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    f2.d_2 composableLambdaImpl = f2.e_2.c(1586071642, new ButtonTextLambda(this.text, 0), composer);
                    final Function0<Unit> icon = this.onClick;
                    // onClick goes first and the label lambda seventh, with the other slots left
                    // null or false.
                    UiUtilsKt.ActionButton(icon, null, false, null, null, null, composableLambdaImpl, composer, 805306368, 510);
                }
                return Unit.INSTANCE;

            default:
                break;
        }
        composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 0x3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            f2.d_2 composableLambdaImpl2 = f2.e_2.c(1512487064, new ButtonTextLambda(this.text, 1), composer);
            final Function0<Unit> action = this.onClick;
            UiUtilsKt.ActionButton(action, null, false, null, null, null, composableLambdaImpl2, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
