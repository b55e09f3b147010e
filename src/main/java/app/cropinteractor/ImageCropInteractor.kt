package app.cropinteractor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import imageutil.ImageUtils
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import product2.NamedModel
import product2.RecognitionFromGallery
import product2.SerializableModel

/**
 * The image crop step's image work (app.actions4.ProductCaptureViewModel): reads the photo the crop type
 * names (the photo search's gallery image or camera photo, the submit flow's captured photo), cuts the crop rectangle
 * out of it and writes the cropped photo to a cache file that the next step (the photo search, the submit flow) reads.
 */
class ImageCropInteractor(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /** The photo of [imageCropType], turned upright; null when there is none or it can't be read. */
    suspend fun loadImage(imageCropType: SerializableModel): Bitmap? = withContext(ioDispatcher) {
        val source = when (imageCropType) {
            is RecognitionFromGallery -> imageCropType.galleryImageUri
            is NamedModel -> imageCropType.name
            else -> null
        } ?: return@withContext null
        runCatching {
            if (source.startsWith("content:") || source.startsWith("file:")) {
                val bytes = context.contentResolver.openInputStream(Uri.parse(source))!!.use { it.readBytes() }
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    ?.let {
                        val orientation = ExifInterface(bytes.inputStream())
                            .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                        ImageUtils.applyOrientation(it, orientation)
                    }
            } else {
                // A file is read whole and decoded, then turned as its EXIF orientation says.
                val bytes = File(source).readBytes()
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    ?.let { ImageUtils.applyOrientation(it, ImageUtils.readExifOrientation(source)) }
            }
        }.getOrNull()
    }

    /** [bitmap] written as a JPEG cache file; its path, or null when it can't be written. */
    suspend fun saveImage(bitmap: Bitmap): String? = withContext(ioDispatcher) {
        runCatching {
            val file = File(context.cacheDir, "crop-${UUID.randomUUID()}.jpg")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            file.path
        }.getOrNull()
    }
}

/**
 * The part of [image] under [cropRect], both rectangles in the screen's units with [image] shown in [imageRect]:
 * the rectangle is scaled back to the bitmap's pixels (a 2000 px image shown 1000 wide gives scale 2, so a crop
 * edge 400 right of the image's left edge is x = 800), kept at least 1 px and moved back inside the bitmap.
 */
fun cropImage(image: ImageBitmap, imageRect: Rect, cropRect: Rect): ImageBitmap {
    val scale = image.width / imageRect.width
    val width = (cropRect.width * scale).toInt().coerceIn(1..image.width)
    val height = (cropRect.height * scale).toInt().coerceIn(1..image.height)
    val x = ImageUtils.clampSize(((cropRect.left - imageRect.left) * scale).toInt().coerceAtLeast(0), width, image.width)
    val y = ImageUtils.clampSize(((cropRect.top - imageRect.top) * scale).toInt().coerceAtLeast(0), height, image.height)
    return Bitmap.createBitmap(image.asAndroidBitmap(), x, y, width, height).asImageBitmap()
}
