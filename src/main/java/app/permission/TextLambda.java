/*
 * Renders a TextResourceSource as text, as a two-argument callback taking a Composer and changed
 * flags. It resolves the source through UiHelpers.resolveText with the composer and passes the
 * string to s1.r5_2.b. Kind 0 and every other kind run identical code.
 */
package app.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.chat.list.UiHelpers;

import app.text2.TextResourceSource;

import x1.Composer;

public final class TextLambda implements Function2 {

    public final int kind;
    public final TextResourceSource text;

    public TextLambda(TextResourceSource TextResourceSource, int i) {
        this.kind = i;
        this.text = TextResourceSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind only selects which of two equal copies runs, and any value other than 0 takes the
        // second.
        switch (this.kind) {
            case 0:
                final Composer composer = (Composer) obj;
                // Skips when flags & 3 equals 2 and the composer is skipping; for flags 3, 3 & 3 =
                // 3, so it always resolves and renders.
                if ((((Number) obj2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    String text = UiHelpers.resolveText(this.text, composer);
                    s1.r5_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;

            default:
                break;
        }
        final Composer composer2 = (Composer) obj;
        if ((((Number) obj2).intValue() & 0x3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        }
        else {
            String text2 = UiHelpers.resolveText(this.text, composer2);
            s1.r5_2.b(text2, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
