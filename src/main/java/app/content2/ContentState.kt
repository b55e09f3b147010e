package app.content2

/**
 * The community question list's content state under the name app.coroutines4.SwitchingCollector (kind 10) reads
 * it: ListState, whose Empty it compares against to tell whether the list has nothing to show.
 */
typealias ContentState = ListState

val ContentEmpty: ListState get() = ListState.Empty
