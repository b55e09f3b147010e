package me0

/** The app's log under the name the notification and startup code use. */
typealias LogSink = logging.LogSink
