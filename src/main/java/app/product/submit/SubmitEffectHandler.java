/*
 * A four-argument suspend lambda for PremiumSettingsViewModel that takes a user identity, a
 * profile and a premium status, and dispatches a BillingActionHandler built from them and the view
 * model. i creates a fresh handler on each call, stores the three values in its fields and runs
 * invokeSuspend at once. Nothing in that body suspends, so it returns Unit.
 */
package app.product.submit;

import fa0.m_2;

import app.questionnaire.PeltaViaProfileWithTips;

import app.account.BillingActionHandler;

import app.user.UserIdentity;

import kotlin.Unit;

import app.dispatch4.m2_2;

import app.quiz2.PremiumStatus;

import coroutine3.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class SubmitEffectHandler extends SuspendLambda
    implements m_2
{

    /**
     * i fills these three fields before invokeSuspend runs, and an instance made by the
     * constructor alone holds nulls here.
     */
    public UserIdentity userIdentity;
    public PeltaViaProfileWithTips profile;
    public PremiumStatus premiumStatus;
    public final PremiumSettingsViewModel viewModel;

    public SubmitEffectHandler(PremiumSettingsViewModel premiumsettingsviewmodel, Continuation continuation)
    {
        super(4, continuation);
        viewModel = premiumsettingsviewmodel;
    }

    public final Object i(Object obj, Object obj1, Object obj2, Object obj3)
    {
        // The fourth argument is the continuation, and the first three keep their order when they
        // become the fields.
        SubmitEffectHandler submiteffecthandler = new SubmitEffectHandler(viewModel, (Continuation)obj3);
        submiteffecthandler.userIdentity = (UserIdentity)obj;
        submiteffecthandler.profile = (PeltaViaProfileWithTips)obj1;
        submiteffecthandler.premiumStatus = (PremiumStatus)obj2;
        return submiteffecthandler.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutinesingletons;
        coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        m2_2.S(obj);
        obj = userIdentity;
        PeltaViaProfileWithTips skinandhairprofilewithtips = profile;
        PremiumStatus premiumstatus = premiumStatus;
        PremiumSettingsViewModel premiumsettingsviewmodel = viewModel;
        premiumsettingsviewmodel.dispatch(new BillingActionHandler(((UserIdentity) (obj)), skinandhairprofilewithtips, premiumstatus, premiumsettingsviewmodel, 6));
        return Unit.INSTANCE;
    }
}
