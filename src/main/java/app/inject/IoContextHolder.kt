package app.inject

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Bundles the context and dispatcher so both travel as one dependency.
 */
class IoContextHolder(val context: Context, val ioDispatcher: CoroutineDispatcher) {

    /**
     * The push message's picture as a bitmap (the notification's large icon), through the app's image loader; null
     * without a url or when it can't be loaded.
     */
    suspend fun loadImage(url: String?): Bitmap? {
        if (url == null) return null
        val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
        return (context.imageLoader.execute(request) as? SuccessResult)?.drawable?.toBitmap()
    }
}
