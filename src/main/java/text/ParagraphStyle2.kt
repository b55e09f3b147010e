/*
 * Holds the nine attributes of a paragraph style as an immutable value and rejects a negative line
 * height at construction. The mask constructor swaps chosen arguments for defaults. merge passes
 * this style and another style's fields to ParagraphStyles.merge. equals and hashCode both cover
 * all nine fields, so equal styles hash alike.
 */
package text

import formatting.Formatting
import app.editor.commands.LayoutUtils
import style.AlignmentNames
import style.DirectionNames
import style.Indentation
import style.LineHeightSettings
import style.MotionSettings
import units.PackedUnits

/**
 * ParagraphStyle defines the styling applied to one or more paragraphs of text.
 *
 * @throws IllegalStateException thrown if [lineHeight] isn't unspecified and is negative
 */
class ParagraphStyle2(
    val textAlign: Int,
    val textDirection: Int,
    val lineHeight: Long,
    val textIndent: Indentation?,
    val platformStyle: ListState?,
    val lineHeightStyle: LineHeightSettings?,
    val lineBreak: Int,
    val hyphens: Int,
    val textMotion: MotionSettings?
) {

    init {
        // UNSPECIFIED is allowed, and any other value must be zero or more. The negated check also
        // throws for NaN, because NaN >= 0 is false.
        if (!PackedUnits.equal(lineHeight, PackedUnits.UNSPECIFIED) && !(PackedUnits.value(lineHeight) >= 0.0f)) {
            throw IllegalStateException("lineHeight can't be negative (${PackedUnits.value(lineHeight)})")
        }
    }

    // Bits 2, 4 and 8 of [mask] select the defaults for textDirection, lineHeight and textIndent.
    constructor(textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: Indentation?, mask: Int) : this(
        textAlign,
        if (mask and 2 != 0) Int.MIN_VALUE else textDirection,
        if (mask and 4 != 0) PackedUnits.UNSPECIFIED else lineHeight,
        if (mask and 8 != 0) null else textIndent,
        null,
        null,
        0,
        Int.MIN_VALUE,
        null
    )

    /**
     * Returns this style if [other] is null, otherwise the merge of [other]'s values into this style.
     */
    fun merge(other: ParagraphStyle2?): ParagraphStyle2 {
        // A null argument returns this same instance, not a copy.
        if (other == null) return this

        // ParagraphStyles.merge decides how the two sets of values combine.
        return ParagraphStyles.merge(
            this,
            other.textAlign,
            other.textDirection,
            other.lineHeight,
            other.textIndent,
            other.platformStyle,
            other.lineHeightStyle,
            other.lineBreak,
            other.hyphens,
            other.textMotion
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another ParagraphStyle2 can be equal, and the class is final, so no subclass can be
        // passed.
        if (other !is ParagraphStyle2) return false
        if (textAlign != other.textAlign) return false
        if (textDirection != other.textDirection) return false
        // lineHeight is compared as its raw packed Long, which matches the hash below.
        if (lineHeight != other.lineHeight) return false
        if (textIndent != other.textIndent) return false
        if (platformStyle != other.platformStyle) return false
        if (lineHeightStyle != other.lineHeightStyle) return false
        if (lineBreak != other.lineBreak) return false
        if (hyphens != other.hyphens) return false
        if (textMotion != other.textMotion) return false

        return true
    }

    override fun hashCode(): Int {
        var result = textAlign.hashCode()
        result = 31 * result + textDirection.hashCode()
        result = 31 * result + lineHeight.hashCode()
        // Nullable fields hash to 0 when null, because Kotlin's hashCode on a null reference
        // returns 0.
        result = 31 * result + textIndent.hashCode()
        result = 31 * result + platformStyle.hashCode()
        result = 31 * result + lineHeightStyle.hashCode()
        result = 31 * result + lineBreak.hashCode()
        result = 31 * result + hyphens.hashCode()
        result = 31 * result + textMotion.hashCode()
        return result
    }

    /**
     * Int codes and the packed line height are printed through their describe helpers, and object
     * fields use their own toString.
     */
    override fun toString(): String {
        return "ParagraphStyle(" +
            "textAlign=${AlignmentNames.describe(textAlign)}, " +
            "textDirection=${DirectionNames.describe(textDirection)}, " +
            "lineHeight=${PackedUnits.describe(lineHeight)}, " +
            "textIndent=$textIndent, " +
            "platformStyle=$platformStyle, " +
            "lineHeightStyle=$lineHeightStyle, " +
            "lineBreak=${LayoutUtils.describeLineBreak(lineBreak)}, " +
            "hyphens=${Formatting.describeHyphens(hyphens)}, " +
            "textMotion=$textMotion" +
            ")"
    }
}
