package app.network

import app.delegate2.LogTree
import app.item2.Analytics
import kotlin.coroutines.Continuation
import me0.LogSink

/**
 * A suspend lambda merged by kind, in the form its callers launch it (the completion is unused, as launch starts it).
 * Kind 13: the push service's new registration token (NotificationMessagingService.onNewToken), sent to the account
 * with the device's UTC offset in minutes (PUT auth/v1/users/me, as the first commit's other
 * version's time-zone sync does). Kinds 0 and 1 (AuthorizationScreenModel's Google sign-in
 * result and e-mail check) and 18 (BillingManager's verified purchases) come in with those callers.
 */
class PurchaseUpdateHandler(
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    /** As AuthorizationScreenModel launches it (kinds 0 and 1): the model and the event's value. */
    constructor(first: Any?, second: Any?, kind: Int) : this(first, second, null, kind)

    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            // the authorization dialog's Google sign-in answer (0) and the e-mail typed in it (1).
            0 -> (first as AuthorizationScreenModel).let { model ->
                model.authorizationManager.googleAuthorization.handleResult(
                    second as app.signin.SignInResult,
                    app.util.AppHelpers.toAuthorizationUi(model.currentState.type),
                    { model.sendEffect(login.dialog.SignedIn) },
                    AuthorizationEffectHandler(model, 2),
                )
            }
            1 -> (first as AuthorizationScreenModel).authorizationManager.emailAuthorization.updateEmail(second as String)
            13 -> {
                Analytics.tag(LogSink.logger, "NOTIFICATION")
                LogTree.log()
                val component = ((first as com.cyridex.cosmetics.core.notification.service.NotificationMessagingService).generatedComponent() as app.di.ServiceComponentImpl).appComponent
                val offsetInMinutes = java.util.TimeZone.getDefault().getOffset(java.util.Date().time) / 1000 / 60
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                    (component.userRepositoryProvider.get() as data.UserRepositoryImpl).remote
                        .patchCurrentUser(user.network.UpdateUserRequest(avatar = null, fcmToken = second as String, utcOffset = offsetInMinutes.toLong(), name = null))
                }
            }
            // BillingManager's verified new purchases, on the billing manager's scope: emitted to its purchase updates.
            18 -> @Suppress("UNCHECKED_CAST")
                ((second as app.billing.LocalBillingManager).purchasesUpdatedFlow as kotlinx.coroutines.flow.MutableSharedFlow<Any?>)
                    .emit(first)
        }
    }
}
