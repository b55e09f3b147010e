@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER", "ERROR_SUPPRESSION", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package h1

import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider

/**
 * Stands for androidx.compose.foundation.pager.PagerLazyLayoutItemProvider itself (internal to foundation): c = getKey
 * of a page index. Callers import h1.c.
 */
typealias p_2 = PagerLazyLayoutItemProvider

fun PagerLazyLayoutItemProvider.c(index: Int): Any = getKey(index)
