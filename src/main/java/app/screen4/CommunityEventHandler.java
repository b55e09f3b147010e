/*
 * Coroutine body that reacts to two kinds of community events for a CommunityMessageViewModel; the
 * kind is fixed per instance by mode. invoke casts the incoming event and has create build a fresh
 * copy that carries it. It then runs that copy's invokeSuspend, which finishes without suspending
 * and returns Unit. Mode 0 takes a ThreadTopicUi and pushes a state update built from it. Any
 * other mode takes a UserUi, logs it, launches a refresh coroutine that compares the old and new
 * login flags, and then pushes a state update carrying the user and both flags.
 */
package app.screen4;

import androidx.lifecycle.b1_2;

import app.chat.events.State;

import app.community7.DebouncedRefreshCoroutine;

import app.dispatch4.AppHelpers;

import app.flow3.LambdaDispatcher;

import app.item2.Analytics;

import app.screen2.SearchResultMapper;

import app.thread.ThreadTopicUi;

import app.thread.UserUi;

import kotlin.coroutines.Continuation;

import coroutine.intrinsics.CoroutineSingletons;

import coroutine3.SuspendLambda;

import debug.LogCalls;

import launcher.CoroutineHelpers;

import log.LogSink;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CommunityEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    /**
     * Chooses the branch in create, invoke and invokeSuspend: 0 means thread-topic events, and
     * every other value is handled as a user event.
     */
    public final int mode;
    public final CommunityMessageViewModel viewModel;

    public CommunityEventHandler(CommunityMessageViewModel viewModel, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    /**
     * Each call returns a new instance instead of reusing this one, so one handler can be started
     * for many events; a non-zero mode becomes 1 in the copy.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                CommunityEventHandler communityEventHandler = new CommunityEventHandler(this.viewModel, continuation, 0);
                communityEventHandler.event = obj;
                return communityEventHandler;
            default:
                CommunityEventHandler communityEventHandler2 = new CommunityEventHandler(this.viewModel, continuation, 1);
                communityEventHandler2.event = obj;
                return communityEventHandler2;
        }
    }

    /**
     * The cast to ThreadTopicUi or UserUi throws ClassCastException if the event has another type,
     * and the second argument must be the caller's Continuation.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                CommunityEventHandler communityEventHandler = (CommunityEventHandler) create((ThreadTopicUi) obj, (Continuation) obj2);
                return communityEventHandler.invokeSuspend(Unit.INSTANCE);
            default:
                CommunityEventHandler communityEventHandler2 = (CommunityEventHandler) create((UserUi) obj, (Continuation) obj2);
                return communityEventHandler2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        switch (this.mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resumption value goes through AppHelpers.throwIfFailure before the event is
                // touched.
                AppHelpers.throwIfFailure(obj);
                ThreadTopicUi threadTopicUi = (ThreadTopicUi) this.event;
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(threadTopicUi, 26);
                CommunityMessageViewModel communityMessageViewModel = this.viewModel;
                communityMessageViewModel.updateState(lambdaDispatcher);
                unit = Unit.INSTANCE;
                break;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailure(obj);
                UserUi userUi = (UserUi) this.event;
                Analytics.tag(LogSink.DEFAULT, "COMMUNITY");
                Objects.toString(userUi);
                LogCalls.record();
                CommunityMessageViewModel communityMessageViewModel2 = this.viewModel;
                // The old login flag is read before updateState runs, so it still reflects the
                // state from before this event. For example, a logged-out state plus a logged-in
                // UserUi gives z=false and z2=true.
                boolean z = ((State) communityMessageViewModel2.getState()).user.isLoggedIn;
                boolean z2 = userUi.isLoggedIn;
                // The refresh runs as a separate coroutine, so this handler returns without
                // waiting for it.
                CoroutineHelpers.launch(b1_2.b(communityMessageViewModel2), null, null, new DebouncedRefreshCoroutine(communityMessageViewModel2, z, z2, null, 1), 3);
                communityMessageViewModel2.updateState(new SearchResultMapper(3, userUi, z, z2));
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
