/*
 * Applies review events and classifier updates to a UserReviewViewModel by changing its pending
 * list, its state or its stored reviews. Success drops a pending entry, failure starts coroutines
 * in the view model's scope, and a classifier event is copied into state.
 */
package app.coroutine6

import androidx.lifecycle.viewModelScope
import app.item2.Classifier
import app.review5.Enqueued
import app.review5.Failed
import app.review5.MyReviewEvent
import app.review5.Succeeded
import kotlinx.coroutines.launch

object ProductSearchEffects {

    suspend fun handleReviewEvent(
        event: MyReviewEvent,
        viewModel: UserReviewViewModel
    ) {
        // This list is changed in place, so removals are visible to anything else holding the view
        // model's pendingItems.
        val pendingReviews = viewModel.pendingItems
        when (event) {
            Enqueued -> Unit

            is Succeeded -> {
                // A finished review is no longer pending
                val item = pendingReviews.firstOrNull { it.reviewId ==  event.reviewId  }
                // If no pending entry has this reviewId, nothing is removed.
                item?.let {
                    pendingReviews.remove(it)
                }
            }

            is Failed -> {
                val localId = event.reviewId
                // A null reviewId skips the local delete, but the refresh below still runs.
                localId?.let {
                    viewModel.viewModelScope.launch(viewModel.defaultDispatcher) {
                        viewModel.removeLocalReview(localId)
                    }
                }
                // This refresh is its own coroutine, so it is not ordered after removeLocalReview
                // and may run before or after it.
                viewModel.viewModelScope.launch {
                    viewModel.refreshReviews(event.isNetworkException)
                }
            }
        }
    }


    fun handleListenerEvent(
        event: Classifier,
        viewModel: UserReviewViewModel
    ) {
        viewModel.setState { copy(classifier = event) }
    }
}
