/*
 * Holds the suspend steps behind the permission screen's actions, taking every collaborator from
 * the view model it is given and reporting back through sendEffect. checkStartPermissions runs on
 * launch: it gets a Boolean from the permission repository, then uses the notification status to
 * choose between a NotificationsGranted effect and a location request. The other methods each
 * serve one action: resetting or starting a location request, mapping the permission status to an
 * effect, or recording an analytics event before navigating on.
 */
package location

import android.os.Build
import app.tasks2.AnalyticsEventLambda
import core.PermissionRepositoryTask
import app.tasks2.TrackingRepository
import diagnostics.Diagnostics
import kotlinx.coroutines.withContext
import app.location.LocationProvider
import app.location2.LocationIdle
import logs.LogSink
import notifications.NotificationInteractor
import permission.PermissionChecker
import permissions.PermissionRepository
import permissionstate.NotificationAllowed
import permissionstate.NotificationBlocked
import permissionstate.PermissionDenied
import permissionstate.PermissionGranted
import tracing.Tracing
import app.data.ChatQuestionLoader
import uvevents.LocationRequested
import uvscreen.LocationPointList
import uvscreen.LocationReset
import uvscreen.NavigateNext
import uvscreen.NotificationsGranted
import uvscreen.OnPermissionDenied
import uvscreen.OnPermissionGranted

internal class UvPermissionRoutine(private val viewModel: UvPermissionViewModel) {

    suspend fun checkStartPermissions() {
        val permissionRepository: PermissionRepository = viewModel.permissionRepository
        val uvRepository: ChatQuestionLoader = viewModel.uvRepository
        val notificationInteractor: NotificationInteractor = viewModel.notificationInteractor
        // Runs on the repository's own dispatcher and suspends until it finishes; the result is
        // cast to Boolean, so any other value makes the cast throw.
        val granted = withContext(
            permissionRepository.dispatcher,
            PermissionRepositoryTask(permissionRepository, null, 4)
        ) as Boolean
        // When the result is false, location is requested and the method returns before the
        // closing repository task runs.
        if (!granted) {
            uvRepository.requestLocation()
            return
        }
        // On API 33 and above, only NotificationAllowed and NotificationBlocked lead anywhere, and
        // any other status does nothing here; older versions request location whenever the
        // permission source is not granted.
        if (Build.VERSION.SDK_INT >= 33) {
            when (notificationInteractor.currentStatus()) {
                NotificationAllowed -> viewModel.sendEffect(NotificationsGranted)
                NotificationBlocked -> uvRepository.requestLocation()
            }
        } else {
            if (notificationInteractor.permissionSource.isGranted()) {
                viewModel.sendEffect(NotificationsGranted)
            } else {
                uvRepository.requestLocation()
            }
        }
        withContext(
            permissionRepository.dispatcher,
            PermissionRepositoryTask(permissionRepository, null, 0)
        )
    }

    suspend fun refreshPermissions() {
        val permissionInteractor: PermissionChecker = viewModel.permissionInteractor
        permissionInteractor.refresh()
    }

    suspend fun resetLocation() {
        val uvRepository: ChatQuestionLoader = viewModel.uvRepository
        (uvRepository.locationProvider as LocationProvider).locationState.emit(LocationIdle)
        viewModel.sendEffect(LocationReset)
    }

    suspend fun startLocationRequest() {
        val uvRepository: ChatQuestionLoader = viewModel.uvRepository
        val isLocation = viewModel.currentState().points is LocationPointList
        Tracing.tag(LogSink, "LOCATION")
        Diagnostics.mark()
        // If the current points are a LocationPointList, the provider is first set back to
        // LocationIdle and LocationRequested is emitted, so both come before the new request;
        // otherwise the request goes out directly.
        if (!isLocation) {
            uvRepository.requestLocation()
        } else {
            (uvRepository.locationProvider as LocationProvider).locationState.emit(LocationIdle)
            viewModel.uvInteractor.events.emit(LocationRequested)
            uvRepository.requestLocation()
        }
    }

    suspend fun checkPermissionStatus() {
        val permissionInteractor: PermissionChecker = viewModel.permissionInteractor
        when (permissionInteractor.status()) {
            PermissionGranted -> viewModel.sendEffect(OnPermissionGranted)
            PermissionDenied -> viewModel.sendEffect(OnPermissionDenied)
        }
    }

    suspend fun proceed() {
        val analyticsRepository = viewModel.analyticsRepository as TrackingRepository
        // The NavigateNext effect is sent only after this task finishes on the analytics
        // dispatcher.
        withContext(
            analyticsRepository.dispatcher,
            AnalyticsEventLambda(analyticsRepository, null, 6)
        )
        viewModel.sendEffect(NavigateNext)
    }
}
