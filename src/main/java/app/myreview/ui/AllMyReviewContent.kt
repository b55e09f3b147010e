/*
 * Lists the user's reviews page by page and sends taps, swipes and load failures to onAction as
 * MyReviewAction values. AllMyReviewContent reads the paged flow, the total count and the snackbar
 * flag from AllMyReviewState. It keys rows by review id and shows an undo row while the flag is
 * set, and MyReviewRow lays out one review. Removal is left to the view model: a swipe only
 * reports the review and never leaves the row dismissed.
 */
package app.myreview.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import app.mapper.toTextSource
import app.myreview.AllMyReviewState
import app.myreview.MyReviewAction
import app.preview.AppColors
import app.review.MyReviewItem
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.Flow
import rating.RatingBar
import reviewui.ClickImage
import reviewui.HandleError
import reviewui.RefreshReviews
import reviewui.SelectReview
import reviewui.SwipeToRemove
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import textres.asString

/**
 * The user's own reviews, newest first, page by page: each with its product's image (tap: the image
 * viewer), name, brand, stars and date (tap: the review's details); swiped away to the start it is removed, with a
 * snackbar whose undo brings it back. A failed page shows the error sheet (HandleError).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AllMyReviewContent(state: AllMyReviewState, onAction: (MyReviewAction) -> Unit) {
    // The state holds the paging flow untyped, so it is cast to MyReviewItem pages here.
    @Suppress("UNCHECKED_CAST")
    val items = (state.pagingMyReviewUi.pagingMyReviewUi as Flow<PagingData<MyReviewItem>>).collectAsLazyPagingItems()
    // A refresh error wins over an append error: if both failed, the refresh's throwable is used.
    // The result is null when neither failed.
    val failed = (items.loadState.refresh as? LoadState.Error ?: items.loadState.append as? LoadState.Error)?.error
    // Keyed on the throwable, so HandleError is sent once for each new error, not on every
    // recomposition. A later null reports nothing.
    androidx.compose.runtime.LaunchedEffect(failed) { failed?.let { onAction(HandleError(it)) } }
    Column(Modifier.fillMaxSize()) {
        // The title adds the count when known, e.g. a totalCount of 12 gives " (12)"; a null count
        // adds nothing.
        Text(
            stringResource(R.string.settings_item_my_reviews) + (state.totalCount?.let { " ($it)" } ?: ""),
            Modifier.padding(16.dp), color = AppColors.textPrimary,
        )
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Keying by reviewId keeps each row's swipe state with its own review while others are
            // removed or inserted.
            items(items.itemCount, key = items.itemKey { it.reviewId }) { index ->
                val review = items[index] ?: return@items
                // The row itself springs back: the view model takes it out of the list, and an undo brings it back as it was
                // (a row left swiped away would come back off screen, its swipe state being kept under its key).
                val swipe = rememberSwipeToDismissBoxState(confirmValueChange = { value ->
                    if (value == SwipeToDismissBoxValue.EndToStart) onAction(SwipeToRemove(review))
                    false
                })
                // Only the end-to-start swipe is enabled, and no background is drawn behind the
                // moving row.
                SwipeToDismissBox(swipe, backgroundContent = {}, enableDismissFromStartToEnd = false) {
                    MyReviewRow(review, onAction)
                }
            }
        }
        // The undo row stays as long as the view model keeps the flag set. Its button sends
        // RefreshReviews.
        if (state.isShowSwipeToRemoveSnackBar) {
            Row(Modifier.fillMaxWidth().padding(16.dp).testTag("my_reviews_snackbar"), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.user_review_remove_snack_bar_message), Modifier.weight(1f), color = AppColors.textPrimary)
                TextButton(onClick = { onAction(RefreshReviews) }) { Text(stringResource(R.string.user_review_remove_snack_bar_button)) }
            }
        }
    }
}

@Composable
private fun MyReviewRow(review: MyReviewItem, onAction: (MyReviewAction) -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable { onAction(SelectReview(review)) }.padding(horizontal = 16.dp, vertical = 8.dp)
            .testTag("my_review_${review.reviewId}"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image box has its own clickable, so a tap on the image sends ClickImage instead of
        // the row's SelectReview.
        Box(Modifier.size(56.dp).clickable { onAction(ClickImage(review.image)) }) {
            // The thumbnail is preferred and the full image URL is the fallback. If both are null
            // the model is null and no image loads.
            AsyncImage(model = review.image.thumbnailUrl?.value ?: review.image.imageUrl?.value, contentDescription = review.productName.value)
        }
        Column(Modifier.weight(1f).padding(start = 12.dp)) {
            Text(review.productName.value, color = AppColors.textPrimary)
            Text(review.brandName.value, color = AppColors.textPrimary.copy(alpha = 0.7f))
            RatingBar(review.rating.toFloat(), 16, false, false, false)
        }
        // The date goes through toTextSource, so a recent review reads as seconds, minutes or
        // hours ago, or as "Yesterday".
        Text(review.updatedAt.toTextSource().asString(), color = AppColors.textPrimary.copy(alpha = 0.6f))
    }
}
