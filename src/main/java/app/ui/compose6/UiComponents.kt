/*
 * Builds several UI pieces by hand against an explicit Composer: a category row with a search
 * highlight and an arrow, a dashed divider, an action container, a UV index overview list and UV
 * legend rows. Each composable opens a restart group and builds a dirty bitmask from its changed
 * flags. It skips when nothing changed; otherwise it emits layout nodes and remembered callbacks,
 * then registers a restart lambda so it can recompose alone. The companion also holds helpers for
 * list index checks, notification large icons, paging separator pages, scroll constraint checks
 * and locked render options. Instances decide how overridden members are recorded, how fake
 * overrides are added and how conflicts are reported.
 */
package app.ui.compose6

import android.graphics.Bitmap
import android.graphics.DashPathEffect
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.core.graphics.drawable.IconCompat
import app.animation.Orientation
import app.callbacks.IndexedCallback
import app.category.CategorySearchSubstringUi
import app.category.CategoryUi
import app.category.rows.CategoryRestartLambda
import app.compose.modifier.ModifierMaterializer
import app.compose.node.ComposeUiNodeSetters
import app.compose.outline.KeyHashUpdates
import app.compose.platform.PlatformLocals
import app.compose.remember.RememberHelpers
import app.compose.runtime.ComposeUpdater
import app.compose.runtime.Composer
import app.compose.runtime.ComposerCompanion
import app.dispatch4.ColorSpec
import app.dispatch4.IconComposables
import app.dispatch4.TextComposables
import app.dispatch4.ThemeLocals
import app.drawing.DashedLineDrawLambda
import app.fold.AlignmentCompanion
import app.fold.Modifier
import app.fold.ModifierCompanion
import app.graphics.PathEffectWrapper
import app.graphics.ShapeConstants
import app.graphics.clip.ResourceModifiers
import app.layout.Arrangements
import app.layout.BoxComposables
import layout.MeasurePolicyFactory
import layout.RowColumnLayoutFactory
import app.notification.NotificationBuilder
import app.notification.payload.BitmapPayload
import app.notification.payload.ImagePayload
import app.notification.payload.NotificationPayload
import app.notification.payload.PlainPayload
import app.notification.payload.ThumbnailPayload
import app.preview.ColorPalette
import app.preview.TextStyles
import app.reflect.descriptors.OverridableMember
import app.reflect.renderer.OptionsRenderer
import app.reflect.renderer.RenderOptions
import app.render.ComposableLambdaFactory
import app.resources.StringResources
import app.restart.ModifierRestartLambda
import app.restart.StateRestartLambda
import app.separators.SeparatorGenerator
import app.shapes.RoundShapes
import app.text.SpanStyleSpec
import text.SpannedBuilder
import app.text.StyledText
import app.actions.ActionContentLambda
import app.actions.restart.ActionRestartLambda
import app.ui.container.ContainerComposables
import app.ui.lists.ListComposables
import app.ui.widgets.DrawingComposables
import app.unit.PackedConstraints
import app.unit.ScreenDensity
import app.util.InvalidBranchException
import app.uvindex.items.UvIndexItemsLambda
import app.uvindex.legend.UvIndexLegendItem
import uvindex.state.UvIndexOverviewState
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

