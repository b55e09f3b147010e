@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER", "ERROR_SUPPRESSION", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_INTERFACE", "UNCHECKED_CAST")

package app.ui.compose6

import androidx.paging.SimpleProducerScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector paging's simpleChannelFlow transforms hand their upstream to (R8 name p0_2, kind 1 as the app makes
 * it): every value it is given is sent on to the producer a.
 */
class p0_2(@JvmField val a: SimpleProducerScope<Any?>, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        a.send(value)
    }
}
