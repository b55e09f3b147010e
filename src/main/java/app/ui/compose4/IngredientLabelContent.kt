/*
 * Draws text in one of three layouts selected by kind: a half-transparent medium label, a
 * secondary-colored overline, or a padded ingredient details section. The third layout builds a
 * column node by hand and shows a title from resources and a spacer. It then shows either the text
 * parsed as HTML or a placeholder when there is no text or parsing yields nothing. Every branch
 * skips when changed and 3 equals 2 and the composer is skipping.
 */
package app.ui.compose4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.dispatch4.AnnotatedTextContainer
import app.dispatch4.BasicTextContainer
import app.layout.ColumnLayout
import layout.Spacer
import app.preview.ColorPalette
import app.preview.TextStyles
import app.productui.ProductUiUtils
import app.render.NodeUpdates
import app.text2.HtmlText
import app.ui.compose3.UiHelpers
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/** Text content; [kind] selects which of the three layouts is drawn. */
class IngredientLabelContent(private val text: String?, private val kind: Int) : Function2<Composer, Int, Unit> {
    /**
     * Any kind other than 0 and 1 selects the details section; kinds 0 and 1 pass the text on
     * without checking for null.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val style = TextStyles.labelMediumRoboto
                    // Uses the primary text color with alpha set to 0.5, so an opaque color
                    // becomes half transparent.
                    val color = ColorPalette.textPrimary.copy(alpha = 0.5f)
                    BasicTextContainer(
                        text, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 384, 1572864, 65530
                    )
                }
            }

            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val color = ColorPalette.textSecondary
                    // TextFieldWrapper uses this variant for the field's prefix text.
                    val style = TextStyles.overline
                    BasicTextContainer(
                        text, null, color, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, style,
                        composer, 384, 1575984, 55290
                    )
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // The section spans the full width, with 16dp on both sides and 20dp above and
                    // below.
                    val padded = modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp, vertical = 20.dp)
                    // Column node: measure policy, composition locals, key hash and modifier
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(padded)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // On first composition a new column node is created; on recomposition the
                    // existing node is reused and updated.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only for a new node or when the remembered value
                    // differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        NodeUpdates.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The heading always comes from the product_ingredient_details string
                    // resource, whatever the text is.
                    val title = ProductUiUtils.stringResource(R.string.product_ingredient_details, composer)
                    val titleStyle = TextStyles.headlineSmall
                    val textColor = ColorPalette.textPrimary
                    BasicTextContainer(
                        title, null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                        composer, 0, 0, 65530
                    )
                    // The value 10 sets both the gap under the heading and the corner radius of
                    // the placeholder shape.
                    val spacing = 10f
                    Spacer(modifier.height(spacing.dp), composer)
                    val text = this.text
                    // The HTML branch runs only for a non-null text whose conversion returns a
                    // non-null result. Otherwise the placeholder is drawn, so a missing text never
                    // leaves the section empty.
                    if (text != null && HtmlText.toSpanned(text) != null) {
                        // Each branch has its own replace group key, so switching between text and
                        // placeholder replaces the content instead of updating it in place.
                        composer.startReplaceGroup(-1002092397)
                        val spanned = HtmlText.toSpanned(text)
                        val style = TextStyles.labelMediumRoboto
                        AnnotatedTextContainer(
                            spanned, modifier.fillMaxWidth(1.0f), textColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                            null, null, style, composer, 48, 0, 131064
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1001840429)
                        // The placeholder's rounded corners use the same 10dp as the gap under the
                        // heading.
                        UiHelpers.placeholder(3, 0.0f, 15f, 4f, RoundedCornerShape(spacing.dp), 0L, composer, 3462, 34)
                        composer.endReplaceGroup()
                    }
                    // Closes the column node opened above.
                    composer.endNode()
                }
            }
        }
    }
}
