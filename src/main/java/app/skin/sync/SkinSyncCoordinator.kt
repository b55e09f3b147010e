/*
 * Signs the user in and keeps the local user record matched to the server, covering three paths:
 * an anonymous sync, an email code, and a provider token. Each path follows the same steps: a call
 * on authorizationRepository returns AuthTokens, dispatchNotification stores them,
 * userRepository.refreshAll fetches a RemoteUser, and that profile is saved as an Anonymous or
 * LoggedIn user with SyncType.SYNC and a push token from resolveProductName. Logging out and
 * deleting the account both end in refreshData, which wipes local data and runs syncProfile again.
 * The email path shares state across calls: requestEmailVerification stores the pending email that
 * resendVerificationCode reads, and cooldownJob being non-null marks a verification cycle as
 * active.
 */
package app.skin.sync

import app.auth.AuthTokens
import app.auth.EmailSignIn
import app.auth.HairAge
import app.auth.ProviderSignIn
import app.data.ChatQuestionLoader
import app.data.DataCoordinator
import app.error.ErrorMessageFailure
import app.error.UnauthorizedFailure
import app.premium.BarcodeDatabase
import app.tasks2.ItemRepository
import app.tasks2.NotificationRepository
import app.shared.AnalyticsRepository
import app.shared.ProductRepository
import app.shared.PeltaViaProfileRepository
import app.shared.UserRepository
import app.user.Anonymous
import app.user.LoggedIn
import app.user.RemoteUser
import app.user.ServerUserId
import app.user.SyncType
import app.user.UserEmail
import app.user.UserAvatar
import app.user.UserIdentity
import com.google.firebase.messaging.s_2
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SkinSyncCoordinator(
    val premiumRepository: BarcodeDatabase,
    val authorizationRepository: ItemRepository,
    val peltaViaProfileRepository: PeltaViaProfileRepository,
    val productRepository: ProductRepository,
    val userRepository: UserRepository,
    val analyticsRepository: AnalyticsRepository,
    val notificationRepository: NotificationRepository,
    val uvRepository: ChatQuestionLoader,
    val userReviewRepository: s_2,
    val communityQuestionRepository: DataCoordinator,
    val scope: CoroutineScope
) {
    /**
     * Set only by startTimers and cleared only by cancelJobs.
     */
    var timeoutJob: Job? = null
    /**
     * A non-null value lets requestEmailVerification skip a repeat request for the same email.
     */
    var cooldownJob: Job? = null
    val _pendingEmail = MutableStateFlow<UserEmail?>(null)
    /**
     * Starts at Cooldown(60), and resetCooldown and startTimers put it back to that value.
     */
    val resendCooldownFlow = MutableStateFlow(Cooldown(60))
    val resendCooldown: StateFlow<Cooldown> = resendCooldownFlow.asStateFlow()
    val timeoutFlow = MutableStateFlow(Timeout(180))

    /**
     * The result follows only syncFavorites: a failed profile fetch resets the session but still
     * returns the reloaded user.
     */
    suspend fun syncProfile(): Result<UserIdentity?> {
        val user = userRepository.loadUser()
        // With no cached user, for example on first launch, a fresh random UUID becomes the id
        // sent to the server and saved in the new Anonymous user.
        val userId = user?.userId ?: UUID.randomUUID().toString()
        val result = authorizationRepository.syncFavorites(userId)
        result.onSuccess { tokens ->
            dispatchNotification(userId, tokens, true)
            // There are three branches: no user or one not yet synced gets a remote profile, a
            // synced non-anonymous user has its session reset, and a synced Anonymous user only
            // has its push token refreshed.
            if (user == null || user.synchronizationType == SyncType.NOT_SYNC) {
                val profileResult = userRepository.refreshAll().map { it as RemoteUser }
                profileResult.onSuccess { profile ->
                    val token = resolveProductName(profile)
                    val newUser = Anonymous(
                        userId,
                        ServerUserId(profile.serverUserId),
                        profile.name,
                        UserAvatar.fromId(profile.avatarId),
                        SyncType.SYNC,
                        token
                    )
                    userRepository.saveLoggedInUser(newUser)
                    userRepository.notifyUserChanged()
                }
                if (profileResult.exceptionOrNull() != null) {
                    userRepository.resetSession()
                }
            } else if (user !is Anonymous) {
                userRepository.resetSession()
            } else {
                // Falls back to the server token when the cached one is blank
                var token: String? = notificationRepository.fetchNotificationFromServer() as String
                // A blank first token is replaced by fetchNotification's value; the !! holds
                // because the cast on the line above already rejects null.
                if (token!!.isBlank()) {
                    token = notificationRepository.fetchNotification()
                }
                // copy keeps every other field of the stored Anonymous user, so only the token
                // changes.
                userRepository.saveLoggedInUser(user.copy(notificationToken = token))
                userRepository.notifyUserChanged()
            }
            premiumRepository.checkSubscription()
        }
        // mapCatching reloads the user after the writes above, so callers see the saved state, or
        // the syncFavorites failure.
        return result.mapCatching { userRepository.loadUser() }
    }

    suspend fun submitAnalysis(title: String, publishStatus: String, exposureWindow: HairAge): Result<Unit> {
        // getCurrentUser may run syncProfile first, so this step can create an anonymous user when
        // none is cached.
        val user = getCurrentUser() ?: return Result.failure(ErrorMessageFailure())
        val result = authorizationRepository.submitAnalysis(user.userId, publishStatus, title)
        val error = result.exceptionOrNull()
        if (error != null) {
            analyticsRepository.trackSignInFailed(EmailSignIn, exposureWindow)
            userRepository.resetSession()
            return Result.failure(error)
        }
        val tokens = result.getOrThrow()
        analyticsRepository.trackEmailConfirmed()
        // Saving NOT_SYNC with an empty email makes recordEvent take its fetch path and replace
        // these placeholder fields.
        userRepository.saveRegisteredUser(
            LoggedIn(user.userId, null, UserEmail(""), user.name, user.userAvatar, SyncType.NOT_SYNC, null)
        )
        dispatchNotification(user.userId, tokens, false)
        // Passing title as eventName makes recordEvent store it as the user's email instead of the
        // profile's email.
        val syncResult = recordEvent(user.userId, title)
        // Clearing cooldownJob means the next requestEmailVerification call is not cut short by
        // its duplicate guard.
        cancelJobs()
        resetCooldown()
        analyticsRepository.trackSignInSucceeded(EmailSignIn, exposureWindow)
        return syncResult
    }

    /**
     * Works like submitAnalysis for provider sign-in, but passes no email, so the profile's email
     * is kept, and leaves the timers alone.
     */
    suspend fun submitRecord(note: String, scanDate: HairAge): Result<Unit> {
        val user = getCurrentUser() ?: return Result.failure(ErrorMessageFailure())
        analyticsRepository.trackSignInStarted(ProviderSignIn, scanDate)
        val result = authorizationRepository.signInWithToken(user.userId, note)
        val error = result.exceptionOrNull()
        if (error != null) {
            analyticsRepository.trackSignInFailed(ProviderSignIn, scanDate)
            userRepository.resetSession()
            return Result.failure(error)
        }
        val tokens = result.getOrThrow()
        userRepository.saveRegisteredUser(
            LoggedIn(user.userId, null, UserEmail(""), user.name, user.userAvatar, SyncType.NOT_SYNC, null)
        )
        dispatchNotification(user.userId, tokens, false)
        val syncResult = recordEvent(user.userId, null)
        analyticsRepository.trackSignInSucceeded(ProviderSignIn, scanDate)
        return syncResult
    }

    suspend fun refreshData(): Result<Unit> {
        // Runs before deleteUser because it needs the current user's id to revoke the server
        // session.
        checkAuthAndRefresh()
        userRepository.deleteUser()
        peltaViaProfileRepository.fetchSkinProfile()
        peltaViaProfileRepository.fetchHairProfile()
        productRepository.refreshAll()
        productRepository.fetchAll()
        userReviewRepository.clearReviews()
        communityQuestionRepository.fetchAll()
        // The extra subscription check and UV cleanup run only when syncProfile succeeds.
        return syncProfile().mapCatching {
            premiumRepository.checkSubscription()
            if (!uvRepository.locationProvider.refreshIfPermitted()) {
                uvRepository.clearUvData()
            }
        }
    }

    /**
     * Only an UnauthorizedFailure still wipes local data; any other error is returned with the
     * local data left in place.
     */
    suspend fun deleteAccount(): Result<Unit> {
        val result = authorizationRepository.deleteAccount()
        val error = result.exceptionOrNull()
        if (error != null) {
            // Local data is still wiped when the session is no longer authorized
            if (error is UnauthorizedFailure) {
                return refreshData()
            }
            return Result.failure(error)
        }
        analyticsRepository.trackAccountDeleted()
        return refreshData()
    }

    /**
     * Does nothing when there is no current user.
     */
    suspend fun checkAuthAndRefresh() {
        val currentUser = userRepository.getCurrentUser()
        if (currentUser != null) {
            authorizationRepository.revokeSession(currentUser.userId)
        }
    }

    /**
     * Returns the device token when notifications are enabled and null when they are not; for
     * example, with remote token "a" and device token "b" and notifications enabled, the result is
     * "b".
     */
    suspend fun resolveProductName(productId: RemoteUser): String? {
        val enabled = notificationRepository.areNotificationsEnabled()
        var token: String? = notificationRepository.fetchNotificationFromServer() as String
        if (token!!.isBlank()) {
            token = notificationRepository.fetchNotification()
        }
        val remoteToken = productId.token
        if (remoteToken != null) {
            if (!enabled) return null
            // A matching remote token returns the same value the final line would.
            if (remoteToken == token) return productId.token
        } else if (!enabled) {
            return null
        }
        return token
    }

    suspend fun getCurrentUser(): UserIdentity? {
        val user = userRepository.getCurrentUser()
        if (user != null) return user
        return syncProfile().getOrNull()
    }

    /**
     * Nulling both fields, and not only cancelling them, is what lets startTimers launch them
     * again and lets the duplicate guard pass.
     */
    fun cancelJobs() {
        cooldownJob?.cancel()
        cooldownJob = null
        timeoutJob?.cancel()
        timeoutJob = null
    }

    suspend fun resendVerificationCode(): Result<Unit> {
        // Only requestEmailVerification sets this value, so a resend before any request fails.
        val code = _pendingEmail.value?.email
            ?: return Result.failure(ErrorMessageFailure("No email to execute resend code"))

        // The response value is dropped, and only success or failure is passed on.
        return authorizationRepository.requestEmail(code).mapCatching { }
    }

    fun resetCooldown() {
        resendCooldownFlow.value = Cooldown(60)
    }

    suspend fun requestEmailVerification(email: String, appType: HairAge): Result<Unit> {
        val pendingEmail = _pendingEmail.value?.email
        // A repeat request for the same email while the cooldown is active succeeds without a
        // network call.
        if (cooldownJob != null && pendingEmail != null && pendingEmail == email) return Result.success(Unit)

        cancelJobs()
        resetCooldown()
        // The email is stored before the request, so resendVerificationCode can use it even if
        // this request fails.
        _pendingEmail.value = UserEmail(email)
        val result = authorizationRepository.requestEmail(email)
        result.onSuccess {
            analyticsRepository.trackSignInStarted(EmailSignIn, appType)
            analyticsRepository.trackEmailCodeSent()
        }
        if (result.exceptionOrNull() != null) {
            userRepository.resetSession()
            analyticsRepository.trackSignInFailed(EmailSignIn, appType)
        }
        return result.mapCatching { }
    }

    suspend fun logOut(): Result<Unit> {
        val result = authorizationRepository.logOut()
        val error = result.exceptionOrNull()
        if (error != null) {
            // Local data is still wiped when the session is no longer authorized
            if (error is UnauthorizedFailure) {
                return refreshData()
            }
            return Result.failure(error)
        }
        analyticsRepository.trackLoggedOut()
        return refreshData()
    }

    /**
     * The results of recordEvent and syncProfile are dropped, so failures here show only through
     * their own session resets.
     */
    suspend fun handleUserState() {
        val user = userRepository.getCurrentUser()
        if (user is LoggedIn) {
            recordEvent(user.userId, user.email.email)
            return
        }
        syncProfile()
    }

    fun startTimers() {
        // timeoutJob is launched only inside this branch, so it never starts while a cooldown job
        // already exists.
        if (cooldownJob == null) {
            cooldownJob = scope.launch {
                resendCooldownFlow.value = Cooldown(60)
            }.apply { start() }
            if (timeoutJob == null) {
                timeoutJob = scope.launch {
                    timeoutFlow.value = Timeout(180)
                }.apply { start() }
            }
        }
    }

    suspend fun dispatchNotification(title: String, userEmail: AuthTokens, anonymous: Boolean) {
        // Clears the old tokens before saving the new ones; anonymous is true from syncProfile and
        // false from both sign-in paths.
        authorizationRepository.clearTokens()
        authorizationRepository.saveTokens(userEmail, title, anonymous)
    }

    suspend fun recordEvent(topic: String, eventName: String?): Result<Unit> {
        val user = userRepository.getCurrentUser()
        // Only a LoggedIn user still marked NOT_SYNC is fetched; any other user just gets a
        // subscription check and a success result.
        if (user !is LoggedIn || user.synchronizationType != SyncType.NOT_SYNC) {
            premiumRepository.checkSubscription()
            return Result.success(Unit)
        }
        val result = userRepository.refreshAll().map { it as RemoteUser }
        result.onSuccess { profile ->
            val token = resolveProductName(profile)
            val email = eventName ?: profile.email
            val updated = LoggedIn(
                topic,
                ServerUserId(profile.serverUserId),
                UserEmail(email),
                profile.name,
                UserAvatar.fromId(profile.avatarId),
                SyncType.SYNC,
                token
            )
            userRepository.saveRegisteredUser(updated)
            userRepository.notifyUserChanged()
            if (!uvRepository.locationProvider.refreshIfPermitted()) {
                uvRepository.clearUvData()
            }
            premiumRepository.checkSubscription()
        }
        if (result.exceptionOrNull() != null) {
            // A failed profile fetch resets the session, and the failure is returned to the
            // caller.
            userRepository.resetSession()
        }
        return result.mapCatching { }
    }
}
