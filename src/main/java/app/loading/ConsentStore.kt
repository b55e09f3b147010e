package app.loading

import android.app.Activity
import android.content.Context
import app.consent.ObtainState
import app.coroutines.StateCell
import app.coroutines.mutableFlowOf
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.flow.StateFlow

/**
 * The privacy-consent (UMP) state the app keeps: the start requests the consent info through
 * [consentInformation] with the current activity; the update stores app.consent.ObtainState.OBTAINED
 * (StateObtainer), a failure ObtainState.ERROR, and AppsFlyer starts on each change of [consentState].
 * null until the first consent result.
 */
class ConsentStore(context: Context) {
    @JvmField val state: StateCell<Any?> = mutableFlowOf<Any?>(null) as StateCell<Any?>

    val consentState: StateFlow<Any?>
        get() = state

    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    /** The consent info is up to date (no form is left to show): the consent is obtained. */
    fun onConsentInfoUpdated(activity: Activity) {
        StateObtainer(this).perform()
    }

    fun onConsentInfoUpdateFailed(error: FormError) {
        state.value = ObtainState.ERROR
    }
}
