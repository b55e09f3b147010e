package files

import android.content.Context
import android.net.Uri
import java.io.File

/** An image as it goes into a multipart upload: file name, bytes and content type. */
class UploadImage(val fileName: String, val bytes: ByteArray, val contentType: String)

/** A temporary copy of an image in the app's cache directory. */
class TempImageFile(val file: File) {
    /** The file's content as upload data (JPEG, as the app's camera and picker images are). */
    fun asUploadData(): UploadImage = UploadImage(file.name, file.readBytes(), "image/jpeg")
}

/** Copies images the user picked or took (content:// or file:// uris, or plain paths) into temporary files. */
class ImageFileManager(private val context: Context) {
    fun tempFileFromUrl(url: String, prefix: String): TempImageFile {
        val uri = Uri.parse(url)
        val target = File.createTempFile(prefix, ".jpg", context.cacheDir)
        try {
            val input = when (uri.scheme) {
                null, "file" -> File(uri.path ?: url).inputStream()
                else -> context.contentResolver.openInputStream(uri) ?: error("Cannot open $url")
            }
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
        } catch (e: Exception) {
            target.delete()
            throw e
        }
        return TempImageFile(target)
    }
}
