package capture

/** A saved camera photo under the name these callers use; the one class is camera.CameraPhotoResult. */
typealias CameraPhotoResult = camera.CameraPhotoResult
