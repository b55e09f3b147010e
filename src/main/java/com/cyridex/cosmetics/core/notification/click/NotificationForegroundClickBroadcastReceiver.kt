/*
 * Handles foreground notification clicks. It returns quietly if the intent, its extras, the action
 * read from them or the context is null. Otherwise it gets the click handler from the app
 * component and launches a WorkerTaskCoroutine on the handler's scope.
 */
package com.cyridex.cosmetics.core.notification.click

import a20.notificationAction
import app.tasks2.WorkerTaskCoroutine
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import notification.ComponentHolder
import app.product.ProductBase
import app.product.ProductLeaf
import util.resolveEntryPoint
import kotlinx.coroutines.launch
import app.di.AppComponent

class NotificationForegroundClickBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val notificationIntent = intent ?: return
        val extras = notificationIntent.extras ?: return
        val action = extras.notificationAction() ?: return
        val safeContext = context ?: return

        val holder = (safeContext.resolveEntryPoint(ComponentHolder::class.java) as AppComponent)
            .notificationClickHandlerProvider.get()

        // The first matching type wins; an action that is neither ProductLeaf nor ProductBase
        // launches nothing.
        when (action) {
            is ProductLeaf -> holder.scope.launch(block = WorkerTaskCoroutine(action, holder, null, 29))
            is ProductBase -> holder.scope.launch(block = WorkerTaskCoroutine(action, holder, null, 28))
        }
    }
}
