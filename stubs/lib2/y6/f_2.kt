package y6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow

/** Stands for androidx.paging.compose.LazyPagingItemsKt: a = Flow<PagingData>.collectAsLazyPagingItems(), handed on to the real one. */
object f_2 {
    private val collect: @Composable (Flow<PagingData<Any>>) -> LazyPagingItems<Any> = { it.collectAsLazyPagingItems() }

    /**
     * The changed flags are always passed as 0, whatever the caller's state.
     */
    @JvmStatic
    fun a(flow: Flow<*>, composer: Composer): LazyPagingItems<Any> =
        x1.cast<Function3<Any?, Composer, Int, LazyPagingItems<Any>>>(collect)(flow, composer, 0)
}
