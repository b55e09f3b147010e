@file:Suppress(
    "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER", "ERROR_SUPPRESSION",
    "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE"
)

package app.ui.compose6

import androidx.paging.HintReceiver
import androidx.paging.PageEvent
import androidx.paging.PagingData
import androidx.paging.UiReceiver
import kotlinx.coroutines.flow.Flow

/**
 * Stands for androidx.paging.PagingData itself under a moved name (k1_2 is the same class under its R8 name).
 * Its constructor and receivers are internal to paging, so they are given here under the callers' names:
 * IngredientFlow(flow, uiReceiver, hintReceiver, cachedPageEvent) builds the real PagingData, and
 * IngredientFlow.uiReceiver / hintReceiver are the real no-op receivers (PagingData.NOOP_UI_RECEIVER /
 * NOOP_HINT_RECEIVER). Callers import app.ui.compose6.uiReceiver / hintReceiver.
 */
typealias IngredientFlow = PagingData<Any>

@Suppress("UNCHECKED_CAST", "FunctionName")
fun IngredientFlow(
    flow: Flow<*>, uiReceiver: UiReceiver, hintReceiver: HintReceiver, cachedPageEvent: () -> Any? = { null }
): PagingData<Any> = PagingData(flow as Flow<PageEvent<Any>>, uiReceiver, hintReceiver, cachedPageEvent as () -> PageEvent.Insert<Any>?)

val PagingData.Companion.uiReceiver: UiReceiver get() = NOOP_UI_RECEIVER
val PagingData.Companion.hintReceiver: HintReceiver get() = NOOP_HINT_RECEIVER
