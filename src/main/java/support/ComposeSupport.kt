package support

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

/** Remember helpers of compiled-form composables. */
object ComposeSupport {
    /**
     * A new interaction source stored in the composer's current slot; the caller has read that slot and
     * found it empty.
     */
    @JvmStatic
    fun rememberInteractionSource(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    /** [prefix] + [value] + [suffix], as a string template builds it. */
    @JvmStatic
    fun concat(prefix: String, value: Float, suffix: String): String = prefix + value + suffix
}
