/*
 * Applies a user's answer to a tracking or notification toggle. Each method stores the chosen
 * value through the view model's analytics repository, cast to TrackingRepository, acts on it, and
 * then sets the matching answered flag on the start permission manager.
 */
package location

import app.tasks2.TrackingRepository
import kotlinx.coroutines.flow.update
import notifications.NotificationInteractor

internal class PermissionToggleRoutine(
    private val viewModel: UvPermissionViewModel,
    private val enabled: Boolean
) {

    suspend fun toggleEnabled() {
        val analyticsRepository = viewModel.analyticsRepository as TrackingRepository
        analyticsRepository.updateTracking(enabled)
        viewModel.startPermissionManager.trackingAnswered.update { true }
    }

    suspend fun toggleNotifications() {
        val notificationInteractor: NotificationInteractor = viewModel.notificationInteractor
        val analyticsRepository = viewModel.analyticsRepository as TrackingRepository
        analyticsRepository.updateNotifications(enabled)
        // Turning notifications off revokes through the permission interactor, while turning them
        // on confirms, registers and syncs; both paths then request location.
        if (!enabled) {
            viewModel.permissionInteractor.revoke()
        } else {
            analyticsRepository.confirmNotifications()
            notificationInteractor.register()
            notificationInteractor.sync()
        }
        viewModel.uvRepository.requestLocation()
        viewModel.startPermissionManager.notificationsAnswered.update { true }
    }
}
