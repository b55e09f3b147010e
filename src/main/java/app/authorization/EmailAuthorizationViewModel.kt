/*
 * Turns email-code authorization screen actions into launched coroutine jobs, and listens to the
 * interactor's authorization events from construction on. handleAction is the only entry point: it
 * picks a suspend lambda by action type and passes it to one launcher call. State and effect
 * changes happen inside those lambdas, not here. EmailAuthorizationSuspendLambda is reused with
 * variant 0 as the event collector, variant 1 on screen open and variant 2 on resend.
 */
package app.authorization

import app.actions.EffectSuspendLambda

import app.tasks2.ViewModelCoroutineLambda

import app.constraints.ViewModelSuspendLambda

import verification.BackClicked
import verification.CodeChanged
import verification.CodeCompleted
import verification.EmailAuthorizationAction
import verification.EmailAuthorizationState
import verification.ResendCodeClicked
import verification.ScreenOpened

import app.coroutines.x0_2

import app.item2.h0_2

import pf.AnalyticsRepository

import s90.p_2

import app.viewmodel.BaseViewModel

import product2.AuthorizationEffect
import product2.AuthorizationEntryPoint

import x1.p0_2
import x1.u_2

import app.skin.sync.AuthorizationInteractor

class EmailAuthorizationViewModel(
    emailToAuthorization: String,
    val where: AuthorizationEntryPoint,
    val authorizationInteractor: AuthorizationInteractor,
    val analyticsRepository: AnalyticsRepository,
) : BaseViewModel<EmailAuthorizationState, EmailAuthorizationAction, AuthorizationEffect>(
    EmailAuthorizationState("", "", 60, false, false, false, false, 3, false)
) {

    val email: String = emailToAuthorization

    /**
     * Held as an untyped value, so getStepIndex must convert it through Number instead of reading
     * an Int directly.
     */
    val step = u_2.z(3, p0_2.f)

    init {
        val flow = fb0.h_2.I(authorizationInteractor.authorizationEvents)
        // Variant 0 of this lambda is the collector; it is paired with the flow in x0_2 before
        // both are handed on together.
        val collector = EmailAuthorizationSuspendLambda(this, null, 0)
        fb0.h_2.V(x0_2(flow, collector, 0), om.c_2.e0(this))
    }

    fun getStepIndex(): Int {
        return (step.value as Number).toInt()
    }

    fun emitEffect(effect: AuthorizationEffect) {
        a20.a_2.I(om.c_2.e0(this), null, null, EffectSuspendLambda(this, effect, null, 15), 3)
    }

    override fun handleAction(action: EmailAuthorizationAction) {
        // BackClicked and ResendCodeClicked are compared by equality as single objects, while the
        // code actions are matched by type so that their code can be read.
        if (action == BackClicked) {
            a20.a_2.I(om.c_2.e0(this), null, null, ViewModelSuspendLambda(this, null, 2), 3)
            return
        }
        if (action == ResendCodeClicked) {
            a20.a_2.I(om.c_2.e0(this), null, null, EmailAuthorizationSuspendLambda(this, null, 2), 3)
            return
        }
        if (action is CodeChanged) {
            val code = action.code
            a20.a_2.I(om.c_2.e0(this), null, null, AuthorizationCodeSuspendLambda(this, code, null), 3)
            return
        }
        if (action is CodeCompleted) {
            val code = action.code
            h0_2.N(me0.a_2.a, "CODE")
            b0.l_2.o()
            // The code comes first here, unlike in the CodeChanged branch, so a different
            // constructor of the same lambda is chosen.
            a20.a_2.I(om.c_2.e0(this), null, null, AuthorizationCodeSuspendLambda(code, this, null), 3)
            return
        }
        // Any action not matched above, other than ScreenOpened, throws, so a new action type
        // needs its own branch before this check.
        if (action !is ScreenOpened) {
            throw p_2(0)
        }
        // On screen open, two jobs are launched one after the other, in this order.
        a20.a_2.I(om.c_2.e0(this), null, null, EmailAuthorizationSuspendLambda(this, null, 1), 3)
        a20.a_2.I(om.c_2.e0(this), null, null, ViewModelCoroutineLambda(this, null, 7), 3)
    }
}
