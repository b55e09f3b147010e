/*
 * Holds the notification screen state as two flags, whether notifications are enabled and whether
 * the UI should send the user to system settings, and turns each incoming action into interactor
 * calls, analytics and one-shot effects. Check and Request only emit effects for the screen to
 * carry out, while Refresh, a granted permission and a toggle each reapply the enabled preference
 * and then call update to rebuild the state. Most work runs in viewModelScope coroutines, so each
 * launched block runs its own steps in order while separate blocks are not awaited by the caller.
 */
package app.notification

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsRepository
import permission.PermissionChecker
import app.notification.state.NotificationState
import app.notification.state.PermissionStatusChanged
import app.notification.state.SwitchCheckboxChanged
import app.item2.Analytics
import app.util4.trackClick
import app.viewmodel.EventSink
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import settings.NotificationPermissionStatus

@HiltViewModel
class NotificationViewModel @Inject constructor(
    private val notificationInteractor: NotificationInteractor,
    private val analyticsRepository: AnalyticsRepository,
    private val permissionInteractor: PermissionChecker
) : EventSink<NotificationState, NotificationPermissionAction, NotificationEffect>(
    initialState = NotificationState(false, false)
) {
    override fun init() {
        notificationInteractor.observeIsNotificationsEnabled()
    }

    override fun handleAction(action: NotificationPermissionAction) {
        when (action) {
            NotificationPermissionAction.Check -> setEffect(CheckPermission)
            NotificationPermissionAction.Request -> setEffect(RequestPermission)
            NotificationPermissionAction.Refresh -> {
                // Passing null makes switchCheckbox re-apply whatever areNotificationsEnabled
                // currently reports rather than forcing a value.
                switchCheckbox(null)
                update()
            }

            is PermissionStatusChanged -> {
                // Authorization is tracked for both outcomes, in its own coroutine, apart from the
                // grant handling below.
                viewModelScope.launch {
                    analyticsRepository.trackAuthorization(action.isGranted)
                }
                if (action.isGranted) {
                    viewModelScope.launch {
                        notificationInteractor.onPermissionGranted()
                        analyticsRepository.trackHome()
                        // Runs in the same coroutine after onPermissionGranted returns, so the
                        // re-applied preference and the rebuilt state come after the grant is
                        // recorded.
                        switchCheckbox(null)
                        update()
                    }
                } else {
                    viewModelScope.launch {
                        permissionInteractor.checkPermissionOne()
                    }
                }
            }

            is SwitchCheckboxChanged -> {
                viewModelScope.launch {
                    // Example: turning the switch on while the system status is anything but
                    // PERMISSION_NOT_INITIALIZED emits OpenNotificationSettings; turning it off
                    // never does.
                    val shouldOpenSettings = action.isEnabled &&
                        notificationInteractor.getSystemNotificationSettings() != NotificationPermissionStatus.PERMISSION_NOT_INITIALIZED
                    if (shouldOpenSettings) {
                        setEffect(OpenNotificationSettings)
                    }
                    // The new value is stored, then passed explicitly to switchCheckbox so it is
                    // applied without rereading, and finally the state is rebuilt.
                    notificationInteractor.setNotificationsEnabled(action.isEnabled)
                    switchCheckbox(action.isEnabled)
                    update()
                }
            }
        }
    }

    /**
     * Both values are read inside one coroutine and the whole state is replaced at once.
     */
    fun update() {
        viewModelScope.launch {
            val isChecked = notificationInteractor.areNotificationsEnabled()
            val isNeedOpenSettings = isShouldRedirectToSettings()
            setState {
                NotificationState(
                    isChecked,
                    isNeedOpenSettings
                )
            }
        }
    }

    /**
     * Every call records a NOTIFICATION click, including those from Refresh and a granted
     * permission, and resets system settings synchronously before the enable or disable call is
     * launched.
     */
    fun switchCheckbox(isChecked: Boolean?) {
        Analytics.trackClick("NOTIFICATION")
        resetSystemNotificationSettings()
        viewModelScope.launch {
            setNotificationsEnabled(isChecked)
        }
    }

    private suspend fun setNotificationsEnabled(isChecked: Boolean? = null) =
        when (isChecked ?: notificationInteractor.areNotificationsEnabled()) {
            true -> notificationInteractor.enableNotifications()
            false -> notificationInteractor.disableNotifications()
        }

    private fun resetSystemNotificationSettings() = notificationInteractor.resetSystemNotificationSettings()

    private fun isShouldRedirectToSettings(): Boolean {
        val notificationSystemSettings = notificationInteractor.getSystemNotificationSettings()
        // True only for PERMISSION_NOT_INITIALIZED; this becomes the second state flag.
        return notificationSystemSettings == NotificationPermissionStatus.PERMISSION_NOT_INITIALIZED
    }
}
