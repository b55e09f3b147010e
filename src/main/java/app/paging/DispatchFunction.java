/*
 * Bundles four one-argument callbacks behind one Function1 and chooses among them by kind: 0
 * queues layout requests for two positions, 1 inserts the receiver collection into a list at
 * index, 2 copies a Boolean state at index from an interaction source into a MutableRef, and any
 * other kind draws the receiver DrawItem. The type of receiver depends on kind, so each
 * construction must pair the two the way the branch casts them.
 */
package app.paging;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.sync.SyncToken;

import app.data.SkinRepository;

import app.util4.ArityLambda;
import app.util4.MutableRef;

import app.state.StateHandle;

import app.draw.DrawItem;

import app.layout.PendingRequest;
import app.layout.LayoutNodeState;
import app.layout.ListenerHolder;
import app.layout.MutableBooleanState;

import app.snapshot.StateSnapshot;
import app.snapshot.StateSnapshots;

import app.input.InteractionSource;
import app.input.InteractionSources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction extends ArityLambda implements Function1 {
    public final int kind;
    public final Object receiver;
    public final int index;

    /**
     * Always builds kind 1, so invoke treats the collection as the block to insert.
     */
    public DispatchFunction(int index, Collection collection) {
        super(1);
        this.kind = 1;
        this.index = index;
        this.receiver = collection;
    }

    public DispatchFunction(Object receiver, int index, int kind) {
        super(1);
        this.kind = kind;
        this.receiver = receiver;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0, 1 and 2 have their own branches; every other kind, negative ones included,
        // reaches the draw branch.
        switch (this.kind) {
            case 0: {
                LayoutNodeState layoutNodeState = (LayoutNodeState) obj;
                StateHandle handle = ((ItemState) this.receiver).handle;
                StateSnapshot snapshot = StateSnapshots.getCurrent();
                Function1 readObserver = snapshot != null ? snapshot.getReadObserver() : null;
                StateSnapshots.restore(snapshot, StateSnapshots.makeCurrent(snapshot), readObserver);
                // Throws NullPointerException here if the item state has no handle, before any
                // request is queued.
                handle.getClass();
                // Queues a request for the two positions starting at the index.
                for (int i = 0; i < 2; i++) {
                    int position = this.index + i;
                    layoutNodeState.getClass();
                    long defaultPriority = ListenerHolder.defaultPriority;
                    MutableBooleanState mutableBooleanState = layoutNodeState.state;
                    SkinRepository skinRepository = mutableBooleanState.repository;
                    // With no repository the position is skipped silently, so the loop may add
                    // zero, one or two requests.
                    if (skinRepository != null) {
                        ArrayList arrayList = layoutNodeState.requests;
                        SyncToken syncToken = mutableBooleanState.syncToken;
                        arrayList.add(new PendingRequest(skinRepository, position, defaultPriority, syncToken));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) obj;
                Collection collection = (Collection) this.receiver;
                // Returns the Boolean from addAll; under the List contract, an index above the
                // list size throws IndexOutOfBoundsException.
                return list.addAll(this.index, collection);
            }
            case 2: {
                InteractionSource interactionSource = (InteractionSource) obj;
                MutableRef mutableRef = (MutableRef) this.receiver;
                Boolean state = InteractionSources.stateAt(interactionSource, this.index);
                mutableRef.value = state;
                // A null state is stored as null in the ref but reported as false.
                return state != null ? state.booleanValue() : false;
            }
            default:
                // The offset is the negated index, so index 12 draws at 0 and -12.
                DrawScope.draw((DrawScope) obj, (DrawItem) this.receiver, 0, -this.index);
                return Unit.INSTANCE;
        }
    }
}
