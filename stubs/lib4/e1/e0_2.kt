package e1

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Stands for androidx.compose.foundation.lazy.LazyListStateKt (R8 name e1.e0_2): a = rememberLazyListState()
 * with its defaults, called with an explicit composer (the x1 pattern).
 */
object e0_2 {
    private val remembered: @Composable () -> LazyListState = { rememberLazyListState() }

    @JvmStatic
    fun a(composer: Composer): LazyListState = x1.cast<Function2<Composer, Int, LazyListState>>(remembered)(composer, 0)
}
