/*
 * Renders one of fourteen UI fragments, chosen by caseIndex, from a single captured value, and
 * writes them into a ComposeContext. invoke casts p0 to the composer and, in most branches, p1 to
 * an Int of change flags. It then either skips, when the flags and the composer allow it, or emits
 * text, images, spacers and layout nodes. Layout nodes follow a fixed order: start the node,
 * create or reuse it, set measure policy, locals, key hash and modifier, emit the children, then
 * close with end(true). Remembered callbacks live in composer slots and are rebuilt only when
 * their slot is empty or their input changed.
 */
package app.ui

import android.content.Context
import compose.AndroidCompositionLocals as AndroidCompositionLocals_androidKt
import banner.SurfaceContent
import callbacks.StubAction
import chips.ChipTexts
import composables.ComposableContent
import composables.LambdaFactory
import dermatologist.DermatologistDetail
import dermatology.DermatologistViews
import details.ProductDetailsState
import fonts.FontWeights
import gallery.ReviewImages
import graphics.ColorAlpha
import graphics.NativeFilters
import graphics.Shapes
import graphics.TintFilter
import helpers.ComposeHelpers
import info.InfoSection
import lambdas.TriFunction
import layout.Arrangements
import layout.Boxes
import layout.ColumnMeasure
import layout.ColumnScopeImpl
import layout.FlowRowContentScope
import layout.RowContentScope
import layout.RowMeasure
import layout.RowScopeImpl
import layout.Spacers
import match.SkinMatchLoading
import match.SkinMatchState
import material.ProductSections
import material.Surfaces
import material.TextViews
import material.ThemeColors
import material.ThemeLocals
import messages.ResourceText
import modifiers.ModifierMaterializer
import mystery.MysteryProductAction
import mystery.MysteryProductState
import node.NodeSetters
import notes.NoteCards
import overview.SummaryViews
import placeholder.Placeholders
import product.ProductMatch
import rating.RatingBars
import reviews.ReviewPreview
import richtext.SpanAttributes
import richtext.StyledText
import richtext.StyledTextBuilder
import runtime.ComposeContext
import runtime.NodeUpdater
import runtime.SlotMarkers
import shapes.RoundedShapes
import skeleton.SkeletonLines
import skin.SkinItem
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import strings.StringUi
import style.TextAlignment
import texts.TextResolver
import theme.AppColors
import theme.AppFonts
import theme.AppTypography
import ui.Alignments
import ui.EmptyModifier
import app.ui.compose3.UiHelpers
import widgets.WidgetKit

/**
 * captured holds the one value a branch reads, and its expected type depends on caseIndex: Pair
 * for 0, SkinItem for 1, MysteryProductState? for 3, String? for 4, InfoSection for 5, ChipTexts
 * for 6, ProductMatch for 7, Int? for 8, DermatologistDetail? for 9, SkinMatchState for 10,
 * ProductDetailsState for 11, ComposableContent for 12 and ReviewPreview for any other index,
 * while branch 2 ignores it. A value of the wrong type throws at the cast, and so does null where
 * the cast is to a non-null type.
 */
class ComposeContentLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int,
) : TriFunction {
    /**
     * Only branches 1, 7 and 9 use receiver, as their layout scope. p0 is always cast to the
     * composer. p1 is read as a Number of change flags only by the branches that check whether
     * they can skip. Whichever branch runs, the result is Unit.
     */
    override fun invoke(
        receiver: Any,
        p0: Any,
        p1: Any,
    ): Any? {
        // Sentinel that a never-written slot returns; the remember steps below compare against it
        // by identity to detect the first composition.
        val empty = SlotMarkers.EMPTY
        // Every modifier chain in every branch starts from this same base instance.
        val modifier = EmptyModifier.INSTANCE
        when (caseIndex) {
            0 -> {
                val composer = p0 as ComposeContext
                val changed = (p1 as Number).toInt()
                // Skips only when the flag bits masked by 0x11 equal exactly 16 and the composer
                // reports it may skip. For example, changed = 16 gives 16 and can skip, while
                // changed = 17 gives 17 and always renders.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipRemaining()
                } else {
                    val rowModifier = androidx.compose.foundation.layout.f_2.e(
                        androidx.compose.foundation.layout.f_2.d(modifier, 1.0f), 54f
                    )
                    val verticalAlignment = Alignments.CENTER_VERTICALLY
                    val arrangement = Arrangements.CENTER
                    // The pair is cast before any use: second is read as a drawable id and first
                    // as a string resource id, so a non-Number component throws at the cast below.
                    val pair = captured as Pair<*, *>
                    val rowPolicy = RowMeasure.policy(arrangement, verticalAlignment, composer, 54)
                    // Emit the row layout node
                    val keyHash = composer.compoundKey
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(rowModifier, composer)
                    val factory = NodeSetters.CONSTRUCTOR
                    // startNode must come before createNode or useNode. While inserting, a new
                    // node is built from the factory; otherwise the node already at this position
                    // is reused, and the setters below overwrite its state.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(rowPolicy, NodeSetters.SET_MEASURE_POLICY, composer)
                    NodeUpdater.update(locals, NodeSetters.SET_LOCALS, composer)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    // Writes the key hash on insertion, or when the remembered value differs from
                    // the current compound key. On a reuse with an unchanged key this write is
                    // skipped.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.update(materialized, NodeSetters.SET_MODIFIER, composer)
                    val icon = UiHelpers.painter((pair.second as Number).toInt(), composer, 0)
                    // The same highlight color tints both the icon and the label, so the two
                    // always match.
                    val tint = AppColors.highlight
                    WidgetKit.image(
                        icon, "Indicator Image", null, null, null, 0.0f,
                        TintFilter(tint, 5, NativeFilters.INSTANCE.create(tint, 5)),
                        composer, 48, 60
                    )
                    Spacers.spacer(androidx.compose.foundation.layout.f_2.j(modifier, 4f), composer)
                    TextViews.text(
                        StringUi.string((pair.first as Number).toInt(), composer), null, tint, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, AppTypography.labelMedium, composer, 0, 0, 65530
                    )
                    // Closes the row node opened above; the image, spacer and text emitted in
                    // between become its children.
                    composer.end(true)
                }
            }

            1 -> {
                val rowScope = receiver as RowContentScope
                val composer = p0 as ComposeContext
                val changed = (p1 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(rowScope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipRemaining()
                } else {
                    val title = TextResolver.resolve((captured as SkinItem).label, composer)
                    val style = AppTypography.labelMedium
                    val color = AppColors.neutral
                    // The title is weighted 1.0 with fill true inside the row scope, so it takes
                    // the remaining width and the spacer and arrow keep their own size.
                    TextViews.text(
                        title, rowScope.weight(modifier, 1.0f, true), color, 0L, null, null, 0L, null,
                        TextAlignment(6), 0L, 2, false, 1, 0, null, style, composer, 0, 3120, 54776
                    )
                    Spacers.spacer(androidx.compose.foundation.layout.f_2.j(modifier, 10f), composer)
                    // The arrow is tinted with the same neutral color as the title.
                    WidgetKit.image(
                        UiHelpers.painter(R.drawable.ic_arrow_right, composer, 0), null, null, null, null, 0.0f,
                        TintFilter(color, 5, NativeFilters.INSTANCE.create(color, 5)), composer, 48, 60
                    )
                }
            }

            2 -> {
                val composer = p0 as ComposeContext
                // The content lambda comes from LambdaFactory.remember under a fixed key, so the
                // same SurfaceContent instance can be reused across recompositions instead of
                // being rebuilt each time.
                Surfaces.surface(
                    UiHelpers.clip(
                        androidx.compose.foundation.layout.a_2.i(modifier, 1f, 3.5f),
                        RoundedShapes.rounded(24f)
                    ),
                    AppColors.surfaceLight,
                    AppColors.highlight,
                    LambdaFactory.remember(-810891781, SurfaceContent(), composer),
                    composer,
                    3072
                )
            }

            3 -> {
                val composer = p0 as ComposeContext
                val toastModifier = androidx.compose.foundation.layout.a_2.j(modifier, 13f, 0.0f, 2)
                val message = ResourceText(R.string.mystery_product_win_premium_toast_message)
                // The group brackets the remember step so its slot is read and written under a
                // stable group key.
                composer.startGroup(-507821703)
                val state = captured as MysteryProductState?
                val stateChanged = composer.changedInstance(state)
                var remembered = composer.rememberedValue()
                if (stateChanged || remembered === empty) {
                    // The action is rebuilt only on the first composition (slot EMPTY) or when the
                    // state changes. Recomposing with the same state reuses the stored callback,
                    // so the toast receives the same onRedirect instance.
                    remembered = MysteryProductAction(state, 1)
                    composer.updateRememberedValue(remembered)
                }
                val onRedirect = remembered as () -> Any?
                composer.end(false)
                Toasts.toast(
                    toastModifier, R.drawable.ic_notification_20, message, null, 0L, null, onRedirect,
                    composer, 6, 56
                )
            }

            4 -> {
                val composer = p0 as ComposeContext
                val style = AppTypography.bodyLarge
                val color = AppColors.highlight
                // There is no skip check here, so the text is emitted on every invocation; the
                // String? cast lets a null value reach TextViews.text.
                TextViews.text(
                    captured as String?, null, color, 0L, null, null, 0L, null, TextAlignment(3), 0L, 0, false,
                    0, 0, null, style, composer, 384, 1572864, 65018
                )
            }

            5 -> {
                val composer = p0 as ComposeContext
                val changed = (p1 as Number).toInt()
                // The section is cast before the skip check, so a wrong captured type fails even
                // on a pass that would have skipped.
                val section = captured as InfoSection
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipRemaining()
                } else {
                    // The title goes through TextResolver.resolve, while the body below is handed
                    // to TextViews.text as it is, without resolution.
                    val title = TextResolver.resolve(section.title, composer)
                    val style = AppTypography.titleMedium
                    val color = AppColors.textPrimary
                    TextViews.text(
                        title, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 65530
                    )
                    Spacers.spacer(androidx.compose.foundation.layout.f_2.j(modifier, 10f), composer)
                    TextViews.text(
                        section.body, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        AppTypography.bodyMedium, composer, 0, 0, 65530
                    )
                }
            }

            6 -> {
                val composer = p0 as ComposeContext
                val changed = (p1 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipRemaining()
                } else {
                    // Emits one flow chip per element, in iteration order; an empty collection
                    // emits nothing, and any element that is not StyledText throws at the cast.
                    for (it in captured as ChipTexts) {
                        StringUi.flowChip(it as StyledText, composer, 0)
                    }
                }
            }

            7 -> {
                val flowScope = receiver as FlowRowContentScope
                val composer = p0 as ComposeContext
                val changed = (p1 as Number).toInt()
                // The match is cast before the dirty computation, so a wrong type fails even when
                // the branch would skip.
                val match = captured as ProductMatch
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(flowScope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipRemaining()
                } else {
                    val matchedIssue = match.issue
                    val matchedDescription = match.description
                    // The group wraps the optional detail cell, so whether or not the cell is
                    // emitted is recorded inside its own group.
                    composer.startGroup(-1321433592)
                    if (matchedIssue != null) {
                        // The fill flag is true only when a description also exists. With both
                        // present, both items fill their weighted share; with only the issue
                        // present, its cell gets weight without fill.
                        ProductSections.detailCell(
                            flowScope.weight(modifier, 1.0f, matchedDescription != null),
                            matchedIssue,
                            composer,
                            0,
                            0
                        )
                    }
                    composer.end(false)
                    if (matchedDescription != null) {
                        NoteCards.noteCard(
                            matchedDescription,
                            flowScope.weight(modifier, 1.0f, match.issue != null),
                            composer,
                            0
                        )
                    }
                }
            }

            8 -> {
                val composer = p0 as ComposeContext
                val changed = (p1 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipRemaining()
                } else {
                    // captured may be null and is passed to priceHeader unchanged.
                    ProductSections.priceHeader(
                        captured as Int?,
                        androidx.compose.foundation.layout.a_2.j(
                            androidx.compose.foundation.a_2.b(
                                modifier,
                                (composer.consume(ThemeLocals.COLORS) as ThemeColors).surface,
                                Shapes.RECTANGLE
                            ),
                            0.0f,
                            16f,
                            1
                        ),
                        composer,
                        0
                    )
                }
            }

            9 -> {
                val itemScope = receiver as androidx.compose.foundation.lazy.a_2
                val composer = p0 as ComposeContext
                val changed = (p1 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(itemScope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipRemaining()
                } else {
                    // A null DermatologistDetail passes through the nullable cast and reaches the
                    // card as null.
                    DermatologistViews.dermatologistCard(
                        itemScope.b(androidx.compose.foundation.lazy.a_2.c(itemScope)),
                        captured as DermatologistDetail?,
                        composer,
                        0
                    )
                }
            }

            10 -> {
                val composer = p0 as ComposeContext
                val changed = (p1 as Number).toInt()
                // The match state is cast before the skip check, so a wrong type fails even on a
                // pass that would skip.
                val matchState = captured as SkinMatchState
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipRemaining()
                } else {
                    val textModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.f_2.d(modifier, 1.0f), 16f, 0.0f, 2
                    )
                    // Only a SkinMatchLoading instance counts as loading; it switches the
                    // placeholder on and limits the text to one line.
                    val isLoading = matchState is SkinMatchLoading
                    val placeholderModifier = Placeholders.placeholder(
                        textModifier, isLoading, ColorAlpha.withAlpha(0.3f, AppColors.neutral),
                        RoundedShapes.rounded(10f), 8
                    )
                    // The Android Context comes from a composition local and is used only to load
                    // the three description strings.
                    val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                    // matchData() is called in every state, including loading, and its lastMatch
                    // and currentMatch become the two emphasized spans.
                    val skinTypeMatchData = matchState.matchData()
                    val builder = StyledTextBuilder()
                    builder.append(context.getString(R.string.product_skin_match_description_1) + " ")
                    val color = AppColors.textPrimary
                    val weight = FontWeights.EMPHASIS
                    val fontFamily = AppFonts.primary
                    // pushStyle returns a handle that pop takes back, so each emphasized span ends
                    // exactly where its pop runs.
                    val firstStyle = builder.pushStyle(
                        SpanAttributes(
                            color, WidgetKit.sp(16), weight, null, null, fontFamily, null, 0L, null, null, null, 0L,
                            null, null, 65496
                        )
                    )
                    // finally makes sure the style is popped even if append throws, keeping the
                    // builder's style stack balanced so later text is not left emphasized.
                    try {
                        builder.append(skinTypeMatchData.lastMatch)
                    } finally {
                        builder.pop(firstStyle)
                    }
                    // The final text reads: description_1, emphasized lastMatch, description_2,
                    // emphasized currentMatch, description_3, with single spaces between the
                    // parts.
                    builder.append(" " + context.getString(R.string.product_skin_match_description_2) + " ")
                    // The second span uses the same color, size, weight and font family as the
                    // first, so the two emphasized values look identical.
                    val secondStyle = builder.pushStyle(
                        SpanAttributes(
                            color, WidgetKit.sp(16), weight, null, null, fontFamily, null, 0L, null, null, null, 0L,
                            null, null, 65496
                        )
                    )
                    try {
                        builder.append(skinTypeMatchData.currentMatch)
                    } finally {
                        builder.pop(secondStyle)
                    }
                    builder.append(" " + context.getString(R.string.product_skin_match_description_3))
                    val annotatedString = builder.build()
                    val style = AppTypography.bodyMedium
                    // While loading, maxLines is 1, so the placeholder covers a single line; once
                    // loaded it becomes Int.MAX_VALUE and the text wraps without limit.
                    val maxLines = if (!isLoading) Int.MAX_VALUE else 1
                    TextViews.annotatedText(
                        annotatedString, placeholderModifier, color, 0L, 0L, TextAlignment(5), 0L, 0, false,
                        maxLines, 0, null, null, style, composer, 0, 0, 122360
                    )
                }
            }

            11 -> {
                val composer = p0 as ComposeContext
                val changed = (p1 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipRemaining()
                } else {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier, 16f, 0.0f, 2)
                    // Only the summary field of the details state is read, and it is shown inside
                    // the padded modifier built just above.
                    SummaryViews.summary((captured as ProductDetailsState).summary, paddedModifier, composer, 48)
                }
            }

            12 -> {
                val composer = p0 as ComposeContext
                val changed = (p1 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipRemaining()
                } else {
                    val cardModifier = androidx.compose.foundation.layout.a_2.h(modifier, 16f)
                    val content = captured as ComposableContent
                    // The column uses top arrangement and start alignment; its children come
                    // entirely from the captured content lambda.
                    val columnPolicy = ColumnMeasure.policy(Arrangements.TOP, Alignments.START, composer, 0)
                    // Emit the column layout node
                    val keyHash = composer.compoundKey
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(cardModifier, composer)
                    val factory = NodeSetters.CONSTRUCTOR
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(columnPolicy, NodeSetters.SET_MEASURE_POLICY, composer)
                    NodeUpdater.update(locals, NodeSetters.SET_LOCALS, composer)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.update(materialized, NodeSetters.SET_MODIFIER, composer)
                    // The content is called with ColumnScopeImpl.INSTANCE after the column node is
                    // set up and before end(true), so everything it emits becomes a child of this
                    // column.
                    content.invoke(ColumnScopeImpl.INSTANCE, composer, 6)
                    // Closes the column opened at startNode above; the content must have balanced
                    // its own nodes for this end to close the column.
                    composer.end(true)
                }
            }

            else -> {
                // Handles every caseIndex not listed above, including negative values, by drawing
                // a review preview: a header row, an author row and a block of skeleton lines.
                val composer = p0 as ComposeContext
                val changed = (p1 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipRemaining()
                } else {
                    val headerRowModifier = androidx.compose.foundation.layout.f_2.d(modifier, 1.0f)
                    val review = captured as ReviewPreview
                    val startArrangement = Arrangements.START
                    val topAlignment = Alignments.TOP
                    val headerPolicy = RowMeasure.policy(startArrangement, topAlignment, composer, 0)
                    // Header row: image and titles
                    val headerKey = composer.compoundKey
                    val headerLocals = composer.currentLocals()
                    val headerModifier = ModifierMaterializer.materialize(headerRowModifier, composer)
                    // One factory instance is reused for every node this branch creates.
                    val factory = NodeSetters.CONSTRUCTOR
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setter references are kept in locals and reused for every nested node in
                    // this branch.
                    val setPolicy = NodeSetters.SET_MEASURE_POLICY
                    NodeUpdater.update(headerPolicy, setPolicy, composer)
                    val setLocals = NodeSetters.SET_LOCALS
                    NodeUpdater.update(headerLocals, setLocals, composer)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != headerKey) {
                        ComposeHelpers.updateKeyHash(headerKey, composer, headerKey, setKeyHash)
                    }
                    val setModifier = NodeSetters.SET_MODIFIER
                    NodeUpdater.update(headerModifier, setModifier, composer)
                    val image = review.image
                    // The click callback has no input key: StubAction(26) is created once, when
                    // the slot is EMPTY, and reused on every later recomposition.
                    composer.startGroup(-625531160)
                    var remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        remembered = StubAction(26)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Any?
                    composer.end(false)
                    ReviewImages.reviewImage(image, onClick, null, composer, 48)
                    val mediumSize = 14f
                    // mediumSize (14) is both the gap after the image and the size passed to the
                    // rating bar further down.
                    Spacers.spacer(androidx.compose.foundation.layout.f_2.n(modifier, mediumSize), composer)
                    val rowScope = RowScopeImpl.INSTANCE
                    // RowScopeImpl.INSTANCE supplies the weight here because this branch has no
                    // row receiver; the title column takes the row's remaining width.
                    val titleColumnModifier = rowScope.weight(modifier, 1.0f, true)
                    val topArrangement = Arrangements.TOP
                    val startAlignment = Alignments.START
                    val titlePolicy = ColumnMeasure.policy(topArrangement, startAlignment, composer, 0)
                    val titleKey = composer.compoundKey
                    val titleLocals = composer.currentLocals()
                    val titleModifier = ModifierMaterializer.materialize(titleColumnModifier, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(titlePolicy, setPolicy, composer)
                    NodeUpdater.update(titleLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != titleKey) {
                        ComposeHelpers.updateKeyHash(titleKey, composer, titleKey, setKeyHash)
                    }
                    NodeUpdater.update(titleModifier, setModifier, composer)
                    val title = review.title
                    val textColor = AppColors.textPrimary
                    TextViews.text(
                        title, null, textColor, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                        AppTypography.labelMedium, composer, 0, 3120, 55290
                    )
                    Spacers.spacer(androidx.compose.foundation.layout.f_2.e(modifier, 4f), composer)
                    TextViews.text(
                        review.subtitle, null, AppColors.textSecondary, 0L, null, null, 0L, null, null, 0L, 2,
                        false, 2, 0, null, AppTypography.bodySmall, composer, 0, 3120, 55290
                    )
                    // Nodes close in reverse order: this end closes the title column and the next
                    // one closes the header row. Swapping or dropping either would attach later
                    // content to the wrong parent.
                    composer.end(true)
                    composer.end(true)
                    Spacers.spacer(androidx.compose.foundation.layout.f_2.e(modifier, 20f), composer)
                    // Author row: avatar, name, rating and time placeholders
                    val authorRowModifier = androidx.compose.foundation.layout.f_2.d(modifier, 1.0f)
                    val authorPolicy = RowMeasure.policy(startArrangement, topAlignment, composer, 0)
                    val authorKey = composer.compoundKey
                    val authorLocals = composer.currentLocals()
                    val authorModifier = ModifierMaterializer.materialize(authorRowModifier, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(authorPolicy, setPolicy, composer)
                    NodeUpdater.update(authorLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != authorKey) {
                        ComposeHelpers.updateKeyHash(authorKey, composer, authorKey, setKeyHash)
                    }
                    NodeUpdater.update(authorModifier, setModifier, composer)
                    // avatarSize (40) sizes both the avatar box and the info column beside it.
                    val avatarSize = 40f
                    val avatarModifier = UiHelpers.clip(
                        androidx.compose.foundation.layout.f_2.j(modifier, avatarSize), RoundedShapes.CIRCLE
                    )
                    val shimmerColor = AppColors.neutral
                    // The avatar box always has its placeholder switched on, since the flag is the
                    // literal true rather than a loading state.
                    Boxes.box(
                        0,
                        Placeholders.placeholder(avatarModifier, true, ColorAlpha.withAlpha(0.3f, shimmerColor), null, 12),
                        composer
                    )
                    val avatarGap = 12f
                    Spacers.spacer(androidx.compose.foundation.layout.f_2.n(modifier, avatarGap), composer)
                    val infoColumnModifier = androidx.compose.foundation.layout.f_2.e(
                        rowScope.weight(modifier, 1.0f, true), avatarSize
                    )
                    // SPACE_BETWEEN is shared by the info column and the name row, placing their
                    // children apart rather than packing them together.
                    val spacedArrangement = Arrangements.SPACE_BETWEEN
                    val infoPolicy = ColumnMeasure.policy(spacedArrangement, startAlignment, composer, 6)
                    val infoKey = composer.compoundKey
                    val infoLocals = composer.currentLocals()
                    val infoModifier = ModifierMaterializer.materialize(infoColumnModifier, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(infoPolicy, setPolicy, composer)
                    NodeUpdater.update(infoLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != infoKey) {
                        ComposeHelpers.updateKeyHash(infoKey, composer, infoKey, setKeyHash)
                    }
                    NodeUpdater.update(infoModifier, setModifier, composer)
                    val nameRowModifier = androidx.compose.foundation.layout.f_2.d(modifier, 1.0f)
                    val nameRowPolicy = RowMeasure.policy(
                        spacedArrangement, Alignments.CENTER_VERTICALLY, composer, 54
                    )
                    val nameRowKey = composer.compoundKey
                    val nameRowLocals = composer.currentLocals()
                    val nameRowMaterialized = ModifierMaterializer.materialize(nameRowModifier, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(nameRowPolicy, setPolicy, composer)
                    NodeUpdater.update(nameRowLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != nameRowKey) {
                        ComposeHelpers.updateKeyHash(nameRowKey, composer, nameRowKey, setKeyHash)
                    }
                    NodeUpdater.update(nameRowMaterialized, setModifier, composer)
                    val nameStyle = AppTypography.labelSmall
                    val lineHeight = 13f
                    val nameModifier = androidx.compose.foundation.layout.f_2.e(modifier, lineHeight)
                    val placeholderColor = ColorAlpha.withAlpha(0.3f, shimmerColor)
                    val cornerRadius = 7f
                    // As with the avatar, the placeholder flag here is always true, so this text
                    // is drawn under its placeholder.
                    TextViews.text(
                        "beauty_beast",
                        Placeholders.placeholder(
                            nameModifier, true, placeholderColor, RoundedShapes.rounded(cornerRadius), 8
                        ),
                        textColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, nameStyle, composer,
                        6, 3120, 55288
                    )
                    // The rating bar sits in the name row beside the name, drawn with a fixed
                    // value of 3.4 and the mediumSize size.
                    RatingBars.ratingBar(
                        null, 3.4f, null, 0.0f, 0, mediumSize, 0.0f, false, false, true, composer, 918749232, 93
                    )
                    // Closes only the name row; the time text below is therefore a child of the
                    // info column, placed apart from the name row by SPACE_BETWEEN.
                    composer.end(true)
                    val timeStyle = AppTypography.caption
                    val timeColor = ColorAlpha.withAlpha(0.5f, textColor)
                    TextViews.text(
                        "2 hr ago",
                        Placeholders.placeholder(
                            androidx.compose.foundation.layout.f_2.e(modifier, lineHeight), true,
                            ColorAlpha.withAlpha(0.3f, shimmerColor), RoundedShapes.rounded(cornerRadius), 8
                        ),
                        timeColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, timeStyle, composer,
                        6, 3120, 55288
                    )
                    // Closes the info column, then the author row, in reverse order of their
                    // starts.
                    composer.end(true)
                    composer.end(true)
                    Spacers.spacer(androidx.compose.foundation.layout.f_2.e(modifier, avatarGap), composer)
                    // The skeleton lines vary only in their two boolean flags: this first pair
                    // uses the second flag true, while the five in the loop and the final line use
                    // false.
                    SkeletonLines.line(false, true, composer, 54)
                    val lineGap = 8f
                    Spacers.spacer(androidx.compose.foundation.layout.f_2.e(modifier, lineGap), composer)
                    SkeletonLines.line(true, true, composer, 54)
                    Spacers.spacer(androidx.compose.foundation.layout.f_2.e(modifier, 16f), composer)
                    // The group wraps the loop, so its five repeated line and spacer pairs are
                    // recorded inside one group.
                    composer.startGroup(-18363223)
                    // Runs five times, each line followed by an 8-unit gap; with the two lines
                    // above and the one after the loop, eight skeleton lines are drawn in total.
                    for (i in 0 until 5) {
                        SkeletonLines.line(false, false, composer, 54)
                        Spacers.spacer(androidx.compose.foundation.layout.f_2.e(modifier, lineGap), composer)
                    }
                    composer.end(false)
                    // The last line has no trailing spacer, so the block ends on a line rather
                    // than on a gap.
                    SkeletonLines.line(true, false, composer, 54)
                }
            }
        }
        // Every branch, including the skip paths, falls through to here, so invoke always returns
        // Unit.
        return Unit
    }
}
