/*
 * Wraps an upstream collector so that collecting it adds a step chosen by variant. Variants 0 to 2
 * pass the downstream collector, a PreferenceKey and an Integer into a TaskRunner tagged with the
 * same variant, then collect inner into that runner. Variant 3 is set only by the second
 * constructor. It collects inner and payload together through FlowUtils.collect, using a
 * LayoutCoordinatesNode built from the transform. In every branch a suspended marker is returned
 * unchanged, and any other result becomes Unit.
 */
package app.coroutine7;

import app.coroutines.FlowCollector;
import app.coroutines.FlowCollector2;
import app.coroutines.IngredientsRepository;
import app.coroutines.LayoutCoordinatesNode;
import app.flows.FlowUtils;
import app.preferences.PreferenceKey;

import kotlin.coroutines.Continuation;
import coroutine3.SuspendLambda;
import functions.BooleanTransform;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.Serializable;

import kotlin.Unit;

public final class ParallelTask implements FlowCollector {
    public final int variant;
    public final Serializable extra;
    public final Object payload;
    public final FlowCollector inner;

    /**
     * Only variants 0, 1 and 2 suit this constructor: any other value reaches the default branch,
     * whose casts expect a SuspendLambda in extra and a FlowCollector in payload.
     */
    public ParallelTask(FlowCollector inner, PreferenceKey prefs, Integer search, int i) {
        this.variant = i;
        this.inner = inner;
        this.payload = prefs;
        this.extra = search;
    }

    @Override // app.coroutines.FlowCollector
    public final Object collect(FlowCollector2 flowCollector2, Continuation continuation) {
        int i = this.variant;
        Serializable serializable = this.extra;
        Object obj = this.payload;
        FlowCollector flowCollector = this.inner;
        switch (i) {
            case 0:
                Object b = flowCollector.collect(new TaskRunner(flowCollector2, (PreferenceKey) obj, (Integer) serializable, 0), continuation);
                // COROUTINE_SUSPENDED must pass through unchanged so the caller suspends too; a
                // finished collection reports Unit whatever inner returned.
                if (b != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    b = Unit.INSTANCE;
                }
                return b;
            case 1:
                Object b2 = flowCollector.collect(new TaskRunner(flowCollector2, (PreferenceKey) obj, (Integer) serializable, 1), continuation);
                if (b2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    b2 = Unit.INSTANCE;
                }
                return b2;
            case 2:
                Object b3 = flowCollector.collect(new TaskRunner(flowCollector2, (PreferenceKey) obj, (Integer) serializable, 2), continuation);
                if (b3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    b3 = Unit.INSTANCE;
                }
                return b3;
            default:
                // Collects inner and payload together into flowCollector2, with the transform
                // wrapped in a LayoutCoordinatesNode and IngredientsRepository.INSTANCE passed as
                // another argument.
                Object collect = FlowUtils.collect(new LayoutCoordinatesNode((BooleanTransform) ((SuspendLambda) serializable), null), flowCollector2, IngredientsRepository.INSTANCE, continuation, new FlowCollector[]{flowCollector, (FlowCollector) obj});
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
        }
    }

    /**
     * Fixes variant at 3, so collect always takes the default branch for objects built here; the
     * transform is kept in the Serializable field through a SuspendLambda cast.
     */
    public ParallelTask(FlowCollector flowCollector, FlowCollector flowCollector2, BooleanTransform transform) {
        this.variant = 3;
        this.inner = flowCollector;
        this.payload = flowCollector2;
        this.extra = (SuspendLambda) transform;
    }
}
