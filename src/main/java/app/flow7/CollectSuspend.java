/*
 * Suspend lambda with two behaviours chosen by kind: kind 0 takes a LoggedIn value and any other
 * kind takes a PremiumStatus value. In both cases an update is pushed into the ProfileViewModel,
 * used here as an EventSink. invoke casts its arguments and calls create to get a new instance
 * holding the value. It then runs invokeSuspend on that instance with Unit, which passes the value
 * to update and finishes with Unit without suspending.
 */
package app.flow7;

import app.analytics.screen.SwitchFunction1;
import app.notification3.StateTransformer;
import app.premium2.PremiumStatus;
import app.user.LoggedIn;
import app.viewmodel.EventSink;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollectSuspend extends x90.i implements Function2 {
    /**
     * Element being handled; create sets it before invokeSuspend reads it.
     */
    public Object value;

    /**
     * 0 selects the LoggedIn path; every other value selects the PremiumStatus path.
     */
    public final int kind;

    public final ProfileViewModel collector;

    public CollectSuspend(ProfileViewModel collector, kotlin.coroutines.Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.collector = collector;
    }

    /**
     * Returns a new instance for each call so each value gets its own frame; kind 0 stays 0 and
     * every other kind becomes 1, e.g. kind 5 yields a copy with kind 1.
     */
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {

        switch (kind) {

            case 0:
                CollectSuspend loggedInLambda = new CollectSuspend(collector, completion, 0);
                loggedInLambda.value = obj;

                return loggedInLambda;

            default:
                CollectSuspend premiumLambda = new CollectSuspend(collector, completion, 1);
                premiumLambda.value = obj;

                return premiumLambda;
        }
    }

    public final Object invoke(Object obj, Object obj2) {

        switch (kind) {

            case 0:
                // An argument of the wrong type fails here with ClassCastException before any
                // update happens.
                return ((CollectSuspend) create((LoggedIn) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);

            default:
                return ((CollectSuspend) create((PremiumStatus) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    public final Object invokeSuspend(Object result) {

        EventSink sink2;
        int kind2 = kind;

        sink2 = collector;

        switch (kind2) {

            case 0:
                Object switchKind = w90.a_2.COROUTINE_SUSPENDED;
                // The prior result goes through s1.m2_2.S before the stored value is used.
                s1.m2_2.S(result);
                LoggedIn loggedIn = (LoggedIn) value;

                // The login value is wrapped in a SwitchFunction1 of variant 26, and that wrapper
                // is what the sink applies.
                sink2.update(new SwitchFunction1(loggedIn, 26));

                return Unit.INSTANCE;

            default:
                Object switchKind2 = w90.a_2.COROUTINE_SUSPENDED;
                s1.m2_2.S(result);
                PremiumStatus premium = (PremiumStatus) value;

                // The premium value is wrapped in a StateTransformer of variant 1 for the sink to
                // apply.
                sink2.update(new StateTransformer(premium, 1));

                return Unit.INSTANCE;
        }
    }
}
