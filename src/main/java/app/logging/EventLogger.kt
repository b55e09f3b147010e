package app.logging

/** the log flush the camera step calls (app.delegate2.ComponentDelegate's). */
typealias EventLogger = app.delegate2.ComponentDelegate
