package app.community

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor

/**
 * paging-compose keeps the first test's AndroidUiDispatcher.Main in a static field; Robolectric empties the main
 * looper between tests, which can drop the dispatch that dispatcher had posted and leave it waiting on it for good
 * (the paged lists of a later test then never fill). Clearing its two "posted" flags lets it post again, and an empty
 * task posts at once what it still holds (Compose's snapshot apply loop waits there, and nothing else may wake it).
 */
fun releaseStaleUiDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
        AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
    }
    dispatcher.dispatch(kotlin.coroutines.EmptyCoroutineContext, Runnable {})
}
