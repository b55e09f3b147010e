/*
 * Wraps twelve composable calls in one two-argument function that takes a Composer and an int and
 * picks its call by kind. Each branch casts target, first and second to the types its callee
 * needs, forwards changed through ComposeUpdater.updateFlags and returns Unit; the int argument is
 * read as a Number and discarded. The constructors differ only in which slot each argument lands
 * in, so the kind must match that placement or the casts in invoke fail with ClassCastException.
 */
package app.render;

import androidx.lifecycle.LifecycleOwner;

import app.community6.UiUtils;

import app.contextmenu.ContextMenuState;
import app.contextmenu.ContextMenuUi;

import app.fold.Anchor;
import app.fold.ModifierCompanion;
import androidx.compose.ui.Modifier;

import app.functions.MultiCaseLambda;

import app.editor.commands.ValueProvider;

import app.screen6.CategorySearchComponents;

import app.state2.LifecycleEffect;

import app.tasks.AppUtils;

import app.ui.compose2.UiUtilsKt;

import app.util4.ArityLambda;

import app.draw.FlowBuilder;
import app.draw.FlowLayouts;

import app.layout.ContentHost;

import app.slots.SlotHost;

import app.window.WindowAnchor;
import app.window.WindowOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.swipe.SwipeState;

import app.pager.PagerContent;
import app.pager.PagerState;

import app.lifecycle.LifecycleResumeEffectScope;

import java.util.Arrays;

import app.runtime.ComposeUpdater;
import app.runtime.Composer;

public final class ComposableRenderer extends ArityLambda implements Function2 {
    /**
     * Selects the branch in invoke; values 0 to 10 have their own case, and any other value runs
     * the context menu area.
     */
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    /**
     * Change flags from the caller; most branches OR in 1 before calling updateFlags.
     */
    public final int changed;

    /**
     * Fixes kind at 11, which only the default branch handles, so these three values go to
     * ContextMenuArea.
     */
    public ComposableRenderer(WindowAnchor anchor, Function0 function0, MultiCaseLambda multiCaseLambda, int changed) {
        super(2);
        this.kind = 11;
        this.target = anchor;
        this.first = function0;
        this.second = multiCaseLambda;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Unlike the other branches, this one applies updateFlags to changed first and
                // then ORs 1 into the result.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ((Indication) this.target).render2(this.first, this.second, composer, ComposeUpdater.updateFlags(this.changed) | 1);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                FlowLayouts.layout((FlowBuilder) this.target, (Modifier) this.first, (Function2) this.second, composer2, ComposeUpdater.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                ((ContentHost) this.target).render(this.first, (Function2) this.second, composer3, ComposeUpdater.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                ((SlotHost) this.target).render(this.first, (Function2) this.second, composer4, ComposeUpdater.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                // The Indication in target is passed last, after the callback in first and the
                // window options in second.
                AppUtils.ComposeDialogHost((Function0) this.first, (WindowOptions) this.second, (Indication) this.target, composer5, ComposeUpdater.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                ValueProvider valueProvider = (ValueProvider) this.target;
                Object[] values = (Object[]) this.first;
                // Passes a copy of the stored array, so the callee never receives the array held
                // in first.
                valueProvider.provide(Arrays.copyOf(values, values.length), (Function1) this.second, composer6, ComposeUpdater.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                // Calls render on the object in first, with target and second as its arguments
                // rather than as the receiver.
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                ((LifecycleEffect) this.first).render((Indication) this.target, (Indication) this.second, composer7, ComposeUpdater.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                // Cast order differs from field order here too: the Indication in target goes
                // last.
                UiUtilsKt.SwipeableContainer((SwipeState) this.first, (Anchor) this.second, (Indication) this.target, composer8, ComposeUpdater.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                ((PagerContent) this.first).render((Indication) this.target, (Indication) this.second, composer9, ComposeUpdater.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Number) obj2).intValue();
                UiUtils.DisposableLifecycle((LifecycleOwner) this.target, (LifecycleResumeEffectScope) this.first, (Function1) this.second, composer10, ComposeUpdater.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Number) obj2).intValue();
                // Supplies ModifierCompanion.INSTANCE as the modifier, because this payload has no
                // slot left for one.
                CategorySearchComponents.CategoryStateContent((ContextMenuState) this.target, (Function0) this.first, ModifierCompanion.INSTANCE, (MultiCaseLambda) this.second, composer11, ComposeUpdater.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer12 = (Composer) obj;
                ((Number) obj2).intValue();
                ContextMenuUi.ContextMenuArea((WindowAnchor) this.target, (Function0) this.first, (MultiCaseLambda) this.second, composer12, ComposeUpdater.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores the Indication in target, so branches that cast target to Indication read it there.
     */
    public ComposableRenderer(Object first, Object second, Indication indication, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.target = indication;
        this.changed = changed;
    }

    public ComposableRenderer(Object target, Object first, Object second, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Puts pagerState in first, not target, and the first Indication in target; a kind used with
     * this constructor must cast those slots to match.
     */
    public ComposableRenderer(PagerState pagerState, Indication indication, Indication indication2, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.first = pagerState;
        this.target = indication;
        this.second = indication2;
        this.changed = changed;
    }

    /**
     * Fixes kind at 10, the category state content branch.
     */
    public ComposableRenderer(ContextMenuState contextMenuState, Function0 function0, MultiCaseLambda multiCaseLambda, int changed) {
        super(2);
        this.kind = 10;
        this.target = contextMenuState;
        this.first = function0;
        this.second = multiCaseLambda;
        this.changed = changed;
    }
}
