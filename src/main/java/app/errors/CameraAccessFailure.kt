package app.errors

/** The camera could not be reached, e.g. while reading its id sets. */
class CameraAccessFailure(message: String = "Camera access failed") : Exception(message)
