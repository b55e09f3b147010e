/*
 * Captures the arguments of one of two composable calls and replays them when invoked with a
 * composer. The kind field is fixed by whichever constructor ran. It decides whether invoke calls
 * UiHelpers.ContentScaffold or QuestionPanels.CommunityQuestionPanel. The six generic fields are
 * cast back to the types that constructor stored in them, and each invocation returns Unit.
 */
package app.ui;

import app.barcode.camera.State;
import app.chat.list.UiHelpers;

import scaffold.ScaffoldConfig;

import androidx.compose.ui.Modifier;

import app.community6.ItemLayoutSpec;

import questionpanel.QuestionPanels;

import androidx.compose.ui.graphics.Shape;

import runtime.Composer;
import runtime.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArgsInvoker implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * The defaults value from the constructor, forwarded unchanged as the final argument of the
     * replayed call.
     */
    public final int flags;
    public final Function1 callback;
    public final int kind;

    public ArgsInvoker(State state, ScaffoldConfig config, Function0 f0, Function0 f1, Function0 f2, Function0 f3, Function1 cb, int changed, int defaults) {
        super();
        this.kind = 0;
        this.first = state;
        this.second = config;
        this.third = f0;
        this.fourth = f1;
        this.fifth = f2;
        this.sixth = f3;
        this.callback = cb;
        this.flags = defaults;
    }

    public ArgsInvoker(Modifier modifier, ItemLayoutSpec layout, Shape shape, Function1 cb, Function1 g1, Function1 g2, Function1 g3, int changed, int defaults) {
        super();
        this.kind = 1;
        this.first = modifier;
        this.second = layout;
        this.third = shape;
        // In this constructor, callback takes cb and fourth to sixth take g1 to g3. Invoke places
        // callback fourth in the argument list to keep that order.
        this.callback = cb;
        this.fourth = g1;
        this.fifth = g2;
        this.sixth = g3;
        this.flags = defaults;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch(this.kind) {
        case 0: {
            Composer currentComposer = (Composer) composer;
            // The update flags come from compositeKeyHash(1) on every replay, not from the changed
            // argument that invoke receives.
            int updatedFlags = ComposeUpdater.compositeKeyHash(1);
            UiHelpers.ContentScaffold(((State) this.first), ((ScaffoldConfig) this.second), ((Function0) this.third), ((Function0) this.fourth), ((Function0) this.fifth), ((Function0) this.sixth), this.callback, currentComposer, updatedFlags, this.flags);
            return Unit.INSTANCE;
        }
        default: {
            Composer currentComposer = (Composer) composer;
            int updatedFlags = ComposeUpdater.compositeKeyHash(1);
            QuestionPanels.CommunityQuestionPanel(((Modifier) this.first), ((ItemLayoutSpec) this.second), ((Shape) this.third), this.callback, ((Function1) this.fourth), ((Function1) this.fifth), ((Function1) this.sixth), currentComposer, updatedFlags, this.flags);
            return Unit.INSTANCE;
        }
        }

    }
}
