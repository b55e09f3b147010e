package app.core

/** Screen event: the screen came back to the foreground (the home screen then sends ResumeEvent). */
data object ScreenResumed
