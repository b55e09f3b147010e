package app.productui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable

/** The scroll state of a screen's list (the skin helper's chat rows), under the name the chat tab uses. */
typealias ProductRequestSource = LazyListState

/** A [ProductRequestSource] kept across recompositions (Compose's rememberLazyListState). */
@Composable
fun rememberProductRequestSource(): ProductRequestSource = rememberLazyListState()
