/*
 * Renders one element of a lazy list or grid by position. The constructor fixes the backing items,
 * an action callback and a kind code, and invoke receives the item scope, index, composer and
 * change flags, then picks a layout by kind. Every branch first asks canSkip whether the scope and
 * index are unchanged and whether composition may skip. Otherwise it casts items[index] to the
 * type that kind expects and wraps its work in keyed replace groups. It then builds remembered
 * click lambdas that hand the item, or a selected value, to onAction, and calls a shared item
 * composable.
 */
package app.action

import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.avatar.AvatarCards
import app.chips.ChipContent
import app.compose.ComposeErrors
import app.compose.ComposerGroups
import app.favorite.ui.SectionHeader
import app.favorite.ui.FavoriteGridItem
import app.favorite.ui.FavoriteLabel
import app.favorite.ui.MysteryProductItem
import app.favorite.ui.ProductItem
import app.labels.LabelChipUi
import app.match.MatchState
import avatar.AvatarImageUi
import app.questionnaire.items.AnswerItemUi
import app.questionnaire.items.ChatItemUi
import app.questionnaire.items.QuestionItemUi
import app.questionnaire.items.SuggestionUi
import app.dorbelor.profile.FilterItem
import app.suggestions.SuggestionLists
import app.ui.buttons.ActionButtons
import app.ui.common.ComposeUtils
import app.ui.common.ListItemComponents
import app.ui.compose3.UiHelpers
import app.ui.items.ItemCards
import app.util.AppHelpers
import layout.p_2
import app.render.e_2
import app.util4.s_2
import history.HistoryItemUi
import kotlin.jvm.internal.Lambda
import product.recommendation.ProductRecommendationUi
import product.ui.MysteryProductCardKt
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * Item content shared by several lazy lists and grids; [kind] selects which item layout is rendered.
 */
