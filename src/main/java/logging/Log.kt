package logging

/** The app's log ([Logger]) under the name the skin helper's view model reaches it by (`Log.tree`). */
typealias Log = Logger
