package a0

/** Stands for androidx.camera.core.CameraUnavailableException (the real class). */
typealias u_2 = androidx.camera.core.CameraUnavailableException
