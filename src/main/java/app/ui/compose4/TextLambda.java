/*
 * Draws the stored text with a left padding, color and style, and draws nothing when the text is
 * blank.
 */
package app.ui.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class TextLambda implements Function2 {
    public final String text;
    public final float padding;
    public final long color;
    public final androidx.compose.ui.text.TextStyle textStyle;

    public TextLambda(String text, float padding, long color, androidx.compose.ui.text.TextStyle textStyle) {
        this.text = text;
        this.padding = padding;
        this.color = color;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        x1.o_2 composer = (x1.o_2) composerObj;
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.y()) {
            composer.L();
        } else if (!StringsKt.isBlank(this.text)) {
            // Only the first padding slot receives this.padding, and the other three are 0.
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.l(j2.n_2.a, this.padding, 0.0F, 0.0F, 0.0F, 14);
            // Most text options are left at 0L, null, 0 or false. The stored color goes third and
            // textStyle near the end.
            s1.r5_2.b(this.text, modifier, this.color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, this.textStyle, composer, 0, 0, 65528);
        }
        return Unit.INSTANCE;
    }
}
