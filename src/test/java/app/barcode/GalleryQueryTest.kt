package app.barcode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.test.core.app.ApplicationProvider
import app.boundary.ObjectBoundaryBox
import app.boundary.RectPoints
import app.boundary.SizeValue
import app.screen4.AppLoaderRunner
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The submit flow's crop of a detected object: the box, in the frame's units, is scaled to the photo's pixels and
 * ends before the photo's last column and row, as the first commit's cropDetectedObjectTask clamps it.
 */
@RunWith(AppLoaderRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class GalleryQueryTest {
    @Test
    fun aBoxReachingThePhotosEdgeStopsOnePixelBeforeIt() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val photo = File(context.cacheDir, "detected.png")
        Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
            .let { bitmap -> photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // a 100-unit frame over the 200 px photo: the box's lower right quarter is x, y = 100 and 100 px wide and high
        val frame = ObjectBoundaryBox(RectPoints(0f, 0f, 100f, 100f), SizeValue(100f, 100f))
        val box = ObjectBoundaryBox(RectPoints(50f, 50f, 100f, 100f), SizeValue(50f, 50f))

        val cropped = GalleryQuery(context).cropImage(photo.path, frame, box)!!
        val saved = BitmapFactory.decodeFile(cropped.path)
        assertEquals(99 to 99, saved.width to saved.height)
    }
}
