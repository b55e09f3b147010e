/*
 * Fetches the current Firebase Cloud Messaging token, suspending until the task completes and
 * returning null on any exception.
 */
package app.push

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

class FcmTokenProvider() {

    suspend fun fetchToken(): String? {
        return try {
            FirebaseMessaging.getInstance().token.await()
        } catch (e: Exception) {
            null
        }
    }
}
