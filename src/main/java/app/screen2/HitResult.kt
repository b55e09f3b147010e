/*
 * Runs one suspending job for HomeViewModel, chosen by caseIndex. Cases 0–2 collect long-lived
 * flows (account, connection state and sync updates) into HomeCollector, each de-duplicated with
 * distinctUntilChanged. The other cases do one-shot work: connecting, status checks, sync,
 * tracking, subscription gating, restore and timed state or banner changes. They report outcomes
 * through sendAction or setState.
 */
package app.screen2

import command.CommandBlock
import app.animation.SuspendTask
import connection.ConnectCommand
import data.AccountRepositoryImpl
import data.DataRepositoryImpl
import data.FlagBlock
import data.RepositoryBlock
import event.HomeOpenedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ConnectionStatus
import reducer.StateUpdate
import result.SuccessResult
import screen.AvailableAction
import home.action.OpenBannerAction
import home.action.ShowError
import screen.ShowFailure
import screen.ShowSuccess
import screen.UnavailableAction
import setting.DefaultSetting
import sheet.BannerType
import status.StatusAvailable
import status.StatusUnavailable
import tracking.TrackerBlock

// Coroutine bodies started by HomeViewModel; caseIndex picks which one runs.
class HitResult(
    private val viewModel: HomeViewModel,
    private val caseIndex: Int,
) {

    suspend fun run(scope: CoroutineScope) {
        when (caseIndex) {
            // This suspends for as long as the account flow keeps emitting, and repeated equal
            // accounts never reach HomeCollector.
            0 -> {
                (viewModel.accountRepository as AccountRepositoryImpl).observeAccount()
                    .distinctUntilChanged()
                    .collect(HomeCollector(viewModel, 0))
            }
            1 -> {
                val state = viewModel.connectionManager.state
                HomeSourceFlow(state, viewModel, 0)
                    .distinctUntilChanged()
                    .collect(HomeCollector(viewModel, 1))
            }
            // Updates pass through FilterFlow kind 1, so they reach HomeCollector only while a
            // DeviceListSheet is open.
            2 -> {
                viewModel.syncManager.updates
                    .distinctUntilChanged()
                    .collect(FilterFlow(HomeCollector(viewModel, 2), viewModel, 1))
            }
            // Both blocks are launched on the connection manager's own scope, and this case
            // returns without waiting for either.
            3 -> {
                val connectionManager = viewModel.connectionManager
                connectionManager.scope.launch(block = CommandBlock(connectionManager, ConnectCommand, null, 28))
                connectionManager.scope.launch(block = FlagBlock(5, connectionManager, null, true))
            }
            4 -> {
                // Any result other than StatusAvailable or StatusUnavailable sends no action.
                when (viewModel.statusChecker.checkStatus()) {
                    StatusAvailable -> viewModel.sendAction(AvailableAction)
                    StatusUnavailable -> viewModel.sendAction(UnavailableAction)
                }
            }
            5 -> {
                viewModel.syncManager.sync()
                val repository = viewModel.dataRepository as DataRepositoryImpl
                // The repository block runs on the repository's dispatcher only after sync()
                // returns.
                withContext(repository.dispatcher, RepositoryBlock(repository, null, 15))
            }
            6 -> viewModel.eventTracker.track(HomeOpenedEvent)
            7 -> {
                val repository = viewModel.dataRepository as DataRepositoryImpl
                withContext(repository.dispatcher, SuspendTask(repository, DefaultSetting, null, 18))
            }
            8 -> {
                if (!viewModel.statusChecker.isAvailable()) {
                    viewModel.sendAction(UnavailableAction)
                }
            }
            9 -> {
                val subscriptionManager = viewModel.subscriptionManager
                val status = subscriptionManager.getStatus()
                // No network shows an error first. Otherwise users with neither a subscription nor
                // a pro plug get the PRO_PLUG banner, and only the remaining users are marked used
                // and set active.
                if (viewModel.networkMonitor.state.status.value != ConnectionStatus.CONNECTED) {
                    viewModel.sendAction(ShowError())
                } else if (!status.isSubscribed && !status.hasProPlug) {
                    viewModel.sendAction(OpenBannerAction(BannerType.PRO_PLUG))
                } else {
                    subscriptionManager.markUsed()
                    viewModel.setActive(true)
                }
            }
            10 -> {
                val result = (viewModel.accountRepository as AccountRepositoryImpl).restore()
                // Any non-SuccessResult counts as failure. On success the action is sent before
                // the repository block runs.
                if (result is SuccessResult) {
                    viewModel.sendAction(ShowSuccess)
                    val repository = viewModel.dataRepository as DataRepositoryImpl
                    withContext(repository.dispatcher, RepositoryBlock(repository, null, 16))
                } else {
                    viewModel.sendAction(ShowFailure)
                }
            }
            // Applies update 12, waits three seconds, then applies update 13. Cancelling during
            // the delay leaves update 12 in place.
            11 -> {
                viewModel.setState(StateUpdate(12))
                delay(3000L)
                viewModel.setState(StateUpdate(13))
            }
            else -> {
                delay(2000L)
                viewModel.sendAction(OpenBannerAction(BannerType.UPGRADE))
                val tracker = viewModel.upgradeTracker
                tracker.scope.launch(block = TrackerBlock(tracker, null, 2))
            }
        }
    }
}
