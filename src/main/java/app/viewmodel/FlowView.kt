package app.viewmodel

/** The screen view-model base under the name TopicsViewModel uses: state, actions and one-off effects (see [EventSink]). */
typealias FlowView<S, A, E> = EventSink<S, A, E>
