/*
 * Holds two composable bodies in one class, chosen by routine, which each constructor fixes.
 * Routine 0 is row content: it lays out an ExpandableSection whose label is a labelSmall
 * ButtonLabelLambda built from the stored text and color. Routine 1 builds a placeholder modifier
 * with a shimmer tinted from the current color scheme and returns it, so unlike routine 0 it
 * returns a value instead of Unit.
 */
package app.ui.compose4

import app.ui.common.ComposeUtils
import functions.ComposableLambda3
import graphics.ShapeSpec
import app.render.ComposableLambdaFactory
import layout.RowScope
import material.ColorScheme
import material.ColorSchemes
import app.executor.AppUtilsKt
import runtime.Composer
import app.dispatch5.SharedDispatchers
import app.dispatch5.Shimmer
import app.fold.ModifierCompanion

class ButtonShimmerLambda : ComposableLambda3 {
    /**
     * 0 selects the row-content branch; 1 and any other value take the placeholder branch.
     */
    @JvmField
    val routine: Int

    @JvmField
    val flag: Boolean

    /**
     * Holds the label text for routine 0 or the ShapeSpec for routine 1, and each branch casts it
     * back to the type its constructor stored.
     */
    @JvmField
    val obj: Any?

    @JvmField
    val colorValue: Long

    constructor(text: String?, colorValue: Long, enabled: Boolean) {
        this.routine = 0
        this.flag = enabled
        this.obj = text
        this.colorValue = colorValue
    }

    constructor(visible: Boolean, colorValue: Long, shape: ShapeSpec?) {
        this.routine = 1
        this.flag = visible
        this.colorValue = colorValue
        this.obj = shape
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (routine) {
            0 -> {
                val r = p1 as RowScope
                val composer = p2 as Composer
                var flags = (p3 as Number).toInt()
                // When the caller left the row bits clear, this sets 0x4 if the row changed and
                // 0x2 otherwise. For example, flags 0x10 with an unchanged row becomes 0x12, which
                // may skip.
                if (flags and 0x6 == 0) flags = flags or
                    (if (composer.changed(r)) 0x4 else 0x2)
                if (flags and 0x13 == 0x12 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeUtils.ExpandableSection(
                        r,
                        0.0f,
                        0.0f,
                        flag,
                        16f,
                        2f,
                        ComposableLambdaFactory.create(
                            1074664270,
                            ButtonLabelLambda(obj as String?, colorValue, 2), composer
                        ),
                        null,
                        null,
                        composer,
                        flags and 0xe or 0xdb0000,
                        0x3,
                    )
                }
                Unit
            }

            else -> {
                val composer = p2 as Composer

                // The consume and the placeholder call sit inside this replace group, and
                // end(false) closes it before the modifier is returned.
                composer.startReplaceGroup(1109109034)

                val tint = (composer.consume(ColorSchemes.local) as ColorScheme).shimmerTint
                val shimmer = Shimmer(tint, SharedDispatchers.defaultAnimation.value)

                val shape = obj as ShapeSpec?
                val box = AppUtilsKt.placeholderModifier(
                    ModifierCompanion.instance,
                    flag,
                    colorValue,
                    shape,
                    shimmer,
                    0x30,
                )

                composer.end(false)

                box
            }
        }
    }
}
