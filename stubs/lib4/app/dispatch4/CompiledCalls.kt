/*
 * Shared helpers of lib-4's replacements for compiled-form calls (after the composer layer's pattern,
 * x1/o_2.kt): a real composable is called from plain Kotlin through a composable lambda, compiled-form
 * content lambdas are adapted with x1.ComposerAdapter, and packed values (Color, TextUnit, Dp) are
 * unpacked.
 */
package app.dispatch4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object CompiledCalls {
    /** Runs a composable body with the given composer, as compiled code calls a composable. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun call(composer: Composer, body: @Composable () -> Unit) {
        ((body as Any) as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /** A compiled-form content lambda (Function2<Composer, Int, Unit>) as a composable the runtime may call. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun content(block: Any?): (@Composable () -> Unit)? =
        block?.let { x1.ComposerAdapter.adapt(it) as @Composable () -> Unit }

    /** A compiled-form content lambda with one argument (Function3<A, Composer, Int, Unit>). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <A> content1(block: Any?): (@Composable (A) -> Unit)? =
        block?.let { x1.ComposerAdapter.adapt(it) as @Composable (A) -> Unit }

    /** True when bit [index] of a $default mask is set: the argument is left at its default. */
    @JvmStatic
    fun isDefault(mask: Int, index: Int): Boolean = mask and (1 shl index) != 0

    /** A packed Color value. */
    @JvmStatic
    fun color(packed: Long): Color = Color(packed.toULong())

    /** A packed TextUnit value (sp, em or unspecified). */
    @JvmStatic
    fun textUnit(packed: Long): TextUnit {
        val value = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /** A Dp given as its float value. */
    @JvmStatic
    fun dp(value: Float): Dp = Dp(value)

    /** A TextAlign given as the real value or as its int (1 Left .. 6 End). */
    @JvmStatic
    fun textAlign(value: Any?): TextAlign? = when (value) {
        is TextAlign -> value
        is Int -> TextAlign.values().getOrNull(value - 1)
        else -> null
    }

    /** A text style given as text.n0_2 or as the real TextStyle; null when none. */
    @JvmStatic
    fun textStyle(value: Any?): TextStyle? = when (value) {
        is text.n0_2 -> value.style
        is TextStyle -> value
        else -> null
    }
}
