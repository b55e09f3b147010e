package amplitude.identity

import app.callbacks2.TaskRunner
import app.network3.NetworkApi
import authorization.model.AnonymousCreateTokenRequest
import authorization.model.EmailCreateTokenRequest
import authorization.model.EmailVerifyCodeRequest
import authorization.model.GoogleCreateTokenRequest
import java.time.Instant

/**
 * The authorization-remote role of the R8-merged AnalyticsDataSource (app.tasks2.ItemRepository's remote source:
 * the auth API's token, e-mail code, account-deletion and logout calls). The constructor and members are the
 * class's own, moved here from AnalyticsDataSourceRest.kt, which holds the class whole with its other roles.
 */
class AnalyticsDataSource {

    // Each constructor gives these three slots its own meaning.
    @JvmField
    val primaryDependency: Any?
    @JvmField
    val secondaryDependency: Any?
    @JvmField
    val tertiaryDependency: Any?

    constructor(authorizationApi: NetworkApi, userApi: NetworkApi, tokenCleaner: TaskRunner) {
        this.primaryDependency = authorizationApi
        this.secondaryDependency = userApi
        this.tertiaryDependency = tokenCleaner
    }

    suspend fun sendTrackEvent(deviceId: String, trackingTypeName: String, trackingCode: String): Result<Any?> {
        // The epoch-second timestamp is taken when the request is built, so it reflects call time,
        // not send time.
        return (this.primaryDependency as NetworkApi).createEmailToken(EmailCreateTokenRequest(Instant.now().epochSecond, deviceId, trackingTypeName, trackingCode))
    }

    suspend fun sendEventName(deviceId: String): Result<Any?> {
        return (this.primaryDependency as NetworkApi).createAnonymousToken(AnonymousCreateTokenRequest(Instant.now().epochSecond, deviceId))
    }

    suspend fun sendAlias(deviceId: String, aliasValue: String): Result<Any?> {
        return (this.primaryDependency as NetworkApi).createFirebaseToken(GoogleCreateTokenRequest(Instant.now().epochSecond, deviceId, aliasValue))
    }

    suspend fun sendIdentify(identifyData: String): Result<Any?> {
        return (this.primaryDependency as NetworkApi).sendEmailCode(EmailVerifyCodeRequest(Instant.now().epochSecond, identifyData))
    }

    suspend fun fetchLatest(): Result<Any?> {
        return (this.secondaryDependency as NetworkApi).deleteAccount()
    }

    suspend fun syncProfile(): Result<Any?> {
        return (this.secondaryDependency as NetworkApi).logout()
    }
}
