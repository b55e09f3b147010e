@file:OptIn(ExperimentalMaterial3Api::class)

package animation.fling

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import x1.ComposerAdapter
import x1.cast

/**
 * Stands for material3's pull-to-refresh state (the real PullToRefreshStateImpl is private to its file, so no
 * typealias reaches it): a FloatAnimatable is the real state rememberPullToRefreshState gives, handed on by
 * delegation. Its companion carries the two compiled-form calls the app makes through the name:
 * rememberState(composer) = rememberPullToRefreshState(), and pullToRefreshBox(...) = the real
 * PullToRefreshBox(isRefreshing, onRefresh, modifier, state, contentAlignment, indicator, content).
 */
interface FloatAnimatable : PullToRefreshState {
    companion object {
        private class Held(val state: PullToRefreshState) : FloatAnimatable, PullToRefreshState by state

        private val rememberBlock: @Composable () -> FloatAnimatable = {
            val state = rememberPullToRefreshState()
            remember(state) { Held(state) }
        }

        private val boxBlock: @Composable (
            Boolean, () -> Unit, Modifier, PullToRefreshState, Alignment,
            @Composable BoxScope.() -> Unit, @Composable BoxScope.() -> Unit
        ) -> Unit = { refreshing, onRefresh, modifier, state, alignment, indicator, content ->
            PullToRefreshBox(refreshing, onRefresh, modifier, state, alignment, indicator, content)
        }

        @JvmStatic
        fun rememberState(composer: Composer): FloatAnimatable =
            cast<Function2<Composer, Int, Any?>>(rememberBlock)(composer, 0) as FloatAnimatable

        /**
         * state is the FloatAnimatable (typed Any so callers need no material3 opt-in); indicator/content are
         * compiled-form BoxScope content lambdas; a null alignment is the default TopStart.
         */
        @JvmStatic
        fun pullToRefreshBox(
            isRefreshing: Boolean, onRefresh: () -> Unit, modifier: Modifier, state: Any,
            contentAlignment: Alignment?, indicator: Any, content: Any, composer: Composer, changed: Int
        ) {
            cast<Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>>(boxBlock)(
                isRefreshing, onRefresh, modifier, (state as? Held)?.state ?: state as PullToRefreshState,
                contentAlignment ?: Alignment.TopStart,
                ComposerAdapter.adapt(indicator), ComposerAdapter.adapt(content), composer, 0
            )
        }
    }
}
