/*
 * Detection result that carries one bounding box, held as a ColorValue.
 */
package detection.result

import detection.DetectionOutcome as DetectionResult
import scan.ColorValue

data class BoundingBoxResult(
    val boundingBox: ColorValue,
) : DetectionResult {

    override fun toString(): String = "Result(boundingBox=$boundingBox)"
}
