/*
 * Abstract base whose two untyped fields are filled differently by each constructor: source gets
 * text, a camera device or the camera system service, and extra gets a string, a device config,
 * helpers or a two-slot int array. getText and indexPair read these fields back by casting them,
 * so each works only on an instance built by the matching constructor. Subclasses supply following
 * and preceding.
 */
package app.functions

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import app.camera.DeviceConfig
import app.errors.CameraAccessFailure
import app.support.SharedHelpers
import java.util.Collections

abstract class ResultHolder {
    @JvmField
    val extra: Any?

    @JvmField
    var source: Any? = null

    constructor(text: String?, rect: Rect?, points: List<*>, extra: String?) {
        this.source = text
        Rect(rect)
        val copies = arrayOfNulls<Point>(points.size)
        for (i in 0 until points.size) {
            copies[i] = Point(points[i] as Point)
        }
        this.extra = extra
    }

    constructor(device: CameraDevice, config: DeviceConfig?) {
        this.source = device
        this.extra = config
    }

    constructor(context: Context, helpers: SharedHelpers?) {
        source = context.getSystemService("camera") as CameraManager?
        extra = helpers
    }

    constructor() {
        extra = IntArray(2)
    }

    @Throws(CameraAccessFailure::class)
    open fun getIdSets(): Set<*> {
        return Collections.EMPTY_SET
    }

    /**
     * Reuses the int array from the no-argument constructor rather than allocating one, so every
     * non-null result is that same array, overwritten by the next call. Negative or equal offsets
     * give null; for example, (3, 7) gives [3, 7].
     */
    open fun indexPair(start: Int, end: Int): IntArray? {
        if (start >= 0 && end >= 0 && start != end) {
            val pair = extra as IntArray
            pair[0] = start
            pair[1] = end
            return pair
        }
        return null
    }

    open fun getText(): String {
        val text = source as String?
        if (text == null) {
            throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
        }
        return text
    }

    abstract fun following(offset: Int): IntArray?

    abstract fun preceding(offset: Int): IntArray?
}
