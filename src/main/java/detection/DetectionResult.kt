/*
 * Wraps a detected object's bounding box as one kind of DetectionOutcome.
 */
package detection

import app.boundary.ObjectBoundaryBox

data class DetectionResult(
    val boundingBox: ObjectBoundaryBox,
) : DetectionOutcome {
    override fun toString(): String = "Result(boundingBox=$boundingBox)"
}
