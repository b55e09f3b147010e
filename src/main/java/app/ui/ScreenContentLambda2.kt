/*
 * Holds many composable bodies in one TriFunction object. invoke receives a scope, a Composer and
 * a changed-bits number, and the kind chosen at construction picks which body runs. Each body
 * casts the stored state to a screen-specific type and the stored callback to an event sink, click
 * lambda or style. It then emits layout nodes and widgets through the composer. Most bodies first
 * test the changed bits and skip when the composer allows it, while the visibility-scope bodies
 * draw on every call. Emitted nodes follow a fixed start, setup, children, end(true) order, and
 * click handlers are cached in remembered slots until their inputs change.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.f_2
import animation.Transitions
import animation.VisibilityScope
import autheffects.LayoutEffect
import app.auth.AuthorizationUi
import authparts.AuthParts
import avatars.AvatarParts
import binders.BoundClick
import app.model.BrandState
import lookup.BrandList
import brandrows.BrandRows
import app.search.brand.Brand
import buttons.Buttons
import clicks.ClickHandler
import common.SharedLists
import common.SharedParts
import app.topic2.CommunitySavedState
import communitytopics.CommunityTopicPadding
import composehelp.ComposeHelpers
import controls.Controls
import dialogs.DialogTexts
import formparts.FormParts
import forms.FormFields
import functions.TriFunction
import graphics.BlendColorFilter
import graphics.Brushes
import graphics.Color
import graphics.FilterFactory
import graphics.Shapes
import hairsettings.DorbeLorSettingsState
import app.list.HeaderItem
import headers.HeaderList
import ingredients.IngredientScreenState
import interaction.InteractionSource
import items.ItemContent
import lambdas.ComposableBlocks
import layout.Arrangements
import layout.BoxContentScope
import layout.Boxes
import layout.ColumnContentScope
import layout.Columns
import layout.ContentPadding
import layout.InsetModifiers
import layout.InsetsHolder
import layout.InsetsRegistry
import layout.LimitedInsets
import layout.RowContentScope
import layout.RowScopeImpl
import layout.Rows
import layout.Spacers
import listbuilders.TopicListBuilder
import lists.ListParts
import material.ButtonStyleDefaults
import layout.ColorScheme
import material.MaterialParts
import material.Ripples
import material.Texts
import material.ThemeLocals
import media.MediaParts
import messages.MessageParts
import modifiers.ModifierMaterializer
import motion.MotionParts
import notes.NoteParts
import optionpickers.OptionPickers
import productcards.ProductCardUi
import productform.ProductInfo
import productformslots.ProductFormSlots
import productitems.ProductItemUi
import productlist.ProductListState
import productparts.ProductParts
import app.rows.ProductRowList
import profile.ProfileState
import progress.ProgressBars
import qa.discussion.QaScreenState
import quiz.QuizStepState
import ratings.RatingParts
import refresh.RefreshIndicatorDefaults
import refresh.RefreshState
import resources.Strings
import reviewparts.ReviewBlocks
import reviewparts.ReviewSlots
import reviews.ReviewBadge
import reviews.ReviewCardState
import reviews.ReviewItemState
import runtime.Composer
import runtime.MutableObservedState
import runtime.NodeUpdater
import runtime.SlotMarker
import runtime.SlotMarkers
import runtime.StateEffects
import saved.CommunitySavedListState
import scanner.ScannerUiState
import screens.ScreenParts
import scrolling.Scrolling
import search.SearchParts
import selection.SelectHandler
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import submit.SubmitClick
import submit.SubmitSlots
import submitparts.SubmitParts
import submitslots.SubmitButtonSlots
import submitsummary.SubmitSummary
import support.ComposeSupport
import tagsets.TagSets
import taps.TapHandler
import text.TypeStyle
import textstyle.TextAlignment
import theme.AppColors
import theme.AppTypography
import topbar.TopBarSlots
import topics.TopicListState
import ui.Alignments
import ui.ModifierRoot
import uimodel.IconData
import uimodel.ImageData
import uimodel.TextData
import uinode.NodeOps
import units.DpValue
import widgets.Widgets

/**
 * Stores the body selector and its two inputs. kind picks the branch in invoke, state carries the
 * screen data, and callback usually carries the event sink. Every branch casts both fields to the
 * types it expects, so pairing a kind with a state or callback of another type fails with
 * ClassCastException when that branch runs. Several bodies cast before their skip test, so such a
 * mismatch fails even on a pass that would have been skipped. The fields are JvmField, so Java
 * callers read them directly without getters.
 */
