/*
 * Forwards values from three streams to the main view model as actions, chosen by caseIndex: 0 for
 * login events, 1 for onboarding states and any other value for premium statuses. An item of the
 * wrong type for the chosen case fails its cast with ClassCastException.
 */
package app.notification3

import mainui.EmptyUi
import mainui.LoadingUi
import mainui.OnboardingUi
import mainui.SuccessUi
import onboarding.EmptyState
import onboarding.LoadingState
import onboarding.LoginEvent
import onboarding.Onboarding
import onboarding.OnboardingState
import onboarding.SignedIn
import onboarding.SignedOut
import onboarding.SuccessState
import app.premium2.PremiumStatus
import app.main.MainStateUpdate as StateUpdateFunction

class SuspendEventHandler(
    private val store: MainViewModel,
    private val caseIndex: Int,
) : suspend (Any?) -> Unit {

    // caseIndex selects which event stream this handler consumes.
    override suspend fun invoke(item: Any?) {
        when (caseIndex) {
            0 -> handleLoginEvent(item as LoginEvent)
            1 -> handleOnboardingState(item as OnboardingState)
            else -> handlePremiumState(item as PremiumStatus)
        }
    }

    suspend fun handleLoginEvent(event: LoginEvent) {
        when (event) {
            // A signed-out event sends LoginAction(0) and any signed-in event sends
            // LoginAction(1).
            SignedOut -> store.onAction(LoginAction(0))
            is SignedIn -> store.onAction(LoginAction(1))
        }
    }

    suspend fun handleOnboardingState(event: OnboardingState) {
        val currentState = store.state.value

        // The login flag is read from the current state before mapping, and it is passed on
        // unchanged with the new UI state.
        val loggedUser = currentState.isLoggedIn

        // Each onboarding state maps to exactly one UI state. Only Onboarding carries data, its
        // inBuildName.
        val oldState = when (event) {
            EmptyState -> EmptyUi
            LoadingState -> LoadingUi
            is Onboarding -> OnboardingUi(event.inBuildName)
            SuccessState -> SuccessUi
        }

        store.onAction(StateUpdateFunction(loggedUser, oldState, 4))
    }

    suspend fun handlePremiumState(event: PremiumStatus) {
        store.onAction(PremiumAction(event, 0))
    }
}
