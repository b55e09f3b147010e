package app.tasks

/** This path with [segment] appended as written (the segment brings its own leading "/"). */
fun String.joinPath(segment: String): String = this + segment