class ScreenContentLambda2(@JvmField val kind: Int, @JvmField val state: Any?, @JvmField val callback: Any?) : TriFunction {
    /**
     * Draws the refresh indicator aligned to the top center of the enclosing box. Whether it shows
     * as refreshing comes from QaScreenState.isRefreshing. The RefreshState stored in callback is
     * passed straight through as the indicator's state, and the container and content colors are
     * the app's background and content colors.
     */
    private fun pullToRefreshContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val boxScope = scope as BoxContentScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Skips when the scope is unchanged and the composer allows skipping.
        if ((((if ((changed and 6) == 0) changed or (if (composer.changed(boxScope)) 4 else 2) else changed) and 0x13) == 18) && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            val indicatorDefaults = RefreshIndicatorDefaults.instance
            // The box scope's align is used here, which is why this body needs the BoxContentScope
            // and includes it in its skip test.
            val modifier = boxScope.align(ModifierRoot.instance, Alignments.topCenter)
            val isRefreshing = (state as QaScreenState).isRefreshing
            val containerColor = AppColors.background
            val contentColor = AppColors.content
            indicatorDefaults.indicator(callback as RefreshState, isRefreshing, modifier, containerColor, contentColor, 0.0f, composer, 0, 32)
        }
        return Unit
    }

    /**
     * Builds a column that fills the scaffold area inside the given padding and is painted with
     * the theme background. From top to bottom it holds a small spacer, a search field, a spacer,
     * a divider and the search results. ProductRowList supplies the query, the products, the
     * loading flag and the recent searches. The search field and the results send their events to
     * the same onEvent sink.
     */
    private fun paddedColumnContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val padding = scope as ContentPadding
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Traced skip test. With changed = 16 the bits in 6 are clear, so the composer is asked
        // whether padding changed. If padding is unchanged, 2 is ORed in, giving 18, and 18 and
        // 0x13 is 18, so the body is skipped when the composer is skipping. If padding changed, 4
        // is ORed in, giving 20, and 20 and 0x13 is 16, so the column is rebuilt. A caller that
        // already set bit 2 or 4 bypasses the composer query entirely.
        if ((((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18) && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            // The modifier chain is built from the inside out. The fill element receives the
            // padding, consumeInsets receives the same padding value, and the result is painted
            // with the colorScheme background read from the ThemeLocals composition local, using
            // the rectangle shape.
            val modifier = androidx.compose.foundation.a_2.b(InsetModifiers.consumeInsets(androidx.compose.foundation.layout.a_2.g(f_2.c,
                    padding), padding), (composer.consume(ThemeLocals.colorScheme) as ColorScheme).background, Shapes.rectangle)
            val rowList = state as ProductRowList
            val onEvent = callback as (Any?) -> Unit
            // The measure policy, key hash, composition locals and materialized modifier are all
            // read before the node starts. The setters below need them as ready values once the
            // node is open.
            val columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(modifier, composer)
            val factory = NodeOps.factory
            // Node protocol shared by every layout in this class. startReusableNode opens the node
            // group. The factory builds a node only while the composer is inserting new content,
            // and otherwise the existing node is reused. Policy, locals, key hash and modifier are
            // then set, children are emitted, and composer.end(true) closes the node. Each start
            // must be matched by exactly one end(true) after the children, or the groups stay
            // unbalanced for later passes.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(columnPolicy, NodeOps.setMeasurePolicy, composer)
            NodeUpdater.set(locals, NodeOps.setLocals, composer)
            val setKeyHash = NodeOps.setKeyHash
            // The compound key hash is applied only on first insertion or when the remembered
            // value differs from the current hash. A reused node whose key is unchanged is left
            // alone.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(materialized, NodeOps.setModifier, composer)
            val root = ModifierRoot.instance
            // The column children appear in call order, so moving a call here moves it on screen.
            // horizontalPadding is used both for the search field's side inset and as the value
            // passed to f_2.j for the spacer after it.
            Spacers.spacer(f_2.j(root, 4f), composer)
            val fillWidth = f_2.d(root, 1.0f)
            val horizontalPadding = 16f
            ScreenParts.searchField(48, 0, androidx.compose.foundation.layout.a_2.j(fillWidth, horizontalPadding, 0.0f, 2), rowList.query, onEvent, composer)
            Spacers.spacer(f_2.j(root, horizontalPadding), composer)
            FormParts.divider(0L, null, composer, 0, 3)
            // composer.end(true) right after the results closes the column node opened above. Any
            // new child must be emitted before that call.
            SearchParts.results(rowList.products, rowList.isLoading, rowList.recentSearches, onEvent, composer, 0)
            composer.end(true)
        }
        return Unit
    }

    /**
     * Lazy item body that draws one brand row from the Brand in state. It uses the 0x11 test,
     * which skips only when bit 0x10 is set and bit 0x01 is clear while the composer is skipping.
     * For example, 16 and 0x11 is 16, so the item may skip, while 17 and 0x11 is 17, so it always
     * draws.
     */
    private fun lazyItemContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val itemScope = scope as androidx.compose.foundation.lazy.a_2
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            BrandRows.brandRow(state as Brand, callback as (Any?) -> Unit, composer, 0)
        }
        return Unit
    }

    /**
     * Lazy item body that shows the brand header when BrandList has items and an empty-history
     * block when it has none. Each branch sits in its own replace group with a different key.
     * Switching from one case to the other therefore replaces the group's contents instead of
     * reusing slots from the other branch. onEvent is cast before the skip test, so a callback of
     * another type fails even on a skipped pass.
     */
    private fun lazyItemOrEmptyState(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val itemScope = scope as androidx.compose.foundation.lazy.a_2
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        val onEvent = callback as (Any?) -> Unit
        if ((changed and 0x11) == 16 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else if (!(state as BrandList).items().isEmpty()) {
            composer.startReplaceGroup(1637698597)
            SearchParts.brandHeader(f_2.e(f_2.d(ModifierRoot.instance, 1.0f), 88f), onEvent, composer, 6)
            composer.end(false)
        } else {
            composer.startReplaceGroup(1638006582)
            SharedParts.emptyHistory(androidx.compose.foundation.layout.a_2.j(f_2.b, 20f, 0.0f, 2), onEvent, composer, 6)
            composer.end(false)
        }
        return Unit
    }

    /**
     * Draws the authorization column. A toggle row is driven by isEmailAuthLoading. When
     * isActionVisible is true, a spacer and an action button follow. Both handlers wrap the same
     * onToggle callback but are cached in separate replace groups, so each is rebuilt only when
     * composer.changed reports a new onToggle.
     */
    private fun toggleColumnContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val padding = scope as ContentPadding
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18) && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.a_2.b(InsetModifiers.consumeInsets(androidx.compose.foundation.layout.a_2.g(f_2.c,
                    padding), padding), (composer.consume(ThemeLocals.colorScheme) as ColorScheme).background, Shapes.rectangle)
            val s = state as AuthorizationUi
            val onToggle = callback as (Any?) -> Unit
            val columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(modifier, composer)
            val factory = NodeOps.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(columnPolicy, NodeOps.setMeasurePolicy, composer)
            NodeUpdater.set(locals, NodeOps.setLocals, composer)
            val setKeyHash = NodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(materialized, NodeOps.setModifier, composer)
            val root = ModifierRoot.instance
            val toggleModifier = androidx.compose.foundation.layout.a_2.l(root, 0.0f, 20f, 0.0f, 0.0f, 13)
            val isEmailAuthLoading = s.isEmailAuthLoading
            // This is the remember pattern used throughout. The slot value is reused unless the
            // callback changed or the slot still holds SlotMarkers.empty, which marks a slot not
            // yet written. On the first composition the handler is therefore always built and
            // stored.
            composer.startReplaceGroup(-1570628650)
            val onToggleChanged = composer.changed(onToggle)
            var toggleHandler = composer.rememberedValue()
            val empty = SlotMarkers.empty
            if (onToggleChanged || toggleHandler === empty) {
                toggleHandler = ActionLambda(onToggle, 26)
                composer.updateRememberedValue(toggleHandler)
            }
            val onToggleChange = toggleHandler as (Any?) -> Unit
            composer.end(false)
            Widgets.toggleRow(isEmailAuthLoading, onToggleChange, toggleModifier, composer, 384)
            // This outer group wraps the conditional part, so showing or hiding the action button
            // only changes this group's contents. The end(false) after the if closes it whichever
            // way the condition went, and the end(true) after that closes the column node.
            composer.startReplaceGroup(-1570625860)
            if (s.isActionVisible) {
                Spacers.spacer(f_2.e(root, 16f), composer)
                composer.startReplaceGroup(-1570620963)
                val actionChanged = composer.changed(onToggle)
                var actionHandler = composer.rememberedValue()
                if (actionChanged || actionHandler === empty) {
                    actionHandler = ClickHandler(onToggle, 25)
                    composer.updateRememberedValue(actionHandler)
                }
                val onAction = actionHandler as () -> Unit
                composer.end(false)
                SharedParts.actionButton(0, null, onAction, composer)
            }
            composer.end(false)
            composer.end(true)
        }
        return Unit
    }

    /**
     * Box body that hands the manual refresh flags and the paged saved items of
     * CommunitySavedState, together with the event callback, to Widgets.refreshList. It uses the
     * 0x11 test rather than asking the composer about the box scope.
     */
    private fun pullToRefreshIndicator(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val boxScope = scope as BoxContentScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            val s = state as CommunitySavedState
            Widgets.refreshList(s.isRefreshingManually, s.isNeedToStartRefreshManually, s.pagingSaved, callback as (Any?) -> Unit, composer, 0, 0)
        }
        return Unit
    }

    /**
     * Builds a lazy column for the topic list inside the scaffold padding. Its content is a
     * ListContentLambda over topics and onEvent, remembered so the lazy column keeps receiving the
     * same content object until either input changes. Both casts run before the skip test.
     */
    private fun paddedListContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val padding = scope as ContentPadding
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        val onEvent = callback as (Any?) -> Unit
        val topics = state as TopicListState
        if ((((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18) && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.a_2.b(InsetModifiers.consumeInsets(androidx.compose.foundation.layout.a_2.g(f_2.c,
                    padding), padding), (composer.consume(ThemeLocals.colorScheme) as ColorScheme).background, Shapes.rectangle)
            val contentPadding = androidx.compose.foundation.layout.a_2.a(0.0f, 16f, 1)
            composer.startReplaceGroup(113362485)
            // changedInstance is used for topics and changed for onEvent. The two results are
            // joined with a non-short-circuit or, so both checks run on every pass even when the
            // first already reports a change.
            val inputsChanged = composer.changedInstance(topics) or composer.changed(onEvent)
            var listContent = composer.rememberedValue()
            if (inputsChanged || listContent === SlotMarkers.empty) {
                listContent = ListContentLambda(24, topics, onEvent)
                composer.updateRememberedValue(listContent)
            }
            val content = listContent as (Any?) -> Unit
            composer.end(false)
            ListParts.lazyColumn(modifier, null, contentPadding, false, null, null, null, false, content, composer, 384, 250)
        }
        return Unit
    }

    /**
     * Row body for the top app bar actions. It takes topBarState() from the ProductCardUi and
     * passes it, together with the event sink, to ScreenParts.topBarActions.
     */
    private fun topAppBarActions(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val rowScope = scope as RowContentScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            ScreenParts.topBarActions((state as ProductCardUi).topBarState(), callback as (Any?) -> Unit, composer, 0)
        }
        return Unit
    }

    /**
     * Visibility content for a close button. It has no skip test, so it redraws on every invoke.
     * Here state holds the click lambda and callback is only checked for null: null gives an end
     * padding of 16f, and any non-null value gives 10f.
     */
    private fun animatedIconButton(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val visibilityScope = scope as VisibilityScope
        val composer = composerArg as Composer
        (changedArg as Number).toInt()
        val onClick = state as () -> Unit
        val endPadding = if (callback == null) 16f else 10f
        MediaParts.closeButton(0, androidx.compose.foundation.layout.a_2.l(ModifierRoot.instance, 0.0f, 0.0f, endPadding, 0.0f, 11), onClick, composer)
        return Unit
    }

    /**
     * Visibility content that shows the avatar as a clickable image, with no skip test. state is
     * the click lambda, and callback is the ImageData turned into a painter by
     * MaterialParts.rememberPainter. An interaction source already in the slot is reused;
     * otherwise ComposeSupport.rememberInteractionSource supplies one.
     */
    private fun avatarImage(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val visibilityScope = scope as VisibilityScope
        val composer = composerArg as Composer
        (changedArg as Number).toInt()
        val modifier = f_2.j(androidx.compose.foundation.layout.a_2.l(ModifierRoot.instance, 0.0f,
                0.0f, 10f, 0.0f, 11), 48f)
        composer.startReplaceGroup(486910635)
        val remembered = composer.rememberedValue()
        val interactionSource = (if (remembered === SlotMarkers.empty) ComposeSupport.rememberInteractionSource(composer) else remembered) as InteractionSource
        composer.end(false)
        // The clickable call receives a null indication and false in the position where kind 10
        // passes its enabled flag. The click lambda comes from state.
        val clickableModifier = androidx.compose.foundation.c_2.b(modifier, interactionSource, null, false, null, state as () -> Unit, 28)
        VisualParts.image(MaterialParts.rememberPainter(callback as ImageData, composer), "User Avatar Image", clickableModifier, null, null, 0.0f, null, composer, 48, 120)
        return Unit
    }

    /**
     * Follows the same flow as paddedListContent, with three differences. The topic list content
     * is a TopicListBuilder over CommunityTopicPadding and onClick. The background modifier passes
     * through one more wrapper from the animation package. The content padding value differs. Both
     * remember inputs use composer.changed.
     */
    private fun animatedButton(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val padding = scope as ContentPadding
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        val onClick = callback as (Any?) -> Unit
        val s = state as CommunityTopicPadding
        if ((((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18) && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.animation.b_2.b(androidx.compose.foundation.a_2.b(InsetModifiers.consumeInsets(androidx.compose.foundation.layout.a_2.g(f_2.c,
                    padding), padding), (composer.consume(ThemeLocals.colorScheme) as ColorScheme).background, Shapes.rectangle), null, 3)
            val contentPadding = androidx.compose.foundation.layout.a_2.a(0.0f, 8f, 1)
            composer.startReplaceGroup(-906933339)
            val inputsChanged = composer.changed(s) or composer.changed(onClick)
            var listContent = composer.rememberedValue()
            if (inputsChanged || listContent === SlotMarkers.empty) {
                listContent = TopicListBuilder(s, onClick, 1)
                composer.updateRememberedValue(listContent)
            }
            val content = listContent as (Any?) -> Unit
            composer.end(false)
            ListParts.lazyColumn(modifier, null, contentPadding, false, null, null, null, false, content, composer, 384, 250)
        }
        return Unit
    }

    /**
     * Same flow as pullToRefreshIndicator, but it reads CommunitySavedListState and draws through
     * FormFields.savedList.
     */
    private fun pullToRefreshStatus(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val boxScope = scope as BoxContentScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            val s = state as CommunitySavedListState
            FormFields.savedList(s.isRefreshingManually, s.isNeedToStartRefreshManually, s.pagingSaved, callback as (Any?) -> Unit, composer, 0, 0)
        }
        return Unit
    }

    /**
     * Column body that draws one product row with a right-arrow icon in the content color. The row
     * click is a BoundClick built from onClick and the ProductItemUi. It is rebuilt when either of
     * them reports a change, so the cached click is never left holding only one of the current
     * pair.
     */
    private fun floatingDialogIcon(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val columnScope = scope as ColumnContentScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        val onClick = callback as (Any?) -> Unit
        val s = state as ProductItemUi
        if ((changed and 0x11) == 16 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            val product = s.product
            val iconRes = R.drawable.ic_arrow_right
            val iconColor = AppColors.content
            composer.startReplaceGroup(1208810310)
            val inputsChanged = composer.changed(onClick) or composer.changed(s)
            var clickHandler = composer.rememberedValue()
            if (inputsChanged || clickHandler === SlotMarkers.empty) {
                clickHandler = BoundClick(22, onClick, s)
                composer.updateRememberedValue(clickHandler)
            }
            val onRowClick = clickHandler as () -> Unit
            composer.end(false)
            MaterialParts.productRow(product, null, null, iconRes, iconColor, false, null, null, onRowClick, null, null, composer, 0, 1766)
        }
        return Unit
    }

    /**
     * Box body that stacks the product list and a bottom-center button. ProductParts.productList
     * paints the background on its own modifier, while the box modifier only carries fill, padding
     * and insets. The button's visibility comes from isButtonVisible, and its click is a cached
     * TapHandler over onSwitch.
     */
    private fun columnWithSwitch(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val padding = scope as ContentPadding
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18) && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            // fillElement is used twice: once as the start of the box modifier and once as the
            // start of the list's own modifier.
            val fillElement: FillElement = f_2.c
            val modifier = InsetModifiers.consumeInsets(androidx.compose.foundation.layout.a_2.g(fillElement, padding), padding)
            val productList = state as ProductListState
            val onSwitch = callback as (Any?) -> Unit
            val boxPolicy = Boxes.measurePolicy(Alignments.topStart, false)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(modifier, composer)
            val factory = NodeOps.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(boxPolicy, NodeOps.setMeasurePolicy, composer)
            NodeUpdater.set(locals, NodeOps.setLocals, composer)
            val setKeyHash = NodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(materialized, NodeOps.setModifier, composer)
            ProductParts.productList(androidx.compose.foundation.a_2.b(fillElement, (composer.consume(ThemeLocals.colorScheme) as ColorScheme).background, Shapes.rectangle), productList, onSwitch, composer, 0)
            val isButtonVisible = productList.isButtonVisible
            val bottomCenter = Alignments.bottomCenter
            val buttonModifier = androidx.compose.foundation.layout.b_2.a.a(ModifierRoot.instance, bottomCenter)
            composer.startReplaceGroup(712144848)
            val onSwitchChanged = composer.changed(onSwitch)
            var tapHandler = composer.rememberedValue()
            if (onSwitchChanged || tapHandler === SlotMarkers.empty) {
                tapHandler = TapHandler(onSwitch, 21)
                composer.updateRememberedValue(tapHandler)
            }
            val onClick = tapHandler as () -> Unit
            composer.end(false)
            // isButtonVisible is passed as the last argument, after the composer, so the button's
            // visibility follows this flag on every non-skipped pass.
            MotionParts.bottomButton(0, 0, buttonModifier, onClick, composer, isButtonVisible)
            composer.end(true)
        }
        return Unit
    }

    /**
     * Lazy item showing one message built from the HeaderItem's id and category, with the event
     * callback. It skips under the 0x11 test.
     */
    private fun lazyItemMessage(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val itemScope = scope as androidx.compose.foundation.lazy.a_2
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            val s = state as HeaderItem
            MessageParts.listMessage(null, s.id, s.category, callback as (Any?) -> Unit, composer, 0, 1)
        }
        return Unit
    }

    /**
     * Lazy item whose header row uses animateItem from the item scope. Because the scope is used,
     * this body includes it in its skip test, the same way the padding bodies include their
     * padding. The select handler wraps onSelect. The same onSelect is also captured in an
     * ItemContent block that ComposableBlocks.remember stores under its fixed key.
     */
    private fun lazyItemList(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val itemScope = scope as androidx.compose.foundation.lazy.a_2
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        val onSelect = callback as (Any?) -> Unit
        if ((((if ((changed and 6) == 0) changed or (if (composer.changed(itemScope)) 4 else 2) else changed) and 0x13) == 18) && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = with(itemScope) { ModifierRoot.instance.animateItem() }
            val headerList = state as HeaderList
            composer.startReplaceGroup(2134125451)
            val onSelectChanged = composer.changed(onSelect)
            var selectHandler = composer.rememberedValue()
            if (onSelectChanged || selectHandler === SlotMarkers.empty) {
                selectHandler = SelectHandler(onSelect, 10)
                composer.updateRememberedValue(selectHandler)
            }
            val onHeaderSelect = selectHandler as (Any?) -> Unit
            composer.end(false)
            MotionParts.headerRow(modifier, headerList, onHeaderSelect, 0L, 0L, 0L, false, 0.0f, false, ComposableBlocks.remember(1640547261, ItemContent(onSelect, 2), composer), composer,
                    0, 1016)
        }
        return Unit
    }

    /**
     * Builds the brand step of the product submission form. It holds a brand picker fed with all
     * brands and with the query matches, two hint fields for the brand and the milaLio value, a
     * weighted spacer, and a Next button enabled by canContinue. The picker, both fields and the
     * Next click all report to onChange.
     */
    private fun brandFormContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val padding = scope as ContentPadding
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18) && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.a_2.b(InsetModifiers.consumeInsets(androidx.compose.foundation.layout.a_2.g(f_2.c,
                    padding), padding), (composer.consume(ThemeLocals.colorScheme) as ColorScheme).background, Shapes.rectangle)
            val insetViews = InsetsRegistry.views
            val navigationBars = InsetsHolder.current(composer).navigationBars
            // Padding is applied in layers. The navigation-bar insets are wrapped in LimitedInsets
            // before insetsPadding, and then the fixed side, top and bottom amounts are added on
            // top of that.
            val insetModifier = InsetModifiers.insetsPadding(modifier, LimitedInsets(navigationBars, 32))
            val horizontalPadding = 16f
            val contentModifier = androidx.compose.foundation.layout.a_2.k(insetModifier, horizontalPadding, 20f, horizontalPadding, 32f)
            val s = state as BrandState
            val onChange = callback as (Any?) -> Unit
            val columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(contentModifier, composer)
            val factory = NodeOps.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(columnPolicy, NodeOps.setMeasurePolicy, composer)
            NodeUpdater.set(locals, NodeOps.setLocals, composer)
            val setKeyHash = NodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(materialized, NodeOps.setModifier, composer)
            Controls.brandPicker(s.brands, s.brandsFoundedByQuery, onChange, composer, 0)
            val gap = 8f
            val root = ModifierRoot.instance
            Spacers.spacer(f_2.j(root, gap), composer)
            FormFields.hintField(R.string.submit_product_basic_information_brand_hint, s.brand, onChange, composer, 0)
            Spacers.spacer(f_2.j(root, gap), composer)
            FormFields.hintField(R.string.submit_product_basic_information_designed_for_hint, s.milaLio, onChange, composer, 0)
            // The spacer given weight 1.0f is the only weighted child in this column. The Next
            // button is emitted after it.
            Spacers.spacer(ColumnContentScope.weight(root, 1.0f), composer)
            val nextText = Strings.string(R.string.submit_product_basic_information_next_button, composer)
            val canContinue = s.canContinue
            composer.startReplaceGroup(-1421132747)
            val onChangeChanged = composer.changed(onChange)
            var clickHandler = composer.rememberedValue()
            if (onChangeChanged || clickHandler === SlotMarkers.empty) {
                clickHandler = SubmitClick(onChange, 3)
                composer.updateRememberedValue(clickHandler)
            }
            val onNext = clickHandler as () -> Unit
            composer.end(false)
            // canContinue is the enabled flag, and SubmitSlots.nextIcon fills the icon slot. The
            // click is the cached SubmitClick over onChange.
            Buttons.primaryButton(nextText, canContinue, false, 0.0f, 0.0f, 0.0f, null, 0L, null, null, onNext, null, SubmitSlots.nextIcon, composer, 0, 3072, 6140)
            composer.end(true)
        }
        return Unit
    }

    /**
     * Builds the scrollable product review form. It holds a rating picker, a details field, range
     * fields, a notes field and then a submit button. Every field and the button report through
     * the same onChange sink, and every field receives isLocked.
     */
    private fun productFormContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val padding = scope as ContentPadding
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18) && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            // The scroll position is remembered before any node is emitted, so it is read from the
            // same slot on every pass.
            val scrollPosition = Scrolling.rememberScrollPosition(composer)
            // Here the background is applied to the fill element before padding and consumeInsets.
            // The horizontal padding and verticalScroll are added afterwards on the outside of the
            // chain.
            val modifier = ScreenParts.applyInsets(InsetModifiers.consumeInsets(androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.b(f_2.c,
                    (composer.consume(ThemeLocals.colorScheme) as ColorScheme).background, Shapes.rectangle), padding), padding))
            val horizontalPadding = 16f
            val scrollModifier = Scrolling.verticalScroll(androidx.compose.foundation.layout.a_2.j(modifier, horizontalPadding, 0.0f, 2), scrollPosition)
            // The column uses spacedBy(horizontalPadding). The 4f and 8f spacers are extra
            // children placed in addition to whatever gap that arrangement adds.
            val arrangement = Arrangements.spacedBy(horizontalPadding)
            val s = state as ProductInfo
            val onChange = callback as (Any?) -> Unit
            val columnPolicy = Columns.measurePolicy(arrangement, Alignments.start, composer, 6)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(scrollModifier, composer)
            val factory = NodeOps.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(columnPolicy, NodeOps.setMeasurePolicy, composer)
            NodeUpdater.set(locals, NodeOps.setLocals, composer)
            val setKeyHash = NodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(materialized, NodeOps.setModifier, composer)
            val smallGap = 4f
            val root = ModifierRoot.instance
            Spacers.spacer(f_2.j(root, smallGap), composer)
            val fillWidth = f_2.d(root, 1.0f)
            val media = s.media
            val rating = s.rating
            val isLocked = s.isLocked
            RatingParts.ratingPicker(fillWidth, media, rating, s.ratingTitle, isLocked, onChange, composer, 6)
            ProductParts.detailsField(null, s.details, s.isLocked, onChange, composer, 0)
            FormFields.rangeFields(null, s.rangeStart, s.rangeEnd, s.isLocked, onChange, composer, 0, 1)
            NoteParts.noteField(null, s.notes, s.isLocked, onChange, composer, 0)
            Spacers.spacer(f_2.j(root, 8f), composer)
            val buttonText = ListParts.resolveText(s.buttonText, composer)
            // Submit is enabled only with a positive rating while the form is neither loading nor
            // locked. Rating 4.0f with isLoading false and isLocked false enables it. Rating 0.0f,
            // or isLoading true, disables it even when the other conditions hold.
            val isEnabled = s.rating > 0.0f && !s.isLoading && !s.isLocked
            val isLoading = s.isLoading
            val elevation = 2f
            // The trailing icon slot is filled only when showTrailingIcon is true; otherwise null
            // is passed.
            val trailingIcon = if (s.showTrailingIcon) ProductFormSlots.trailingIcon else null
            composer.startReplaceGroup(300019443)
            val onChangeChanged = composer.changed(onChange)
            var clickHandler = composer.rememberedValue()
            if (onChangeChanged || clickHandler === SlotMarkers.empty) {
                clickHandler = SubmitClick(onChange, 5)
                composer.updateRememberedValue(clickHandler)
            }
            val onSubmit = clickHandler as () -> Unit
            composer.end(false)
            Buttons.primaryButton(buttonText, isEnabled, isLoading, elevation, 0.0f, 0.0f, null, 0L, null, null, onSubmit, trailingIcon, null, composer, 24576, 0, 10216)
            Spacers.spacer(f_2.j(root, smallGap), composer)
            composer.end(true)
        }
        return Unit
    }

    // Dispatches to the composable body selected by kind.
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // These shared values and the copies of state and callback serve the inline branches and
        // the else branch. rectangle, changedBit and empty are reused across several of them, and
        // weight is used only in kind 8. Kinds 11 to 28 go to the private methods, which read the
        // fields themselves.
        val rectangle = Shapes.rectangle
        val weight = 1.0f
        val root = ModifierRoot.instance
        val changedBit = 4
        val empty = SlotMarkers.empty
        val stateValue = state
        val callbackValue = callback
        // Any kind outside 0 to 28, including negative values, falls into the else branch, which
        // treats state as ProfileState. For example, kind 29 or kind -1 both draw the profile
        // close button.
        return when (kind) {
            // Flashlight toggle inside a visibility scope, with no skip test, so it redraws on
            // every invoke. dimmedAccent, the accent color at alpha 0.2, is the first color passed
            // after the icon, followed by the background twice and then the content color. The
            // toggle handler is an ActionLambda over onEvent, cached until onEvent changes.
            0 -> {
                val visibilityScope = scope as VisibilityScope
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                val isFlashlightOn = (stateValue as ScannerUiState).isFlashlightOn
                val background = AppColors.background
                val content = AppColors.content
                val dimmedAccent = Color.withAlpha(0.2f, AppColors.accent)
                composer.startReplaceGroup(-663464666)
                val onEvent = callbackValue as (Any?) -> Unit
                val onEventChanged = composer.changed(onEvent)
                var toggleHandler = composer.rememberedValue()
                if (onEventChanged || toggleHandler === empty) {
                    toggleHandler = ActionLambda(onEvent, 0)
                    composer.updateRememberedValue(toggleHandler)
                }
                val onToggle = toggleHandler as (Any?) -> Unit
                composer.end(false)
                Controls.toggleIconButton(isFlashlightOn, R.drawable.ic_flashlight_outlined, dimmedAccent, background, background, content, null, null, onToggle, composer, 0)
                Unit
            }

            // Dialog column. The title is in headline style and the message in body style, both
            // with TextAlignment(3), followed by a button labeled from texts.buttonText. All three
            // strings come from ListParts.resolveText during composition, and the button's click
            // is a ClickLambda over onEvent.
            1 -> {
                val columnScope = scope as ColumnContentScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val onEvent = callbackValue as (Any?) -> Unit
                val texts = stateValue as DialogTexts
                if ((changed and 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val title = ListParts.resolveText(texts.title, composer)
                    val headline = AppTypography.headline
                    Texts.text(title, null, 0L, 0L, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, headline, composer,
                            0, 0, 65022)
                    Spacers.spacer(f_2.j(root, 8f), composer)
                    val message = ListParts.resolveText(texts.message, composer)
                    val body = AppTypography.body
                    Texts.text(message, null, 0L, 0L, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, body, composer,
                            0, 0, 65022)
                    Spacers.spacer(f_2.j(root, 20f), composer)
                    // The button modifier and its padding are built fresh on each non-skipped
                    // pass. Only the click handler is cached.
                    val buttonModifier = f_2.n(root, 186f)
                    val buttonText = ListParts.resolveText(texts.buttonText, composer)
                    val buttonPadding = androidx.compose.foundation.layout.a_2.a(0.0f, 0.0f, 3)
                    composer.startReplaceGroup(317742407)
                    val onEventChanged = composer.changed(onEvent)
                    var clickHandler = composer.rememberedValue()
                    if (onEventChanged || clickHandler === empty) {
                        clickHandler = ClickLambda(onEvent, 5)
                        composer.updateRememberedValue(clickHandler)
                    }
                    val onClick = clickHandler as () -> Unit
                    composer.end(false)
                    Buttons.primaryButton(buttonText, false, false, 0.0f, 0.0f, 0.0f, null, 0L, buttonPadding, buttonModifier, onClick, null, null, composer,
                            805306368, 6, 12798)
                }
                Unit
            }

            // Settings screen made of a box holding the option grid and, aligned to its bottom
            // center, a second box with a gradient background that carries the Save button. Save
            // is enabled by canSave. Selection and save both reach onEvent through separately
            // cached handlers in their own replace groups.
            2 -> {
                val padding = scope as ContentPadding
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // This branch writes the comparison with a negation and uses the shared
                // changedBit, but the arithmetic is the same as in the private methods. Unchanged
                // padding adds 2 and changed padding adds 4, and skipping requires the masked
                // value to equal 18.
                if ((((if ((changed and 6) == 0) changed or (if (!composer.changed(padding)) 2 else changedBit) else changed) and 0x13) == 18) && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fillElement: FillElement = f_2.c
                    val modifier = androidx.compose.foundation.a_2.b(InsetModifiers.consumeInsets(androidx.compose.foundation.layout.a_2.g(fillElement,
                            padding), padding), (composer.consume(ThemeLocals.colorScheme) as ColorScheme).background, rectangle)
                    val settings = stateValue as DorbeLorSettingsState
                    val onEvent = callbackValue as (Any?) -> Unit
                    val topStart = Alignments.topStart
                    val boxPolicy = Boxes.measurePolicy(topStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(modifier, composer)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.set(boxPolicy, setMeasurePolicy, composer)
                    val setLocals = NodeOps.setLocals
                    NodeUpdater.set(locals, setLocals, composer)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.set(materialized, setModifier, composer)
                    val options = settings.options
                    val groups = options.groups
                    val selected = options.selected
                    composer.startReplaceGroup(-13573905)
                    val onEventChanged = composer.changed(onEvent)
                    var selectHandler = composer.rememberedValue()
                    if (onEventChanged || selectHandler === empty) {
                        selectHandler = ActionLambda(onEvent, 12)
                        composer.updateRememberedValue(selectHandler)
                    }
                    val onSelect = selectHandler as (Any?) -> Unit
                    composer.end(false)
                    // The grid receives the same fillElement as the outer box modifier, along with
                    // the groups, the selected value and the cached select handler.
                    OptionPickers.optionGrid(fillElement, groups, selected, false, onSelect, composer, 3078)
                    val gradientArea = f_2.e(root, 110f)
                    // Four gradient stops tint the background color by position. At fraction 0.01
                    // the alpha is 0.01, at 0.1 it is 0.1, at 0.15 it is 0.2, and from fraction
                    // 0.25 on it is fully opaque. The stops are stored in an array of Pair values
                    // and passed to Brushes.verticalGradient.
                    val colorStops = arrayOfNulls<Pair<*, *>>(4)
                    val background = AppColors.background
                    colorStops[0] = Pair(0.01f, Color(Color.withAlpha(0.01f, background)))
                    colorStops[1] = Pair(0.1f, Color(Color.withAlpha(0.1f, background)))
                    colorStops[2] = Pair(0.15f, Color(Color.withAlpha(0.2f, background)))
                    colorStops[3] = Pair(0.25f, Color(Color.withAlpha(1.0f, background)))
                    val gradientModifier = androidx.compose.foundation.a_2.a(gradientArea, Brushes.verticalGradient(colorStops), null, 6)
                    val bottomCenter = Alignments.bottomCenter
                    val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(gradientModifier, bottomCenter)
                    // The inner box reuses the factory and the node setters read for the outer
                    // box. It must be closed by its own end(true) before the outer box, which is
                    // why two end(true) calls follow the button.
                    val innerPolicy = Boxes.measurePolicy(topStart, false)
                    val innerKeyHash = composer.compoundKeyHash
                    val innerLocals = composer.currentCompositionLocalMap()
                    val innerMaterialized = ModifierMaterializer.materialize(alignedModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(innerPolicy, setMeasurePolicy, composer)
                    NodeUpdater.set(innerLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        ComposeHelpers.applyKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(innerMaterialized, setModifier, composer)
                    val saveText = Strings.string(R.string.skin_and_hair_settings_save_button, composer)
                    val canSave = settings.canSave
                    val horizontalPadding = 16f
                    val buttonModifier = androidx.compose.foundation.layout.a_2.l(root, horizontalPadding, 32f, horizontalPadding, 0.0f, 8)
                    composer.startReplaceGroup(-2049155729)
                    val saveChanged = composer.changed(onEvent)
                    var saveHandler = composer.rememberedValue()
                    if (saveChanged || saveHandler === empty) {
                        saveHandler = ClickLambda(onEvent, 13)
                        composer.updateRememberedValue(saveHandler)
                    }
                    val onSave = saveHandler as () -> Unit
                    composer.end(false)
                    Buttons.primaryButton(saveText, canSave, false, 0.0f, 0.0f, 0.0f, null, 0L, null, buttonModifier, onSave, null, null, composer, 0, 0,
                            13308)
                    composer.end(true)
                    composer.end(true)
                }
                Unit
            }

            // Welcome screen built inside a constraints scope. A centered column holds the title,
            // the sign-in subtitle, the logo, the email form and the social buttons. After the
            // column, a launched effect is set up with the remembered dp state, the visibility
            // state and the compact flag.
            3 -> {
                val constraintsScope = scope as androidx.compose.foundation.layout.c_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((((if ((changed and 6) == 0) changed or (if (!composer.changed(constraintsScope)) 2 else changedBit) else changed) and 0x13) == 18) && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val dpState = ListParts.rememberDpState(composer)
                    // visibleState starts as true and is created only once, because this group
                    // checks only for the empty slot and has no inputs. The same state object is
                    // read for the logo and the social buttons, and is handed to LayoutEffect.
                    composer.startReplaceGroup(-1929338823)
                    var visibleHolder = composer.rememberedValue()
                    if (visibleHolder === empty) {
                        visibleHolder = StateEffects.stateOf(true, SlotMarker.statePolicy)
                        composer.updateRememberedValue(visibleHolder)
                    }
                    val visibleState = visibleHolder as MutableObservedState
                    composer.end(false)
                    val maxWidth = constraintsScope.b()
                    // isCompact is recomputed only when the b() value changes; otherwise the
                    // remembered Boolean is reused. The flag is true when that value compares at
                    // or below 462f. For example, 400f gives true, 462f gives true and 500f gives
                    // false.
                    composer.startReplaceGroup(-1929336701)
                    val widthChanged = composer.changed(maxWidth)
                    var compactHolder = composer.rememberedValue()
                    if (widthChanged || compactHolder === empty) {
                        compactHolder = constraintsScope.b().compareTo(462f) <= 0
                        composer.updateRememberedValue(compactHolder)
                    }
                    val isCompact = compactHolder as Boolean
                    composer.end(false)
                    val centerHorizontally = Alignments.centerHorizontally
                    val welcome = stateValue as WelcomeState
                    val onEvent = callbackValue as (Any?) -> Unit
                    val columnPolicy = Columns.measurePolicy(Arrangements.top, centerHorizontally, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(root, composer)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(columnPolicy, NodeOps.setMeasurePolicy, composer)
                    NodeUpdater.set(locals, NodeOps.setLocals, composer)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(materialized, NodeOps.setModifier, composer)
                    val welcomeTitle = Strings.string(R.string.auth_welcome_to_application_title, composer)
                    val headline = AppTypography.headline
                    val horizontalPadding = 16f
                    Texts.text(welcomeTitle, androidx.compose.foundation.layout.a_2.j(root, horizontalPadding, 0.0f, 2), 0L, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, headline, composer, 48, 0, 65532)
                    val gap = 8f
                    val signInTitle = ComposeHelpers.spacerThenString(root, gap, composer, R.string.auth_sign_in_title, composer)
                    val body = AppTypography.body
                    Texts.text(signInTitle, androidx.compose.foundation.layout.a_2.j(root, horizontalPadding, 0.0f, 2), 0L, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, body, composer, 48, 0, 65532)
                    Spacers.spacer(f_2.j(root, gap), composer)
                    AuthParts.logo(0, composer, visibleState.value as Boolean)
                    val emailField = welcome.emailField
                    val email = emailField.email
                    val isEnabled = emailField.isEnabled
                    val isError = emailField.isError
                    val isLoading = emailField.isLoading
                    // Three handlers share one run of groups. The first uses composer.changed. The
                    // next two ask GroupHelpers.nextGroupChanged with their own group key and
                    // onEvent, and rebuild when it returns true or the slot is empty. A single
                    // end(false) after the third handler closes the run.
                    composer.startReplaceGroup(64814878)
                    val onEventChanged = composer.changed(onEvent)
                    var valueHandler = composer.rememberedValue()
                    if (onEventChanged || valueHandler === empty) {
                        valueHandler = ActionLambda(onEvent, 14)
                        composer.updateRememberedValue(valueHandler)
                    }
                    val onValueChange = valueHandler as (Any?) -> Unit
                    val submitChanged = GroupHelpers.nextGroupChanged(64819664, onEvent, composer, false)
                    var submitHandler = composer.rememberedValue()
                    if (submitChanged || submitHandler === empty) {
                        submitHandler = ClickLambda(onEvent, 18)
                        composer.updateRememberedValue(submitHandler)
                    }
                    val onSubmit = submitHandler as () -> Unit
                    val secondaryChanged = GroupHelpers.nextGroupChanged(64824023, onEvent, composer, false)
                    var secondaryHandler = composer.rememberedValue()
                    if (secondaryChanged || secondaryHandler === empty) {
                        secondaryHandler = ClickLambda(onEvent, 19)
                        composer.updateRememberedValue(secondaryHandler)
                    }
                    val onSecondary = secondaryHandler as () -> Unit
                    composer.end(false)
                    // The email form receives the email text, the enabled, error and loading
                    // flags, and the three handlers. Value changes go through the ActionLambda,
                    // and both button presses go through the two ClickLambdas.
                    FormParts.emailForm(email, isEnabled, isError, isLoading, onValueChange, onSubmit, onSecondary, composer, 0)
                    Spacers.spacer(f_2.j(root, horizontalPadding), composer)
                    AuthParts.socialButtons(welcome.emailField.socialOptions, visibleState.value as Boolean, onEvent, composer, 0)
                    // This end(true) closes the column node. The effect set up below is outside
                    // the column but still inside this branch.
                    composer.end(true)
                    // launchEffect is keyed by a DpValue copied from dpState's current value. The
                    // effect block itself is a LayoutEffect, rebuilt when isCompact or dpState
                    // reports a change.
                    val currentDp = (dpState.value as DpValue).value
                    val dpKey = DpValue(currentDp)
                    composer.startReplaceGroup(-1929274919)
                    val effectChanged = composer.changed(isCompact) or composer.changed(dpState)
                    var effect = composer.rememberedValue()
                    if (effectChanged || effect === empty) {
                        effect = LayoutEffect(0, dpState, visibleState, null, isCompact)
                        composer.updateRememberedValue(effect)
                    }
                    val effectBlock = effect as Function2<Any?, Any?, Any?>
                    composer.end(false)
                    StateEffects.launchEffect(dpKey, effectBlock, composer)
                }
                Unit
            }

            // Submission summary followed by a continue button. The button's colors come from
            // ButtonStyleDefaults with the app background, and it also receives the accent color,
            // elevation 4f, the fixed button modifier and padding, and the arrow icon from
            // SubmitButtonSlots. Its click is a ClickLambda over onEvent.
            4 -> {
                val columnScope = scope as ColumnContentScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val onEvent = callbackValue as (Any?) -> Unit
                if ((changed and 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    SubmitParts.summary(stateValue as SubmitSummary, composer, 0)
                    Spacers.spacer(f_2.j(root, 20f), composer)
                    val buttonModifier = f_2.n(root, 186f)
                    val buttonPadding = androidx.compose.foundation.layout.a_2.a(0.0f, 0.0f, 3)
                    val continueText = Strings.string(R.string.submit_product_adding_product_continue_button, composer)
                    val defaultContentPadding = ButtonStyleDefaults.contentPadding
                    val colors = ButtonStyleDefaults.colors(AppColors.background, 0L, 0L, composer, 14)
                    val accent = AppColors.accent
                    val elevation = 4f
                    composer.startReplaceGroup(278547085)
                    val onEventChanged = composer.changed(onEvent)
                    var clickHandler = composer.rememberedValue()
                    if (onEventChanged || clickHandler === empty) {
                        clickHandler = ClickLambda(onEvent, 21)
                        composer.updateRememberedValue(clickHandler)
                    }
                    val onContinue = clickHandler as () -> Unit
                    composer.end(false)
                    Buttons.primaryButton(continueText, false, false, 0.0f, elevation, 0.0f, colors, accent, buttonPadding, buttonModifier, onContinue, null, SubmitButtonSlots.arrowIcon, composer,
                            805502976, 3078, 4190)
                }
                Unit
            }

            // Visibility content that shows the string in state in the accent color, using the
            // TypeStyle stored in callback. In this kind, callback is a style rather than an event
            // sink, and there is no skip test.
            5 -> {
                val visibilityScope = scope as VisibilityScope
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                val accent = AppColors.accent
                Texts.text(stateValue as String, null, accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        callbackValue as TypeStyle, composer, 0, 0, 65530)
                Unit
            }

            // One quiz step shown in a box. It holds a step header with the question and options,
            // a progress bar from quiz.progress aligned to the top center, and a bottom-aligned
            // gradient box. That box contains a Next button only when answeredSteps is not empty.
            6 -> {
                val padding = scope as ContentPadding
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((((if ((changed and 6) == 0) changed or (if (!composer.changed(padding)) 2 else changedBit) else changed) and 0x13) == 18) && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.a_2.b(InsetModifiers.consumeInsets(androidx.compose.foundation.layout.a_2.g(f_2.c,
                            padding), padding), (composer.consume(ThemeLocals.colorScheme) as ColorScheme).background, rectangle)
                    val quiz = stateValue as QuizStepState
                    val onEvent = callbackValue as (Any?) -> Unit
                    val topStart = Alignments.topStart
                    val boxPolicy = Boxes.measurePolicy(topStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(modifier, composer)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.set(boxPolicy, setMeasurePolicy, composer)
                    val setLocals = NodeOps.setLocals
                    NodeUpdater.set(locals, setLocals, composer)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.set(materialized, setModifier, composer)
                    val answeredSteps = quiz.answeredSteps
                    val stepCount = quiz.stepCount
                    val currentStep = quiz.currentStep
                    val options = quiz.options
                    SharedParts.stepHeader(stepCount, currentStep, quiz.question, options, onEvent, composer, 0)
                    // The progress bar is aligned through the box scope object from b_2, the same
                    // object used below to align the gradient box to the bottom center.
                    val progressModifier = f_2.e(f_2.d(root,
                            1.0f), 2f)
                    val topCenter = Alignments.topCenter
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    ProgressBars.linear(boxScope.a(progressModifier, topCenter), quiz.progress, 0L, 0.0f, 0L, 0.0f, 0L, 0.0f, null, composer, 0, 508)
                    val gradientArea = f_2.e(root, 110f)
                    val colorStops = arrayOfNulls<Pair<*, *>>(4)
                    val background = AppColors.background
                    colorStops[0] = Pair(0.01f, Color(Color.withAlpha(0.01f, background)))
                    colorStops[1] = Pair(0.1f, Color(Color.withAlpha(0.1f, background)))
                    colorStops[2] = Pair(0.15f, Color(Color.withAlpha(0.2f, background)))
                    colorStops[3] = Pair(0.25f, Color(Color.withAlpha(1.0f, background)))
                    val alignedModifier = boxScope.a(androidx.compose.foundation.a_2.a(gradientArea, Brushes.verticalGradient(colorStops), null, 6), Alignments.bottomCenter)
                    val innerPolicy = Boxes.measurePolicy(topStart, false)
                    val innerKeyHash = composer.compoundKeyHash
                    val innerLocals = composer.currentCompositionLocalMap()
                    val innerMaterialized = ModifierMaterializer.materialize(alignedModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(innerPolicy, setMeasurePolicy, composer)
                    NodeUpdater.set(innerLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        ComposeHelpers.applyKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(innerMaterialized, setModifier, composer)
                    // This group wraps the conditional button, so showing or hiding it stays
                    // inside one group. An empty answeredSteps list emits only the empty group.
                    composer.startReplaceGroup(1309910305)
                    if (!answeredSteps.isEmpty()) {
                        val buttonText = Strings.string(quiz.buttonLabel.textRes, composer)
                        // currentStep must be a valid index into answeredSteps, and the element
                        // there must be a Boolean. That element becomes the button's enabled flag:
                        // for example, a value of true at index 2 with currentStep 2 enables Next.
                        val isAnswered = answeredSteps.get(quiz.currentStep) as Boolean
                        val horizontalPadding = 16f
                        val buttonModifier = androidx.compose.foundation.layout.a_2.l(root, horizontalPadding, 32f, horizontalPadding, 0.0f, 8)
                        composer.startReplaceGroup(1309918541)
                        val onEventChanged = composer.changed(onEvent)
                        var clickHandler = composer.rememberedValue()
                        if (onEventChanged || clickHandler === empty) {
                            clickHandler = ClickHandler(onEvent, 2)
                            composer.updateRememberedValue(clickHandler)
                        }
                        val onNext = clickHandler as () -> Unit
                        composer.end(false)
                        Buttons.primaryButton(buttonText, isAnswered, false, 0.0f, 0.0f, 0.0f, null, 0L, null, buttonModifier, onNext, null,
                                null, composer, 0, 0, 13308)
                    }
                    composer.end(false)
                    composer.end(true)
                    composer.end(true)
                }
                Unit
            }

            // Ingredient screen in a box. An item list with its loading flag, an overlay over the
            // whole state and a bottom bar for the current selection all share the onEvent sink.
            7 -> {
                val padding = scope as ContentPadding
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((((if ((changed and 6) == 0) changed or (if (!composer.changed(padding)) 2 else changedBit) else changed) and 0x13) == 18) && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Here the background is applied right after the fill element and before
                    // padding and consumeInsets. This is the reverse of the order in kinds 2 and
                    // 6, which paint after the insets.
                    val modifier = InsetModifiers.consumeInsets(androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.b(f_2.c,
                            (composer.consume(ThemeLocals.colorScheme) as ColorScheme).background, rectangle), padding), padding)
                    val ingredients = stateValue as IngredientScreenState
                    val onEvent = callbackValue as (Any?) -> Unit
                    val boxPolicy = Boxes.measurePolicy(Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(modifier, composer)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(boxPolicy, NodeOps.setMeasurePolicy, composer)
                    NodeUpdater.set(locals, NodeOps.setLocals, composer)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(materialized, NodeOps.setModifier, composer)
                    SharedLists.itemList(null, ingredients.items, ingredients.isLoading, onEvent, composer, 0, 1)
                    ScreenParts.overlay(ingredients, onEvent, composer, 6)
                    SharedParts.bottomBar(ingredients.selection, onEvent, composer, 6)
                    composer.end(true)
                }
                Unit
            }

            // Review card in a column. A media gallery with its own cached click comes first, then
            // a row holding the review summary and the weighted details, then the footer.
            8 -> {
                val columnScope = scope as ColumnContentScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val onEvent = callbackValue as (Any?) -> Unit
                val review = stateValue as ReviewCardState
                if ((changed and 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val media = review.media
                    val details = review.details
                    val isCompact = review.isCompact
                    composer.startReplaceGroup(2006073468)
                    val onEventChanged = composer.changed(onEvent)
                    var clickHandler = composer.rememberedValue()
                    if (onEventChanged || clickHandler === empty) {
                        clickHandler = ClickHandler(onEvent, 5)
                        composer.updateRememberedValue(clickHandler)
                    }
                    val onMediaClick = clickHandler as () -> Unit
                    composer.end(false)
                    MediaParts.gallery(null, media, isCompact, null, onMediaClick, composer, 0, 9)
                    Spacers.spacer(f_2.j(root, 10f), composer)
                    // This row node wraps only the summary, the spacer and the details. The footer
                    // is emitted after the row's end(true), so it belongs to the outer column.
                    val rowPolicy = Rows.measurePolicy(Arrangements.start, Alignments.top, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(root, composer)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(rowPolicy, NodeOps.setMeasurePolicy, composer)
                    NodeUpdater.set(locals, NodeOps.setLocals, composer)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(materialized, NodeOps.setModifier, composer)
                    ReviewBlocks.summary(null, review.details, review.isCompact, null, 0L, composer, 0)
                    Spacers.spacer(f_2.j(root, 24f), composer)
                    // The weight is the constant 1.0f, so this check passes and the min with
                    // Float.MAX_VALUE leaves it unchanged. The details block therefore gets a
                    // LayoutWeightElement of 1.0f with true as its second argument.
                    if (!(1.0f > 0.0)) {
                        val message = ComposeSupport.concat("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    ReviewBlocks.details(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), details.body,
                            review.isCompact, null, 0L, composer, 0)
                    composer.end(true)
                    FormParts.reviewFooter(null, details.footer, review.isCompact, composer, 0)
                }
                Unit
            }

            // Review badge inside a visibility scope, with no skip test. It shows the badge count
            // and icon tinted with a BlendColorFilter built from the outline color, and its click
            // is a ClickHandler over onEvent.
            9 -> {
                val visibilityScope = scope as VisibilityScope
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                val onEvent = callbackValue as (Any?) -> Unit
                val badgeModifier = androidx.compose.foundation.layout.a_2.j(root, 13f, 0.0f, 2)
                val badge = stateValue as ReviewBadge
                val count = badge.count
                val icon = badge.icon as IconData
                val outline = AppColors.outline
                val tint = BlendColorFilter(outline, 5, FilterFactory.instance.create(outline, 5))
                composer.startReplaceGroup(1444232180)
                val onEventChanged = composer.changed(onEvent)
                var clickHandler = composer.rememberedValue()
                if (onEventChanged || clickHandler === empty) {
                    clickHandler = ClickHandler(onEvent, 6)
                    composer.updateRememberedValue(clickHandler)
                }
                val onClick = clickHandler as () -> Unit
                composer.end(false)
                AvatarParts.badge(badgeModifier, count, icon, null, 0L, tint, onClick, composer, 6, 24)
                Unit
            }

            // One review item. A full-width header holds the author, country, date and rating.
            // Tags are shown only when not compact. Then comes the expandable review text. When
            // not compact, a row follows with a clickable toggle label and a fading slot.
            10 -> {
                val columnScope = scope as ColumnContentScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val item = stateValue as ReviewItemState
                if ((changed and 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fillWidth = f_2.d(root, 1.0f)
                    val author = item.author
                    val isCompact = item.isCompact
                    VisualParts.reviewHeader(fillWidth, author, item.country, item.date, item.rating, isCompact, composer, 6)
                    composer.startReplaceGroup(-1194446467)
                    val tags = author.tags
                    // The tag row needs both conditions. Tags must differ from TagSets.empty, and
                    // the item must not be compact; a compact item hides tags even when some
                    // exist.
                    if (tags != TagSets.empty && !isCompact) {
                        Spacers.spacer(f_2.j(root, 8f), composer)
                        Widgets.tagRow(author.tags, composer, 0)
                    }
                    composer.end(false)
                    Spacers.spacer(f_2.j(root, 10f), composer)
                    Widgets.expandableText(item.review, item.expansion, item.isCompact, null, 0L, callbackValue as (Any?) -> Unit, composer, 0)
                    if (!isCompact) {
                        Spacers.spacer(f_2.j(root, 4f), composer)
                        val rowModifier = f_2.e(root, 16f)
                        val centerVertically = Alignments.centerVertically
                        val onEvent = callbackValue as (Any?) -> Unit
                        val rowPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                        val keyHash = composer.compoundKeyHash
                        val locals = composer.currentCompositionLocalMap()
                        val materialized = ModifierMaterializer.materialize(rowModifier, composer)
                        val factory = NodeOps.factory
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(rowPolicy, NodeOps.setMeasurePolicy, composer)
                        NodeUpdater.set(locals, NodeOps.setLocals, composer)
                        val setKeyHash = NodeOps.setKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        NodeUpdater.set(materialized, NodeOps.setModifier, composer)
                        val expansion = item.expansion
                        // isClickable is the negation of isExpanded and is passed to the c_2.b
                        // modifier call along with the interaction source, the ripple and
                        // onToggle.
                        val isClickable = !expansion.isExpanded
                        composer.startReplaceGroup(-47059582)
                        val remembered = composer.rememberedValue()
                        val interactionSource = (if (remembered === empty) ComposeSupport.rememberInteractionSource(composer) else remembered) as InteractionSource
                        composer.end(false)
                        val ripple = Ripples.ripple(7, 0.0f)
                        composer.startReplaceGroup(-47054866)
                        // The toggle handler is a BoundClick over the item and onEvent. It is
                        // rebuilt when the item instance or the callback reports a change.
                        val inputsChanged = composer.changedInstance(item) or composer.changed(onEvent)
                        var clickHandler = composer.rememberedValue()
                        if (inputsChanged || clickHandler === empty) {
                            clickHandler = BoundClick(7, item, onEvent)
                            composer.updateRememberedValue(clickHandler)
                        }
                        val onToggle = clickHandler as () -> Unit
                        composer.end(false)
                        val toggleModifier = androidx.compose.foundation.c_2.b(root, interactionSource, ripple, isClickable, null, onToggle, 24)
                        val toggleText = ListParts.resolveText(expansion.toggle.text as TextData, composer)
                        val label = AppTypography.label
                        Texts.text(toggleText, toggleModifier, AppColors.content, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, label, composer,
                                0, 0, 65528)
                        Spacers.spacer(f_2.j(root, 9f), composer)
                        val isExpanded = expansion.isExpanded
                        // The fade-in uses tween(500, ...) and the fade-out uses tween(250, ...).
                        // Both are handed, with isExpanded and ReviewSlots.toggleContent, to the
                        // animation call in the row scope.
                        val enter = Transitions.fadeIn(MotionParts.tween(500, 0, null, 6), 2)
                        val exit = Transitions.fadeOut(MotionParts.tween(250, 0, null, 6), 2)
                        val toggleContent = ReviewSlots.toggleContent
                        androidx.compose.animation.a_2.c(RowScopeImpl.instance, isExpanded, null, enter, exit, null, toggleContent, composer, 1600518, 18)
                        composer.end(true)
                    }
                }
                Unit
            }

            // Kinds 11 to 28 each pass the three arguments unchanged to one private method. Each
            // method casts scope, composer, state and callback for itself and returns Unit.
            11 -> pullToRefreshContent(scope, composerArg, changedArg)

            12 -> paddedColumnContent(scope, composerArg, changedArg)

            13 -> lazyItemContent(scope, composerArg, changedArg)

            14 -> lazyItemOrEmptyState(scope, composerArg, changedArg)

            15 -> toggleColumnContent(scope, composerArg, changedArg)

            16 -> pullToRefreshIndicator(scope, composerArg, changedArg)

            17 -> paddedListContent(scope, composerArg, changedArg)

            18 -> topAppBarActions(scope, composerArg, changedArg)

            19 -> animatedIconButton(scope, composerArg, changedArg)

            20 -> avatarImage(scope, composerArg, changedArg)

            21 -> animatedButton(scope, composerArg, changedArg)

            22 -> pullToRefreshStatus(scope, composerArg, changedArg)

            23 -> floatingDialogIcon(scope, composerArg, changedArg)

            24 -> columnWithSwitch(scope, composerArg, changedArg)

            25 -> lazyItemMessage(scope, composerArg, changedArg)

            26 -> lazyItemList(scope, composerArg, changedArg)

            27 -> brandFormContent(scope, composerArg, changedArg)

            28 -> productFormContent(scope, composerArg, changedArg)

            else -> {
                // Close button in a row scope for the profile screen. It is enabled only while the
                // profile is not saving: isSaving false enables it and true disables it. Its click
                // is a SubmitClick over onEvent, cached until onEvent changes.
                val rowScope = scope as RowContentScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val onEvent = callbackValue as (Any?) -> Unit
                if ((changed and 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val isEnabled = !(stateValue as ProfileState).isSaving
                    composer.startReplaceGroup(550117037)
                    val onEventChanged = composer.changed(onEvent)
                    var clickHandler = composer.rememberedValue()
                    if (onEventChanged || clickHandler === empty) {
                        clickHandler = SubmitClick(onEvent, 8)
                        composer.updateRememberedValue(clickHandler)
                    }
                    val onClose = clickHandler as () -> Unit
                    composer.end(false)
                    MaterialParts.iconButton(onClose, null, isEnabled, null, TopBarSlots.closeIcon, composer, 196608, 26)
                }
                Unit
            }
        }
    }
}
