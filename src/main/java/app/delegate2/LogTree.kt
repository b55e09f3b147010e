package app.delegate2

/** The log line that follows a tag call, under the name these callers use; the one holder is ComponentDelegate's companion. */
typealias LogTree = ComponentDelegate
