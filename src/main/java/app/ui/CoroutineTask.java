/*
 * Runs one of eight short suspend bodies, chosen by kind, that push a boolean flag into a view
 * model, a store or an event bus. Invoke builds a fresh instance through create, bound to the
 * given continuation, then runs its invokeSuspend with Unit. Create copies payload and flag, with
 * two exceptions: kinds 2, 3 and 6 take the flag from the incoming Boolean, and kind 4 takes the
 * payload from the incoming request builder. No body suspends. Each one checks the result with
 * throwIfFailure, performs its dispatch and returns Unit.
 */
package app.ui;

import app.actions2.FlagActionFunction;
import app.barcode.camera.State;
import app.barcode.camera.TorchEnabled;
import app.community8.CommunityViewModel;
import app.coroutine6.UserReviewViewModel;
import app.delegate2.ComponentDelegate;
import app.dispatch4.AppHelpers;
import app.belnolin.CommunityStore;
import app.ingredient.state.ProductViewModel;
import app.item2.Analytics;
import app.myreview.ShowDeletingError;
import app.screen2.SearchResultMapper;
import app.skinhelper.SkinHelperViewModel;
import app.topic2.CommunitySavedState;
import app.ui5.ScanViewModel;
import app.viewmodel.BaseViewModel;

import coroutine3.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import events.EventBus;
import events.EventKey;

import keys.EventKeys;

import logging.LogSink;

import product2.ErrorDialogType;
import product2.ScreenModel;

