/*
 * Composable content lambdas selected by an integer key. Key 0 emits a column that holds a section
 * title followed by one spaced item for each SafetyLevel entry. Every other key emits a single
 * padded block. The two shared companion instances cover both cases, and invoke checks key on each
 * call. Each branch first tests the changed flags against the composer, so a call that can skip
 * jumps straight to its group end and emits nothing.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.text

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.f_2
import layout.RowColumnLayoutFactory
import layout.Spacers as SpacerLayout
import layout.Arrangements as VerticalArrangements
import app.util4.SkinCareUtils
import h3.ComposeUiNodeSetters
import app.fold.AlignmentCompanion
import app.fold.ModifierCompanion
import app.preview.ColorPalette
import app.preview.TextStyles
import app.productui.SharedComposables
import app.dispatch4.BasicTextContainer
import s4.OutlinedCalls
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import x1.ComposeUpdater
import x1.NodeComposer

/**
 * Implements Function2, so an instance can be passed wherever a (NodeComposer, Int) -> Unit
 * content lambda is expected.
 */
class ScoringInfoContent(
    private val key: Int
) : Function2<NodeComposer, Int, Unit> {

    /**
     * scoringContent uses key 0 and paddedItem uses key 1. Only 0 is matched below, so every other
     * key, 1 included, takes the padded branch.
     */
    companion object {
        @JvmField
        val scoringContent = ScoringInfoContent(0)

        @JvmField
        val paddedItem = ScoringInfoContent(1)
    }

    override fun invoke(composer: NodeComposer, changed: Int) {
        when (key) {
            // Column with the safety levels title followed by one row per level.
            0 -> {
                // Skips only when the low two bits of changed are exactly 2 and the composer is
                // skipping. For example, changed 6 masks to 2 and may skip, while 0 or 1 always
                // recompose.
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = ModifierCompanion.INSTANCE
                    val fillModifier = f_2.d(modifier, 1.0f)
                    // The same 16 is used for the padding call and for every spacer between rows.
                    val spacing = 16f
                    val paddedModifier = a_2.i(fillModifier, spacing, 20f)
                    // The column measure policy stacks the children from the top and aligns them
                    // to the start edge.
                    val measurePolicy = RowColumnLayoutFactory.columnMeasurePolicy(VerticalArrangements.top, AlignmentCompanion.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materializedModifier = SharedComposables.materializeModifier(paddedModifier, composer)
                    val nodeFactory = ComposeUiNodeSetters.nodeFactory
                    // Node setup must stay between startReusableNode and the end(true) call below.
                    // A new node is created only while inserting; otherwise the existing node is
                    // reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(measurePolicy, ComposeUiNodeSetters.setMeasurePolicy, composer)
                    ComposeUpdater.set(localMap, ComposeUiNodeSetters.setLocalMap, composer)
                    val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    // The key hash is written only on insert or when the remembered value differs
                    // from the current compound key hash, so a stable node skips the update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        OutlinedCalls.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUpdater.set(materializedModifier, ComposeUiNodeSetters.setModifier, composer)
                    val title = SkinCareUtils.stringResource(R.string.product_about_scoring_safety_levels, composer)
                    BasicTextContainer.text(
                        title, null, ColorPalette.primaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyles.sectionTitle, composer, 0, 0, 65530
                    )
                    // The loop's rows sit in their own replace group, which end(false) closes
                    // before the node itself is ended.
                    composer.startReplaceGroup(67456784)
                    // Each entry emits one spacer and then one item, so n levels give n spacers,
                    // and the first spacer separates the title from the first level.
                    for (level in SafetyLevel.entries) {
                        SpacerLayout.spacer(f_2.e(modifier, spacing), composer)
                        SharedComposables.safetyLevelItem(SkinCareUtils.stringResource(level.titleRes, composer), level.type, null, composer, 0)
                    }
                    composer.end(false)
                    // Closes the reusable node opened by startReusableNode above.
                    composer.end(true)
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val padding = 8f
                    // Only the shared helper emits content here. No node or group is opened, so no
                    // matching end calls are needed.
                    SharedComposables.paddedBlock(6, a_2.h(ModifierCompanion.INSTANCE, padding), composer)
                }
            }
        }
    }
}
