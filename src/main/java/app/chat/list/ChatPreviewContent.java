/*
 * Draws a preview of UiHelpers.actionCard from the sample chat list, as a Function2 of a composer
 * and an int flag value, through the one shared INSTANCE.
 */
package app.chat.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.dispatch4.UiHelpers;
import app.ui.layout.LambdaDispatcher;

import kotlinx.collections.immutable.PersistentList;

import x1.l_2;
import x1.o_2;

public final class ChatPreviewContent implements Function2 {
    public static final ChatPreviewContent INSTANCE = new ChatPreviewContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        // For a flag such as 2 or 6 (low two bits equal 2) with composer.y() true, composer.L()
        // runs instead of the body; a flag such as 3 always runs the body.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
            composer.L();
        } else {
            PersistentList productRowCollection = ChatMessages.INITIAL_MESSAGES;
            // composer.R and the later composer.p(false) enclose the remembered-value lookup, so
            // keep the lookup between them.
            composer.R(-1171422978);
            Object rememberedValue = composer.H();
            // Create the callback only once and keep it in the composition
            if (rememberedValue == l_2.a) {
                rememberedValue = new LambdaDispatcher(20);
                composer.b0(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            composer.p(false);
            // The callback read back from H goes in as the fourth argument, with null third and
            // fifth, and 3126 and 20 as fixed ints.
            UiHelpers.actionCard(true, productRowCollection, null, function1, null, composer, 3126, 20);
        }
        return Unit.a;
    }
}
