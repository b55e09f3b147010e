/*
 * Builds a LazyListScope block whose content is chosen from shared Compose state each time the
 * list recomposes. Loading wins over the empty case, so on tab 0 the skeleton rows show while
 * loading even if showEmpty is set. On any tab other than 0, the paged questions are always shown,
 * whatever the loading or empty flags say. Each branch gives stable keys and content types so the
 * lazy list can keep and reuse item slots.
 */
package app.config3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import placeholder.placeholderQuestions

/**
 * Content of the saved questions list: placeholders while loading on the first tab,
 * an empty item when the first tab has nothing to show, else the paged questions.
 */
internal fun savedQuestionsList(
    questions: LazyPagingItems<SavedQuestion>,
    onItemClick: (SavedQuestion) -> Unit,
    isLoading: MutableState<Boolean>,
    tabIndex: State<Int>,
    isRefreshing: MutableState<Boolean>,
    showEmpty: MutableState<Boolean>,
): LazyListScope.() -> Unit = {
    if (isLoading.value && tabIndex.value == 0) {
        items(
            items = placeholderQuestions,
            key = { it.id },
            contentType = { it::class },
        ) {
            SkeletonQuestionItem()
        }
    } else if (!isRefreshing.value && tabIndex.value == 0 && showEmpty.value) {
        // A fixed string key gives the lone empty item a stable identity across recompositions.
        item(
            key = "EmptySavedQuestionItem",
            contentType = EmptySavedQuestion::class.java,
        ) {
            EmptySavedQuestionItem()
        }
    } else {
        // A row whose page is not loaded yet comes back null and draws nothing; reading
        // questions[index] also tells Paging which position is being shown.
        items(
            count = questions.itemCount,
            key = questions.itemKey { it.id },
            contentType = questions.itemContentType { it::class },
        ) { index ->
            questions[index]?.let { question ->
                SavedQuestionItem(question = question, onClick = onItemClick)
            }
        }
    }
}
