@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER", "ERROR_SUPPRESSION", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package h3

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.InnerNodeCoordinator

/**
 * Stands for androidx.compose.ui.node.InnerNodeCoordinator itself (internal to Compose ui; the inner coordinator of a
 * node chain is the real one): C0 = its tail node, c = its measured size packed (width high 32 bits, height low),
 * P(offset) = localToRoot of a packed offset. Callers import h3.C0 / h3.c / h3.P.
 */
typealias t_2 = InnerNodeCoordinator

val InnerNodeCoordinator.C0: Modifier.Node get() = tail

val InnerNodeCoordinator.c: Long get() = (measuredWidth.toLong() shl 32) or (measuredHeight.toLong() and 0xFFFFFFFFL)

fun InnerNodeCoordinator.P(offset: Long): Long = localToRoot(Offset(offset)).packedValue
