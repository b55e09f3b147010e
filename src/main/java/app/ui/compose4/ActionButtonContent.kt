/*
 * Renders one of three slot layouts chosen by kind: a text field whose selection colors are made
 * transparent, an animated question list item, or an ingredient card. Each branch first uses the
 * changed bits to decide whether it may skip, then casts the scope and data to the types its
 * layout needs; the ingredient branch ignores the scope. The ingredient card builds three nested
 * layout nodes by hand: an outer padded column, a row, and a weighted inner column. It must close
 * them with endNode in the reverse order of opening.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.badge.Divider
import app.dispatch4.BasicTextContainer
import app.dispatch4.IconView
import app.dispatch4.ThemeLocals
import app.domain.QuestionUi
import app.editor.commands.LayoutUtils
import app.layout.ColumnLayout
import app.layout.RowLayout
import layout.Spacer
import app.locals.LocalProviders
import app.preview.ColorPalette
import app.preview.TextStyles
import app.dalmezo.ProductIngredientUi
import app.productui.ProductUiUtils
import app.render.NodeUpdates
import app.res.ResourcePainters
import app.ui.components2.UiComponents
import app.ui.components3.ContentPlugin
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/** Slot content; [kind] selects the layout drawn for [data]. */
class ActionButtonContent(
    private val data: Any,
    private val showDivider: Boolean,
    private val kind: Int
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Always selects kind 2, so the else branch draws the given ingredient as a card. That branch
     * also handles any other kind outside 0 and 1.
     */
    constructor(showDivider: Boolean, ingredient: ProductIngredientUi) : this(ingredient, showDivider, 2)

    /**
     * The scope and data are cast with as, so a kind whose expected types do not match what the
     * caller passes throws ClassCastException at the cast.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val innerTextField = scope as Function2<Composer, Int, Unit>
                // When changed and 6 is zero, the composer compares the text field lambda by
                // instance: a new instance adds 4 and the same one adds 2. Example: changed 0 with
                // an unchanged lambda gives dirty 2.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changedInstance(innerTextField)) 4 else 2)
                } else {
                    changed
                }
                // Skipping needs dirty and 19 to equal 18, which means bit 0 clear and bits 1 and
                // 4 set, and the composer must be in skipping mode. Example: dirty 2 masks to 2,
                // so the branch runs; dirty 18 may skip.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The same transparent color is used for both the handle and the background,
                    // so selecting text in this field shows neither handles nor a highlight.
                    val selectionColor = Color.Transparent
                    // The override applies only inside the nested composable lambda, which
                    // receives the data cast to String, the inner text field and showDivider.
                    LocalProviders.provide(
                        LocalTextSelectionColors provides TextSelectionColors(selectionColor, selectionColor),
                        composableLambda(
                            composer, -1698540055, true,
                            FieldSlotContent(data as String, innerTextField, showDivider)
                        ),
                        composer, 56
                    )
                }
            }

            1 -> {
                val itemScope = scope as LazyItemScope
                val dirty = if ((changed and 6) == 0) {
                    // Uses the same dirty rule as kind 0, except that the item scope is compared
                    // with changed instead of by instance.
                    changed or (if (composer.changed(itemScope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // animateItem needs the LazyItemScope receiver, which is why the scope is cast
                    // above; the item's placement is animated within the list, and 8dp of bottom
                    // padding is added after it.
                    val modifier = with(itemScope) { Modifier.animateItem() }.padding(bottom = 8.dp)
                    val question = data as QuestionUi
                    ContentPlugin.questionItem(modifier, question.title, question.subTitle, showDivider, composer, 0)
                }
            }

            else -> {
                // This branch never reads the scope, so it checks only changed: skipping needs
                // changed and 17 to equal 16, meaning bit 0 clear and bit 4 set.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val fillWidth = modifier.fillMaxWidth(1.0f)
                    val horizontal = 16f
                    // Both sides get 16dp and the top gets 12dp. No bottom padding is set, so the
                    // only spacing below comes from the optional separator.
                    val padded = fillWidth.padding(start = horizontal.dp, top = 12.dp, end = horizontal.dp)
                    val ingredient = data as ProductIngredientUi
                    val columnArrangement = Arrangement.Top
                    val columnAlignment = Alignment.Start
                    // All three nodes built below share this node constructor and these setters.
                    val factory = ComposeUiNode.Constructor
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    val setModifier = ComposeUiNode.SetModifier

                    // Outer column
                    val columnPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, composer, 0)
                    // The key hash, the locals and the materialized modifier are read before the
                    // node is started, and the same order is repeated for each node below.
                    val columnKeyHash = composer.compositeKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(padded)
                    // On first composition a new node is created. On recomposition the existing
                    // node at this position is reused and only its properties are updated.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    // The key hash is written only when the node is new or the remembered value
                    // differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        NodeUpdates.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)

                    // Row with the texts and the optional info icon
                    val rowAlignment = Alignment.Top
                    // Children are placed from the start edge and aligned to the top, so the info
                    // icon lines up with the top of the text column.
                    val rowPolicy = RowLayout.measurePolicy(Arrangement.Start, rowAlignment, composer, 48)
                    val rowKeyHash = composer.compositeKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materializeModifier(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        NodeUpdates.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)

                    // Column that takes the remaining row width
                    val weight = 1.0f
                    // The check rejects zero, negative and NaN weights, because each of them makes
                    // the comparison false; the weight of 1 used here passes.
                    if (!(weight > 0.0)) {
                        val message = LayoutUtils.concat("invalid weight ", weight, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    // Weights above Float.MAX_VALUE are clamped. Fill is true, so the inner column
                    // takes all the row width left over after the icon.
                    val element = LayoutWeightElement(if (!(weight > Float.MAX_VALUE)) weight else Float.MAX_VALUE, true)
                    val innerPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, composer, 0)
                    val innerKeyHash = composer.compositeKeyHash
                    val innerLocals = composer.currentCompositionLocalMap
                    val innerModifier = composer.materializeModifier(element)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(innerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        NodeUpdates.applyKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(innerModifier, setModifier)

                    val textModifier = modifier.fillMaxWidth(1.0f)
                    // The name lookup is wrapped in a replace group because the resource call runs
                    // in only one branch, and the group keeps the slot structure consistent
                    // between recompositions.
                    composer.startReplaceGroup(-467981183)
                    val titleResId = ingredient.titleResId
                    val risk = ingredient.risk
                    var name: String
                    // A resource title takes precedence. Otherwise the raw name gets its first
                    // character title-cased, so "retinol" becomes "Retinol"; an empty name stays
                    // empty.
                    if (titleResId != null) {
                        name = ProductUiUtils.stringResource(titleResId, composer)
                    } else {
                        name = ingredient.name
                        if (name.length > 0) {
                            val first = name[0].titlecase()
                            val rest = name.substring(1)
                            name = first + rest
                        }
                    }
                    composer.endReplaceGroup()
                    val style = TextStyles.titleSmall
                    BasicTextContainer(
                        name, textModifier, ColorPalette.textPrimary, 0L, null, null, 0L, null, null, 0L, 2, false,
                        1, 0, null, style, composer, 48, 3120, 55288
                    )
                    // Adds a 6dp gap between the name and the risk element below it.
                    Spacer(modifier.height(6.dp), composer)
                    val hasTitleRes = ingredient.titleResId != null
                    val riskColor = risk.color
                    // Divider receives whether a resource title exists, the risk color and the
                    // risk label.
                    Divider(hasTitleRes, riskColor, risk.label, null, composer, 0, 8)
                    // Closes the inner column, so the info icon that follows becomes the row's
                    // second child, to the right of the texts.
                    composer.endNode()

                    composer.startReplaceGroup(930606328)
                    // The icon is drawn only when the ingredient has info, and it is tinted with
                    // the theme's primary color.
                    if (ingredient.hasInfo) {
                        IconView.icon(
                            ResourcePainters.painter(R.drawable.ic_info, composer, 0), null, null,
                            composer.consume(ThemeLocals.colors).primary, composer, 48, 4
                        )
                    }
                    composer.endReplaceGroup()
                    // Closes the row, so the separator that follows belongs to the outer column
                    // and spans its padded width.
                    composer.endNode()

                    composer.startReplaceGroup(-1802509412)
                    // A 5dp gap and a separator in the divider color are added under the row only
                    // when showDivider is true.
                    if (showDivider) {
                        Spacer(modifier.height(5.dp), composer)
                        UiComponents.separator(null, 1f, ColorPalette.divider, composer, 48, 1)
                    }
                    composer.endReplaceGroup()
                    // Closes the outer column, which is the first of the three nodes opened above
                    // and the last to close.
                    composer.endNode()
                }
            }
        }
    }
}
