/*
 * Renders the review list state and reports each user act to the view model as a UserReviewAction
 * through onAction; locally it only tracks the current translation mode and which reviews were
 * switched in it. The paging items feed a LazyColumn of product and review rows, and their load
 * states choose between a retry row and an append spinner. The bar button's mode reaches every
 * ReviewRow, whose effect turns it into per-review translation clicks, each sent once per mode. A
 * toast row stays until its timer sends DismissClick.
 */
package ui

import androidx.compose.foundation.Image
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
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import app.preview.AppColors
import app.productreview.IdleResult
import app.productreview.Product
import app.productreview.Review
import app.productreview.SeeOriginalState
import app.ui.content.ProductMetricsCard
import kotlinx.coroutines.delay
import productreview.UserReviewTranslationButtonState
import rating.RatingBar
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import textres.asString
import userreview.BackClick
import userreview.DismissClick
import userreview.MoreButtonClick
import userreview.RefreshClick
import userreview.RetryClick
import userreview.SeeAllOriginalClick
import userreview.SeeOriginalClick
import userreview.SeeTranslationClick
import userreview.ReviewListState as State
import userreview.TranslateAllClick
import userreview.UserReviewAction

/**
 * A product's reviews: a bar with back and the translate-all / see-all-original button, the product with
 * its review metrics, then the reviews page by page, each with its "more" and see translation / see original
 * buttons; pull to refresh, a retry button when a page failed, and the toast the view model shows (three seconds).
 * While translate-all is on, each review shown is asked for its translation; see-all-original asks each translated
 * one for its original.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProductReviewScreen(uiState: State, onAction: (UserReviewAction) -> Unit) {
    // The collected items' loadState drives the pull indicator, the retry row and the append
    // spinner below.
    val items = uiState.userReviewUi.pagingProductUserReviews.collectAsLazyPagingItems()
    // SEE_ORIGINAL on the button means translations are the current mode; this one flag picks the
    // bar button's label and action and what each ReviewRow requests.
    val translateAll = uiState.userReviewTranslationButtonState == UserReviewTranslationButtonState.SEE_ORIGINAL
    val refreshing = items.loadState.refresh is LoadState.Loading
    // Pulling sends RefreshClick; the indicator shows whenever the refresh load state is Loading,
    // whatever started it.
    val pullState = rememberPullRefreshState(refreshing, { onAction(RefreshClick) })
    // See-all-original asks the reviews shown translated for their original; each review is switched once a mode.
    var revertAll by remember { mutableStateOf(false) }
    // Keyed on both flags, so toggling either yields a fresh empty set and every review may switch
    // once more in the new mode. The set is not Compose state, so adding to it causes no
    // recomposition.
    val switched = remember(translateAll, revertAll) { mutableSetOf<String>() }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painterResource(R.drawable.ic_arrow_left), contentDescription = null,
                modifier = Modifier.size(24.dp).clickable { onAction(BackClick) }.testTag("reviews_back"),
            )
            Text(stringResource(R.string.user_reviews_on_product_title), Modifier.weight(1f).padding(horizontal = 12.dp), color = AppColors.textPrimary)
            // revertAll is set before the action is sent: true when the click means
            // see-all-original and false for translate-all. Rows are then asked for originals only
            // while see-all-original was the last choice.
            TextButton(onClick = { revertAll = translateAll; onAction(if (translateAll) SeeAllOriginalClick else TranslateAllClick) }, Modifier.testTag("reviews_translate_all")) {
                Text(stringResource(if (translateAll) R.string.user_review_see_original_button else R.string.user_review_see_translation_button))
            }
        }
        Box(Modifier.weight(1f).fillMaxWidth().pullRefresh(pullState)) {
            LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Rows are keyed by review id, so each row's effect and scroll position stay with
                // the same review as pages load; a null placeholder row draws nothing.
                items(items.itemCount, key = items.itemKey { it.id }) { index ->
                    when (val row = items[index]) {
                        is Product -> ProductMetricsCard(Modifier.padding(horizontal = 16.dp), row, {})
                        is Review -> ReviewRow(row, translateAll, revertAll, switched, onAction)
                        else -> Unit
                    }
                }
                // A refresh error wins over an append error; either one adds a single retry row at
                // the end, and the spinner row appears only while appending with no error.
                val failed = items.loadState.refresh as? LoadState.Error ?: items.loadState.append as? LoadState.Error
                if (failed != null) {
                    item(key = "retry") {
                        TextButton(onClick = { onAction(RetryClick) }, Modifier.fillMaxWidth().testTag("reviews_retry")) {
                            Text(stringResource(R.string.error_smth_went_wrong_button))
                        }
                    }
                } else if (items.loadState.append is LoadState.Loading) {
                    item(key = "loading") {
                        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                    }
                }
            }
            // Placed after the list inside the Box so it draws on top, centred at the top edge.
            PullRefreshIndicator(refreshing, pullState, Modifier.align(Alignment.TopCenter))
        }
        val toast = uiState.idleResult
        // Any result other than IdleResult is shown as a toast; an iconRes of -1 means no icon.
        if (toast !is IdleResult) {
            Row(Modifier.fillMaxWidth().padding(16.dp).testTag("reviews_toast"), verticalAlignment = Alignment.CenterVertically) {
                if (toast.iconRes != -1) Image(painterResource(toast.iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
                Text((toast.payload as app.text2.TextSource).asString(), Modifier.padding(start = 8.dp), color = AppColors.textPrimary)
            }
            // Keyed on the toast value: a new toast restarts the three seconds, and when the toast
            // goes back to IdleResult the branch leaves composition and the pending DismissClick
            // is cancelled.
            LaunchedEffect(toast) {
                delay(3000L)
                onAction(DismissClick)
            }
        }
    }
}

/** One review: author, stars, date, recommended mark, its text (cut while collapsed, with "more") and its translation button. */
@Composable
private fun ReviewRow(
    review: Review,
    translateAll: Boolean,
    revertAll: Boolean,
    switched: MutableSet<String>,
    onAction: (UserReviewAction) -> Unit,
) {
    val text = review.reviewText
    // A review whose translation type is SeeOriginalState is showing its translation, since its
    // button offers the original.
    val showsTranslation = text.reviewTextTranslationType is SeeOriginalState
    // Translate-all (and see-all-original) reach each review as it is shown, once for each time the mode is set.
    LaunchedEffect(review.id, translateAll, revertAll) {
        val id = app.review.ReviewId(review.id)
        // add returns false for a review already handled in this mode, and reviews with empty text
        // are never sent anything. Example: with translate-all on, untranslated r1 sends
        // SeeTranslationClick(r1); after scrolling away and back, add fails and nothing is sent.
        if (text.text.isNotEmpty() && switched.add(review.id)) {
            // Translate mode asks only a review not yet translated; revert mode asks only one that
            // is translated.
            if (translateAll && !showsTranslation) onAction(SeeTranslationClick(id))
            if (revertAll && showsTranslation) onAction(SeeOriginalClick(id))
        }
    }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("review_${review.id}"), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(review.user.avatar.drawableRes), contentDescription = null, modifier = Modifier.size(32.dp))
            Text(review.user.name, Modifier.weight(1f).padding(start = 8.dp), color = AppColors.textPrimary)
            Text(review.date.asString(), color = AppColors.textPrimary.copy(alpha = 0.6f))
        }
        RatingBar(review.rating, 16, false, false, false)
        if (review.isRecommended) Text(stringResource(R.string.user_review_recommended), color = AppColors.accentColor)
        // Collapsed text is cut at three lines; expanding is left to the view model through
        // MoreButtonClick.
        Text(text.text, maxLines = if (text.isCollapsed) 3 else Int.MAX_VALUE, color = AppColors.textPrimary)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (text.isCollapsed) {
                TextButton(onClick = { onAction(MoreButtonClick(app.review.ReviewId(review.id))) }) {
                    Text(stringResource(R.string.community_question_more_text))
                }
            }
            // While the translation loads, the spinner takes the button's place, so no second
            // click can be sent for the same review.
            if (text.isLoading) {
                CircularProgressIndicator(Modifier.size(20.dp))
            } else if (text.text.isNotEmpty()) {
                TextButton(
                    onClick = {
                        val id = app.review.ReviewId(review.id)
                        onAction(if (showsTranslation) SeeOriginalClick(id) else SeeTranslationClick(id))
                    },
                    modifier = Modifier.testTag("review_translate_${review.id}"),
                ) {
                    // The label comes from the translation type's own text, so it matches the
                    // action the click sends.
                    Text(text.reviewTextTranslationType.text.asString())
                }
            }
        }
    }
}
