/*
 * A two-argument suspend lambda for CommunityQuestionViewModel that reacts to one incoming value.
 * invoke casts the value to the type its variant expects. create then copies the view model and
 * variant into a fresh instance that holds the value, and invokeSuspend runs that variant's
 * branch. Variant 0 dispatches a LambdaDispatcher built from question info. Variant 1 logs under
 * the COMMUNITY tag and dispatches one built from a message type. Other variants compare the
 * stored user's enabled flag with the new one and start further work. No branch suspends, and each
 * returns Unit.
 */
package app.community7;

import androidx.lifecycle.b1_2;

import app.delegate2.ComponentDelegate;

import app.screen2.SearchResultMapper;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.item2.Analytics;

import app.dispatch4.m2_2;

import app.actions5.State;

import coroutine3.SuspendLambda;

import app.model.ui.MessageType;
import app.model.ui.QuestionInfoUi;
import app.model.ui.UserUi;

import app.viewmodel.EventSink;

import app.flow3.LambdaDispatcher;

import logging.LogSink;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.community.CommunityCollectorLambda;

import a20.a_2;

import kotlin.coroutines.Continuation;

public final class CommunityEventHandler extends SuspendLambda
    implements Function2<Object, Object, Object>
{

    /**
     * Only 0 and 1 have their own cases, and any other value takes the UserUi branch.
     */
    public final int variant;
    public final CommunityQuestionViewModel viewModel;
    /**
     * create sets this to the first lambda argument, and invokeSuspend casts it back to the
     * variant's type.
     */
    public Object value;

    public CommunityEventHandler(CommunityQuestionViewModel communityquestionviewmodel, Continuation continuation, int j)
    {
        variant = j;
        viewModel = communityquestionviewmodel;
        super(2, continuation);
    }

    public final Continuation create(Object obj, Continuation continuation)
    {
        CommunityEventHandler handler;
        switch (variant)
        {
        default:
            // Any variant other than 0 or 1 becomes 2 in the copy, which still lands in the
            // default branch.
            handler = new CommunityEventHandler(viewModel, continuation, 2);
            handler.value = obj;
            return handler;

        case 0: // '\0'
            handler = new CommunityEventHandler(viewModel, continuation, 0);
            handler.value = obj;
            return handler;

        case 1: // '\001'
            handler = new CommunityEventHandler(viewModel, continuation, 1);
            handler.value = obj;
            return handler;
        }
    }

    public final Object invoke(Object obj, Object obj1)
    {
        switch (variant)
        {
        default:
            // A value of the wrong type fails here with ClassCastException, so each variant must
            // be paired with its matching value type.
            return ((CommunityEventHandler)create((UserUi)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);

        case 0: // '\0'
            return ((CommunityEventHandler)create((QuestionInfoUi)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);

        case 1: // '\001'
            return ((CommunityEventHandler)create((MessageType)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
        }
    }

    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int j = variant;
        EventSink eventsink = viewModel;
        // the variant selects which kind of value this lambda handles
        switch (j)
        {
        default:
            m2_2.S(obj);
            UserUi userui = (UserUi)value;
            Analytics.tag(LogSink.INSTANCE, "COMMUNITY");
            Objects.toString(userui);
            ComponentDelegate.log();
            CommunityQuestionViewModel communityquestionviewmodel = viewModel;
            // flag is the enabled state held in the view model before the dispatch below, and
            // flag1 is the incoming user's state. Both go to the two coroutines and to
            // SearchResultMapper.
            boolean flag = ((State)communityquestionviewmodel.getState()).user.enabled;
            boolean flag1 = userui.enabled;
            a_2.I(b1_2.b(communityquestionviewmodel), null, null, new CommunityCollectorLambda(communityquestionviewmodel, flag, flag1, null), 3);
            a_2.I(b1_2.b(communityquestionviewmodel), null, null, new DebouncedRefreshCoroutine(communityquestionviewmodel, flag, flag1, null, 0), 3);
            communityquestionviewmodel.dispatch(new SearchResultMapper(2, userui, flag, flag1));
            return Unit.INSTANCE;

        case 0: // '\0'
            m2_2.S(obj);
            QuestionInfoUi questioninfoui = (QuestionInfoUi)value;
            eventsink.dispatch(new LambdaDispatcher(questioninfoui, 9));
            return Unit.INSTANCE;

        case 1: // '\001'
            m2_2.S(obj);
            MessageType messagetype = (MessageType)value;
            Analytics.tag(LogSink.INSTANCE, "COMMUNITY");
            Objects.toString(messagetype);
            ComponentDelegate.log();
            eventsink.dispatch(new LambdaDispatcher(messagetype, 10));
            return Unit.INSTANCE;
        }
    }
}
