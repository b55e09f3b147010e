package app.product.submit

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.billing3.BillingManager
import app.billing3.SubscriptionManager
import app.device.DeviceInfo
import app.network.ConnectivityObserver
import app.network.NetworkStateManager
import app.profile.contract.NavigateToMyReviews
import app.profile.contract.NavigateToNotifications
import app.profile.contract.NavigateToUserInformation
import app.profile2.NavigateToSocial
import app.profile2.NavigationEvent
import app.profile2.OnEditProfileClickEvent
import app.profile2.OnFavoritesClickEvent
import app.profile2.OnHistoryClickEvent
import app.profile2.OnNotificationsClickEvent
import app.profile2.OnPrivacyPolicyClickEvent
import app.profile2.OnSettingsClickEvent
import app.profile2.OnSupportClickEvent
import app.profile2.OnTermsClickEvent
import app.profile2.ProfileAction
import app.profile2.ProfileEdit
import app.profile2.ProfileLogout
import app.profile2.ProfileState
import app.social.links.InstagramLink
import app.social.links.PinterestLink
import app.social.links.TikTokLink
import app.social.links.YouTubeLink
import app.text2.FromStringRes
import app.ui.settings.SettingsDestination
import app.user.LoggedIn
import app.viewmodel.EventSink
import auth.SignInClicked
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import interactor.SkinAndHairProfileInteractor
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import profiledomain.ProfileInteractorType
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import status.LoadingStatus
import ui.state.AnonymousState
import ui.state.IdleState
import ui.state.LoggedInState
import ui.state.UserProfileNameType

/**
 * The profile tab's view model (with its restore of purchases), as ProfileTabScreen, ProfileActionsCoroutine
 * and StartContinuation use it (PremiumSettingsViewModel.kt holds another version's ProductSubmittedViewModel). Its
 * state is the built [ProfileState]: the user's sign-in state and skin & hair profile (ProfileActionsCoroutine kind 0),
 * whether the user is premium ([premiumInteractor]) and the premium item's texts, with or without a trial (the store's
 * offers, [start]). The tab's clicks run as ProfileActionsCoroutine's kinds; the social links, sharing, sign-out, my
 * reviews, notifications, the name & avatar and, not signed in, the sign-in
 * screen are effects for the screen.
 */
