// Text helpers and values that other files read from app.text by name: price text parsing and formatting (the
// subscription prices), a plain display string, toString builders, and Compose text classes under the names the
// compiled-form text code uses (AnnotatedString, its ranges, SpanStyle's default-mask constructor, resolveDefaults).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION")

package app.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/** The first part of this text that [regex] matches, or null when nothing matches. */
fun String.findFirstValue(regex: Regex): String? = regex.find(this)?.value

/** This amount with two decimals, digits grouped by threes with [groupingSeparator]. */
fun Double.formatDecimal(groupingSeparator: Char, decimalSeparator: Char): String {
    val symbols = DecimalFormatSymbols().apply {
        this.groupingSeparator = groupingSeparator
        this.decimalSeparator = decimalSeparator
    }
    return DecimalFormat("#,##0.00", symbols).format(this)
}

/** A plain string shown as it is (a place name, a description). */
data class DisplayText(val value: String)

/** Text with its styles and annotations; the compiled-form lambdas read its characters through [AnnotatedString.text]. */
typealias TextHolder = AnnotatedString

/** One annotation of an annotated text with its start and end. */
typealias AnnotationRange = AnnotatedString.Range<*>

/** The same resource-backed UI text as [text.UiText]. */
typealias UiText = text.UiText

/** Compose's style resolution with the layout direction (resolveDefaults). */
object TextStyleHelpers {
    @JvmStatic
    fun resolve(style: TextStyle, direction: LayoutDirection): TextStyle = resolveDefaults(style, direction)
}

/**
 * SpanStyle built the way compiled code calls its default-argument constructor: each value, then a mask whose bit i
 * set means "argument i keeps its default". Colours, sizes and spacing come as packed longs.
 */
fun SpanStyleSpec(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
    textDecoration: TextDecoration?, shadow: Shadow?, mask: Int,
): SpanStyle {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    return SpanStyle(
        color = if (given(0)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (given(1)) TextUnit(fontSize) else TextUnit.Unspecified,
        fontWeight = if (given(2)) fontWeight else null,
        fontStyle = if (given(3)) fontStyle else null,
        fontSynthesis = if (given(4)) fontSynthesis else null,
        fontFamily = if (given(5)) fontFamily else null,
        fontFeatureSettings = if (given(6)) fontFeatureSettings else null,
        letterSpacing = if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
        baselineShift = if (given(8)) baselineShift else null,
        textGeometricTransform = if (given(9)) textGeometricTransform else null,
        localeList = if (given(10)) localeList else null,
        background = if (given(11)) Color(background.toULong()) else Color.Unspecified,
        textDecoration = if (given(12)) textDecoration else null,
        shadow = if (given(13)) shadow else null,
    )
}

/** toString builders for value classes written in Java. */
object IntFieldFormatter {
    /** [prefix] + [first] + [middle] + [second] + [suffix], e.g. "Avatar(id=" 1 ", x=" 2 ", y=". */
    @JvmStatic
    fun buildPrefix(first: Int, second: Int, prefix: String, middle: String, suffix: String): String =
        prefix + first + middle + second + suffix
}

/** String builders the serializers use to name enum entries. */
object Strings {
    /** A builder holding [start] followed by [separator]. */
    @JvmStatic
    fun builder(start: String, separator: Char): StringBuilder = StringBuilder(start).append(separator)
}

/** Log texts: a message followed by a value. */
object Texts {
    @JvmStatic
    fun prefixed(value: Any?, message: String): String = message + value
}
