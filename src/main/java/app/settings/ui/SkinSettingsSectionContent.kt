/*
 * Renders one of four parts of a skin settings screen, chosen by mode. Mode 0 builds a column node
 * holding a divider text, a spacer and a toggle item. Mode 1 shows an option item. Mode 2 shows
 * privacy policy and terms of use items around an animated block, and any other mode shows an
 * animated block above a notifications item. Each part caches its click handler in the composer's
 * remembered slot inside a replace group, so a new handler is built only when its inputs change.
 * Modes 0 and 1 ignore the scope and flags arguments, while the other modes read both and can skip
 * all work.
 */
package app.settings.ui

import actions.CallbackAction
import animation.Transitions
import colors.Palette
import compositions.CompositeKeyHashes
import functions.BooleanTransform
import handlers.ClickAction
import app.ui.common.ComposeUtils
import labels.ErrorLogger
import app.render.ComposableLambdaFactory
import layout.Arrangements
import layout.ColumnLayouts
import layout.ColumnScope
import layout.Spacer
import modifiers.ModifierMaterializer
import nodes.NodeProperties
import app.util4.SkinCareUtils
import runtime.Composer
import runtime.ComposerDefaults
import runtime.NodeUpdater
import sections.NotificationSingletons
import sections.SettingsSingletons
import app.ui.theme2.SkinSettingsContent
import shapes.IconFactory
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import skinsettings.SkinSettingsWidgets
import skinsettings.ToggleAction
import app.fold.AlignmentCompanion
import app.fold.ModifierCompanion

/**
 * enabled sets the toggle in mode 0 and is captured by mode 1's ToggleAction. In modes 2 and up it
 * goes to the animated block, and outside mode 2 it also picks the notification item's shape.
 */