abstract class UiComponents {
    companion object {
        /**
         * Renders a clickable row that fills the width: the title, with the matched search part in
         * the accent color when there is a match, an optional right arrow, and a divider below,
         * all inside one column node.
         */
        fun CategoryRow(category: CategoryUi, onClick: (CategoryUi) -> Unit, composer: Composer, changed: Int) {
            val searchSubstring: CategorySearchSubstringUi? = category.searchSubstring
            composer.startRestartGroup(-59351716)
            // Each parameter gets two dirty bits: category sets 4 when changed and 2 when the
            // same, and onClick sets 32 or 16. With changed = 0 and neither differing, dirty = 18,
            // and 18 and 0x13 is 18, so the body is skipped when the composer allows it. If
            // category differs, dirty = 20, the test gives 16, and the row recomposes.
            var dirty = changed or (if (composer.changed(category)) 4 else 2) or (if (composer.changedInstance(onClick)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The background color is read from the theme scheme through the composer on every
                // pass that is not skipped.
                val color = (composer.consume(ThemeLocals.colorScheme) as ColorSpec).background;
                val brush = ShapeConstants.rectangle
                val modifierCompanion = ModifierCompanion.instance
                val background = androidx.compose.foundation.a_2.b(modifierCompanion, color, brush)
                composer.startReplaceGroup(268036195)
                // The click callback is rebuilt only when category changed (bits 0xe equal 4),
                // when onClick changed (bits 0x70 equal 32), or when the slot still holds
                // ComposerCompanion.empty. Otherwise the stored instance is reused and the
                // clickable modifier keeps the same callback.
                val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
                var clickAction = composer.rememberedValue()
                if (invalid || clickAction === ComposerCompanion.empty) {
                    clickAction = IndexedCallback(15, category, onClick)
                    composer.updateRememberedValue(clickAction)
                }
                val onRowClick = clickAction as () -> Unit
                // Closes the replace group opened for the callback before node work starts,
                // because groups must close in reverse order of opening.
                composer.end(false)
                val clickable = androidx.compose.foundation.c_2.c(background, false, null, onRowClick, 7)

                // Outer column node
                val columnPolicy = MeasurePolicyFactory.columnMeasurePolicy(Arrangements.top, AlignmentCompanion.start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = ModifierMaterializer.materialize(clickable, composer)
                val nodeFactory = ComposeUiNodeSetters.nodeFactory
                composer.startReusableNode()
                // On first composition a node is created from nodeFactory; later passes reuse the
                // existing node, and only the setters below change it.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy
                ComposeUpdater.set(columnPolicy, setMeasurePolicy, composer)
                val setCompositionLocalMap = ComposeUiNodeSetters.setCompositionLocalMap
                ComposeUpdater.set(columnLocals, setCompositionLocalMap, composer)
                val setCompositeKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                // The compound key hash is written only while inserting or when the remembered
                // value differs from the current hash.
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    KeyHashUpdates.update(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNodeSetters.setModifier
                ComposeUpdater.set(columnModifier, setModifier, composer)

                // Inner row node
                val centerVertically = AlignmentCompanion.centerVertically
                // The inner row sits inside the column and centers its children vertically.
                val rowPolicy = RowColumnLayoutFactory.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = ModifierMaterializer.materialize(modifierCompanion, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeUpdater.set(rowPolicy, setMeasurePolicy, composer)
                ComposeUpdater.set(rowLocals, setCompositionLocalMap, composer)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    KeyHashUpdates.update(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                }
                ComposeUpdater.set(rowModifier, setModifier, composer)

                val weight = 1.0f
                val fillWidth = androidx.compose.foundation.layout.f_2.d(modifierCompanion, 1.0f)
                require(weight > 0.0) { "invalid weight $weight; must be greater than zero" }
                // A weight of 1 with fill set to true gives the title the width the arrow leaves.
                // The require rejects zero or negative weights, and values above Float.MAX_VALUE
                // are clamped, so 1.0f passes unchanged.
                val weighted = fillWidth.then(LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
                val horizontalPadding = 16f
                val padded = androidx.compose.foundation.layout.a_2.i(weighted, horizontalPadding, 17)
                val title = category.title
                val text: StyledText
                // A null searchSubstring means there is no match, so the title is built without
                // any style.
                if (searchSubstring != null) {
                    // Highlights the matched part of the title
                    val builder = SpannedBuilder()
                    builder.append(title)
                    val highlight = SpanStyleSpec(ColorPalette.accent, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534)
                    val start = searchSubstring.start
                    // The style runs from start to start + length. For the title "Sunscreen" with
                    // start 3 and length 6, the accent covers offsets 3 to 9, which is "screen".
                    builder.addStyle(highlight, start, searchSubstring.length + start)
                    text = builder.build()
                } else {
                    val builder = SpannedBuilder()
                    builder.append(title)
                    text = builder.build()
                }
                TextComposables.annotatedText(text, padded, 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null, null, TextStyles.body, composer, 0, 3120, 120828)
                // The arrow sits in its own replace group, so toggling showArrow changes only this
                // group's content.
                composer.startReplaceGroup(735428599)
                if (category.showArrow) {
                    val arrowPadding = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 0.0f, 0.0f, horizontalPadding, 0.0f, 11)
                    IconComposables.icon(
                        ResourceModifiers.painterResource(R.drawable.ic_arrow_right, composer, 0),
                        "Category Arrow Right Icon",
                        arrowPadding,
                        ColorPalette.accent,
                        composer,
                        432,
                        0
                    )
                }
                composer.end(false)
                // Closes the row node. The divider below therefore becomes a child of the column,
                // under the row; emitting it before this end would place it inside the row.
                composer.end(true)
                DrawingComposables.divider(0L, androidx.compose.foundation.layout.a_2.j(modifierCompanion, horizontalPadding, 0.0f, 2), composer, 48, 1)
                // Closes the outer column node.
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block reruns this function with the caller's original changed flags,
                // not with dirty, so a lone recomposition checks its arguments again.
                scope.block = CategoryRestartLambda(category, onClick, changed, 0)
            }
        }

        /**
         * Draws a dashed line on a canvas laid out by modifier. The dash path effect uses sizes
         * converted through the screen density. Note that changed comes before modifier in the
         * parameter order.
         */
        fun DashedDivider(changed: Int, modifier: Modifier, composer: Composer) {
            composer.startRestartGroup(-318635548)
            // Only modifier is tracked: 4 if it changed, 2 if it is the same. With changed = 0 and
            // an equal modifier, dirty = 2 and the body can be skipped.
            val dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val density = composer.consume(PlatformLocals.density) as ScreenDensity
                composer.startReplaceGroup(1151765490)
                var dash = composer.rememberedValue()
                val empty = ComposerCompanion.empty
                if (dash === empty) {
                    // Each size is computed only while its slot is empty, which is on first
                    // composition. Later passes reuse the stored float even if density has since
                    // changed.
                    dash = density.toPx(2)
                    composer.updateRememberedValue(dash)
                }
                val dashLength = RememberHelpers.floatThenNextGroup(dash as Number, composer, false, 1151767698)
                var height = composer.rememberedValue()
                if (height === empty) {
                    height = density.toPx(6)
                    composer.updateRememberedValue(height)
                }
                val heightPx = RememberHelpers.floatThenNextGroup(height as Number, composer, false, 1151769554)
                var stroke = composer.rememberedValue()
                if (stroke === empty) {
                    stroke = density.toPx(1)
                    composer.updateRememberedValue(stroke)
                }
                val strokeWidthPx = RememberHelpers.floatThenNextGroup(stroke as Number, composer, false, 1151771580)
                var pathEffect = composer.rememberedValue()
                if (pathEffect === empty) {
                    // The dash and the gap both use dashLength. A value of 6f gives intervals [6f,
                    // 6f], meaning 6 on and 6 off, with phase 0 starting on a dash.
                    val intervals = floatArrayOf(dashLength, dashLength)
                    pathEffect = PathEffectWrapper(DashPathEffect(intervals, 0.0f))
                    composer.updateRememberedValue(pathEffect)
                }
                val dashEffect = pathEffect as PathEffectWrapper
                composer.end(false)
                composer.startReplaceGroup(1151775958)
                val effectChanged = composer.changedInstance(dashEffect)
                var drawBlock = composer.rememberedValue()
                // The draw block is rebuilt only if the path effect instance changes. That effect
                // is itself kept once remembered, so after first composition the same draw block
                // is handed to canvas.
                if (effectChanged || drawBlock === empty) {
                    drawBlock = DashedLineDrawLambda(heightPx, strokeWidthPx, dashEffect)
                    composer.updateRememberedValue(drawBlock)
                }
                val onDraw = drawBlock as Function1<*, *>
                composer.end(false)
                // Only the modifier's dirty bits (mask 0xe) are forwarded to canvas.
                DrawingComposables.canvas(modifier, onDraw, composer, dirty and 0xe)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ModifierRestartLambda(modifier, changed, 21)
            }
        }

        /**
         * Wraps content built from onAction in a container. The content lambda is remembered under
         * a fixed key, so its identity is kept across recompositions.
         */
        fun ActionContent(onAction: Function1<*, *>, composer: Composer, changed: Int) {
            composer.startRestartGroup(704732740)
            // The composer is asked about onAction only when the caller left bits 6 clear. If the
            // caller already set 2 or 4 there, that answer is used as is. With changed = 0 and the
            // same instance, dirty = 2, so the body skips when skipping is allowed.
            val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onAction)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                ContainerComposables.container(
                    ComposableLambdaFactory.rememberComposableLambda(-1948665681, ActionContentLambda(onAction, 0), composer),
                    null,
                    composer,
                    6,
                    2
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ActionRestartLambda(onAction, changed, 4)
            }
        }

        /**
         * Shows a padded column with a title string resource followed by a lazy list whose item
         * content is built from state.
         */
        fun UvIndexOverview(state: UvIndexOverviewState, composer: Composer, changed: Int) {
            composer.startRestartGroup(1912337068)
            val dirty = changed or (if (composer.changed(state)) 4 else 2)
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val fillWidth = androidx.compose.foundation.layout.f_2.d(ModifierCompanion.instance, 1.0f)
                val horizontalPadding = 16f
                val padded = androidx.compose.foundation.layout.a_2.j(fillWidth, horizontalPadding, 0.0f, 2)
                val columnPolicy = MeasurePolicyFactory.columnMeasurePolicy(Arrangements.top, AlignmentCompanion.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val columnModifier = ModifierMaterializer.materialize(padded, composer)
                val nodeFactory = ComposeUiNodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeUpdater.set(columnPolicy, ComposeUiNodeSetters.setMeasurePolicy, composer)
                ComposeUpdater.set(locals, ComposeUiNodeSetters.setCompositionLocalMap, composer)
                val setCompositeKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdates.update(keyHash, composer, keyHash, setCompositeKeyHash)
                }
                ComposeUpdater.set(columnModifier, ComposeUiNodeSetters.setModifier, composer)
                val title = StringResources.stringResource(R.string.uv_index_overview, composer)
                val titleStyle = TextStyles.title
                TextComposables.text(title, null, ColorPalette.textPrimary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530)
                // The same 16 value used for the side padding also sets the gap between list
                // items.
                val spacing = Arrangements.spacedBy(horizontalPadding)
                val contentPadding = androidx.compose.foundation.layout.a_2.c(0.0f, 24f, 0.0f, 32f, 5)
                composer.startReplaceGroup(565109166)
                // The item lambda captures state, so it is rebuilt only when state changed (bits
                // 0xe equal 4) or the slot is empty. Otherwise lazyColumn receives the same
                // instance.
                val invalid = (dirty and 0xe) == 4
                var content = composer.rememberedValue()
                if (invalid || content === ComposerCompanion.empty) {
                    content = UvIndexItemsLambda(state, 11)
                    composer.updateRememberedValue(content)
                }
                val listContent = content as Function1<*, *>
                composer.end(false)
                ListComposables.lazyColumn(null, null, contentPadding, false, spacing, null, null, false, listContent, composer, 24960, 235)
                // Closes the column node; the title and the list are its children in that order.
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = StateRestartLambda(state, changed, 24)
            }
        }

        /**
         * Lays out one legend line of height rowHeight: a colored circular dot, the label, a
         * dashed divider filling the space between them, and the value at the end.
         */
        fun UvIndexLegendRow(item: UvIndexLegendItem, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1188871079)
            // item is the only parameter, so dirty is computed inline. With changed = 0 and an
            // unchanged item it is 2, and 2 and 3 equals 2, so the row can be skipped.
            if (((changed or (if (composer.changed(item)) 4 else 2)) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val rowHeight = 22f
                val modifierCompanion = ModifierCompanion.instance
                val heightModifier = androidx.compose.foundation.layout.f_2.e(modifierCompanion, rowHeight)
                val centerVertically = AlignmentCompanion.centerVertically
                val rowPolicy = RowColumnLayoutFactory.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val rowModifier = ModifierMaterializer.materialize(heightModifier, composer)
                val nodeFactory = ComposeUiNodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeUpdater.set(rowPolicy, ComposeUiNodeSetters.setMeasurePolicy, composer)
                ComposeUpdater.set(locals, ComposeUiNodeSetters.setCompositionLocalMap, composer)
                val setCompositeKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdates.update(keyHash, composer, keyHash, setCompositeKeyHash)
                }
                ComposeUpdater.set(rowModifier, ComposeUiNodeSetters.setModifier, composer)
                // Colored dot
                BoxComposables.box(
                    0,
                    androidx.compose.foundation.a_2.b(
                        ResourceModifiers.clip(androidx.compose.foundation.layout.f_2.j(modifierCompanion, 10f), RoundShapes.circle),
                        item.color,
                        ShapeConstants.rectangle
                    ),
                    composer
                )
                val spacing = 8f
                val labelPadding = androidx.compose.foundation.layout.a_2.j(modifierCompanion, spacing, 0.0f, 2)
                val label = ListComposables.resolveText(item.label, composer)
                val labelStyle = TextStyles.body
                TextComposables.text(label, labelPadding, ColorPalette.textPrimary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 65528)
                val fillHeight = androidx.compose.foundation.layout.f_2.c
                val weight = 1.0f
                require(weight > 0.0) { "invalid weight $weight; must be greater than zero" }
                // The divider gets weight 1 with fill, so it takes all the width left between the
                // label and the value. Passing 0 as changed makes DashedDivider compare the
                // modifier itself.
                DashedDivider(0, fillHeight.then(LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)), composer)
                val valuePadding = androidx.compose.foundation.layout.a_2.l(modifierCompanion, spacing, 0.0f, 0.0f, 0.0f, 14)
                val value = ListComposables.resolveText(item.value, composer)
                val valueStyle = TextStyles.caption
                TextComposables.text(value, valuePadding, ColorPalette.textSecondary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 48, 0, 65528)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block reruns the row with the same item and the caller's original
                // changed flags.
                scope.block = StateRestartLambda(item, changed, 25)
            }
        }

