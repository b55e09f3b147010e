package app.marker2

/** The history screen's actions are history.HistoryAction (the history view model's action type). */
typealias HistoryEvent = history.HistoryAction
