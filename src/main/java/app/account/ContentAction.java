/*
 * Holds the arguments for one of three composable calls and replays that call when invoked with a
 * Composer. Each constructor fixes variant and lays its values into the shared fields in its own
 * order. invoke reads variant to choose the call and casts each field back to the type that
 * constructor stored. All fields are final and set only in the constructors, so an instance always
 * repeats the same call.
 */
package app.account;

import app.community6.CommunityLikeUi;
import app.community6.ComponentStyle;
import app.content2.MessageId2;
import app.dispatch4.ButtonColors;
import app.editor.commands.InteractionSource;
import app.editor.commands.TextFieldInputState;
import androidx.compose.ui.Modifier;
import app.inputs.InputFields;
import app.runtime.ComposeUpdater;
import app.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import app.ui.compose2.UiUtilsKt;
import app.widgets.CommonWidgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.ShapeToken;

public final class ContentAction implements Function2 {

    /**
     * Set only by a constructor: 0 for ValidatedTextField, 1 for MessageContent, 2 for
     * LabeledButton; invoke sends every value other than 0 and 1 to the LabeledButton branch.
     */
    public final int variant;
    public final Object target;
    public final Object content;
    public final boolean toggled;
    public final Object style;
    public final Object extra;
    public final Function1 callback;
    /**
     * In variants 0 and 1 this is the changed value given to the constructor; in variant 2 it is
     * the button's own flags argument.
     */
    public final int flags;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                // p1 is taken as the Composer and p2 is not read; the stored flags get bit 0 set
                // before going through updateChangedFlags, so flags of 4 arrive as 5.
                InputFields.ValidatedTextField(
                    (Modifier) target,
                    (String) content,
                    (boolean) toggled,
                    (InteractionSource) style,
                    (TextFieldInputState) extra,
                    callback,
                    (Composer) p1,
                    ComposeUpdater.updateChangedFlags(flags | 1));
                break;
            case 1:
                UiUtilsKt.MessageContent(
                    (MessageId2) target,
                    (CommunityLikeUi) content,
                    (ComponentStyle) style,
                    toggled,
                    callback,
                    (Function1) extra,
                    (Composer) p1,
                    ComposeUpdater.updateChangedFlags(flags | 1));
                break;
            default:
                // Here flags travels as an ordinary argument, so the value given to
                // updateChangedFlags is the constant 1.
                CommonWidgets.LabeledButton(
                    (String) content,
                    flags,
                    toggled,
                    (Shape) target,
                    (ShapeToken) style,
                    (ButtonColors) extra,
                    callback, (Composer) p1,
                    ComposeUpdater.updateChangedFlags(1));
        }

        return Unit.INSTANCE;
    }

    public ContentAction(Modifier modifier, String email, boolean error, InteractionSource interactionSource, TextFieldInputState textFieldInputState, Function1 callback, int changed) {
        this.variant = 0;
        this.target = modifier;
        this.content = email;
        this.toggled = error;
        this.style = interactionSource;
        this.extra = textFieldInputState;
        this.callback = callback;
        this.flags = changed;
    }

    // constructor for LabeledButton
    public ContentAction(final String text, final int flags, final boolean toggled, final Shape shape, final ShapeToken shapeToken, final ButtonColors colors, final Function1 callback, int changed) {
        this.variant = 2;
        this.content = text;
        this.flags = flags;
        this.toggled = toggled;
        // Shape goes in target and the button colors in extra, the slots the default branch of
        // invoke casts back.
        this.target = shape;
        this.style = shapeToken;
        this.extra = colors;
        this.callback = callback;
    }

    public ContentAction(final MessageId2 messageId, final CommunityLikeUi like, final ComponentStyle componentStyle, final boolean toggled, final Function1 callback, final Function1 secondCallback, int changed) {
        this.variant = 1;
        this.target = messageId;
        this.content = like;
        this.style = componentStyle;
        this.toggled = toggled;
        this.callback = callback;
        // The second callback sits in extra and reaches MessageContent right after callback,
        // keeping the constructor's order.
        this.extra = secondCallback;
        this.flags = changed;
    }
}
