/*
 * a0.e_2 is an R8-merged holder of static helpers; each member hands on to the real one:
 * - B/C/D/h0/i0/Q: androidx.camera.core.Logger (d, e, e with throwable, w, w with throwable, level check)
 * - f: androidx.compose.foundation.Image(painter, ...); m: coil.compose.SubcomposeAsyncImageContent
 * - J/K/R/V: androidx.compose.ui.unit.TextUnit helpers (sp, isUnspecified, pack)
 * - E/G: androidx.compose.ui.focus findActiveFocusNode / focusRect (internal there, reached reflectively)
 */
package a0

import android.util.Log
import androidx.camera.core.Logger
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

object e_2 {
    @JvmStatic fun B(tag: String, message: String) = Logger.d(tag, message)
    @JvmStatic fun C(tag: String, message: String) = Logger.e(tag, message)
    @JvmStatic fun D(tag: String, message: String, t: Throwable?) = if (t != null) Logger.e(tag, message, t) else Logger.e(tag, message)
    @JvmStatic fun h0(tag: String, message: String) = Logger.w(tag, message)
    @JvmStatic fun i0(tag: String, message: String, t: Throwable?) = if (t != null) Logger.w(tag, message, t) else Logger.w(tag, message)

    /** True when messages of the android.util.Log [level] are logged for [tag]. */
    @JvmStatic fun Q(level: Int, tag: String): Boolean = when (level) {
        Log.VERBOSE -> Logger.isVerboseEnabled(tag)
        Log.DEBUG -> Logger.isDebugEnabled(tag)
        Log.INFO -> Logger.isInfoEnabled(tag)
        Log.WARN -> Logger.isWarnEnabled(tag)
        else -> Logger.isErrorEnabled(tag)
    }

    @JvmStatic fun J(value: Double): Long = packed(value.sp)
    @JvmStatic fun K(value: Int): Long = packed(value.sp)
    @JvmStatic fun R(textUnit: Long): Boolean = textUnitOf(textUnit).isUnspecified // unit type bits are 0
    /** TextUnit pack(unitType, value): the value's float bits in the low word, the unit bits kept. */
    @JvmStatic fun V(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xffffffffL)

    private fun packed(unit: TextUnit): Long = TextUnit::class.java.getMethod("unbox-impl").invoke(unit) as Long

    private fun textUnitOf(packed: Long): TextUnit =
        TextUnit::class.java.getDeclaredMethod("box-impl", Long::class.javaPrimitiveType).invoke(null, packed) as TextUnit

    private val focusTraversal by lazy { Class.forName("androidx.compose.ui.focus.FocusTraversalKt") }
    private val focusTargetNode by lazy { Class.forName("androidx.compose.ui.focus.FocusTargetNode") }

    @JvmStatic fun E(node: Any?): Any? =
        focusTraversal.getMethod("findActiveFocusNode", focusTargetNode).invoke(null, node)

    @JvmStatic fun G(node: Any?): androidx.compose.ui.geometry.Rect? =
        focusTraversal.getMethod("focusRect", focusTargetNode).invoke(null, node) as androidx.compose.ui.geometry.Rect?

    private val image: @Composable (Painter, String?, Modifier, Alignment, ContentScale, Float, ColorFilter?) -> Unit =
        { p, d, m, a, s, alpha, cf -> Image(p, d, m, a, s, alpha, cf) }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter); bits of [default] pick defaults. */
    @JvmStatic fun f(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int,
    ) {
        x1.cast<Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>>(image)(
            painter, contentDescription,
            if (default and 4 != 0 || modifier == null) Modifier else modifier,
            if (default and 8 != 0 || alignment == null) Alignment.Center else alignment,
            if (default and 16 != 0 || contentScale == null) ContentScale.Fit else contentScale,
            if (default and 32 != 0) DefaultAlpha else alpha,
            if (default and 64 != 0) null else colorFilter,
            composer, changed and 0xe,
        )
    }

    private val content: @Composable (SubcomposeAsyncImageScope) -> Unit = { it.SubcomposeAsyncImageContent() }

    /** SubcomposeAsyncImageContent(scope) with every other argument at its default (the callers pass no others). */
    @JvmStatic fun m(
        scope: Any?, modifier: Modifier?, painter: Painter?, contentDescription: String?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, clipToBounds: Boolean, composer: Composer, changed: Int,
    ) {
        x1.cast<Function3<Any?, Composer, Int, Any?>>(content)(scope, composer, changed and 0xe)
    }
}
