package logging

/** The app's log sink under the name the my-reviews view model tags its lines on. */
typealias LogForest = LogSink
