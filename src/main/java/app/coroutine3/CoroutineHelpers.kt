package app.coroutine3

/** The screen-key and launch helpers (app.helpers.CoroutineHelpers) under the name the dialog screens import. */
typealias CoroutineHelpers = app.helpers.CoroutineHelpers
