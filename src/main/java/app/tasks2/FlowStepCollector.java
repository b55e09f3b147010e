/*
 * Adapts one collect call to a delegate source: b wraps the incoming id0.j_2 target in a collector
 * chosen by caseIndex, hands that wrapper to delegate.b, and reports completion as Unit. The index
 * is fixed at construction, so each instance always picks the same wrapper class and integer code.
 * Indexes 0 to 18 select DataMapper, 19 to 21 StepDispatcher, 22 and 23 SwitchCollector, and 24
 * SwitchSuspendFunction, while 25, 26 and every other value select SwitchingCollector. Calls share
 * no state beyond the two final fields.
 */
package app.tasks2;

import app.coroutines4.SwitchingCollector;
import app.pipeline2.SwitchCollector;
import app.resume2.SwitchSuspendFunction;
import kotlin.Unit;

public final class FlowStepCollector implements id0.i {
    /**
     * Source that receives the wrapped collector; the result of its b decides whether this call
     * suspends.
     */
    public final id0.g1_2 delegate;
    /**
     * Selects the switch branch in b; values outside 0 to 26, negatives included, fall to the
     * default branch.
     */
    public final int caseIndex;

    /**
     * Stores both arguments without checks; a null delegate fails only when b runs and calls
     * delegate.b.
     */
    public FlowStepCollector(id0.g1_2 delegate, int caseIndex) {
        this.caseIndex = caseIndex;
        this.delegate = delegate;
    }

    @Override
    public final Object b(id0.j_2 flow, kotlin.coroutines.Continuation continuation) {
        // The integer given to each wrapper is not the case index. For example, caseIndex 4 builds
        // DataMapper(flow, 10) and caseIndex 20 builds StepDispatcher(flow, 10). Code 7 recurs
        // under DataMapper, SwitchCollector and SwitchingCollector, so a code has meaning only
        // together with its wrapper class.
        switch (caseIndex) {
            case 0: {
                DataMapper cont = new DataMapper(flow, 3);
                Object r = delegate.b(cont, continuation);
                // A non-suspended result from the delegate is discarded and replaced by
                // Unit.INSTANCE; the COROUTINE_SUSPENDED marker is returned as is, so the caller
                // resumes later through its continuation.
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            case 1: {
                DataMapper cont = new DataMapper(flow, 4);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            case 2: {
                DataMapper cont = new DataMapper(flow, 7);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            case 3: {
                DataMapper cont = new DataMapper(flow, 8);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            case 4: {
                DataMapper cont = new DataMapper(flow, 10);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            case 5: {
                DataMapper cont = new DataMapper(flow, 12);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            case 6: {
                DataMapper cont = new DataMapper(flow, 13);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            case 7: {
                DataMapper cont = new DataMapper(flow, 14);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            case 8: {
                DataMapper cont = new DataMapper(flow, 15);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            case 9: {
                DataMapper cont = new DataMapper(flow, 16);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            case 10: {
                DataMapper cont = new DataMapper(flow, 17);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            case 11: {
                DataMapper cont = new DataMapper(flow, 18);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            case 12: {
                DataMapper cont = new DataMapper(flow, 19);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            case 13: {
                DataMapper cont = new DataMapper(flow, 20);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            case 14: {
                DataMapper cont = new DataMapper(flow, 21);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            case 15: {
                DataMapper cont = new DataMapper(flow, 23);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            case 16: {
                DataMapper cont = new DataMapper(flow, 24);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            case 17: {
                DataMapper cont = new DataMapper(flow, 26);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            case 18: {
                DataMapper cont = new DataMapper(flow, 29);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            // From here the wrapper class changes: indexes 19 to 21 use StepDispatcher with codes
            // 6, 10 and 11.
            case 19: {
                StepDispatcher cont = new StepDispatcher(flow, 6);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            case 20: {
                StepDispatcher cont = new StepDispatcher(flow, 10);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            case 21: {
                StepDispatcher cont = new StepDispatcher(flow, 11);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            // Indexes 22 and 23 use SwitchCollector with codes 7 and 25.
            case 22: {
                SwitchCollector cont = new SwitchCollector(flow, 7);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            case 23: {
                SwitchCollector cont = new SwitchCollector(flow, 25);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            // Index 24 is the only branch that builds a SwitchSuspendFunction, with code 16.
            case 24: {
                SwitchSuspendFunction cont = new SwitchSuspendFunction(flow, 16);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            // Indexes 25 and 26 use SwitchingCollector with codes 2 and 7.
            case 25: {
                SwitchingCollector cont = new SwitchingCollector(flow, 2);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            case 26: {
                SwitchingCollector cont = new SwitchingCollector(flow, 7);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
            // Catches every other index, such as -1 or 27, and builds SwitchingCollector with code
            // 9; adding or removing cases shifts which inputs land here.
            default: {
                SwitchingCollector cont = new SwitchingCollector(flow, 9);
                Object r = delegate.b(cont, continuation);
                if (r != w90.a_2.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return r;
            }
        }
    }
}
