package media

/** A detected object's box in a camera frame (or the frame itself), under the name the submit flow uses; the one class is app.boundary.ObjectBoundaryBox. */
typealias ColorValue = app.boundary.ObjectBoundaryBox
