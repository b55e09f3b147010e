/*
 * Draws a vertically centered row holding an optional avatar followed by a title text, and both
 * respond to the same enabled flag and click callback. The row node is created or reused by hand.
 * The avatar and a remembered interaction source are then composed inside a replace group, and the
 * title becomes clickable through that source.
 */
package app.ui.compose4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.dispatch4.BasicTextContainer
import app.editor.commands.LayoutUtils
import app.layout.RowLayout
import app.preview.ColorPalette
import app.preview.TextStyles
import app.render.NodeUpdates
import app.text2.AvatarBase
import app.ui.components2.UiComponents

/** Row with the optional avatar and the clickable title. */
class BottomBarContent(
    private val model: AvatarBase?,
    private val enabled: Boolean,
    private val onClick: Function0<Unit>,
    private val title: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skipping needs changed and 3 to equal 2 and the composer to be skipping; any other
        // value, such as 0 or 3, composes the row.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val measurePolicy = RowLayout.measurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val compositeKeyHash = composer.compositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier = Modifier
            val materialized = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            // On first composition a new row node is created; after that the existing node is
            // reused and only its properties are updated.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only for a new node or when the remembered value differs
            // from the current hash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                NodeUpdates.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            composer.startReplaceGroup(-1756053098)
            val model = this.model
            val enabled = this.enabled
            val onClick = this.onClick
            // With a null model no avatar is composed, and the title is the row's only child.
            if (model != null) {
                UiComponents.avatar(model, enabled, onClick, composer, 6)
            }
            // Closes the group above and opens the one holding the remembered interaction source
            val remembered = LayoutUtils.rememberValue(-1756036338, composer, false)
            // The Empty marker means nothing has been remembered yet, so a default source is
            // created at that point. Later recompositions return the same source, which keeps its
            // interaction state across them.
            val interactionSource = (if (remembered == Composer.Empty) {
                LayoutUtils.rememberDefaultSource(composer)
            } else {
                remembered
            }) as MutableInteractionSource
            composer.endReplaceGroup()
            // Clicks on the title run onClick only while enabled is true. No indication is passed,
            // so the title itself shows no press effect.
            val clickableModifier = modifier.clickable(interactionSource, null, enabled, onClick = onClick)
            val style = TextStyles.bodyLarge
            val textColor = ColorPalette.textPrimary
            BasicTextContainer(
                title, clickableModifier, textColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style,
                composer, 384, 1575984, 55288
            )
            // Closes the row node opened above.
            composer.endNode()
        }
    }
}
