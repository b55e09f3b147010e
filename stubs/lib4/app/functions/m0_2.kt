package app.functions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dispatch4.CompiledCalls

/**
 * Stands for androidx.compose.foundation.pager.PagerKt (R8 name app.functions.m0_2); c is HorizontalPager in
 * its compiled form, handed on to the real HorizontalPager. The $default mask follows HorizontalPager's
 * parameter order (bit 5 pageSpacing); the nullable slots are the defaulted contentPadding, pageSize,
 * verticalAlignment, flingBehavior, pageNestedScrollConnection and snapPosition, left at their defaults.
 */
@OptIn(ExperimentalFoundationApi::class)
object m0_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun c(
        pageSpacing: Float, beyondViewportPageCount: Int, changed: Int, default: Int,
        contentPadding: Any?, pageSize: Any?, verticalAlignment: Any?, flingBehavior: Any?,
        pageContent: Any, nestedScrollConnection: Any?, state: PagerState, snapPosition: Any?,
        modifier: Modifier, key: Function1<*, *>?, composer: Composer, userScrollEnabled: Boolean,
    ) {
        val content = x1.ComposerAdapter.adapt(pageContent) as @Composable PagerScope.(Int) -> Unit
        val spacing = if (CompiledCalls.isDefault(default, 5)) 0.dp else pageSpacing.dp
        CompiledCalls.call(composer) {
            HorizontalPager(state, modifier, beyondViewportPageCount = beyondViewportPageCount, pageSpacing = spacing,
                userScrollEnabled = userScrollEnabled, key = key as ((Int) -> Any)?, pageContent = content)
        }
    }
}
