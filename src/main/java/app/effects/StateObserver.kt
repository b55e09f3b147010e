/*
 * Runs one of two coroutine bodies for a submit-product view model. Switch 0 observes the draft
 * store as a flow and routes each item through a mapper into an EventCollector with switch 0,
 * which updates the owner's state with the camera source. Any other switch reads the owner's
 * current camera state once and acts on its source.
 */
package app.effects

import common.CollectorWrapper
import common.DraftStore
import common.SourceMapper
import flows.FlowHelpers
import app.coroutines.w0_2
import imagesource.CameraSourceObj
import imagesource.GallerySourceObj
import imagesource.ScanSourceObj
import kotlinx.coroutines.CoroutineScope
import submitstate.CameraState
import submitstate.ScanStateObj

/**
 * Coroutine body run for [owner]; [switchId] 0 collects the draft store, any other value acts on the current source.
 */
class StateObserver(
    val owner: SubmitProductViewModel,
    val switchId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (switchId) {
            0 -> {
                val flow = FlowHelpers.toFlow((owner.draftStore as DraftStore).observe())
                val mapper = SourceMapper(owner, 14)
                val collector = EventCollector(owner, 0)
                val mapped = w0_2(collector, mapper, 0)
                // collect suspends until the draft flow completes or the coroutine is cancelled.
                flow.collect(CollectorWrapper(mapped, 1))
            }
            else -> {
                // A camera source sends the scan state event, a gallery source opens the gallery,
                // and a scan source leads to no action.
                when ((owner.currentState() as CameraState).source) {
                    CameraSourceObj -> owner.sendEvent(ScanStateObj)
                    GallerySourceObj -> owner.openGallery()
                    ScanSourceObj -> Unit
                }
            }
        }
    }
}
