package app.barcode

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import app.boundary.ObjectBoundaryBox
import imageutil.ImageUtils
import media.ImagePath
import java.io.File
import java.util.UUID

/**
 * The photos of the scan and submit flows as files: saves captured bitmaps, and makes the compressed copy and the
 * crop of a detected object that the submit flow uploads. Files go to the app's pictures folder (internal storage
 * when that is unavailable).
 */
class GalleryQuery(
    val context: Context,
    private val imageCropUtils: ImageUtils = ImageUtils(),
) {

    /** Writes [bitmap] as a JPEG file; null when the file can't be written. */
    fun saveBitmap(bitmap: Bitmap): ImagePath? = runCatching {
        val file = newFile()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        file.takeIf { it.exists() }?.let { ImagePath(it.path) }
    }.getOrNull()

    /** An upright copy of the photo at [imagePath], scaled to the upload size; null when it can't be read. */
    fun compressImage(imagePath: String): ImagePath? {
        val bitmap = imageCropUtils.loadOrientedBitmap(imagePath) ?: return null
        val scaled = imageCropUtils.scaleToMaxSide(bitmap)
        return try {
            saveBitmap(scaled)
        } finally {
            scaled.recycle()
        }
    }

    /**
     * The part of the photo at [imagePath] inside [boundingBox], whose points are given in the frame [imageSize];
     * null when the photo can't be read.
     */
    fun cropImage(imagePath: String, imageSize: ObjectBoundaryBox, boundingBox: ObjectBoundaryBox): ImagePath? {
        val bitmap = imageCropUtils.loadOrientedBitmap(imagePath) ?: return null
        val frame = imageSize.globalPoints
        val box = boundingBox.globalPoints
        // Frame coordinates scale to bitmap pixels; the box keeps at least one pixel and, as the first commit's
        // cropDetectedObjectTask clamps it (ImageUtils' clamp to the bitmap's size - 1), ends before the last column/row.
        val scaleX = bitmap.width / (frame.right - frame.left)
        val scaleY = bitmap.height / (frame.bottom - frame.top)
        val left = box.left.coerceIn(1f, box.right.coerceAtLeast(1f))
        val top = box.top.coerceIn(1f, box.bottom.coerceAtLeast(1f))
        val width = (box.right - box.left).coerceIn(1f, bitmap.width.toFloat())
        val height = (box.bottom - box.top).coerceIn(1f, bitmap.height.toFloat())
        val x = (left * scaleX).toInt().coerceIn(0, bitmap.width - 1)
        val y = (top * scaleY).toInt().coerceIn(0, bitmap.height - 1)
        val cropWidth = (width * scaleX).toInt().coerceAtMost(bitmap.width - 1 - x).coerceAtLeast(1)
        val cropHeight = (height * scaleY).toInt().coerceAtMost(bitmap.height - 1 - y).coerceAtLeast(1)
        val cropped = Bitmap.createBitmap(bitmap, x, y, cropWidth, cropHeight)
        if (cropped !== bitmap) bitmap.recycle()
        return try {
            saveBitmap(cropped)
        } finally {
            cropped.recycle()
        }
    }

    private fun newFile(): File {
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        directory.mkdirs()
        return File(directory, "${UUID.randomUUID()}.jpg")
    }
}
