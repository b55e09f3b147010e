/*
 * Kind 0 forwards only while a ConnectionSheet is shown and kind 1 only while a DeviceListSheet is
 * shown. Kinds 2, 3 and any other kind forward only while isScreenActive is true.
 */
package app.screen2

import kotlinx.coroutines.flow.FlowCollector
import sheet.ConnectionSheet
import sheet.DeviceListSheet

// Passes values on to upstream only while the view model is in the state that kind asks for.
class FilterFlow(
    private val upstream: FlowCollector<Any?>,
    private val owner: HomeViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The check reads fresh state on every emit, and values that fail it are dropped rather
        // than held for later.
        when (kind) {
            0 -> {
                if (owner.currentState().sheet is ConnectionSheet) {
                    upstream.emit(value)
                }
            }
            1 -> {
                if (owner.currentState().sheet is DeviceListSheet) {
                    upstream.emit(value)
                }
            }
            2 -> {
                if (owner.isScreenActive.value) {
                    upstream.emit(value)
                }
            }
            3 -> {
                if (owner.isScreenActive.value) {
                    upstream.emit(value)
                }
            }
            else -> {
                if (owner.isScreenActive.value) {
                    upstream.emit(value)
                }
            }
        }
    }
}
