package app.helpers

import cafe.adriel.voyager.core.screen.Screen
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchIn

/** Screen keys and coroutine launching for the dialog screens and their screen models. */
object CoroutineHelpers {
    /** Voyager's default key: the screen class's qualified name. */
    @JvmStatic
    fun screenKey(screen: Screen): String = a20.screenKey(screen)

    @JvmStatic
    fun keyOf(screen: Screen): String = a20.screenKey(screen)

    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = scope.launchIn(context, start, block)
}
