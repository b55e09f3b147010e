/*
 * Builds the decoration of a text field by wrapping each piece in a composable lambda and handing
 * them all to a shared decoration box. The prefix lambda exists only when showPrefix is true. The
 * placeholder, trailing slot and container lambdas are always created. The text field passed in at
 * call time is forwarded together with the field given at construction.
 */
package app.ui.compose4

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import app.dispatch4.FieldColors
import app.dispatch4.TextFieldDecorations

/** Decoration of a text field with its placeholder, slots and container. */
class TextFieldWrapper(
    private val showPrefix: Boolean,
    private val label: String,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val innerField: Function2<Composer, Int, Unit>,
    private val colors: FieldColors,
    private val contentPadding: PaddingValues,
    private val prefixText: String,
    private val placeholderText: String,
    private val labelSize: Float,
    private val labelColor: Color,
    private val labelFont: TextStyle,
    private val onClick: Function0<Unit>,
    private val shape: Shape,
    private val horizontalPadding: Float,
    private val verticalPadding: Float
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        var dirty = changed
        // The incoming text field is compared by instance: a new instance adds 4 and the same one
        // adds 2. Skipping then needs dirty and 19 to equal 18.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changedInstance(innerTextField)) 4 else 2
        }
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The replace group is needed because the prefix lambda is created only when
            // showPrefix is true, so the slot structure differs between the two cases.
            composer.startReplaceGroup(-701066265)
            val showPrefix = this.showPrefix
            val prefixLambda: ComposableLambda? = if (showPrefix) {
                val prefixText = this.prefixText
                // The prefix reuses IngredientLabelContent kind 1, which draws overline text in
                // the secondary color.
                composableLambda(composer, 839773813, true, IngredientLabelContent(prefixText, 1))
            } else {
                null
            }
            composer.endReplaceGroup()
            val placeholderLambda = composableLambda(
                composer, 1706444084, true,
                PlaceholderContent(placeholderText, labelSize, labelColor, labelFont)
            )
            // The trailing slot receives showPrefix, the label and the click callback.
            val trailingLambda = composableLambda(composer, 1991702149, true, FieldSlotContent(showPrefix, label, onClick))
            val containerLambda = composableLambda(
                composer, -1973650807, true,
                ContainerContent(this.showPrefix, interactionSource, colors, shape, horizontalPadding, verticalPadding)
            )
            // The dirty bits for innerTextField are shifted left by 3 and masked with 0x70 before
            // being merged with the fixed flags. For example, dirty 4 becomes 32 and dirty 2
            // becomes 16.
            TextFieldDecorations.decorationBox(
                label, innerTextField, enabled, interactionSource, this.showPrefix, placeholderLambda, innerField,
                trailingLambda, prefixLambda, colors, contentPadding, containerLambda, composer,
                (dirty shl 3) and 0x70 or 0x6036180, 14156160, 1664
            )
        }
    }
}
