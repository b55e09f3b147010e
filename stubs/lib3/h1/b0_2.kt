// Stands for androidx.compose.foundation.pager.PagerStateKt (R8 short name h1.b0_2): b is
// rememberPagerState(pageCount) with the initial page and offset at their defaults, as the compiled calls give them.
package h1

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import x1.cast

object b0_2 {
    private val remember: @Composable (() -> Int) -> PagerState = { pageCount -> rememberPagerState(pageCount = pageCount) }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(pageCount: Function0<*>, composer: Composer, changed: Int, mask: Int): PagerState =
        cast<Function3<Any?, Composer, Int, Any?>>(remember)(pageCount, composer, 0) as PagerState
}
