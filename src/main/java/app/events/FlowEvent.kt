package app.events

/** An event carried through a flow; app.coroutines4.SwitchingCollector (kind 19) passes on only these. */
interface FlowEvent<out T>
