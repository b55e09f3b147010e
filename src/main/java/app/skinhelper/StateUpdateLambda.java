/*
 * A suspend lambda with two bodies chosen by mode, both acting on one SkinHelperViewModel. Mode 0
 * forwards OnScreenOpened to the view model's onEvent. Any other mode sends a chat question with a
 * null question and DefaultQuestionSource. invoke casts its argument to a continuation, builds a
 * copy through create and runs its body with Unit.
 */
package app.skinhelper;

import app.dispatch4.AppHelpers;
import app.login2.OnScreenOpened;
import app.questionnaire.items.DefaultQuestionSource;
import kotlin.coroutines.Continuation;
import coroutine3.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdateLambda extends SuspendLambda implements Function1<Object, Object> {
    public final int mode;
    public final SkinHelperViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return ((StateUpdateLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StateUpdateLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Any mode other than 0 is rebuilt as 1, which runs the same default branch, so a mode of
        // 4 behaves exactly like 1.
        switch (this.mode) {
            case 0:
                return new StateUpdateLambda(this.viewModel, continuation, 0);
            default:
                return new StateUpdateLambda(this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume value is rethrown here, so onEvent below is not reached.
                AppHelpers.throwIfFailure(obj);
                this.viewModel.onEvent(OnScreenOpened.INSTANCE);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailure(obj);
                // The question is passed as null, unlike the suggestion paths in
                // ResultHandlerLambda, which pass the event's question.
                SkinHelperViewModel.sendChatQuestion(this.viewModel, null, DefaultQuestionSource.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    public StateUpdateLambda(SkinHelperViewModel skinHelperViewModel, Continuation continuation, int i) {
        super(1, continuation);
        this.mode = i;
        this.viewModel = skinHelperViewModel;
    }
}
