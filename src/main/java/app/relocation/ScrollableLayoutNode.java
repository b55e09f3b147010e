/*
 * A modifier node that can scroll a child's rect into view. Placement sets a pending flag, and
 * until then scrollTargetRect answers null. scrollTo runs a mode 0 PagingPreloadAction inside a
 * coroutine scope, which launches the child scroll tasks for this node. All instances share one
 * static traverse key.
 */
package app.relocation;

import app.animation.AnimationSpec;

import app.animation.ScrollPosition;

import app.fold.PointerInputModifierNode;

import app.util4.SpringSpecs;

import chain.NodeChainKt;

import coroutine3.ContinuationImpl;


import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.layout.LayoutCoordinates;
import node.PlacementAware;
import node.SemanticsAware;

import placement.PlacementEvent;

import scoping.ArgumentValidator;

public final class ScrollableLayoutNode extends PointerInputModifierNode implements ScrollTarget, PlacementAware, SemanticsAware {

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onPlaced(PlacementEvent placementEvent) {
        // Never cleared in this class, so after the first placement scrollTargetRect can answer
        // for the rest of the node's life.
        this.hasPendingScroll = true;
    }

    @Override
    public final Object getTraverseKey() {
        // The key is a single static instance, so every node of this class reports the same key.
        return DEFAULT_SCROLL_CONFIG;
    }

    /**
     * Returns null when this node is unattached or not yet placed, when the requested coordinates'
     * tail is unattached, or when the supplier yields no rect.
     */
    public static final androidx.compose.ui.geometry.Rect scrollTargetRect(ScrollableLayoutNode scrollableLayoutNode, LayoutCoordinates layoutCoordinatesNode, Function0 function0) {
        LayoutCoordinates layoutCoordinatesNode2;
        if (!scrollableLayoutNode.attached || !scrollableLayoutNode.hasPendingScroll) {
            return null;
        }
        LayoutCoordinates coordinates = NodeChainKt.requireCoordinates(scrollableLayoutNode);
        if (!layoutCoordinatesNode.getTail().attached) {
            layoutCoordinatesNode2 = null;
        } else {
            layoutCoordinatesNode2 = layoutCoordinatesNode;
        }
        if (layoutCoordinatesNode2 == null) {
            return null;
        }
        androidx.compose.ui.geometry.Rect bounds = (androidx.compose.ui.geometry.Rect)function0.invoke();
        if (bounds == null) {
            return null;
        }
        // Moves the requested rect into this node's coordinate space
        return bounds.translate(coordinates.localBoundingBoxOf(layoutCoordinatesNode2, false).topLeft());
    }

    @Override
    public final Object scrollTo(LayoutCoordinates coordinates, Function0 function0, ContinuationImpl continuation) {
        AnimationSpec animationSpec = new AnimationSpec(this, coordinates, function0);
        // COROUTINE_SUSPENDED is passed up so the caller suspends; any completed result is
        // replaced by Unit.
        Object result = ArgumentValidator.coroutineScope(new PagingPreloadAction(this, coordinates, function0, animationSpec, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final SpringSpecs DEFAULT_SCROLL_CONFIG = new SpringSpecs(21);
    public ScrollPosition scrollState;
    public boolean hasPendingScroll;
}
