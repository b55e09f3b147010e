package app.crop

/** Pushed when a crop-screen step (permission, submit) has finished. */
object Done : ScreenEvent
