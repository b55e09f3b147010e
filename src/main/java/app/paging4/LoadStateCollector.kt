/*
 * Turns one snapshot of a paging list's load state into review actions, so the caller must invoke
 * it again whenever that state changes.
 */
package app.paging4

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.myreview.MyReviewAction
import kotlinx.coroutines.CoroutineScope

// kind 0 reports the refresh state, any other kind the append state
internal class LoadStateCollector(
    private val pagingHolder: LazyPagingItems<*>,
    private val onState: (state: MyReviewAction) -> Unit,
    private val kind: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Refresh and append report the same OnSendError and OnLoading actions, so the
            // receiver cannot tell which load produced them; NotLoading sends nothing.
            0 -> when (pagingHolder.loadState.refresh) {
                is LoadState.Error -> {
                    // The state is read again here and cast, so the error passed on comes from the
                    // latest refresh state.
                    onState.invoke(MyReviewAction.OnSendError((pagingHolder.loadState.refresh as LoadState.Error).error))
                }

                LoadState.Loading -> {
                    onState.invoke(MyReviewAction.OnLoading)
                }

                is LoadState.NotLoading -> Unit
            }

            else -> when (pagingHolder.loadState.append) {
                is LoadState.Error -> {
                    // The append branch works the same way as refresh: for example, a failed
                    // next-page load sends OnSendError carrying that load's throwable.
                    onState.invoke(MyReviewAction.OnSendError((pagingHolder.loadState.append as LoadState.Error).error))
                }

                LoadState.Loading -> {
                    onState.invoke(MyReviewAction.OnLoading)
                }

                is LoadState.NotLoading -> Unit
            }
        }
    }
}
