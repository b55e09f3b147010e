package imageutil

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import app.delegate2.l_2
import java.io.ByteArrayOutputStream
import kotlin.math.abs
import me0.a_2
import app.item2.h0_2

class ImageUtils {

    companion object {

        /**
         * Target length in pixels of the longest side in scaleToMaxSide.
         */
        private const val MAX_BITMAP_SIZE = 2500

        /** Read EXIF and return one of [ExifInterface.ORIENTATION_*]. */
        fun readExifOrientation(path: String): Int = runCatching {
            // Any failure to open or read the file gives ORIENTATION_UNDEFINED, which leaves the
            // image untransformed.
            ExifInterface(path).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )
        }.getOrDefault(ExifInterface.ORIENTATION_UNDEFINED)

        /** Apply EXIF orientation to an already-decoded bitmap. */
        fun applyOrientation(src: Bitmap, orientation: Int): Bitmap? {
            val m = Matrix()
            when (orientation) {
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> m.postScale(-1f, 1f)
                ExifInterface.ORIENTATION_ROTATE_180 -> m.postRotate(180f)
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> m.postScale(1f, -1f)
                ExifInterface.ORIENTATION_TRANSPOSE -> { m.postRotate(90f); m.postScale(-1f, 1f) }
                ExifInterface.ORIENTATION_ROTATE_90 -> m.postRotate(90f)
                ExifInterface.ORIENTATION_TRANSVERSE -> { m.postRotate(-90f); m.postScale(-1f, 1f) }
                ExifInterface.ORIENTATION_ROTATE_270 -> m.postRotate(270f)
                // Values not listed here also leave the matrix at identity.
                ExifInterface.ORIENTATION_UNDEFINED,
                ExifInterface.ORIENTATION_NORMAL -> Unit
            }
            return try {
                Bitmap.createBitmap(src, 0, 0, src.width, src.height, m, true)
            } catch (e: Exception) {
                // Returns null on failure; src is left unrecycled, so the caller still owns it.
                h0_2.N(a_2.a, "Image_Utils")
                l_2.r()
                null
            }
        }

        /**
         * Returns [limit], or, when [limit] + [size] goes past [border],
         * a start moved back so that it fits within [border].
         */
        fun clampSize(limit: Int, size: Int, border: Int): Int {
            val logger = a_2.a
            h0_2.N(logger, "Image_Utils")
            l_2.o()
            // For example, limit 100, size 50 and border 120 overflow by 30, which returns 70, and
            // 70 + 50 = 120.
            if (limit + size <= border) {
                return limit
            }
            val overflow = abs(limit + size - border)
            h0_2.N(logger, "Image_Utils")
            l_2.o()
            return abs(limit - overflow)
        }
    }

    /**
     * Applies the EXIF orientation of [imagePath], encodes the result as JPEG
     * and recycles [bitmap].
     */
    fun compressToJpeg(bitmap: Bitmap, imagePath: String): ByteArray? {
        val exifOrientation = readExifOrientation(imagePath)
        val finalBitmap = applyOrientation(bitmap, exifOrientation)

        System.currentTimeMillis()
        // JPEG quality is 99; the 151200-byte buffer is only an initial capacity and grows as
        // needed.
        val result = finalBitmap?.let { bitmapSafe ->
            ByteArrayOutputStream(151200).use { bos ->
                bitmapSafe.compress(Bitmap.CompressFormat.JPEG, 99, bos)
                bos.toByteArray()
            }
        }
        System.currentTimeMillis()
        h0_2.N(a_2.a, "Image_Utils")
        l_2.K()
        // The input is recycled even when orientation failed and null is returned, so callers must
        // not use it afterwards.
        bitmap.recycle()
        return result
    }

    /**
     * Decode [imagePath] from disk and apply its EXIF orientation.
     *
     * Returns null if the source file cannot be decoded or the orientation cannot be applied.
     */
    fun loadOrientedBitmap(imagePath: String): Bitmap? {
        // decodeFile returns null for a missing or undecodable file.
        val raw = BitmapFactory.decodeFile(imagePath) ?: return null
        val oriented = applyOrientation(raw, readExifOrientation(imagePath))
        return oriented ?: return null
    }

    /**
     * Scales the source bitmap so that its longest side is [MAX_BITMAP_SIZE] (px).
     * The source is recycled when the result has other dimensions.
     */
    fun scaleToMaxSide(src: Bitmap): Bitmap {
        val w = src.width
        val h = src.height
        val longest = w.coerceAtLeast(h)
        // Smaller images are scaled up as well: 5000x3000 gives 2500x1500, and 1000x800 gives
        // 2500x2000.
        val scale = MAX_BITMAP_SIZE.toFloat() / longest
        val scaled = Bitmap.createScaledBitmap(src, (w * scale).toInt(), (h * scale).toInt(), false)
        // Equal dimensions can mean createScaledBitmap returned src itself, so recycling it then
        // would free the result.
        return if (scaled.width == w && scaled.height == h) scaled else scaled.also { src.recycle() }
    }
}
