package app.ingredient.state

import kotlinx.coroutines.CoroutineScope

/** The History tab's list load (kind 0), which HistoryEffectsLambda kind 1 starts: the selected segment's rows. */
class LoadItemsLambda(private val viewModel: ProductViewModel, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = when (kind) {
        0 -> viewModel.loadItems()
        else -> throw AssertionError(kind)
    }
}

/** The History tab's segment follower, which HistoryEffectsLambda kind 1 starts in the view model's segment context. */
class LoadSegmentLambda(private val viewModel: ProductViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.followSegment()
}
