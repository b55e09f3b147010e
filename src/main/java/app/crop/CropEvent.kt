package app.crop

/** Pushed when the crop step starts (the camera is stopped first for named crop types). */
object CropEvent : ScreenEvent
