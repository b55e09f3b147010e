package app.util5

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import cafe.adriel.voyager.core.registry.ScreenProvider
import timber.log.Timber

/**
 * The base of the app's navigation destinations (app/navigation5: BannerScreen, SearchScreen, ...): each is a
 * Voyager [ScreenProvider] that ScreenRegistry turns into its screen. The companion holds small helpers the
 * screens share (static for the Java callers).
 */
abstract class AppUtils : ScreenProvider {
    companion object {
        /** A navigation key unique to this screen instance. */
        @JvmStatic
        fun createScreenId(instance: Any): String = "${instance.javaClass.name}:${System.identityHashCode(instance)}"

        /** Text of an ingredient id in toString output. */
        @JvmStatic
        fun toIngredientIdString(id: Int): String = id.toString()

        /** The packed colour [color] with its alpha set to [alpha]. */
        @JvmStatic
        fun alpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** The rectangle at the packed offset [offset] with the packed size [size]. */
        @JvmStatic
        fun rectFromOffsetAndSize(offset: Long, size: Long): Rect = Rect(
            Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())),
            Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())),
        )

        /** Starts a log line under [tag]. */
        @JvmStatic
        fun logInfo(logger: Any, tag: String): Timber.Tree = Timber.tag(tag)
    }
}
