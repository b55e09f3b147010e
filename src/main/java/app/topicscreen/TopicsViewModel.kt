/*
 * Handles its one action, EmptyStateAction, by emitting EmptyState.empty through the EventSink
 * base, imported here as FlowView, with Unit state.
 */
package app.topicscreen

import app.model.empty.EmptyState
import app.model.empty.EmptyStateAction
import app.viewmodel.EventSink as FlowView

class TopicsViewModel : FlowView<Unit, EmptyStateAction, EmptyState>(Unit) {

    override fun onEvent(action: EmptyStateAction) {
        when (action) {
            EmptyStateAction -> emit(EmptyState.empty)
        }
    }
}
