/*
 * Runs one authorization call for a dialog action inside a coroutine, taking the manager from the
 * screen model. Results come back through AuthorizationEffectHandler callbacks, whose kind chooses
 * the reaction. AuthorizationScreenModel.handleAction launches this with kinds 0 to 4.
 */
package app.network

import app.util.AppHelpers
import kotlinx.coroutines.CoroutineScope

/**
 * Work launched for a dialog action; [kind] selects which authorization call runs.
 */
class AuthorizationActionCoroutine(
    private val model: AuthorizationScreenModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val authorizationManager = model.authorizationManager
        when (kind) {
            0 -> authorizationManager.emailAuthorization.clearEmail()
            1 -> authorizationManager.googleAuthorization.cancel()
            // A failed retry goes to handler kind 2, which shows a network or unknown error
            // dialog.
            2 -> authorizationManager.googleAuthorization.retry(AuthorizationEffectHandler(model, 2))
            // The current dialog type is mapped to its UI form. On success, kind 1 opens the
            // verify-code dialog; on failure, kind 2 shows an error.
            3 -> authorizationManager.emailAuthorization.submitEmail(
                AppHelpers.toAuthorizationUi(model.currentState.type),
                AuthorizationEffectHandler(model, 1),
                AuthorizationEffectHandler(model, 2),
            )
            else -> authorizationManager.googleAuthorization.signIn(AuthorizationEffectHandler(model, 3))
        }
    }

}
