/*
 * A one-argument function chosen by type: 0 multiplies a float by value, 1 makes a ScaleLoader
 * from a threshold, and anything else transforms a graphics layer by the progress in value.
 */
package app.ui.transform

import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.abs
import outline.Outlines
import scale.ScaleLoader

// Several lambdas share this class; [type] selects which one runs.
class TransformFunction(val type: Int, val value: Float) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (type) {
            0 -> return (arg as Float) * value
            1 -> {
                arg as ScaleLoader
                return ScaleLoader(value >= 0.075f)
            }
            else -> {
                val layer = arg as GraphicsLayerScope
                val progress = value
                // fraction falls from 1 at progress 0 to 0 once the magnitude of progress reaches
                // 1; for example, 0.4 gives fraction 0.6, shift 4 and scale 0.8.
                val fraction = 1.0f - abs(progress).coerceIn(0.0f, 1.0f)
                val shift = 10 * progress
                layer.e(Outlines.layerOffset(0.0f, shift, fraction, shift))
                val scale = fraction * 0.5f + 0.5f
                layer.j(scale)
                layer.i(scale)
                // The signs flip with swipe direction: -0.5 passes 7 and -6, while 0.4 passes -5.6
                // and 4.8. Above 1 the positive-side signs hold with unclamped factors, so 2
                // passes -28 and 24.
                if (progress <= 0.0f) {
                    layer.g(abs(progress) * 14.0f)
                    layer.h(abs(progress) * -12.0f)
                } else if (progress <= 1.0f) {
                    layer.g(abs(progress) * -14.0f)
                    layer.h(abs(progress) * 12.0f)
                } else if (progress >= 1.0f) {
                    layer.g(abs(progress) * -14.0f)
                    layer.h(abs(progress) * 12.0f)
                }
                layer.b(scale)
                return Unit
            }
        }
    }
}
