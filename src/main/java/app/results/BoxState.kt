package app.results

import results.ResultBase

/** The object box drawn over the camera preview: the detected box (results.BoxResult) or [NoBox]. */
typealias BoxState = ResultBase

/** No object was detected in the frame: no box is drawn. */
data object NoBox : ResultBase()
