/*
 * Holds one of several screen content lambdas, picked by the kind stored at construction, and
 * emits it when the composer invokes it with the changed flags. The three fields payload, state
 * and callback are untyped. Each branch casts them to the types it needs, so a kind must be paired
 * with matching arguments or invoke fails with ClassCastException. Most branches follow the same
 * path: skip when allowed, otherwise open a layout node, set its measure policy, locals, key hash
 * and modifier, emit children, then close the node. Event lambdas are remembered in the composer's
 * slots and rebuilt only when their inputs change or the slot is empty.
 */
package app.ui

import java.util.ArrayList
import kotlin.Pair
import kotlin.Unit
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import layout.PlacementSpec
import modifiers.ModifierOps
import graphics.Shape
import material.FieldDefaults
import material.FieldColors
import material.ResultList
import material.ColorScheme
import material.ColorSchemeLocals
import material.TabItem
import runtime.Composer

// Composable content lambdas; [kind] selects which content is emitted.
class ScreenContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: values 0 through 7 have their own branch, and any other value
     * (including negatives) falls to the settings branch.
     */
    val kind: Int
    /**
     * Most branches cast this to the Function1 event handler passed down to children, but kind 5
     * casts it to a Shape, so its type depends on kind.
     */
    val callback: Any?
    val payload: Any?
    val state: Any?

    constructor(kind: Int, payload: Any?, state: Any?, callback: Function1<*, *>) {
        // This constructor only accepts a Function1 callback, so it cannot build kind 5, which
        // needs a Shape in callback.
        this.kind = kind
        this.payload = payload
        this.callback = callback
        this.state = state
    }

    /**
     * Only this constructor takes the callback as Any?, which is what lets a caller store a
     * non-function value such as the Shape that kind 5 reads.
     */
    constructor(payload: Any?, state: Any?, callback: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.state = state
        this.callback = callback
    }

    /**
     * Fixes kind at 1, so payload must be a PaneMode and state a PanelData, matching the casts in
     * the kind-1 branch.
     */
    constructor(callback: Function1<*, *>, payload: mode.PaneMode, state: paneldata.PanelData) {
        this.kind = 1
        this.callback = callback
        this.payload = payload
        this.state = state
    }

    /**
     * o is the Composer and o1 the changed flags as a Number; every branch returns Unit, and a
     * mismatched argument type throws at the cast.
     */
    override fun invoke(o: Any?, o1: Any?): Any {
        val currentKind = kind
        val baseModifier = ui.BaseModifier.INSTANCE
        val empty = runtime.ComposerCompanion.EMPTY
        val stateArg = state
        val callbackArg = callback
        val payloadArg = payload
        // Each branch first checks whether the low two bits of the flags equal 2 while the
        // composer is skipping; only then is the whole body skipped to the group end.
        when (currentKind) {
            0 -> {
                val composer = o as Composer
                if ((((o1 as Number).toInt() and 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 0 renders one tab per Pair in payload; state is the mutable selected
                    // index and callback the event handler.
                    val iterable = payloadArg as List<*>
                    val selectedIndex = stateArg as runtime.MutableValue
                    val onEvent = callbackArg as Function1<Any?, Any?>
                    // Receives one Unit per tab and is not read afterwards.
                    val list = ArrayList<Any?>(iterable.size)
                    var index = 0
                    for (item in iterable) {
                        val nextIndex = index + 1
                        val pair = item as Pair<*, *>
                        // A tab is selected when the stored index equals its position; for four
                        // items and a stored value of 2, only the third tab gets true.
                        val selected = (selectedIndex.getValue() as Number).toInt() == index
                        composer.startReplaceGroup(-432474912)
                        // The click lambda is rebuilt if the selected-index holder, this tab's
                        // index or the handler changed, so each tab keeps its own remembered
                        // lambda across recompositions.
                        val invalid = composer.changed(selectedIndex) or composer.changedInt(index) or composer.changed(onEvent)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick == empty) {
                            onClick = TabSelectLambda(onEvent, index, 0, selectedIndex)
                            composer.updateRememberedValue(onClick)
                        }
                        val onClickFunction = onClick as Function0<*>
                        // Closes the replace group opened for this tab's remembered lambda;
                        // opening and closing must pair up within each loop pass.
                        composer.end(false)
                        TabItem.tab(selected, onClickFunction, null, false, 0L, 0L, composable.ComposableLambdas.remember(-1060679569, TabLabelLambda(pair, 0), composer), composer, 12582912)
                        list.add(Unit)
                        // index advances after the tab is emitted so the comparison and the lambda
                        // both see the item's zero-based position.
                        index = nextIndex
                    }
                }
                return Unit
            }
            // Kind 1 lays out a box holding a backdrop, an action button and the panel body for
            // the given pane mode.
            1 -> {
                val composer = o as Composer
                if ((((o1 as Number).toInt() and 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val onEvent = callbackArg as Function1<Any?, Any?>
                    val paneMode = payloadArg as mode.PaneMode
                    val panelData = stateArg as paneldata.PanelData
                    val boxPolicy = layout.BoxLayout.measurePolicy(ui.Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val emptyModifier = ui.BaseModifier.INSTANCE
                    val materialized = ModifierOps.materialize(emptyModifier, composer)
                    val nodeFactory = node.UiNodeOps.factory
                    // Starts the box node: on first composition a new node is created from the
                    // factory, otherwise the existing node is reused, and properties below are
                    // applied to it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    runtime.Updater.set(boxPolicy, node.UiNodeOps.setMeasurePolicy, composer)
                    runtime.Updater.set(locals, node.UiNodeOps.setLocals, composer)
                    val setKeyHash = node.UiNodeOps.setKeyHash
                    // The key hash is written only when inserting or when the slot's stored value
                    // differs, which avoids rewriting it on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        keyhash.KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    runtime.Updater.set(materialized, node.UiNodeOps.setModifier, composer)
                    panel.PanelScreen.backdrop(androidx.compose.foundation.layout.f_2.c, onEvent, composer, 6)
                    val buttonModifier = androidx.compose.foundation.layout.a_2.l(ModifierOps.place(emptyModifier, PlacementSpec(3, 5)), 4f, 8f, 0.0f, 0.0f, 12)
                    val tint = theme.Palette.iconTint
                    composer.startReplaceGroup(682780454)
                    val changed = composer.changed(onEvent)
                    var onButtonClick = composer.rememberedValue()
                    // The button's click lambda wraps onEvent with the value 11 and is rebuilt
                    // only when onEvent changes or the slot is still empty.
                    if (changed || onButtonClick == empty) {
                        onButtonClick = actions.ActionLambda(onEvent, 11)
                        composer.updateRememberedValue(onButtonClick)
                    }
                    val onButtonClickFunction = onButtonClick as Function0<*>
                    composer.end(false)
                    widgets.ActionButtons.action(buttonModifier, tint, false, onButtonClickFunction, composer, 0)
                    // COMPACT mode gives 15 and every other mode 24; this value goes into the
                    // modifier built around the body below.
                    val bottomPadding: Float = when (paneMode) {
                        mode.PaneMode.COMPACT -> 15f
                        else -> 24f
                    }
                    panel.PanelScreen.body(ModifierOps.place(androidx.compose.foundation.layout.a_2.l(emptyModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7), PlacementSpec(3, 4)), panelData.entries, paneMode, onEvent, composer, 0)
                    // Closes the box node opened above; every child emitted between start and this
                    // end belongs to the box.
                    composer.end(true)
                }
                return Unit
            }
            // Kind 2 shows a lazy column of catalog rows; state is a mutable holder whose current
            // value is the list state.
            2 -> {
                val composer = o as Composer
                val changedFlags = (o1 as Number).toInt()
                val onEvent = callbackArg as Function1<Any?, Any?>
                val catalogData = payloadArg as catalog.Catalog
                if ((changedFlags and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val listModifier = androidx.compose.animation.b_2.b(androidx.compose.foundation.layout.f_2.c, null, 3)
                    // The same 16 is used for the spacing between items and as one of the values
                    // given to the content padding.
                    val spacing = 16f
                    val arrangement = layout.Arrangements.spacedBy(spacing)
                    val contentPadding = androidx.compose.foundation.layout.a_2.c(0.0f, 88f, 0.0f, spacing, 5)
                    // Reading the holder's value during composition takes the list state current
                    // at this recomposition.
                    val listState = (stateArg as runtime.MutableValue).getValue() as lazylist.ListState
                    composer.startReplaceGroup(-747152159)
                    // The rows builder is recreated only when the catalog or the handler changes,
                    // so an unchanged catalog keeps the same builder instance.
                    val invalid = composer.changed(catalogData) or composer.changed(onEvent)
                    var rowsBuilder = composer.rememberedValue()
                    if (invalid || rowsBuilder == empty) {
                        rowsBuilder = catalogrows.CatalogRowsLambda(catalogData, onEvent, 0)
                        composer.updateRememberedValue(rowsBuilder)
                    }
                    val rowsFunction = rowsBuilder as Function1<*, *>
                    composer.end(false)
                    lists.LazyLists.column(listModifier, listState, contentPadding, false, arrangement, null, null, false, rowsFunction, composer, 24960, 232)
                }
                return Unit
            }
            // Kind 3 shows a lazy feed column; payload is a scroll connection used in the column's
            // modifier and state is the feed state.
            3 -> {
                val composer = o as Composer
                val changedFlags = (o1 as Number).toInt()
                val onEvent = callbackArg as Function1<Any?, Any?>
                val feedState = stateArg as feed.FeedState
                if ((changedFlags and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val listModifier = androidx.compose.ui.input.nestedscroll.a_2.a(androidx.compose.foundation.layout.f_2.b, payloadArg as scrolling.ScrollConnection, null)
                    val contentPadding = androidx.compose.foundation.layout.a_2.c(0.0f, 4f, 0.0f, 24f, 5)
                    composer.startReplaceGroup(-2014670599)
                    // The feed rows builder is keyed on both the feed state and onEvent; a change
                    // to either, or an empty slot, creates a new FeedRowsLambda.
                    val invalid = composer.changed(feedState) or composer.changed(onEvent)
                    var rowsBuilder = composer.rememberedValue()
                    if (invalid || rowsBuilder == empty) {
                        rowsBuilder = feedrows.FeedRowsLambda(2, feedState, onEvent)
                        composer.updateRememberedValue(rowsBuilder)
                    }
                    val rowsFunction = rowsBuilder as Function1<*, *>
                    composer.end(false)
                    // No list state is passed here, unlike kind 2, so this column is given null
                    // for it.
                    lists.LazyLists.column(listModifier, null, contentPadding, false, null, null, null, false, rowsFunction, composer, 384, 250)
                }
                return Unit
            }
            // Kind 4 renders a details screen: a column whose background colour is read from the
            // current ColorScheme in the composition locals, padded for the system bars.
            4 -> {
                val composer = o as Composer
                if ((((o1 as Number).toInt() and 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val screenModifier = insets.InsetsOps.padding(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.f_2.c, (composer.consume(ColorSchemeLocals.current) as ColorScheme).background, graphics.Shapes.rectangle), insets.InsetsOps.systemBars(composer))
                    val detailsState = payloadArg as details.DetailsState
                    val onEvent = callbackArg as Function1<Any?, Any?>
                    val loader = stateArg as loading.Loader
                    // The column's measure policy uses top arrangement and start alignment, so
                    // children stack downward in the order emitted below.
                    val columnPolicy = layout.ColumnLayout.measurePolicy(layout.Arrangements.top, ui.Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierOps.materialize(screenModifier, composer)
                    val nodeFactory = node.UiNodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The setters are kept in locals because the nested box below reuses them with
                    // its own policy, locals, key hash and modifier.
                    val setMeasurePolicy = node.UiNodeOps.setMeasurePolicy
                    runtime.Updater.set(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = node.UiNodeOps.setLocals
                    runtime.Updater.set(locals, setLocals, composer)
                    val setKeyHash = node.UiNodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        keyhash.KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = node.UiNodeOps.setModifier
                    runtime.Updater.set(materialized, setModifier, composer)
                    // The same 24 gap is placed between the loader box, the header and the section
                    // list.
                    val gap = 24f
                    layout.Spacers.spacer(androidx.compose.foundation.layout.f_2.j(baseModifier, gap), composer)
                    val boxModifier = androidx.compose.foundation.layout.a_2.j(baseModifier, 16f, 0.0f, 2)
                    val boxPolicy = layout.BoxLayout.measurePolicy(ui.Alignments.topStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentLocals()
                    val boxMaterialized = ModifierOps.materialize(boxModifier, composer)
                    // Opens a nested box node inside the column for the loader host, following the
                    // same create-or-reuse steps as the column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    runtime.Updater.set(boxPolicy, setMeasurePolicy, composer)
                    runtime.Updater.set(boxLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        keyhash.KeyHashes.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    runtime.Updater.set(boxMaterialized, setModifier, composer)
                    hosting.LoaderHost.host(loaderui.LoaderLambda(loader, 1), composer, 0)
                    // Ends the nested box before the next spacer, so the following spacers, header
                    // and entry list are children of the column, not the box.
                    composer.end(true)
                    layout.Spacers.spacer(androidx.compose.foundation.layout.f_2.j(baseModifier, gap), composer)
                    sections.SectionViews.header(detailsState.header, onEvent, composer, 0)
                    layout.Spacers.spacer(androidx.compose.foundation.layout.f_2.j(baseModifier, gap), composer)
                    blocks.BlockViews.entryList(detailsState.sections, null, onEvent, composer, 0)
                    // Closes the column node opened at the start of this branch.
                    composer.end(true)
                }
                return Unit
            }
            // Kind 5 draws a field container: payload is the interaction source, state the field
            // colours and callback the shape.
            5 -> {
                val composer = o as Composer
                if ((((o1 as Number).toInt() and 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fieldDefaults = FieldDefaults.INSTANCE
                    // The thickness 1 is passed for both thickness arguments of the container
                    // call.
                    val thickness = 1f
                    fieldDefaults.container(false, payloadArg as interaction.InteractionSource, null, stateArg as FieldColors, callbackArg as Shape, thickness, thickness, composer, 114819510, 8)
                }
                return Unit
            }
            // Kind 6 renders an overview in a box: background with tabs, an action button, the
            // section panel and an optional overlay.
            6 -> {
                val composer = o as Composer
                if ((((o1 as Number).toInt() and 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val overviewState = payloadArg as overview.OverviewState
                    val onEvent = callbackArg as Function1<Any?, Any?>
                    val paneMode = stateArg as mode.PaneMode
                    val boxPolicy = layout.BoxLayout.measurePolicy(ui.Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierOps.materialize(baseModifier, composer)
                    val nodeFactory = node.UiNodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    runtime.Updater.set(boxPolicy, node.UiNodeOps.setMeasurePolicy, composer)
                    runtime.Updater.set(locals, node.UiNodeOps.setLocals, composer)
                    val setKeyHash = node.UiNodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        keyhash.KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    runtime.Updater.set(materialized, node.UiNodeOps.setModifier, composer)
                    overviewui.OverviewViews.background(androidx.compose.foundation.layout.f_2.c, overviewState.tabs, overviewState.selection, onEvent, composer, 6)
                    val buttonModifier = androidx.compose.foundation.layout.a_2.l(ModifierOps.place(baseModifier, PlacementSpec(3, 5)), 4f, 8f, 0.0f, 0.0f, 12)
                    val tint = theme.Palette.iconTint
                    composer.startReplaceGroup(1295429012)
                    val changed = composer.changed(onEvent)
                    var onButtonClick = composer.rememberedValue()
                    // This button's lambda wraps onEvent with 14, while the overlay below uses 15,
                    // so the two clicks send different values through the same handler.
                    if (changed || onButtonClick == empty) {
                        onButtonClick = events.EventLambda(onEvent, 14)
                        composer.updateRememberedValue(onButtonClick)
                    }
                    val onButtonClickFunction = onButtonClick as Function0<*>
                    composer.end(false)
                    widgets.ActionButtons.action(buttonModifier, tint, false, onButtonClickFunction, composer, 0)
                    val bodyModifier = ModifierOps.place(baseModifier, PlacementSpec(3, 4))
                    // COMPACT gives a bottom value of 15 and other modes 24, the same choice as
                    // kind 1.
                    val bottomPadding: Float = when (paneMode) {
                        mode.PaneMode.COMPACT -> 15f
                        else -> 24f
                    }
                    sections.SectionViews.panel(androidx.compose.foundation.layout.a_2.l(bodyModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7), overviewState, paneMode, overviewState.selection, onEvent, composer, 0)
                    // The overlay sits in its own replace group, opened whether or not it is
                    // shown, so adding or removing it does not shift the slots of what follows.
                    composer.startReplaceGroup(1295451777)
                    if (overviewState.showOverlay) {
                        // The overlay modifier takes 1.0 and 350 from the base modifier before
                        // being aligned with the overlay alignment.
                        val overlayModifier = androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.f_2.d(baseModifier, 1.0f), 350)
                        val overlayAlignment = ui.Alignments.overlay
                        val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(overlayModifier, overlayAlignment)
                        composer.startReplaceGroup(1295461147)
                        val rememberedSource = composer.rememberedValue()
                        // When the slot is empty a new interaction source comes from the
                        // Remembered helper; otherwise the stored value is cast and reused.
                        val interactionSource = (if (rememberedSource == empty) remembering.Remembered.interactionSource(composer) else rememberedSource) as interaction.InteractionSource
                        // Its result, together with an empty slot, decides whether the overlay
                        // click lambda around onEvent is rebuilt.
                        val overlayChanged = groups.GroupHelpers.regroupChanged(1295465266, onEvent, composer, false)
                        var onOverlayClick = composer.rememberedValue()
                        if (overlayChanged || onOverlayClick == empty) {
                            onOverlayClick = events.EventLambda(onEvent, 15)
                            composer.updateRememberedValue(onOverlayClick)
                        }
                        val onOverlayClickFunction = onOverlayClick as Function0<*>
                        composer.end(false)
                        layout.BoxLayout.box(0, androidx.compose.foundation.c_2.b(alignedModifier, interactionSource, null, false, null, onOverlayClickFunction, 28), composer)
                    }
                    // Closes the overlay group in both cases, since it was opened before the
                    // showOverlay check.
                    composer.end(false)
                    composer.end(true)
                }
                return Unit
            }
            // Kind 7 renders search results in a column with an optional banner and a control bar
            // at the bottom.
            7 -> {
                val composer = o as Composer
                if ((3 and (o1 as Number).toInt()) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val columnModifier = adjustments.ModifierAdjustments.adjust(androidx.compose.foundation.layout.f_2.c)
                    val searchState = payloadArg as search.SearchState
                    val listState = stateArg as lazylist.ListState
                    val onEvent = callbackArg as Function1<Any?, Any?>
                    val columnPolicy = layout.ColumnLayout.measurePolicy(layout.Arrangements.top, ui.Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierOps.materialize(columnModifier, composer)
                    val nodeFactory = node.UiNodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    runtime.Updater.set(columnPolicy, node.UiNodeOps.setMeasurePolicy, composer)
                    runtime.Updater.set(locals, node.UiNodeOps.setLocals, composer)
                    val setKeyHash = node.UiNodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        keyhash.KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    runtime.Updater.set(materialized, node.UiNodeOps.setModifier, composer)
                    // Remembered coroutine scope for the composition
                    var holder = composer.rememberedValue()
                    // The scope is created only when the slot is empty, so the same coroutine
                    // scope stays in place across recompositions of this node.
                    if (holder == empty) {
                        val createdScope = runtime.Effects.createScope(EmptyCoroutineContext, composer)
                        val newHolder = runtime.ScopeHolder(createdScope)
                        composer.updateRememberedValue(newHolder)
                        holder = newHolder
                    }
                    val coroutineScope = (holder as runtime.ScopeHolder).scope
                    val catalogData = searchState.catalog
                    // The result list gets weight 1 within the column, so it takes the height left
                    // after the banner, spacer and control bar.
                    ResultList.show(searchState.items, catalogData, listState, onEvent, layout.Weights.weight(baseModifier, 1.0f), composer, 0, 0)
                    composer.startReplaceGroup(-1799676237)
                    // The banner is emitted only when showBanner is true; its replace group is
                    // closed either way.
                    if (searchState.showBanner) {
                        overviewui.OverviewViews.banner(searchState.banner, onEvent, null, composer, 0)
                    }
                    composer.end(false)
                    layout.Spacers.spacer(androidx.compose.foundation.layout.f_2.e(baseModifier, 26), composer)
                    val bottomInsets = searchState.bottomInsets
                    val expanded = searchState.expanded
                    composer.startReplaceGroup(-1799662653)
                    val changedEvent = composer.changed(onEvent)
                    var onInput = composer.rememberedValue()
                    if (changedEvent || onInput == empty) {
                        // The input handler wraps onEvent with 19 and is rebuilt only when onEvent
                        // changes or the slot is empty.
                        onInput = inputs.InputLambda(onEvent, 19)
                        composer.updateRememberedValue(onInput)
                    }
                    val onInputFunction = onInput as Function1<*, *>
                    composer.end(false)
                    composer.startReplaceGroup(-1799657840)
                    // The launch lambda depends on both the remembered scope, compared by
                    // instance, and onEvent; since the scope is kept, usually only a new onEvent
                    // rebuilds it.
                    val invalid = composer.changedInstance(coroutineScope) or composer.changed(onEvent)
                    var onLaunch = composer.rememberedValue()
                    if (invalid || onLaunch == empty) {
                        onLaunch = launching.LaunchLambda(0, coroutineScope, onEvent)
                        composer.updateRememberedValue(onLaunch)
                    }
                    val onLaunchFunction = onLaunch as Function0<*>
                    composer.end(false)
                    val enabled = searchState.enabled
                    composer.startReplaceGroup(-1799650001)
                    val changedAction = composer.changed(onEvent)
                    var onAction = composer.rememberedValue()
                    if (changedAction || onAction == empty) {
                        // The action lambda wraps onEvent with 26.
                        onAction = events.EventLambda(onEvent, 26)
                        composer.updateRememberedValue(onAction)
                    }
                    val onActionFunction = onAction as Function0<*>
                    composer.end(false)
                    controls.ControlBar.bar(bottomInsets, expanded, onInputFunction, onLaunchFunction, enabled, onActionFunction,
                        androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.f_2.d(baseModifier, 1.0f), 16f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 24f, 7), composer, 1572864)
                    // Closes the column node; the control bar above is its last child.
                    composer.end(true)
                }
                return Unit
            }
            else -> {
                val composer = o as Composer
                if ((((o1 as Number).toInt() and 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fillModifier = androidx.compose.foundation.layout.f_2.c
                    val settingsState = payloadArg as settings.SettingsState
                    val onEvent = callbackArg as Function1<Any?, Any?>
                    val onContent = stateArg as Function1<Any?, Any?>
                    val boxPolicy = layout.BoxLayout.measurePolicy(ui.Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierOps.materialize(fillModifier, composer)
                    val nodeFactory = node.UiNodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    runtime.Updater.set(boxPolicy, node.UiNodeOps.setMeasurePolicy, composer)
                    runtime.Updater.set(locals, node.UiNodeOps.setLocals, composer)
                    val setKeyHash = node.UiNodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        keyhash.KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    runtime.Updater.set(materialized, node.UiNodeOps.setModifier, composer)
                    // Two nested replaceable groups wrap the remembered loader, and the two end
                    // calls below close them in reverse order.
                    composer.startReplaceableGroup(950928433)
                    composer.startReplaceableGroup(1157296644)
                    val loaderConfig = config.LoaderConfig.INSTANCE
                    // LoaderConfig.INSTANCE is the key, so the loader is created once by
                    // LoaderFactory.create and reused while that key is unchanged.
                    val changed = composer.changed(loaderConfig)
                    var rememberedLoader = composer.rememberedValue()
                    if (changed || rememberedLoader == empty) {
                        val loaderFactory = loaderfactory.LoaderFactory.INSTANCE
                        rememberedLoader = loaderfactory.LoaderFactory.create(loaderConfig)
                        composer.updateRememberedValue(rememberedLoader)
                    }
                    composer.end(false)
                    val loader = rememberedLoader as loading.Loader
                    composer.end(false)
                    // The loader is provided to the remembered slot lambda built around onContent,
                    // so that content composes with this loader.
                    loaderprovider.LoaderProvider.provide(loader, null, null, null, composable.ComposableLambdas.remember(-542114201, slots.SlotLambda(onContent, 23), composer), composer, 24576, 14)
                    val padding = 16f
                    // The summary card is emitted after the provider call, as a further child of
                    // the same box, using the settings title, entries and selection.
                    blocks.BlockViews.summaryCard(androidx.compose.foundation.layout.a_2.l(ui.BaseModifier.INSTANCE, padding, padding, padding, 0.0f, 8), settingsState.title, settingsState.entries,
                        settingsState.selection, null, onEvent, composer, 0, 16)
                    // Closes the box node opened at the start of the settings branch.
                    composer.end(true)
                }
                return Unit
            }
        }
    }
}
