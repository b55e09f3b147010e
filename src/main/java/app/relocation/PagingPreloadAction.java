/*
 * A coroutine body with two unrelated behaviours, selected by mode. In mode 0 it launches two
 * child tasks that bring a rect into view for a ScrollableLayoutNode. In mode 1 it watches paging
 * counts and scrolls a BrandList to its last item once the reader nears the end. Both modes store
 * their captured values in the same untyped fields, first to fourth, and cast them back per mode.
 * Each invoke runs on a fresh copy made by create.
 */
package app.relocation;

import app.animation.AnimationSpec;

import app.delegate2.ComponentDelegate;

import app.dispatch4.AppHelpers;

import app.constraints.SuspendTask;

import app.item2.Analytics;

import app.screen2.SuspendBlock;

import async.CoroutineScope;

import builders.CoroutineHelpers;

import coroutine3.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import logging.LogSink;

import lookup.BrandList;

import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.runtime.MutableState;

public final class PagingPreloadAction extends SuspendLambda implements Function2 {

    /**
     * Mode 0 keeps scope empty here; create fills it with the coroutine scope that the children
     * are launched into.
     */
    public PagingPreloadAction(ScrollableLayoutNode scrollableLayoutNode, LayoutCoordinates layoutCoordinatesNode, Function0 function0, AnimationSpec animationSpec, Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.first = scrollableLayoutNode;
        this.second = layoutCoordinatesNode;
        this.third = function0;
        this.fourth = animationSpec;
    }

    /**
     * Mode 1 holds the BrandList in scope from the start, with the two counts and two flags in
     * first to fourth.
     */
    public PagingPreloadAction(BrandList brandList, MutableState composeState, MutableState composeState2, MutableState booleanState, MutableState booleanState2, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.scope = brandList;
        this.first = composeState;
        this.second = composeState2;
        this.third = booleanState;
        this.fourth = booleanState2;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Mode 1 ignores object, because its scope already holds the BrandList. Mode 0 stores the
        // incoming coroutine scope on the copy.
        switch (this.mode) {
            default: {
                return new PagingPreloadAction((BrandList)this.scope, (MutableState)this.first, (MutableState)this.second, (MutableState)this.third, (MutableState)this.fourth, continuation);
            }
            case 0: {
                PagingPreloadAction action = new PagingPreloadAction((ScrollableLayoutNode)this.first, (LayoutCoordinates)this.second, (Function0)this.third, (AnimationSpec)this.fourth, continuation);
                action.scope = object;
                return action;
            }
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CoroutineScope coroutineScope = (CoroutineScope)object;
        Continuation continuation = (Continuation)object2;
        switch (this.mode) {
            default: {
                // Both branches do the same thing: build a fresh instance, then run it with Unit
                // as the resume value.
                return ((PagingPreloadAction)this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 0: {
                return ((PagingPreloadAction)this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.mode) {
            default: {
                BrandList brandList = (BrandList)this.scope;
                AppHelpers.throwIfFailure(object);
                MutableState total = (MutableState)this.first;
                // Fires when within 15 items of the end and neither flag is set
                if (((Number)total.getValue()).intValue() > 0
                        && ((Number)total.getValue()).intValue() - ((Number)((MutableState)this.second).getValue()).intValue() <= 15
                        && !(Boolean)((MutableState)this.third).getValue()
                        && !(Boolean)((MutableState)this.fourth).getValue()) {
                    // For example, a total of 100 with second at 88 gives 12 <= 15, so it fires;
                    // second at 80 gives 20, and nothing happens. A total of 0 never fires.
                    Analytics.log(LogSink.DEFAULT, "PAGING");
                    ((Number)total.getValue()).intValue();
                    brandList.items().count();
                    int target = 0;
                    ComponentDelegate.sync();
                    // An empty list gives -1, so target stays 0 and the count check below skips
                    // the scroll. A list of 5 items gives target 4.
                    int lastIndex = brandList.items().count() - 1;
                    if (lastIndex >= 0) {
                        target = lastIndex;
                    }
                    if (brandList.items().count() > target) {
                        brandList.scrollTo(target);
                    }
                }
                return Unit.INSTANCE;
            }
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope)this.scope;
                AppHelpers.throwIfFailure(object);
                ScrollableLayoutNode layoutNode = (ScrollableLayoutNode)this.first;
                // Both children are launched into the same captured scope. The first gets the
                // coordinates and the rect supplier, the second the animation spec, and the result
                // of the second launch is returned.
                CoroutineHelpers.launch(coroutineScope, null, null, new SuspendTask(layoutNode, (LayoutCoordinates)this.second, (Function0)this.third, null), 3);
                return CoroutineHelpers.launch(coroutineScope, null, null, new SuspendBlock(layoutNode, (AnimationSpec)this.fourth, null, 2), 3);
            }
        }
    }

    /**
     * 0 selects the scroll branch, and any other value selects the paging branch.
     */
    public final int mode;
    public final Object first;
    /**
     * Not final because create assigns it after construction in mode 0.
     */
    public Object scope;
    public final Object second;
    public final Object third;
    public final Object fourth;
}