import http.HttpRequestBuilder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoroutineTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The payload depends on kind: a list for kind 0, a view model or store for kinds 1 to 3 and 5
     * to 7, and the request builder for kind 4.
     */
    public Object payload;
    /**
     * The boolean input to the body. For kinds 2, 3 and 6 it is the value passed to invoke, not
     * one captured at construction.
     */
    public boolean flag;
    // Selects which suspend body this instance runs.
    public final int kind;

    public CoroutineTask(int kind, Object payload, Continuation completion, boolean flag) {
        // Arity 2 matches Function2: the first argument is the scope, Boolean or request builder,
        // and the second is the continuation.
        super(2, completion);
        this.kind = kind;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each branch builds a new instance tied to completion. Kinds 0, 1, 5 and 7 copy this
        // instance's payload and flag and ignore value. Kinds 2, 3 and 6 copy the payload and read
        // the flag from value.
        switch(this.kind) {
        case 0: {
            boolean enabled = this.flag;
            List items = (List) this.payload;
            return new CoroutineTask(0, items, completion, enabled);
        }
        case 1: {
            return new CoroutineTask(((ProductViewModel) this.payload), this.flag, completion, 1);
        }
        case 2: {
            CoroutineTask task = new CoroutineTask(((CommunityStore) this.payload), completion, 2);
            // Value must be a Boolean here, or the cast throws ClassCastException.
            task.flag = ((Boolean) value).booleanValue();
            return task;
        }
        case 3: {
            CoroutineTask task = new CoroutineTask(((SkinHelperViewModel) this.payload), completion, 3);
            task.flag = ((Boolean) value).booleanValue();
            return task;
        }
        case 4: {
            // Kind 4 keeps the captured flag but takes the request builder from value as its
            // payload.
            CoroutineTask task = new CoroutineTask(this.flag, completion);
            task.payload = value;
            return task;
        }
        case 5: {
            boolean enabled = this.flag;
            UserReviewViewModel viewModel = (UserReviewViewModel) this.payload;
            return new CoroutineTask(5, viewModel, completion, enabled);
        }
        case 6: {
            CoroutineTask task = new CoroutineTask(((CommunityViewModel) this.payload), completion, 6);
            task.flag = ((Boolean) value).booleanValue();
            return task;
        }
        default: {
            return new CoroutineTask(((ScanViewModel) this.payload), this.flag, completion, 7);
        }
        }
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // Every branch runs create and then invokeSuspend(Unit). The casts check the first
        // argument's type per kind, so a wrong type fails here with ClassCastException. Unboxing a
        // null Boolean for kinds 2, 3 and 6 throws NullPointerException.
        return switch(this.kind) {
        case 0 ->
                ((CoroutineTask) this.create(((CoroutineScope) value), (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        case 1 ->
                ((CoroutineTask) this.create(((CoroutineScope) value), (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        case 2 ->
                ((CoroutineTask) this.create(((Boolean) value).booleanValue(), ((Continuation) completion))).invokeSuspend(Unit.INSTANCE);
        case 3 ->
                ((CoroutineTask) this.create(((Boolean) value).booleanValue(), ((Continuation) completion))).invokeSuspend(Unit.INSTANCE);
        case 4 ->
                ((CoroutineTask) this.create(((HttpRequestBuilder) value), (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        case 5 ->
                ((CoroutineTask) this.create(((CoroutineScope) value), (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        case 6 ->
                ((CoroutineTask) this.create(((Boolean) value).booleanValue(), ((Continuation) completion))).invokeSuspend(Unit.INSTANCE);
        default ->
                ((CoroutineTask) this.create(((CoroutineScope) value), (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        };
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Loop index, used only by kind 0.
        int index = 0;
        switch(this.kind) {
        case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Called first in every branch, so the check on result happens before any side effect.
            AppHelpers.throwIfFailure(result);
            // When flag is true the list is left alone. Otherwise every element is cast to
            // StarState and reset in index order. An empty list does nothing.
            if(this.flag) {
                return Unit.INSTANCE;
            }

            List items = (List) this.payload;
            int size = items.size();
            while(index < size) {
                Object item = items.get(index);
                ((StarState) item).reset();
                ++index;
            }

            return Unit.INSTANCE;
        }
        case 1: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailure(result);
            ProductViewModel viewModel = (ProductViewModel) this.payload;
            // The number 4 is passed as the action's tag together with the flag, and the action is
            // dispatched to the product view model.
            FlagActionFunction action = new FlagActionFunction(4, this.flag);
            viewModel.dispatch(action);
            return Unit.INSTANCE;
        }
        case 2: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailure(result);
            boolean enabled = this.flag;
            CommunityStore store = (CommunityStore) this.payload;
            // Login state is read from the store's current state before the dispatch, then passed
            // with the store and the flag into the mapper.
            boolean loggedIn = ((CommunitySavedState) store.currentState()).isUserLoggedIn;
            // The COMMUNITY event is logged and flushed before the mapper is dispatched.
            Analytics.logEvent(LogSink.INSTANCE, "COMMUNITY");
            ComponentDelegate.flush();
            store.dispatch(new SearchResultMapper(loggedIn, store, enabled));
            return Unit.INSTANCE;
        }
        case 3: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailure(result);
            boolean enabled = this.flag;
            SkinHelperViewModel viewModel = (SkinHelperViewModel) this.payload;
            viewModel.dispatch(new FlagActionFunction(9, enabled));
            return Unit.INSTANCE;
        }
        case 4: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailure(result);
            HttpRequestBuilder builder = (HttpRequestBuilder) this.payload;
            EventBus eventBus = builder.eventBus;
            EventKey key = EventKeys.KEY;
            boolean enabled = this.flag;
            // The supplier captures the local copy of flag, so it reports the value at posting
            // time even if the field changes later.
            eventBus.post(key, () -> Boolean.valueOf(enabled));
            return Unit.INSTANCE;
        }
        case 5: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailure(result);
            // True selects the ErrorDialogType variant and false the ScreenModel one. Either way
            // the event goes to analyticsRepository.
            ShowDeletingError event = this.flag ? new ShowDeletingError(ErrorDialogType.INSTANCE) : new ShowDeletingError(ScreenModel.INSTANCE);
            ((UserReviewViewModel) this.payload).analyticsRepository(event);
            return Unit.INSTANCE;
        }
        case 6: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailure(result);
            boolean enabled = this.flag;
            CommunityViewModel viewModel = (CommunityViewModel) this.payload;
            // Same pattern as kinds 1 and 3: a tagged FlagActionFunction carrying the flag is
            // dispatched, here with tag 20.
            FlagActionFunction action = new FlagActionFunction(20, enabled);
            viewModel.dispatch(action);
            return Unit.INSTANCE;
        }
        default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailure(result);
            ScanViewModel viewModel = (ScanViewModel) this.payload;
            FlagActionFunction action = new FlagActionFunction(21, this.flag);
            viewModel.dispatch(action);
            // The flashlight state is read after dispatch returns, and the published TorchEnabled
            // event carries that value.
            TorchEnabled torchEnabled = new TorchEnabled(((State) viewModel.currentState()).isFlashlightEnabled);
            viewModel.publish(torchEnabled);
            return Unit.INSTANCE;
        }
        }
    }

    /**
     * Used by kinds 2, 3 and 6, whose flag is assigned by create after construction.
     */
    public CoroutineTask(BaseViewModel viewModel, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.payload = viewModel;
    }

    /**
     * Used by kinds 1 and 7, which receive payload and flag together.
     */
    public CoroutineTask(BaseViewModel viewModel, boolean flag, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.payload = viewModel;
        this.flag = flag;
    }

    /**
     * Kind 4 only. The payload stays null until create assigns the request builder.
     */
    public CoroutineTask(boolean flag, Continuation completion) {
        super(2, completion);
        this.kind = 4;
        this.flag = flag;
    }
}
