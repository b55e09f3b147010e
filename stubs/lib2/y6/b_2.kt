package y6

import androidx.paging.PagingDataPresenter
import kotlin.coroutines.CoroutineContext

/**
 * Stands for androidx.paging.PagingDataPresenter (the real class): a = the main-thread context it was made with
 * (a private field of the library's presenter, read reflectively, as the library's own collectFrom uses it).
 */
typealias b_2 = PagingDataPresenter<*>

private val mainContext = PagingDataPresenter::class.java.getDeclaredField("mainContext").apply { isAccessible = true }

val PagingDataPresenter<*>.a: CoroutineContext get() = mainContext.get(this) as CoroutineContext
