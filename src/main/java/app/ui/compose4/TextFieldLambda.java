/*
 * Captures the twenty-three arguments of one UiUtilsKt.CustomTextField call and replays them when
 * invoked with a composer. The twenty value fields go in declaration order, followed by the
 * composer and then three flag words. Only the first two flag words are rewritten before the call.
 */
package app.ui.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.compose2.UiUtilsKt;

public final class TextFieldLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final androidx.compose.ui.text.TextStyle textStyle;
    public final String hint;
    public final androidx.compose.ui.text.TextStyle placeholderStyle;
    public final long color;
    public final float fontSize;
    public final boolean enabled;
    public final String label;
    public final boolean singleLine;
    /**
     * keyboardOptions holds a Shape and shape holds PaddingValues. Each is forwarded at its
     * declared position, so the field types, not the names, describe what CustomTextField receives
     * there.
     */
    public final androidx.compose.ui.graphics.Shape keyboardOptions;
    public final androidx.compose.foundation.layout.PaddingValues shape;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final s1.b5 colors;
    /**
     * Likewise, interactionSource carries KeyboardOptions and visualTransform carries
     * KeyboardActions, each forwarded in its own slot.
     */
    public final androidx.compose.foundation.text.KeyboardOptions interactionSource;
    public final androidx.compose.foundation.text.KeyboardActions visualTransform;
    /**
     * innerContent is a nested Function2 passed through without being invoked. onValueChange and
     * onClick are also only stored.
     */
    public final Function2 innerContent;
    public final Function1 onValueChange;
    public final Function0 onClick;
    public final int changedFlags;
    public final int changedFlags2;
    public final int flags;

    /**
     * Parameters map one-to-one onto fields in the same order. Nothing is checked, so nulls are
     * stored and forwarded as given.
     */
    public TextFieldLambda(
            androidx.compose.ui.Modifier modifier, String text, androidx.compose.ui.text.TextStyle textStyle, String hint, androidx.compose.ui.text.TextStyle placeholderStyle, long color,
            float fontSize, boolean enabled, String label, boolean singleLine, androidx.compose.ui.graphics.Shape keyboardOptions, androidx.compose.foundation.layout.PaddingValues shape,
            float horizontalPadding, float verticalPadding, s1.b5 colors, androidx.compose.foundation.text.KeyboardOptions interactionSource,
            androidx.compose.foundation.text.KeyboardActions visualTransform, Function2 innerContent, Function1 onValueChange, Function0 onClick,
            int changedFlags, int changedFlags2, int flags) {
        this.modifier = modifier;
        this.text = text;
        this.textStyle = textStyle;
        this.hint = hint;
        this.placeholderStyle = placeholderStyle;
        this.color = color;
        this.fontSize = fontSize;
        this.enabled = enabled;
        this.label = label;
        this.singleLine = singleLine;
        this.keyboardOptions = keyboardOptions;
        this.shape = shape;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.visualTransform = visualTransform;
        this.innerContent = innerContent;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        x1.o_2 composer = (x1.o_2) composerObj;
        ((Integer) changedObj).intValue();
        // Bit 0 is set in the first flag word only, so 0x24 becomes 0x25, before it passes through
        // x1.p_2.k.
        int changed = x1.p_2.k(this.changedFlags | 1);
        // The second word also goes through x1.p_2.k but without bit 0, so a stored 0x24 enters as
        // 0x24.
        int changed2 = x1.p_2.k(this.changedFlags2);
        // flags, the third word, skips x1.p_2.k and is passed exactly as stored, after the
        // composer and the two rewritten words.
        UiUtilsKt.CustomTextField(
                this.modifier, this.text, this.textStyle, this.hint, this.placeholderStyle, this.color, this.fontSize,
                this.enabled, this.label, this.singleLine, this.keyboardOptions, this.shape, this.horizontalPadding,
                this.verticalPadding, this.colors, this.interactionSource, this.visualTransform, this.innerContent,
                this.onValueChange, this.onClick, composer, changed, changed2, this.flags);
        return Unit.INSTANCE;
    }
}
