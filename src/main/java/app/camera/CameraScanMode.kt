package app.camera

/** The submit-product camera opened anew (the category step's Continue): product2.DefaultModel. */
typealias CameraScanMode = product2.DefaultModel
