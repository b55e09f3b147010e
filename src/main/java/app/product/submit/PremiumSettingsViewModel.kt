/*
 * Holds the state of a profile-style modal and turns user actions into navigation routes or
 * background refresh calls. It starts with the modal shown, loading off and isOnline false. At
 * construction it starts two collections in viewModelScope: network status is copied into
 * isOnline, and purchases are mapped to a premium flag whose changes dismiss the modal. Actions
 * arrive through onAction, and most of them launch a coroutine that either emits a route through
 * updateRoute or calls a repository or interactor. setLoading and pendingJob keep at most one
 * delayed spinner pending and cancel it on dismissal.
 */
package app.product.submit

import androidx.lifecycle.viewModelScope
import app.analytics.LabeledValue
import app.billing.LocalBillingManager
import analytics.appsflyer.AppsFlyerInitializer
import app.device.DeviceInfo
import app.network.NetworkStateManager
import app.premium.PremiumInteractor
import app.profile.ProfileInteractor
import app.config3.AuthorizationType
import app.profile.state.ProfileLoadingStatus
import ui.state.UserProfileNameType
import app.profile2.ProfileAction
import app.profile2.ProfileNavigation
import app.profile2.ProfileState
import app.quiz2.DorbeLorProfileSync
import app.social.links.InstagramLink
import app.social.links.PinterestLink
import app.social.links.TikTokLink
import app.social.links.YouTubeLink
import app.text2.FromString
import app.text2.FromStringRes
import app.user.UserRepository
import app.viewmodel.EventSink
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

class ProductSubmittedViewModel (
    private val userRepository: UserRepository,
    private val device: DeviceInfo,
    private val peltaViaProfileInteractor: DorbeLorProfileSync,
    private val userConsentStatusInteractor: AppsFlyerInitializer,
    private val profileInteractor: ProfileInteractor,
    private val premiumInteractor: PremiumInteractor,
    private val localBillingManager: LocalBillingManager,
    private val networkStateManager: NetworkStateManager,
) : EventSink<ProfileState, ProfileAction, ProfileNavigation>(
    ProfileState(
        nameState = UserProfileNameType.Idle,
        authState = AuthorizationType.Unknown,
        showModal = true,
        loadingStatus = ProfileLoadingStatus.Idle,
        showLoading = false,
        showError = false,
        title = FromString(""),
        subtitle = FromString(""),
        isOnline = false
    )
) {

    /**
     * The delayed spinner coroutine started by setLoading(true). It is kept so that a later call
     * can cancel it before it sets showLoading, and it is null when nothing is pending.
     */
    private var pendingJob: Job? = null

    init {
        // This runs for the life of viewModelScope, and each online value replaces isOnline, so
        // the initial false lasts only until the first emission.
        viewModelScope.launch {
            networkStateManager.isOnline.collect { online ->
                emit { copy(isOnline = online) }
            }
        }

        // distinctUntilChanged drops repeated purchase emissions that give the same premium
        // result, so only a change in the flag reaches onEach. The flag's value is ignored, so a
        // change to true and a change to false both dismiss. The first value always passes
        // distinctUntilChanged, so if the stream emits on subscription, the modal is dismissed at
        // once.
        premiumInteractor.premiumRepository.observePurchases()
            .map { premiumInteractor.hasPremium(it) }
            .distinctUntilChanged()
            .onEach {
                onAction(ProfileAction.Dismiss)
            }.launchIn(viewModelScope)
    }

    /**
     * Both texts come from one check: a trial offer selects the trial title and description, and
     * otherwise the not_trial pair is used. The function suspends while that check runs, so
     * callers need a coroutine.
     */
    suspend fun buildPremiumItemState(): PremiumItemText {
        val isTrial = localBillingManager.billingRepository.hasTrialOffer()
        return PremiumItemText(
            title = if (isTrial) FromStringRes(R.string.settings_premium_item_title)
            else FromStringRes(R.string.settings_premium_item_title_not_trial),
            subtitle = if (isTrial) FromStringRes(R.string.settings_premium_item_description)
            else FromStringRes(R.string.settings_premium_item_description_not_trial)
        )
    }

    /**
     * Route changes are emitted from a newly launched coroutine, so this call returns before the
     * navigation is sent.
     */
    override fun onAction(action: ProfileAction) {
        when (action) {
            // Dismiss runs synchronously: it cancels any pending spinner and hides both the modal
            // and the loading indicator.
            ProfileAction.Dismiss -> setLoading(false)

            ProfileAction.Share -> {
                viewModelScope.launch { updateRoute(ProfileNavigation.OpenSharing) }
            }

            ProfileAction.Logout -> {
                viewModelScope.launch { updateRoute(ProfileNavigation.OpenLogout) }
            }

            // Back, Close and Open all emit the same upgrade route.
            ProfileAction.Back -> {
                viewModelScope.launch { updateRoute(ProfileNavigation.OpenUpgrade) }
            }

            ProfileAction.Close -> {
                viewModelScope.launch { updateRoute(ProfileNavigation.OpenUpgrade) }
            }

            ProfileAction.Open -> {
                viewModelScope.launch { updateRoute(ProfileNavigation.OpenUpgrade) }
            }

            ProfileAction.Reset -> {
                viewModelScope.launch { profileInteractor.refreshProfile() }
            }

            ProfileAction.Save -> {
                viewModelScope.launch { peltaViaProfileInteractor.syncProfile() }
            }

            ProfileAction.Upgrade -> {
                viewModelScope.launch { updateRoute(ProfileNavigation.OpenLogin) }
            }

            // The four social actions go through sendNavigation, which wraps the link in the help
            // and FAQ route.
            ProfileAction.OpenYouTube -> sendNavigation(link = YouTubeLink)

            ProfileAction.OpenTikTok -> sendNavigation(link = TikTokLink)

            ProfileAction.OpenPinterest -> sendNavigation(link = PinterestLink)

            ProfileAction.OpenInstagram -> sendNavigation(link = InstagramLink)

            ProfileAction.Refresh -> {
                viewModelScope.launch { profileInteractor.refreshItems() }
            }

            ProfileAction.Retry -> {
                viewModelScope.launch { userRepository.reloadUser() }
            }
        }
    }

    /**
     * The link travels inside OpenHelpAndFaq rather than in a route of its own, so any
     * LabeledValue can be opened this way.
     */
    fun sendNavigation(link: LabeledValue) {
        viewModelScope.launch { updateRoute(ProfileNavigation.OpenHelpAndFaq(link = link)) }
    }

    /**
     * Showing waits 1000 ms before it sets showLoading, so work that finishes sooner never flashes
     * the spinner. Hiding cancels that wait and closes the modal. For example, setLoading(true)
     * followed by setLoading(false) 400 ms later cancels the job, and showLoading stays false.
     */
    fun setLoading(show: Boolean) {
        if (show) {
            // Cancelling first keeps only one wait pending, so two quick true calls restart the
            // 1000 ms delay instead of queuing two emits.
            pendingJob?.cancel()
            pendingJob = viewModelScope.launch {
                delay(1000L)
                emit {
                    copy(showLoading = true)
                }
            }
        } else {
            // The cancel comes before the emit so that a delayed show already waiting cannot set
            // showLoading back to true after the modal has closed.
            pendingJob?.cancel()
            pendingJob = null
            emit {
                copy(showModal = false, showLoading = false)
            }
        }
    }
}
