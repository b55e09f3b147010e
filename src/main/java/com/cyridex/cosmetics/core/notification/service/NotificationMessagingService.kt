/*
 * Firebase messaging service that creates its Hilt component lazily and fills its lateinit fields
 * from the app component in onCreate. It passes each incoming message and each new token to a
 * coroutine launched on mainScope. Both callbacks log under the NOTIFICATION tag first; launch
 * returns at once, so the handling runs after the callback has returned.
 */
package com.cyridex.cosmetics.core.notification.service

import android.content.Context
import app.compose.NotificationContinuation
import app.delegate2.LogTree
import app.network.PurchaseUpdateHandler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import di.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.inject.IoContextHolder
import app.push.PushHandler
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me0.LogSink
import app.item2.Analytics
import app.di.ServiceComponentImpl
import app.notification4.NotificationHelper
import c80.a

class NotificationMessagingService : FirebaseMessagingService(), GeneratedComponentManager<Any> {

    /**
     * Volatile so a manager written by one thread is seen fully built by other threads reading it
     * outside the lock.
     */
    @Volatile
    private var componentManager: ServiceComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false
    /**
     * Reading any lateinit field before inject has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainScope: CoroutineScope
    lateinit var appContext: Context
    lateinit var notificationRepository: NotificationHelper
    lateinit var notificationCenter: PushHandler
    lateinit var channelManager: IoContextHolder

    override fun generatedComponent(): Any {
        // Double-checked: the outer test skips locking once the manager is set, and the inner one
        // stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onCreate() {
        // Injecting before super.onCreate sets mainScope before any message or token callback can
        // use it.
        inject()
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val logger = LogSink.logger
        Analytics.tag(logger, "NOTIFICATION")
        LogTree.log()
        Analytics.tag(logger, "NOTIFICATION")
        Objects.toString(message.data)
        LogTree.log()

        mainScope.launch(block = NotificationContinuation(this, message, null, 1))
    }

    override fun onNewToken(token: String) {
        Analytics.tag(LogSink.logger, "NOTIFICATION")
        LogTree.log()

        mainScope.launch(block = PurchaseUpdateHandler(this, token, null, 13))
    }

    private fun inject() {
        if (!injected) {
            injected = true

            // The cast fails with ClassCastException if the generated component is not a
            // ServiceComponentImpl.
            val hiltComponent = (generatedComponent() as ServiceComponentImpl)
                .appComponent

            mainScope = hiltComponent.mainScopeProvider.get()
            appContext = hiltComponent.applicationContextModule.a
            notificationRepository = hiltComponent.notificationRepositoryProvider.get()
            notificationCenter = hiltComponent.notificationCenterProvider.get()
            channelManager = hiltComponent.channelManagerProvider.get()
        }
    }
}