class LazyListItemContent(
    val items: List<Any?>,
    val onAction: (Any?) -> Unit,
    val kind: Int,
) : Lambda<Unit>(4), Function4<Any, Int, Composer, Int, Unit> {

    /**
     * Remembered slots come back typed as Any?, so the lambdas stored in them are cast back to
     * function types before being passed on; the suppression covers those casts.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(
        scope: Any,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // kind never changes for an instance, so it always takes the same branch. Values 0 to 10
        // each have a branch, and any other value, negatives included, falls to the
        // suggestion-list branch at the end.
        when (kind) {
            0 -> if (canSkip(scope, index, composer, changed)) {
                composer.skipToGroupEnd()
            } else {
                // The element must be of the type this kind expects or the cast throws
                // ClassCastException; an index outside items throws IndexOutOfBoundsException.
                val item = items[index] as ProductRecommendationUi
                composer.startReplaceGroup(-1989168927)
                val productItemUi = item.productItemUi
                // A favourite shows the filled icon and anything else the outline icon, so the
                // icon follows item.isFavorite on every recomposition.
                val favIcon =
                    if (item.isFavorite) R.drawable.ic_favorite else R.drawable.ic_favorite_outline
                composer.startReplaceGroup(1736956691)
                // Using or rather than || makes both changed calls run on every pass. Each call
                // reads and writes its own slot, so skipping one through a short circuit would
                // shift the slots that later calls compare against.
                val favoriteChanged = composer.changed(onAction) or composer.changed(item)
                var onFavoriteClick = composer.rememberedValue()
                // Composer.Empty marks a slot never written, so the first composition always
                // builds the lambda. Later passes reuse it unless onAction or the item changed,
                // which keeps the callback identity stable for the child.
                if (favoriteChanged || onFavoriteClick === Composer.Empty) {
                    onFavoriteClick = { onAction(item) }
                    composer.updateRememberedValue(onFavoriteClick)
                }
                // The second callback has its own slot; the restartAndCheck result is combined
                // with or, so the check on item still runs every time.
                val clickChanged =
                    ComposerGroups.restartAndCheck(1736962750, onAction, composer, false) or composer.changed(item)
                var onClick = composer.rememberedValue()
                if (clickChanged || onClick === Composer.Empty) {
                    onClick = { onAction(item) }
                    composer.updateRememberedValue(onClick)
                }
                // Closes the inner group that holds both remembered callbacks; it must match the
                // start with key 1736956691 before the outer group ends.
                composer.endReplaceGroup()
                ComposeUtils.buildFavoriteButton(
                    productItemUi, null, null, favIcon, 0L, false, null, null,
                    onFavoriteClick as () -> Unit, onClick as () -> Unit, null, composer, 0, 1270,
                )
                composer.endReplaceGroup()
            }
            1 -> if (canSkip(scope, index, composer, changed)) {
                composer.skipToGroupEnd()
            } else {
                val item = items[index] as LabelChipUi
                composer.startReplaceGroup(295164796)
                // The chip animates its appearance and moves with springs of stiffness 1500, and
                // placement settles at IntOffset.VisibilityThreshold. animateItem needs the
                // LazyItemScope receiver, so scope must really be one or the cast throws.
                val modifier = with(scope as LazyItemScope) {
                    f_2.e(Modifier, 62).animateItem(
                        fadeInSpec = spring(stiffness = 1500f),
                        placementSpec = spring(stiffness = 1500f, visibilityThreshold = IntOffset.VisibilityThreshold),
                    )
                }
                val title = s_2.Q(item.label.textUi, composer)
                composer.startReplaceGroup(-2068670871)
                // changedInstance compares the item by identity, so an equal but new LabelChipUi
                // object still rebuilds the click lambda.
                val clickChanged = composer.changed(onAction) or composer.changedInstance(item)
                var onClick = composer.rememberedValue()
                if (clickChanged || onClick === Composer.Empty) {
                    onClick = { onAction(item) }
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                AppHelpers.renderText(
                    title, false, false, null, onClick as () -> Unit, null,
                    e_2.c(111858423, ChipContent(item, 1), composer), 0L, null,
                    modifier, composer, 1572864, 430,
                )
                composer.endReplaceGroup()
            }
            2 -> if (canSkip(scope, index, composer, changed)) {
                composer.skipToGroupEnd()
            } else {
                val item = items[index] as HistoryItemUi
                composer.startReplaceGroup(-1597111422)
                val modifier = with(scope as LazyItemScope) { Modifier.animateItem() }
                // Box layout node holding the segment card
                val measurePolicy = p_2.e(Alignment.TopStart, false)
                // The key hash, current composition locals and materialized modifier are read
                // before the node starts, then written into the node by the updater below.
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                // On first insertion a new ComposeUiNode is created; on recomposition the existing
                // node is reused, so only its properties are updated.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Updater.set writes a value when the node is new or the value differs from the
                // stored one. These four values configure the node's layout, locals, identity and
                // modifier chain.
                val updater = Updater<ComposeUiNode>(composer)
                updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                updater.set(materialized, ComposeUiNode.SetModifier)
                // Segment ordinal 0 gets card A and ordinal 1 gets card B, each in its own keyed
                // group. Any later ordinal throws whatever noBranchMatched returns.
                when (item.segment.ordinal) {
                    0 -> {
                        composer.startReplaceGroup(230973215)
                        UiHelpers.segmentCardA(item, onAction, composer, 0)
                        composer.endReplaceGroup()
                    }
                    1 -> {
                        composer.startReplaceGroup(231219293)
                        UiHelpers.segmentCardB(item, onAction, composer, 0)
                        composer.endReplaceGroup()
                    }
                    else -> throw ComposeErrors.noBranchMatched(-1932213365, composer, false)
                }
                // endNode closes the node opened by startReusableNode and must come before the
                // surrounding replace group ends, or the group nesting breaks.
                composer.endNode()
                composer.endReplaceGroup()
            }
            3 -> if (canSkip(scope, index, composer, changed)) {
                composer.skipToGroupEnd()
            } else {
                // This kind, like kinds 5, 7 and 8, passes onAction straight to a callee that
                // handles its own clicks, so no callback is remembered here.
                val item = items[index] as MatchState
                composer.startReplaceGroup(262173389)
                AppHelpers.matchItem(item, onAction, composer, 0)
                composer.endReplaceGroup()
            }
            4 -> if (canSkip(scope, index, composer, changed)) {
                composer.skipToGroupEnd()
            } else {
                // The header's item and favourite status feed favoriteStatus, and both callbacks
                // send the header itself to onAction.
                val item = items[index] as SectionHeader
                composer.startReplaceGroup(1233034628)
                val modifier = with(scope as LazyItemScope) { Modifier.animateItem() }
                val productUi = item.item
                val favorite = item.favorite
                val statusIconRes = favorite.iconRes
                val statusColor = favorite.color
                composer.startReplaceGroup(593974721)
                val clickChanged = composer.changed(onAction) or composer.changedInstance(item)
                var onClick = composer.rememberedValue()
                if (clickChanged || onClick === Composer.Empty) {
                    onClick = { onAction(item) }
                    composer.updateRememberedValue(onClick)
                }
                // The favourite callback repeats the click callback's pattern in the next slot;
                // both calls are joined with or, so neither check is skipped.
                val favoriteChanged =
                    ComposerGroups.restartAndCheck(593980679, onAction, composer, false) or composer.changedInstance(item)
                var onFavoriteClick = composer.rememberedValue()
                if (favoriteChanged || onFavoriteClick === Composer.Empty) {
                    onFavoriteClick = { onAction(item) }
                    composer.updateRememberedValue(onFavoriteClick)
                }
                composer.endReplaceGroup()
                ListItemComponents.favoriteStatus(
                    modifier, productUi, statusIconRes, statusColor, null,
                    onClick as () -> Unit, onFavoriteClick as () -> Unit, composer, 0, 16,
                )
                composer.endReplaceGroup()
            }
            5 -> if (canSkip(scope, index, composer, changed)) {
                composer.skipToGroupEnd()
            } else {
                val item = items[index] as FavoriteGridItem
                composer.startReplaceGroup(-1200791408)
                ItemCards.favoriteLabel(item, null, null, onAction, composer, 0)
                composer.endReplaceGroup()
            }
            6 -> if (canSkip(scope, index, composer, changed)) {
                composer.skipToGroupEnd()
            } else {
                val item = items[index] as FavoriteLabel
                composer.startReplaceGroup(1232262384)
                // Each FavoriteLabel subtype gets its own group key, so an index that switches
                // between a mystery product and a product replaces its slots instead of reusing
                // them. Any other subtype throws.
                if (item is MysteryProductItem) {
                    composer.startReplaceGroup(1232296266)
                    val modifier = with(scope as LazyItemScope) { Modifier.animateItem() }
                    val mysteryProductItemUi = item.mysteryProductItemUi
                    composer.startReplaceGroup(-375882825)
                    // Only onAction is checked because the lambda captures nothing from item. It
                    // forwards the first of its two arguments and drops the second.
                    val clickChanged = composer.changed(onAction)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick === Composer.Empty) {
                        onClick = { value: Any?, _: Any? -> onAction(value) }
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    MysteryProductCardKt.MysteryProductCard(
                        modifier, mysteryProductItemUi, null, false,
                        onClick as (Any?, Any?) -> Unit, composer, 0,
                    )
                    composer.endReplaceGroup()
                } else {
                    if (item !is ProductItem) {
                        throw ComposeErrors.noBranchMatched(-375891597, composer, false)
                    }
                    composer.startReplaceGroup(1232782811)
                    val modifier = with(scope as LazyItemScope) { Modifier.animateItem() }
                    val favorite = item.favorite
                    val productUi = item.item
                    val statusIconRes = favorite.iconRes
                    val statusColor = favorite.color
                    composer.startReplaceGroup(-375863321)
                    val clickChanged = composer.changed(onAction) or composer.changed(item)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick === Composer.Empty) {
                        onClick = { onAction(item) }
                        composer.updateRememberedValue(onClick)
                    }
                    // Here restartAndCheck runs before changed(item), the reverse of kind 4's
                    // order, but both still run on every pass and keep their slot order fixed.
                    val restarted = ComposerGroups.restartAndCheck(-375857427, onAction, composer, false)
                    val favoriteChanged = composer.changed(item) or restarted
                    var onFavoriteClick = composer.rememberedValue()
                    if (favoriteChanged || onFavoriteClick === Composer.Empty) {
                        onFavoriteClick = { onAction(item) }
                        composer.updateRememberedValue(onFavoriteClick)
                    }
                    composer.endReplaceGroup()
                    ListItemComponents.favoriteStatus(
                        modifier, productUi, statusIconRes, statusColor, null,
                        onClick as () -> Unit, onFavoriteClick as () -> Unit, composer, 0, 16,
                    )
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }
            7 -> if (canSkip(scope, index, composer, changed)) {
                composer.skipToGroupEnd()
            } else {
                val item = items[index] as AvatarImageUi
                composer.startReplaceGroup(164832646)
                AvatarCards.avatarCard(item, onAction, composer, 0)
                composer.endReplaceGroup()
            }
            8 -> if (canSkip(scope, index, composer, changed)) {
                composer.skipToGroupEnd()
            } else {
                val item = items[index] as FilterItem
                composer.startReplaceGroup(93961742)
                ListItemComponents.filterItem(item, onAction, composer, 0, 0)
                composer.endReplaceGroup()
            }
            9 -> if (canSkip(scope, index, composer, changed)) {
                composer.skipToGroupEnd()
            } else {
                val item = items[index] as ChatItemUi
                composer.startReplaceGroup(-1260616391)
                // An answer is plain text with no callback. A question gets a remembered callback
                // that forwards whichever value the card reports as selected.
                if (item is AnswerItemUi) {
                    composer.startReplaceGroup(-1260569179)
                    val modifier = with(scope as LazyItemScope) { Modifier.animateItem() }
                    ListItemComponents.answerItemText(item, modifier, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    if (item !is QuestionItemUi) {
                        throw ComposeErrors.noBranchMatched(-1149043702, composer, false)
                    }
                    composer.startReplaceGroup(-1149035191)
                    val modifier = with(scope as LazyItemScope) { Modifier.animateItem() }
                    composer.startReplaceGroup(-1149029505)
                    // The lambda depends only on onAction, so only that is checked; a new question
                    // item keeps the same callback.
                    val clickChanged = composer.changed(onAction)
                    var stableOnClick = composer.rememberedValue()
                    if (clickChanged || stableOnClick === Composer.Empty) {
                        stableOnClick = { selected: Any? -> onAction(selected) }
                        composer.updateRememberedValue(stableOnClick)
                    }
                    composer.endReplaceGroup()
                    ItemCards.questionItem(modifier, item, stableOnClick as (Any?) -> Unit, composer, 0, 0)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }
            10 -> if (canSkip(scope, index, composer, changed)) {
                composer.skipToGroupEnd()
            } else {
                val item = items[index] as SuggestionUi
                composer.startReplaceGroup(2061643099)
                val text = item.text
                composer.startReplaceGroup(66507421)
                val clickChanged = composer.changed(onAction) or composer.changed(item)
                var onClick = composer.rememberedValue()
                if (clickChanged || onClick === Composer.Empty) {
                    onClick = { onAction(item) }
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                // The first button has no leading gap. For example, index 0 gets start 0 dp and
                // end 5 dp, and index 1 gets start 5 dp, so buttons end up 10 dp apart.
                val startPadding = if (index == 0) 0 else 5
                ActionButtons.actionButton(
                    text, null, onClick as () -> Unit,
                    Modifier.padding(start = startPadding.dp, end = 5.dp),
                    composer, 0, 2,
                )
                composer.endReplaceGroup()
            }
            else -> if (canSkip(scope, index, composer, changed)) {
                composer.skipToGroupEnd()
            } else {
                val item = items[index] as SuggestionUi
                composer.startReplaceGroup(1050947522)
                composer.startReplaceGroup(172451730)
                // onSelect forwards the value chosen inside the list rather than the SuggestionUi,
                // so it depends only on onAction.
                val selectChanged = composer.changed(onAction)
                var onSelect = composer.rememberedValue()
                if (selectChanged || onSelect === Composer.Empty) {
                    onSelect = { selected: Any? -> onAction(selected) }
                    composer.updateRememberedValue(onSelect)
                }
                composer.endReplaceGroup()
                SuggestionLists.suggestionList(null, item, onSelect as (Any?) -> Unit, composer, 0)
                composer.endReplaceGroup()
            }
        }
    }

    /** Records whether [scope] and [index] changed and tells whether the item may be skipped. */
    private fun canSkip(scope: Any, index: Int, composer: Composer, changed: Int): Boolean {
        // dirty starts with the caller's flags, and only bits the caller left unset are filled in
        // by comparing values here.
        var dirty = changed
        // Bits under mask 6 describe scope. When neither bit is set, the composer compares scope
        // itself and sets 4 if it changed or 2 if it matches.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        // Mask 0x30 does the same for index, setting 32 when it changed and 16 when it matches.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Mask 0x93 keeps bits 1, 2, 16 and 128, and the item can skip only when the result is
        // exactly 146, meaning bits 2, 16 and 128 are set and bit 1 is clear. For example, changed
        // 128 with unchanged scope and index gives 128 or 2 or 16 = 146, so it skips if the
        // composer is skipping. changed 0 gives 18, so the item always recomposes.
        return (dirty and 0x93) == 146 && composer.skipping
    }
}
