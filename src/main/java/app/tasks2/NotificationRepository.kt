package app.tasks2

import action.RepositoryAction
import datasource.UserLocalDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import app.notification2.NotificationToken
import notificationcleaner.NotificationCleaner
import notificationclick.NotificationClickManager
import notificationsource.NotificationLocalSource
import notificationsource.NotificationRemoteSource

class NotificationRepository(
    notificationLocalSource: NotificationLocalSource,
    val notificationRemoteSource: NotificationRemoteSource,
    val userLocalDataSource: UserLocalDataSource,
    val notificationClickManager: NotificationClickManager,
    val notificationCleaner: NotificationCleaner,
    val ioDispatcher: CoroutineDispatcher,
    scope: CoroutineScope
) {

    val notificationClickFlow: Flow<Any>
    val notificationDismissFlow: Flow<Any>

    /**
     * The click and dismiss flows under the names the home screen reads them by, with the events a notification that
     * opened the app stored (insertEvent, insertViralProduct).
     */
    val clickFlow: Flow<Any> get() = kotlinx.coroutines.flow.merge(openedEvents.receiveAsFlow(), notificationClickFlow)
    val dismissFlow: Flow<Any> get() = kotlinx.coroutines.flow.merge(openedViralProducts.receiveAsFlow(), notificationDismissFlow)

    init {
        // distinctUntilChanged drops consecutive equal values, so the action runs only when the
        // mapped value changes.
        val mappedFlow = FlowMapping(notificationLocalSource.notificationFlow, 28)
            .distinctUntilChanged()

        // This is collected for as long as scope lives. flowOn moves the mapping and the onEach
        // action onto ioDispatcher.
        mappedFlow
            .onEach(RepositoryAction(this, null, 25))
            .flowOn(ioDispatcher)
            .launchIn(scope)

        // This flow is not collected here. Every collector gets its own run of the onEach side
        // effect on ioDispatcher.
        notificationClickFlow = NotificationFlowMapping(
            notificationClickManager.clickFlow.onEach(ClickHandler(2, null, 1)),
            0
        ).flowOn(ioDispatcher)

        notificationDismissFlow = NotificationFlowMapping(
            notificationClickManager.dismissFlow.onEach(ClickHandler(2, null, 0)),
            1
        ).flowOn(ioDispatcher)
    }

    suspend fun fetchNotification(): String? {
        // Returns null when there is no token.
        val token = withContext(ioDispatcher, NotificationTask(this, null, 0)) as NotificationToken?
        return token?.value
    }

    suspend fun fcnLocally(): Any? {
        return withContext(ioDispatcher, NotificationTask(this, null, 1))
    }

    suspend fun fetchNotificationFromServer(): Any {
        val token = withContext(ioDispatcher, NotificationTask(this, null, 2))
        // Unlike fetchNotification, a null token here throws instead of returning null.
        return (token as NotificationToken).value
    }

    /** Whether notifications are on: the in-app switch and the system's permission. */
    suspend fun areNotificationsEnabled(): Boolean = userLocalDataSource.areNotificationsEnabled()

    // the click of a notification that opened the app (the main view model's click handler): the
    // events it stores until the home screen takes them (a scored or rejected request; a viral product), each taken
    // once, after the receiver's clicks of the same kind in [clickFlow] and [dismissFlow]; the IO dispatcher it stores
    // them on, and the notification manager's side (the cleaner) through which the clicked group is taken down.
    private val openedEvents = kotlinx.coroutines.channels.Channel<Any>(kotlinx.coroutines.channels.Channel.UNLIMITED)
    private val openedViralProducts = kotlinx.coroutines.channels.Channel<Any>(kotlinx.coroutines.channels.Channel.UNLIMITED)

    val dispatcher: CoroutineDispatcher get() = ioDispatcher

    val notificationHelper: NotificationCleaner get() = notificationCleaner

    suspend fun insertEvent(event: app.notification2.NotificationAction) {
        openedEvents.send(event)
    }

    suspend fun insertViralProduct(product: app.notification2.ViralProduct) {
        openedViralProducts.send(product)
    }
}
