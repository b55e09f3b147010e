/*
 * Groups three composable bodies in one two-argument lambda, chosen by routine, which the
 * constructor overload fixes. Routine 0 draws a box holding the stored content, then a row of four
 * OTP digit boxes separated by spacers. Routine 1 shows an indicator and a confirm button. Routine
 * 2 builds a column with a title row, an info icon and a lazy list built from the stored
 * ProductRowList. Each branch reads the composer from p1 and change flags from p2, and skips when
 * bits 0 and 1 equal 2 and the composer allows it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose4

import app.animation2.ActionInvoker
import androidx.compose.foundation.layout.LayoutWeightElement
import app.skinhelper.StateLambda
import app.ui.compose2.UiUtilsKt
import interaction.InteractionSource
import keys.CompositeKeys
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.RowLayout
import layout.Spacers
import lazylists.LazyLists
import app.ui.content.LazyContentBuilder
import material.ColorScheme
import material.ColorSchemes
import material.IconViews
import material.Texts
import node.ComposeUiNodeSetters
import app.productui.ProductUiUtils
import app.ui.compose3.UiHelpers
import app.rows.ProductRowList
import runtime.ComposeUpdater
import runtime.Composer
import runtime.ComposerEmpty
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import sources.InteractionSourceFactory
import app.util4.SkinCareUtils
import tasks.AppUtils
import app.preview.ColorPalette
import app.preview.TextStyles
import app.fold.AlignmentCompanion
import app.fold.ModifierCompanion

class SectionContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Passed to each OtpDigitBox in routine 0, to the indicator and the confirm condition in
     * routine 1, and to LazyContentBuilder in routine 2.
     */
    @JvmField
    val flag: Boolean

    /**
     * The meaning of obj and obj2 depends on routine. In routine 0, obj is the box content and
     * obj2 the digit description. In routine 1, obj is the confirm action and obj2 the title. In
     * routine 2, obj is the ProductRowList and obj2 the icon click action.
     */
    @JvmField
    val obj: Any?

    @JvmField
    val obj2: Any?

    @JvmField
    val routine: Int

    constructor(title: String?, content: Function2<*, *, *>?, enabled: Boolean) {
        this.routine = 0
        this.obj = content
        this.obj2 = title
        this.flag = enabled
    }

    /**
     * Overload resolution on the second parameter's type, ProductRowList or String, picks between
     * routine 2 and routine 1.
     */
    constructor(enabled: Boolean, title: ProductRowList?, content: Function0<*>?) {
        this.routine = 2
        this.flag = enabled
        this.obj = title
        this.obj2 = content
    }

    constructor(enabled: Boolean, title: String?, content: Function0<*>?) {
        this.routine = 1
        this.flag = enabled
        this.obj2 = title
        this.obj = content
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (routine) {
            0 -> {
                val composer = p1 as Composer
                // For example, flags 2 give (2 and 3) == 2 and may skip, while flags 3 or 0
                // compose the body.
                if ((p2 as Number).toInt() and 3 == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1016034806)
                    // ComposerEmpty.value marks a slot never written, so the StateLambda(13) draw
                    // block is made once and reused on later recompositions.
                    var value = composer.rememberedValue()
                    if (value === ComposerEmpty.value) {
                        value = StateLambda(13)
                        composer.updateRememberedValue(value)
                    }
                    val drawBlock = value as Function1<*, *>?
                    composer.end(false)

                    val modifier = ModifierCompanion.instance
                    // The remembered block is applied to the base modifier. Only the box below
                    // gets this modifier; the digit row uses the plain one.
                    val opacity = androidx.compose.ui.draw.a_2.c(modifier, drawBlock)

                    val density = obj as Function2<Composer, Int, Unit>
                    val box = BoxLayout.measurePolicy(AlignmentCompanion.boxAlignment, false)
                    val currDensity = composer.compoundKeyHash
                    val parentContext = composer.currentLocals()
                    val updated = ProductUiUtils.materialize(opacity, composer)
                    val constructor = ComposeUiNodeSetters.nodeFactory
                    // The first composition creates a node from nodeFactory, and later passes
                    // reuse the existing one. The setters below then push the measure policy,
                    // locals, key hash and modifier onto it.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(box, ComposeUiNodeSetters.setMeasurePolicy, composer)
                    ComposeUpdater.set(
                        parentContext,
                        ComposeUiNodeSetters.setLocals,
                        composer,
                    )
                    val setDensity = ComposeUiNodeSetters.setKeyHash
                    // The key hash is written only when inserting or when the remembered value
                    // differs from the current compoundKeyHash.
                    if (composer.inserting || composer.rememberedValue() != currDensity) {
                        CompositeKeys.update(currDensity, composer, currDensity, setDensity)
                    }
                    ComposeUpdater.set(updated, ComposeUiNodeSetters.setModifier, composer)
                    // The stored content lambda is composed inside the box with zero change flags,
                    // and end(true) then closes the box node.
                    density.invoke(composer, 0)
                    composer.end(true)

                    // The digit row uses Arrangements.digitRow with the row alignment, and
                    // description is the title stored in obj2.
                    val arrangement = Arrangements.digitRow
                    val description = obj2 as String?
                    val otp = RowLayout.measurePolicy(
                        arrangement,
                        AlignmentCompanion.rowAlignment,
                        composer,
                        6,
                    )
                    // A second node for the digit row starts after the box closes, so the box and
                    // the row are siblings, not nested.
                    val newDensity = composer.compoundKeyHash
                    val newContext = composer.currentLocals()
                    val newUpdated = ProductUiUtils.materialize(modifier, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(otp, ComposeUiNodeSetters.setMeasurePolicy, composer)
                    ComposeUpdater.set(
                        newContext,
                        ComposeUiNodeSetters.setLocals,
                        composer,
                    )
                    if (composer.inserting || composer.rememberedValue() != newDensity) {
                        CompositeKeys.update(newDensity, composer, newDensity, setDensity)
                    }
                    ComposeUpdater.set(newUpdated, ComposeUiNodeSetters.setModifier, composer)

                    composer.startReplaceGroup(-1105001334)
                    // Four digit boxes, indices 0 to 3, each receive the description and flag. The
                    // inner group adds an 8f spacer after indices 0, 1 and 2 only, giving three
                    // spacers.
                    for (index in 0 until 4) {
                        AppUtils.OtpDigitBox(
                            index,
                            description,
                            flag,
                            composer,
                            0,
                        )
                        // This group is opened on every pass, even for index 3 where it stays
                        // empty, so the group structure is the same for each index.
                        composer.startReplaceGroup(-1104993792)
                        if (index != 3) {
                            Spacers.spacer(
                                androidx.compose.foundation.layout.f_2.n(modifier, 8f),
                                composer,
                            )
                        }
                        composer.end(false)
                    }
                    // Closes the loop group, then closes the row node with end(true).
                    composer.end(false)
                    composer.end(true)
                }
                Unit
            }

            1 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val enabled = flag

                    // The indicator gets the flag. The confirm button is enabled only when flag is
                    // false and the title is not blank: false with "abc" enables it, while false
                    // with "  " or true disables it. obj2 is cast to a non-null String, so this
                    // routine needs a non-null title.
                    UiUtilsKt.indicator(0, composer, enabled)
                    UiUtilsKt.confirmButton(
                        !enabled && !(obj2 as String).isBlank(),
                        obj as Function0<*>?,
                        composer,
                        0,
                    )
                }
                Unit
            }

            else -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = ModifierCompanion.instance
                    val opacity = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.f_2.d(modifier, 1.0f),
                        0.0f,
                        24f,
                        1,
                    )
                    val context = obj as ProductRowList?
                    val style = obj2 as Function0<*>?
                    val measure = ColumnLayout.measurePolicy(
                        Arrangements.column,
                        AlignmentCompanion.columnAlignment,
                        composer,
                        0,
                    )
                    val state = composer.compoundKeyHash
                    val lookahead = composer.currentLocals()
                    val modCtx = ProductUiUtils.materialize(opacity, composer)
                    val density = ComposeUiNodeSetters.nodeFactory
                    // This is the outer column node. It stays open until the final end(true), so
                    // the title row, spacer and lazy list below are its children.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(density)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(measure, ComposeUiNodeSetters.setMeasurePolicy, composer)
                    ComposeUpdater.set(lookahead, ComposeUiNodeSetters.setLocals, composer)
                    val setDensity = ComposeUiNodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != state) {
                        CompositeKeys.update(state, composer, state, setDensity)
                    }
                    ComposeUpdater.set(modCtx, ComposeUiNodeSetters.setModifier, composer)

                    val outerModifier = androidx.compose.foundation.layout.f_2.d(modifier, 1.0f)
                    val spaceModifier = androidx.compose.foundation.layout.a_2.j(
                        outerModifier,
                        16f,
                        0.0f,
                        2,
                    )

                    val alignment = RowLayout.measurePolicy(
                        Arrangements.row,
                        AlignmentCompanion.rowAlignment,
                        composer,
                        0,
                    )
                    val currDensity = composer.compoundKeyHash
                    val parentContext = composer.currentLocals()
                    val updated = ProductUiUtils.materialize(spaceModifier, composer)
                    // This title row node is nested in the column. It holds the weighted title
                    // text, a 10f spacer and the info icon, and closes at the end(true) after the
                    // icon.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(density)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(alignment, ComposeUiNodeSetters.setMeasurePolicy, composer)
                    ComposeUpdater.set(
                        parentContext,
                        ComposeUiNodeSetters.setLocals,
                        composer,
                    )
                    if (composer.inserting || composer.rememberedValue() != currDensity) {
                        CompositeKeys.update(currDensity, composer, currDensity, setDensity)
                    }
                    ComposeUpdater.set(updated, ComposeUiNodeSetters.setModifier, composer)

                    // The weight is the constant 1.0f, so this check never throws and the
                    // Float.MAX_VALUE clamp leaves it at 1.0f. The element is built with fill set
                    // to true.
                    if (!(1.0f > 0.0f))
                        throw IllegalArgumentException("invalid weight ${1.0f}; must be greater than zero")

                    val heroModifier = LayoutWeightElement(
                        if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE,
                        true,
                    )
                    // The title string comes from resources and is drawn in headlineLarge with the
                    // palette's title color.
                    val message = SkinCareUtils.stringResource(
                        R.string.product_certifications_title,
                        composer,
                    )
                    Texts.text(
                        message,
                        heroModifier,
                        ColorPalette.titleText,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TextStyles.headlineLarge,
                        composer,
                        0,
                        0,
                        65528,
                    )
                    Spacers.spacer(
                        androidx.compose.foundation.layout.f_2.n(modifier, 10f),
                        composer,
                    )

                    val painter = UiHelpers.painterResource(
                        R.drawable.ic_info,
                        composer,
                        0,
                    )
                    // The icon tint is read from the ColorScheme provided through
                    // ColorSchemes.local at this point in composition.
                    val tint =
                        (composer.consume(ColorSchemes.local) as ColorScheme).iconTint
                    composer.startReplaceGroup(859159367)
                    val source = composer.rememberedValue()
                    val empty = ComposerEmpty.value
                    val interactionSource = (
                        if (source === empty) InteractionSourceFactory.create(composer) else source
                        ) as InteractionSource?
                    composer.end(false)

                    composer.startReplaceGroup(859162705)
                    // The click wrapper ActionInvoker(style, 12) is rebuilt when the stored action
                    // changes or on first composition; otherwise the remembered instance is
                    // reused.
                    val clickListener = composer.changed(style)
                    var clicker = composer.rememberedValue()
                    if (clickListener || clicker === empty) {
                        clicker = ActionInvoker(style, 12)
                        composer.updateRememberedValue(clicker)
                    }
                    val onClick = clicker as Function0<*>?
                    composer.end(false)

                    IconViews.icon(
                        painter,
                        null,
                        androidx.compose.foundation.c_2.b(
                            modifier,
                            interactionSource,
                            null,
                            false,
                            null,
                            onClick,
                            28,
                        ),
                        tint,
                        composer,
                        0x30,
                        0,
                    )

                    // Closes the title row, so the following 16f spacer and lazy list are placed
                    // directly in the column.
                    composer.end(true)

                    Spacers.spacer(
                        androidx.compose.foundation.layout.f_2.e(modifier, 16f),
                        composer,
                    )

                    val filtered = androidx.compose.foundation.layout.f_2.d(modifier, 1.0f)
                    val padding = androidx.compose.foundation.layout.a_2.a(16f, 0.0f, 2)
                    composer.startReplaceGroup(650671069)
                    val filter = flag
                    // The non-short-circuit or evaluates both change checks on every pass.
                    // LazyContentBuilder is rebuilt when flag or the row list changes, or on first
                    // composition.
                    val group = composer.changedFlag(filter) or composer.changed(context)
                    var fn = composer.rememberedValue()
                    if (group || fn === empty) {
                        fn = LazyContentBuilder(filter, context)
                        composer.updateRememberedValue(fn)
                    }
                    val content = fn as Function1<*, *>?
                    composer.end(false)
                    // The lazy list takes filtered, padding and the remembered builder as its
                    // content.
                    LazyLists.lazyList(
                        filtered,
                        null,
                        padding,
                        null,
                        null,
                        null,
                        false,
                        content,
                        composer,
                        390,
                        250,
                    )
                    // Closes the outer column node opened at the start of routine 2.
                    composer.end(true)
                }
                Unit
            }
        }
    }
}
