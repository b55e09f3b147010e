package app.overlay.layout

import app.screen4.AppLoaderRunner
import android.graphics.Rect
import android.graphics.RectF
import app.boundary.ObjectBoundaryBox
import app.boundary.RectPoints
import app.boundary.SizeValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Barcode scan: a box found in the captured frame is drawn over the camera preview; the frame's
 * rotation decides which preview axis each image axis scales to, and the barcode layout's offsets pad the box.
 */
@RunWith(AppLoaderRunner::class)
class BoundingBoxMapperTest {
    private val preview = RectF(0f, 0f, 1080f, 1920f)

    /** Upright frame: axes scale straight across, padded by the layout's vertical offset (0, 50). */
    @Test
    fun anUprightFrameScalesAxisToAxis() {
        val box = BoundingBoxMapper.mapBoundingBox(Rect(100, 200, 300, 400), preview, RectF(0f, 0f, 540f, 960f), 0, BarcodeLayout.INSTANCE)
        assertEquals(ObjectBoundaryBox(RectPoints(200f, 300f, 600f, 900f), SizeValue(400f, 600f)), box)
    }

    /** A quarter-turned frame swaps the axes (image height to preview width) and pads with the horizontal offset (50, 0). */
    @Test
    fun aQuarterTurnSwapsTheAxes() {
        val box = BoundingBoxMapper.mapBoundingBox(Rect(100, 200, 300, 400), preview, RectF(0f, 0f, 960f, 540f), 270, BarcodeLayout.INSTANCE)
        assertEquals(ObjectBoundaryBox(RectPoints(100f, 400f, 700f, 800f), SizeValue(600f, 400f)), box)
    }
}