class PremiumSettingsViewModel(
    private val appContext: Context,
    val userRepository: domain.UserRepository,
    val peltaViaProfileInteractor: SkinAndHairProfileInteractor,
    val profileInteractor: ProfileInteractorType,
    private val premiumInteractor: app.steps.PremiumInteractor,
    private val billingManager: BillingManager,
    networkStateManager: NetworkStateManager,
    val deviceInfo: DeviceInfo,
) : EventSink<ProfileState, Any, NavigationEvent>(
    ProfileState(
        authorizationType = IdleState.INSTANCE,
        userProfileNameType = UserProfileNameType.Idle,
        hasPeltaViaProfile = false,
        profileLoadingStatus = LoadingStatus.Idle,
        hasPrivacySettings = false,
        isPremium = false,
        premiumItemTitle = FromStringRes(R.string.settings_premium_item_title_not_trial),
        premiumItemDescription = FromStringRes(R.string.settings_premium_item_description_not_trial),
        showPremiumSyncToast = false,
    )
) {
    /** The store's side of the restore. */
    val subscriptionManager = SubscriptionManager(billingManager)

    /** The connection, read when the premium item is clicked. */
    val connectivityObserver = ConnectivityObserver(networkStateManager, viewModelScope)

    /** The device, under the name the privacy settings' form reads it by. */
    val device: DeviceInfo get() = deviceInfo

    override fun init() {
        viewModelScope.launch { ProfileActionsCoroutine(this@PremiumSettingsViewModel, 0).run() }
        viewModelScope.launch { ProfileActionsCoroutine(this@PremiumSettingsViewModel, 1).run() }
        viewModelScope.launch { start(this@PremiumSettingsViewModel) }
        premiumInteractor.isPremium().onEach { isPremium -> updateState { copy(isPremium = isPremium) } }.launchIn(viewModelScope)
    }

    override fun onAction(action: Any) {
        // The skin & hair profile, filled in or not, opens the questionnaire (kind 2), as the first commit's kind 2 does.
        val kind = when (action) {
            OnEditProfileClickEvent, SettingsDestination.SkinProfile -> 2
            OnHistoryClickEvent -> 3
            OnFavoritesClickEvent -> 4
            ProfileAction.Upgrade -> 5
            OnPrivacyPolicyClickEvent -> 6
            OnSupportClickEvent -> 7
            OnTermsClickEvent -> 8
            OnSettingsClickEvent -> PRIVACY_SETTINGS
            else -> {
                when (action) {
                    ProfileAction.OpenInstagram -> sendEffect(NavigateToSocial(InstagramLink.INSTANCE))
                    ProfileAction.OpenTikTok -> sendEffect(NavigateToSocial(TikTokLink.INSTANCE))
                    ProfileAction.OpenPinterest -> sendEffect(NavigateToSocial(PinterestLink.INSTANCE))
                    ProfileAction.OpenYouTube -> sendEffect(NavigateToSocial(YouTubeLink.INSTANCE))
                    ProfileAction.Share -> sendEffect(NavigationEvent.OpenSharing)
                    ProfileAction.Logout, ProfileLogout -> sendEffect(NavigationEvent.OpenLogout)
                    SettingsDestination.MyReviews -> sendEffect(NavigateToMyReviews)
                    OnNotificationsClickEvent -> sendEffect(NavigateToNotifications)
                    ProfileEdit -> sendEffect(NavigateToUserInformation)
                    // Not signed in: the sign-in screen.
                    SignInClicked -> sendEffect(NavigationEvent.OpenLogin)
                }
                return
            }
        }
        viewModelScope.launch { ProfileActionsCoroutine(this@PremiumSettingsViewModel, kind).run() }
    }

    /**
     * The user, their skin and hair profiles and the profile's loading status (kind 0): signed in or anonymous (no
     * user stored yet: idle), and whether a skin & hair profile is stored.
     */
    fun updateProfile(user: Any?, profiles: Pair<Any?, Any?>, status: LoadingStatus) = updateState {
        copy(
            authorizationType = when (user) {
                null -> IdleState.INSTANCE
                is LoggedIn -> LoggedInState.INSTANCE
                else -> AnonymousState.INSTANCE
            },
            hasPeltaViaProfile = profiles.toList().any { it != null && (it as? Collection<*>)?.isEmpty() != true },
            profileLoadingStatus = status,
        )
    }

    /**
     * A restore of purchases has been asked of the store (kind 5): the premium status is synced again with the
     * backend, which judges the subscription, and the sync notice shows (kind 9).
     */
    fun setRestoring(restoring: Boolean) {
        if (!restoring) return
        viewModelScope.launch {
            premiumInteractor.refreshPremiumStatus()
            ProfileActionsCoroutine(this@PremiumSettingsViewModel, 9).run()
        }
    }

    companion object {
        private const val PRIVACY_SETTINGS = 10

        /**
         * The start in the static form StartContinuation re-enters it by: the premium item offers the trial when the
         * store has a free-trial offer, and the privacy settings item shows when the consent SDK requires privacy
         * options.
         */
        @JvmStatic
        suspend fun start(owner: PremiumSettingsViewModel) {
            val trial = owner.billingManager.hasFreeTrialOffer()
            val privacyOptions = UserMessagingPlatform.getConsentInformation(owner.appContext).privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
            owner.updateState {
                copy(
                    hasPrivacySettings = privacyOptions,
                    premiumItemTitle = FromStringRes(
                        if (trial) R.string.settings_premium_item_title else R.string.settings_premium_item_title_not_trial
                    ),
                    premiumItemDescription = FromStringRes(
                        if (trial) R.string.settings_premium_item_description else R.string.settings_premium_item_description_not_trial
                    ),
                )
            }
        }
    }
}
