/*
 * Captures the arguments for a question render and replays them as a two-argument function. When
 * called, invoke takes the Composer, gets an int from p_2.k(1), and calls
 * AbstractUntypedDecoder.renderQuestionLikeBar with the stored values.
 */
package app.questions.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.content2.QuestionId;

import app.community6.CommunityLikeUi;

import app.productui2.AbstractUntypedDecoder;

import x1.p_2;

import app.model2.ItemDescriptor;

public final class SessionInvoker implements Function2 {
    public final QuestionId callback;
    public final ItemDescriptor dispatcher;
    public final boolean enabled;
    public final Function1 overlay;
    public final Modifier source;
    public final CommunityLikeUi state;

    /**
     * Stores the arguments in final fields, where the parameter named source lands in state and
     * layoutHost lands in source. The render call reads the fields in this mapped order on every
     * invocation.
     */
    public SessionInvoker(Modifier layoutHost, QuestionId item, CommunityLikeUi source, ItemDescriptor description, boolean state, Function1 key, int changed) {
        this.source = layoutHost;
        this.callback = item;
        this.state = source;
        this.dispatcher = description;
        this.enabled = state;
        this.overlay = key;
    }

    /**
     * arg1 must be a Composer and arg2 a Number, or the casts throw ClassCastException; the method
     * always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ((Number) arg2).intValue();
        int annotation = p_2.k(1);
        AbstractUntypedDecoder.renderQuestionLikeBar(this.source, this.callback, this.state, this.dispatcher, this.enabled, this.overlay, (Composer) arg1, annotation);
        return Unit.INSTANCE;
    }
}
