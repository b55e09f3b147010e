@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER", "ERROR_SUPPRESSION", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui.compose6

import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Stands for kotlinx.coroutines.flow.internal.AbortFlowException itself (internal to kotlinx-coroutines; a collector
 * throws it to stop a flow early and catches only its own): a = its owner. Callers import app.ui.compose6.a.
 */
typealias t2_2 = AbortFlowException

val AbortFlowException.a: Any get() = owner
