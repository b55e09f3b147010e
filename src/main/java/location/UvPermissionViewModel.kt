/*
 * Drives the permission screen, starting from UvState with ConsentState.IDLE and a new
 * ChatMessageList. On creation it starts collecting the interactor's updates, launches a further
 * task and runs the start permission check, all in viewModelScope. onAction turns each UvAction
 * into an immediate effect, a state change, or a coroutine that builds a fresh
 * PermissionToggleRoutine or UvPermissionRoutine around this view model. Those routines read the
 * public constructor properties, so these must stay accessible to them.
 */
package location

import analytics.AnalyticsRepository
import androidx.lifecycle.viewModelScope
import badge.ListState
import consent.ConsentState
import app.tasks2.CoroutineTask
import app.tasks2.SwitchFlowCollector
import app.actions.CaseLambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.viewmodel.EventSink
import notifications.NotificationInteractor
import permission.PermissionChecker
import permissions.PermissionRepository
import startup.StartPermissionManager
import app.chat.list.UvInteractor
import app.data.ChatQuestionLoader
import uvscreen.ChatMessageList
import uvscreen.CheckPermissionStatus
import uvscreen.Close
import uvscreen.Dismiss
import uvscreen.NotificationsToggled
import uvscreen.OpenDetails
import uvscreen.Proceed
import uvscreen.RefreshPermissions
import uvscreen.RequestLocation
import uvscreen.ResetLocation
import uvscreen.ShowDetails
import uvscreen.ShowDialog
import uvscreen.TrackingToggled
import uvscreen.UvAction
import uvscreen.UvState

class UvPermissionViewModel(
    val uvBadgeType: ListState,
    val uvInteractor: UvInteractor,
    val uvRepository: ChatQuestionLoader,
    val permissionInteractor: PermissionChecker,
    val permissionRepository: PermissionRepository,
    val analyticsRepository: AnalyticsRepository,
    val notificationInteractor: NotificationInteractor,
    val startPermissionManager: StartPermissionManager,
) : EventSink<UvState, UvAction, Any>(
    UvState(ConsentState.IDLE, ChatMessageList())
) {

    init {
        SwitchFlowCollector(uvInteractor.updates, 29)
            .onEach(CaseLambda(this, null, 28))
            .launchIn(viewModelScope)
        viewModelScope.launch(block = CoroutineTask(this, null, 11))
        // checkStartPermissions runs in its own coroutine, so construction returns without waiting
        // for it.
        viewModelScope.launch {
            UvPermissionRoutine(this@UvPermissionViewModel).checkStartPermissions()
        }
    }

    // At most one location request runs at a time; a finished one lets the next start.
    var permissionJob: Job? = null

    /**
     * OpenDetails and Close send their effect synchronously; every other action except ShowDialog
     * launches work in viewModelScope and returns at once, so its effects arrive later.
     */
    override fun onAction(action: UvAction) {
        when {
            action == OpenDetails -> sendEffect(ShowDetails)
            action == Close -> sendEffect(Dismiss)
            // Each toggle starts its own routine, carrying the enabled value from that action.
            action is NotificationsToggled -> viewModelScope.launch {
                PermissionToggleRoutine(
                    this@UvPermissionViewModel,
                    action.enabled
                ).toggleNotifications()
            }

            action is TrackingToggled -> viewModelScope.launch {
                PermissionToggleRoutine(this@UvPermissionViewModel, action.enabled).toggleEnabled()
            }

            action == ShowDialog -> setState(StateReducer(0))
            action == CheckPermissionStatus -> viewModelScope.launch {
                UvPermissionRoutine(this@UvPermissionViewModel).checkPermissionStatus()
            }

            // RequestLocation is ignored while an earlier request is still running.
            action == RequestLocation -> if (permissionJob?.isActive != true) {
                permissionJob = viewModelScope.launch {
                    UvPermissionRoutine(this@UvPermissionViewModel).startLocationRequest()
                }
            }

            action == RefreshPermissions -> viewModelScope.launch {
                UvPermissionRoutine(this@UvPermissionViewModel).refreshPermissions()
            }

            action == ResetLocation -> viewModelScope.launch {
                UvPermissionRoutine(this@UvPermissionViewModel).resetLocation()
            }

            action == Proceed -> viewModelScope.launch {
                UvPermissionRoutine(this@UvPermissionViewModel).proceed()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