        /**
         * Valid indices run from 0 to size - 1. For a list of 3, index 3 or -1 throws, and an
         * empty list rejects every index.
         */
        fun checkElementIndex(index: Int, list: List<*>) {
            val size = list.size
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
            }
        }

        /**
         * Order is tested first, so (5, 2) throws IllegalArgumentException even on an empty list.
         * For size 3, (0, 3) and (3, 3) pass, while (-1, 2) and (2, 4) throw
         * IndexOutOfBoundsException.
         */
        fun checkRangeIndexes(list: List<*>, fromIndex: Int, toIndex: Int) {
            val size = list.size
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
            }
        }

        /**
         * Sets builder.largeIcon from the bitmap of the three payload types that carry one. A null
         * bitmap sets largeIcon to null and clears any earlier icon. A PlainPayload leaves the
         * builder untouched, and any other payload type throws InvalidBranchException.
         */
        fun applyLargeIcon(builder: NotificationBuilder, payload: NotificationPayload) {
            var icon: IconCompat? = null
            when (payload) {
                is BitmapPayload -> {
                    val bitmap: Bitmap? = payload.bitmap
                    if (bitmap != null) {
                        icon = IconCompat.createWithBitmap(bitmap)
                    }
                    builder.largeIcon = icon
                }
                is ThumbnailPayload -> {
                    val bitmap: Bitmap? = payload.bitmap
                    if (bitmap != null) {
                        icon = IconCompat.createWithBitmap(bitmap)
                    }
                    builder.largeIcon = icon
                }
                is ImagePayload -> {
                    val bitmap: Bitmap? = payload.image
                    if (bitmap != null) {
                        icon = IconCompat.createWithBitmap(bitmap)
                    }
                    builder.largeIcon = icon
                }
                is PlainPayload -> Unit
                else -> throw InvalidBranchException(0)
            }
        }

        /**
         * Appends a one-item page holding separator, placed between two neighboring pages. Its
         * originalPageOffsets combines the offsets of both neighbors.
         */
        fun addSeparatorPage(
            pages: MutableList<TransformablePage>,
            separator: Any?,
            pageBefore: TransformablePage?,
            pageAfter: TransformablePage?,
            hintOriginalPageOffset: Int,
            hintOriginalIndex: Int
        ) {
            val beforeOffsets = pageBefore?.originalPageOffsets
            val afterOffsets = pageAfter?.originalPageOffsets
            val originalPageOffsets = when {
                // The union is deduplicated and sorted, so [0, 1] and [1, 2] give [0, 1, 2]. With
                // one neighbor missing, the other's offsets are used as they are.
                beforeOffsets != null && afterOffsets != null -> (beforeOffsets + afterOffsets).distinct().sorted().toIntArray()
                beforeOffsets == null && afterOffsets != null -> afterOffsets
                beforeOffsets != null && afterOffsets == null -> beforeOffsets
                else -> throw IllegalArgumentException("Separator page expected adjacentPageBefore or adjacentPageAfter, but both were null.")
            }
            // The neighbors are checked before this point, so two null neighbors throw even when
            // separator is null. A null separator itself adds nothing.
            if (separator == null) {
                return
            }
            // hintOriginalIndex is wrapped in a one-item list to pair with the single separator
            // item.
            pages.add(TransformablePage(originalPageOffsets, listOf(separator), hintOriginalPageOffset, listOf(hintOriginalIndex)))
        }

        /**
         * Int.MAX_VALUE as the maximum means an unbounded size. Vertical checks maxHeight, and
         * every other orientation checks maxWidth.
         */
        fun checkScrollableContainerConstraints(constraints: Long, orientation: Orientation) {
            if (orientation == Orientation.Vertical) {
                if (PackedConstraints.maxHeight(constraints) == Int.MAX_VALUE) {
                    throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                }
            } else if (PackedConstraints.maxWidth(constraints) == Int.MAX_VALUE) {
                throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
            }
        }

        /**
         * Asks generator for a separator between each adjacent pair of items, in order, passing
         * the previous item first and the current item second.
         */
        suspend fun insertInternalSeparators(page: TransformablePage, generator: SeparatorGenerator): TransformablePage {
            if (page.data.isEmpty()) {
                return page
            }
            val initialCapacity = page.data.size + 4
            val outputList = ArrayList<Any?>(initialCapacity)
            val outputIndices = ArrayList<Int>(initialCapacity)
            outputList.add(page.data.first())
            // The first item keeps the page's first hint index, or 0 when hintOriginalIndices is
            // null.
            outputIndices.add(page.hintOriginalIndices?.first() ?: 0)
            val size = page.data.size
            // Each separator and the item after it both record index, the position in page.data.
            // For data [a, b, c] with separator s only between a and b, the output is [a, s, b, c]
            // and the indices are [h, 1, 1, 2], where h is the first index.
            for (index in 1 until size) {
                val item = page.data[index]
                val separator = generator.invoke(page.data[index - 1], item)
                if (separator != null) {
                    outputList.add(separator)
                    outputIndices.add(index)
                }
                outputList.add(item)
                outputIndices.add(index)
            }
            // Equal sizes mean no separator was added, so the original page object is returned.
            if (outputList.size == page.data.size) {
                return page
            }
            return TransformablePage(page.originalPageOffsets, outputList, page.hintOriginalPageOffset, outputIndices)
        }

        /**
         * The callback edits a fresh RenderOptions first, and only then is locked set to true,
         * before the options reach the OptionsRenderer.
         */
        fun withOptions(changeOptions: (RenderOptions) -> Unit): OptionsRenderer {
            val options = RenderOptions()
            changeOptions.invoke(options)
            options.locked = true
            return OptionsRenderer(options)
        }
    }

    /**
     * By default this hands the overridden collection to the member's assignOverridden; subclasses
     * may replace this behavior.
     */
    open fun setOverriddenDescriptors(member: OverridableMember, overridden: Collection<*>) {
        member.assignOverridden(overridden)
    }

    abstract fun addFakeOverride(member: OverridableMember)

    /**
     * Receives the member from the supertype first and the member from the current type second.
     */
    abstract fun overrideConflict(fromSuper: OverridableMember, fromCurrent: OverridableMember)
}
