/*
 * Runs one of three view-model actions for a UI event inside a suspend lambda, chosen by mode.
 * Mode 0 sends the question from an OnApplyMainSuggestion with MainQuestionSource. Mode 1 sends
 * the question from an OnApplyDialogSuggestion with SuggestionQuestionSource. Any other mode saves
 * the message of an OnTextFieldTextChanged. invoke takes the continuation, builds a fresh copy
 * through create with the same view model and event, and runs its body with Unit.
 */
package app.skinhelper;

import app.dispatch4.AppHelpers;
import app.login2.LoginEvent;
import app.login2.OnApplyDialogSuggestion;
import app.login2.OnApplyMainSuggestion;
import app.login2.OnTextFieldTextChanged;
import app.questionnaire.items.MainQuestionSource;
import app.questionnaire.items.SuggestionQuestionSource;
import kotlin.coroutines.Continuation;
import coroutine3.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultHandlerLambda extends SuspendLambda implements Function1<Object, Object> {
    public final int mode;
    public final SkinHelperViewModel viewModel;
    /**
     * Declared as LoginEvent but cast in invokeSuspend to the subclass that matches mode, so the
     * event must match the mode; for example, mode 1 given an OnApplyMainSuggestion throws
     * ClassCastException.
     */
    public final LoginEvent uiEvent;

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return ((ResultHandlerLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ResultHandlerLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ResultHandlerLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * The copy keeps the same view model and event, but any mode above 2 is rebuilt as 2, which
     * still takes the default branch.
     */
    @Override
    public final Continuation create(Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new ResultHandlerLambda(this.viewModel, this.uiEvent, continuation, 0);
            case 1:
                return new ResultHandlerLambda(this.viewModel, this.uiEvent, continuation, 1);
            default:
                return new ResultHandlerLambda(this.viewModel, this.uiEvent, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume value is rethrown before the view model is touched, so in that
                // case no question is sent.
                AppHelpers.throwIfFailure(obj);
                // sendChatQuestion is a static call that takes the view model as its first
                // argument, followed by the event's question and the source marker.
                SkinHelperViewModel.sendChatQuestion(this.viewModel, ((OnApplyMainSuggestion) this.uiEvent).question, MainQuestionSource.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailure(obj);
                SkinHelperViewModel.sendChatQuestion(this.viewModel, ((OnApplyDialogSuggestion) this.uiEvent).question, SuggestionQuestionSource.INSTANCE);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailure(obj);
                // Unlike the two suggestion branches, this one stores the typed text through
                // saveMessage and sends no question.
                SkinHelperViewModel.saveMessage(this.viewModel, ((OnTextFieldTextChanged) this.uiEvent).message);
                return Unit.INSTANCE;
        }
    }

    public ResultHandlerLambda(SkinHelperViewModel skinHelperViewModel, LoginEvent loginEvent, Continuation continuation, int i) {
        super(1, continuation);
        this.mode = i;
        this.viewModel = skinHelperViewModel;
        this.uiEvent = loginEvent;
    }
}