class SkinSettingsSectionContent(
    @JvmField val enabled: Boolean,
    @JvmField val onClick: (Any?) -> Unit,
    @JvmField val mode: Int
) : BooleanTransform {

    /**
     * This constructor fixes mode at 2, so callers that use it get the privacy policy, animated
     * block and terms of use layout.
     */
    constructor(onClick: (Any?) -> Unit, enabled: Boolean) : this(enabled, onClick, 2)

    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        // Each mode renders a different part of the settings screen
        return when (mode) {
            // Opens a reusable node, creating it on insert or reusing it otherwise. It then sets
            // the measure policy, locals, key hash and modifier before emitting children. Every
            // child must come before the closing endGroup(true), or it would land outside this
            // node.
            0 -> {
                val composer = composerArg as Composer
                val measurePolicy = ColumnLayouts.measurePolicy(Arrangements.top, AlignmentCompanion.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val modifierBase = ModifierCompanion.instance
                val materialized = ModifierMaterializer.materialize(modifierBase, composer)
                val factory = NodeProperties.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(measurePolicy, NodeProperties.setMeasurePolicy, composer)
                NodeUpdater.update(locals, NodeProperties.setLocals, composer)
                val setKeyHash = NodeProperties.setKeyHash
                // The key hash is written only on insertion or when the remembered value differs
                // from the current compoundKeyHash; otherwise the node keeps its stored hash.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositeKeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                }
                NodeUpdater.update(materialized, NodeProperties.setModifier, composer)
                // The divider, spacer and toggle modifiers all derive from modifierBase and share
                // the 16f padding value, so changing it moves all three together.
                val fullWidth = androidx.compose.foundation.layout.f_2.d(modifierBase, 1.0f)
                val padding = 16f
                val dividerModifier = androidx.compose.foundation.layout.a_2.j(fullWidth, padding, 0.0f, 2)
                ErrorLogger.show(
                    SkinCareUtils.string(R.string.divider_text, composer),
                    0L,
                    0L,
                    dividerModifier,
                    composer,
                    3072,
                    6
                )
                Spacer.place(androidx.compose.foundation.layout.f_2.j(modifierBase, padding), composer)
                val toggleModifier = androidx.compose.foundation.layout.a_2.j(modifierBase, padding, 0.0f, 2)

                // The constant key identifies this replace group so the composer finds the same
                // remembered slot on every pass.
                composer.startReplaceGroup(-690521138)
                val callback = onClick
                val changed = composer.changed(callback)
                var remembered = composer.rememberedValue()
                // A new CallbackAction is built only when onClick differs from the one recorded or
                // the slot still holds ComposerDefaults.EMPTY; otherwise the cached object is
                // reused.
                if (changed || remembered === ComposerDefaults.EMPTY) {
                    remembered = CallbackAction(callback, 17)
                    composer.updateRememberedValue(remembered)
                }
                val function = remembered as Function0<*>
                // false closes just the replace group; the column node stays open for the toggle
                // item and closes below.
                composer.endGroup(false)
                SkinSettingsWidgets.toggleItem(enabled, null, 0L, function, toggleModifier, composer, 24576, 6)
                // Closes the column node
                composer.endGroup(true)
                Unit
            }

            // Emits a single option item whose click handler is a ToggleAction capturing both
            // enabled and onClick.
            1 -> {
                val composer = composerArg as Composer
                val modifier = androidx.compose.foundation.layout.a_2.j(ModifierCompanion.instance, 16f, 0.0f, 2)
                composer.startReplaceGroup(-2049844786)
                val isEnabled = enabled
                val enabledChanged = composer.changedFlag(isEnabled)
                val callback = onClick
                // Kotlin's or does not short-circuit, so composer.changed(callback) still runs
                // when enabled changed. A change in either value rebuilds the ToggleAction.
                val changed = enabledChanged or composer.changed(callback)
                var remembered = composer.rememberedValue()
                if (changed || remembered === ComposerDefaults.EMPTY) {
                    remembered = ToggleAction(isEnabled, callback, 3)
                    composer.updateRememberedValue(remembered)
                }
                val function = remembered as Function0<*>
                composer.endGroup(false)
                SkinSettingsWidgets.optionItem(6, modifier, function, composer)
                Unit
            }

            // Emits the privacy policy item, then the animated block, then the terms of use item,
            // all within the ColumnScope passed in.
            2 -> {
                val scope = scopeArg as ColumnScope
                val composer = composerArg as Composer
                val changedFlags = (flagsArg as Number).toInt()
                // If neither bit 1 nor bit 2 of the flags is set, the scope's state is found by
                // asking the composer. For example, flagsArg 16 with an unchanged scope becomes 16
                // or 2 = 18.
                val flags = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (composer.changed(scope)) 4 else 2)
                } else {
                    changedFlags
                }
                // Masking with 0x13 keeps bits 0, 1 and 4, and skipping needs exactly 18. For
                // example, 18 and 0x13 = 18 skips if canSkip allows it, while a changed scope
                // gives 16 or 4 = 20, and 20 and 0x13 = 16, so the item is rendered.
                if ((flags and 0x13) == 18 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val text = SkinCareUtils.string(R.string.settings_item_pp, composer)
                    val corner = 24f
                    // The radius 24 goes to the first two arguments here and to the last two for
                    // bottomShape, so the two items get opposite rounded corners.
                    val topShape = IconFactory.roundedDefault(corner, corner, 0.0f, 0.0f, 12)
                    val color = Palette.itemColor
                    val icon: Int = R.drawable.ic_settings_privacy_policy
                    composer.startReplaceGroup(1121270709)
                    // This one captured onClick feeds the privacy ClickAction, the animated
                    // content and the terms ClickAction.
                    val callback = onClick
                    val changed = composer.changed(callback)
                    var remembered = composer.rememberedValue()
                    val empty = ComposerDefaults.EMPTY
                    if (changed || remembered === empty) {
                        remembered = ClickAction(callback, 8)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    composer.endGroup(false)
                    ComposeUtils.settingsItem(
                        text,
                        false,
                        false,
                        icon,
                        function,
                        null,
                        SettingsSingletons.privacyPolicyContent,
                        color,
                        topShape,
                        null,
                        composer,
                        14156160,
                        546
                    )

                    val enter = Transitions.enterDefault(null, 3)
                    val exit = Transitions.exitDefault(null, 3)
                    // The content lambda wraps SkinSettingsContent with variant 1 and is created
                    // under a fixed key, so the composer can match it across passes.
                    val content = ComposableLambdaFactory.create(-1784244851, SkinSettingsContent(callback, 1), composer)
                    // The flags passed on keep only bits 1 to 3 of flags, which hold the scope's
                    // change state, combined with a fixed constant. For example, flags 18 gives 2
                    // or 0x186c00 = 0x186c02.
                    androidx.compose.animation.a_2.b(
                        scope,
                        enabled,
                        null,
                        enter,
                        exit,
                        null,
                        content,
                        composer,
                        (flags and 0xe) or 0x186c00,
                        18
                    )

                    val termsText = SkinCareUtils.string(R.string.settings_item_tou, composer)
                    val bottomShape = IconFactory.roundedDefault(0.0f, 0.0f, corner, corner, 3)
                    val termsIcon: Int = R.drawable.ic_settings_terms_of_use
                    composer.startReplaceGroup(1121311475)
                    // A separate replace group and slot cache the terms ClickAction (variant 9)
                    // apart from the privacy one (variant 8), so each is rebuilt on its own.
                    val termsChanged = composer.changed(callback)
                    var termsRemembered = composer.rememberedValue()
                    if (termsChanged || termsRemembered === empty) {
                        termsRemembered = ClickAction(callback, 9)
                        composer.updateRememberedValue(termsRemembered)
                    }
                    val termsFunction = termsRemembered as Function0<*>
                    composer.endGroup(false)
                    ComposeUtils.settingsItem(
                        termsText,
                        false,
                        false,
                        termsIcon,
                        termsFunction,
                        null,
                        SettingsSingletons.termsOfUseContent,
                        color,
                        bottomShape,
                        null,
                        composer,
                        14156160,
                        546
                    )
                }
                Unit
            }

            else -> {
                // Covers every mode other than 0, 1 and 2, putting the animated block first and
                // the notifications item below it.
                val scope = scopeArg as ColumnScope
                val composer = composerArg as Composer
                var changedFlags = (flagsArg as Number).toInt()
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composer.changed(scope)) 4 else 2)
                }
                // Uses the same skip test as mode 2, so a flags value of 18 with an unchanged
                // scope skips both the animated block and the notifications item.
                if ((changedFlags and 0x13) == 18 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val enter = Transitions.enterDefault(null, 3)
                    val exit = Transitions.exitDefault(null, 3)
                    val callback = onClick
                    // This uses variant 2 of SkinSettingsContent, while mode 2 uses variant 1.
                    val content = ComposableLambdaFactory.create(-803369325, SkinSettingsContent(callback, 2), composer)
                    androidx.compose.animation.a_2.b(
                        scope,
                        enabled,
                        null,
                        enter,
                        exit,
                        null,
                        content,
                        composer,
                        (changedFlags and 0xe) or 0x186c00,
                        18
                    )
                    val text = SkinCareUtils.string(R.string.settings_item_notifications, composer)
                    val isEnabled = enabled
                    // With enabled true the shape is rounded(0, 0, 24, 24), and with enabled false
                    // it is rounded(24, 24, 24, 24).
                    val corner = 24f
                    // Top corners are only rounded when the section above is hidden
                    val shape = IconFactory.rounded(
                        if (isEnabled) 0f else 24f,
                        if (isEnabled) 0f else 24f,
                        corner,
                        corner
                    )
                    val color = Palette.itemColor
                    val icon: Int = R.drawable.ic_settings_notification
                    // The notifications ClickAction (variant 11) has its own replace group, so it
                    // is cached apart from any other handler built from the same callback.
                    composer.startReplaceGroup(688677317)
                    val changed = composer.changed(callback)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === ComposerDefaults.EMPTY) {
                        remembered = ClickAction(callback, 11)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    composer.endGroup(false)
                    ComposeUtils.settingsItem(
                        text,
                        false,
                        false,
                        icon,
                        function,
                        null,
                        NotificationSingletons.notificationsContent,
                        color,
                        shape,
                        null,
                        composer,
                        14156160,
                        546
                    )
                }
                Unit
            }
        }
    }
}
