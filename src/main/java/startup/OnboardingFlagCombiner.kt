/*
 * Maps the onboarding and rate-us flags to a start state. Onboarding wins and carries the
 * prod-suffixed and_onboarding remote config string; otherwise rate-us gives SuccessState, and
 * neither flag gives EmptyState.
 */
package startup

import onboarding.EmptyState
import onboarding.Onboarding
import onboarding.SuccessState
import remoteconfig.withProdSuffix

class OnboardingFlagCombiner(private val owner: SwitchingProvider) {

    fun combine(
        showOnboarding: Boolean,
        showRateUs: Boolean
    ): Any {
        return when {
            showOnboarding -> Onboarding(
                owner.remoteConfig.onboardingConfig.firebaseRemoteConfig
                    .getString("and_onboarding".withProdSuffix())
            )

            showRateUs -> SuccessState
            else -> EmptyState
        }
    }
}
