/*
 * At construction, forces lazies from FlowInitializer ids 6 and 7 and passes each, cast to n_2, to
 * h_2.b0.
 */
package notification

import app.lambdas.FlowInitializer
import app.util3.h_2
import hd0.n_2
import app.coroutines.d_2
import kotlinx.coroutines.CoroutineScope

class StateHolder(
    val scope: CoroutineScope,
) {

    val primaryLazy: Lazy<Any?> = lazy(FlowInitializer(6))
    val primary: d_2 = h_2.b0(primaryLazy.value as n_2)
    val secondaryLazy: Lazy<Any?> = lazy(FlowInitializer(7))
    val secondary: d_2 = h_2.b0(secondaryLazy.value as n_2)
}
