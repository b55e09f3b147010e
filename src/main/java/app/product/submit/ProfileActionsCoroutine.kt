/*
 * Runs one profile-screen action on a PremiumSettingsViewModel, chosen by an integer kind. Most
 * kinds record an analytics event through profileInteractor and then send a navigation or dialog
 * effect through the view model. Kind 0 instead keeps collecting the user, both profiles and the
 * interactor status, and pushes each combination into updateProfile. Kind 9 briefly sets and then
 * clears a state flag. All reads and writes go through the view model, so the coroutine holds no
 * state of its own besides the chosen kind.
 */
package app.product.submit

import app.analytics.FavoritesClicked
import app.analytics.HistoryClicked
import app.analytics.PremiumClicked
import app.analytics.PrivacyPolicyClicked
import app.analytics.PrivacySettingsClicked
import app.analytics.ProfileScreenShown
import app.analytics.SkinProfileClicked
import app.analytics.SupportClicked
import app.analytics.TermsClicked
import app.dialog.NetworkErrorDialog
import app.network.ConnectionState
import app.profile.contract.NavigateToFavorites
import app.profile.contract.NavigateToHistory
import app.profile.contract.NavigateToPaywall
import app.profile.contract.NavigateToSkinProfile
import app.profile2.NavigateToWeb
import app.profile.contract.ShowErrorDialog
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The kind decides which branch of run executes, and one instance performs exactly one action.
 */
class ProfileActionsCoroutine(
    private val viewModel: PremiumSettingsViewModel,
    private val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val interactor = viewModel.peltaViaProfileInteractor
                val user = viewModel.userRepository.observeUser().distinctUntilChanged()
                // Pairs the skin and hair profiles, and drops a new pair when it equals the
                // previous one.
                val profiles = combine(
                    interactor.repository.observeSkinProfile(),
                    interactor.repository.observeHairProfile(),
                ) { skin, hair -> skin to hair }.distinctUntilChanged()
                // Combine emits only after the user, the profile pair and the status have each
                // emitted at least once. After that, any of them changing calls updateProfile
                // again. Collect suspends here, so run returns only when the combined flow
                // completes or the coroutine is cancelled.
                combine(user, profiles, interactor.status) { currentUser, profilePair, status ->
                    viewModel.updateProfile(currentUser, profilePair, status)
                }.collect()
            }

            1 -> viewModel.profileInteractor.track(
                ProfileScreenShown,
            )
            2 -> {
                viewModel.profileInteractor.track(SkinProfileClicked)
                viewModel.sendEffect(NavigateToSkinProfile)
            }

            3 -> {
                viewModel.profileInteractor.track(HistoryClicked)
                viewModel.sendEffect(NavigateToHistory)
            }

            4 -> {
                viewModel.profileInteractor.track(FavoritesClicked)
                viewModel.sendEffect(NavigateToFavorites)
            }

            5 -> {
                val subscriptionManager = viewModel.subscriptionManager
                // The subscription status is read before the connection check, so it is fetched
                // even when the device turns out to be offline.
                val status = subscriptionManager.getStatus()
                // Reads the current connectivity value once rather than observing it. When
                // offline, the error dialog wins over every subscription case.
                if (viewModel.connectivityObserver.monitor.state.value != ConnectionState.CONNECTED) {
                    viewModel.sendEffect(ShowErrorDialog(errorDialogType = NetworkErrorDialog))
                } else if (status.hasActiveSubscription || status.hasPurchaseHistory) {
                    subscriptionManager.restorePurchases()
                    viewModel.setRestoring(true)
                } else {
                    viewModel.profileInteractor.track(PremiumClicked)
                    viewModel.sendEffect(NavigateToPaywall)
                }
            }

            6 -> {
                viewModel.profileInteractor.track(PrivacyPolicyClicked)
                viewModel.sendEffect(
                    NavigateToWeb(
                        "https://legal.example/app/privacy/en/",
                    ),
                )
            }

            7 -> {
                viewModel.profileInteractor.track(SupportClicked)
                val user = viewModel.userRepository.getCurrentUser()
                // Prefers the server user id as a string, then the local userId, and uses an empty
                // string when there is no user or neither id is set.
                val userId = user?.serverUserId?.value?.toString() ?: user?.userId ?: ""
                val deviceInfo = viewModel.deviceInfo
                // The support page receives device and user details as query parameters.
                val url = "https://legal.example/app/support?osver=${deviceInfo.osVersion}" +
                    "&devname=${deviceInfo.deviceName}&appver=${deviceInfo.appVersion}" +
                    "&uid=$userId&subs=no"
                viewModel.sendEffect(
                    NavigateToWeb(
                        url,
                    ),
                )
            }

            8 -> {
                viewModel.profileInteractor.track(TermsClicked)
                viewModel.sendEffect(
                    NavigateToWeb(
                        "https://legal.example/app/terms/en/",
                    ),
                )
            }

            9 -> {
                // Shows the notice for three seconds.
                viewModel.updateState { it.copy(showPremiumSyncToast = true) }
                delay(3000)
                viewModel.updateState { it.copy(showPremiumSyncToast = false) }
            }

            else -> {
                // This branch handles every kind other than 0 to 9, including negative values.
                viewModel.profileInteractor.track(PrivacySettingsClicked)

                // Lets the user review the consent choices on the current activity.
                val activity = viewModel.device.activityProvider.currentActivity()
                // Without a current activity the consent form is simply not shown, although the
                // click has already been tracked. The empty callback ignores the form's result.
                if (activity != null) {
                    UserMessagingPlatform.showPrivacyOptionsForm(activity) { }
                }
            }
        }
    }
}
