/*
 * Wraps one DrawingBoxUi as a ResultBase; toString prints it as Result(box=...) without the
 * BoxResult name.
 */
package results

import app.geometry.DrawingBoxUi

data class BoxResult(val box: DrawingBoxUi) : ResultBase() {
    override fun toString(): String = "Result(box=$box)"
}
