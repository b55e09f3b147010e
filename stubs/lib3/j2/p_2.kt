// Stands for androidx.compose.ui.Modifier.Node (R8 short name j2.p_2). The R8-named fields are extension
// properties handing on to the real ones: a_3 node, e0 isAttached, c kindSet, d aggregateChildKindSet, f child
// (the last three are the library's internal fields, read as the library's own traversal reads them).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION")

package j2

import androidx.compose.ui.Modifier

typealias p_2 = Modifier.Node

val Modifier.Node.a_3: Modifier.Node get() = node
val Modifier.Node.e0: Boolean get() = isAttached
val Modifier.Node.c: Int get() = kindSet
val Modifier.Node.d: Int get() = aggregateChildKindSet
val Modifier.Node.f: Modifier.Node? get() = child
