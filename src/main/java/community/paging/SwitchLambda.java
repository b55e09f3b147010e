/*
 * Six-argument suspend lambda whose arity of 6 is passed to the base: five values plus a trailing
 * continuation. The value of $id picks a variant, but every variant behaves the same way. l casts
 * its arguments, then runs a fresh instance with the same id on that continuation through
 * invokeSuspend(Unit). invokeSuspend passes the incoming value to AppHelpers.throwIfFailure and
 * returns Unit, with no branch that returns the suspension marker.
 */
package community.paging;

import fa0.o_2;

import app.dispatch4.AppHelpers;

import java.util.List;

import kotlin.Unit;

import coroutine3.i;

public final class SwitchLambda extends i implements o_2 {
    public final int $id;

    public SwitchLambda(int n, kotlin.coroutines.Continuation continuation2) {
        super(6, continuation2);
        this.$id = n;
    }

    @Override
    public final Object l(Object object, Object object1, Object object2, Object object3, Object object4, Object object5) {
        // A wrong argument type fails at these casts with ClassCastException before the switch
        // runs.
        int id = this.$id;
        ((Number) object1).intValue();
        Integer n = (Integer) object2;
        Integer n2 = (Integer) object3;
        List list = (List) object4;
        kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) object5;
        // Ids 0, 1 and 2 keep their value, and any other id becomes 3; for example, id 7 builds
        // SwitchLambda(3). Only the continuation goes on to the new instance.
        switch (id) {
            case 0:
                return new SwitchLambda(0, continuation2).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new SwitchLambda(1, continuation2).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new SwitchLambda(2, continuation2).invokeSuspend(Unit.INSTANCE);
            default:
                return new SwitchLambda(3, continuation2).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // default is listed first, so id 3 and any other unmatched id take that branch.
        switch (this.$id) {
            default: {
                Object coroutineSingletons = w90.a_2.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailure(object);
                return Unit.INSTANCE;
            }
            case 0: {
                Object coroutineSingletons = w90.a_2.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailure(object);
                return Unit.INSTANCE;
            }
            case 1: {
                Object coroutineSingletons = w90.a_2.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailure(object);
                return Unit.INSTANCE;
            }
            // Case 2 has no body, so it leaves the switch and runs the identical steps that follow
            // it.
            case 2: 
        }
        Object coroutineSingletons = w90.a_2.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailure(object);
        return Unit.INSTANCE;
    }
}
