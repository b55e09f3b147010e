/*
 * Gives the screens three helpers that stand on Compose and coroutines machinery. rememberSaveable
 * keeps a value in the composition and in the saveable state registry, so it survives recreation,
 * and recomputes it when its inputs change. HorizontalPagerLayout builds a horizontal pager from
 * LazyLayout, combining the item provider, measure policy, semantics, beyond-bounds, scrolling,
 * fling and nested-scroll pieces, each remembered against the state it depends on.
 * invokeOnCompletion registers a completion node on any Job.
 */
@file:JvmMultifileClass
@file:JvmName("ScreenComponentsKt")

package app.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.lazyLayoutBeyondBoundsModifier
import androidx.compose.foundation.lazy.layout.lazyLayoutSemantics
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerBeyondBoundsState
import androidx.compose.foundation.pager.PagerBringIntoViewSpec
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.PagerWrapperFlingBehavior
import androidx.compose.foundation.pager.dragDirectionDetector
import androidx.compose.foundation.pager.pagerSemantics
import androidx.compose.foundation.pager.rememberPagerItemProviderLambda
import androidx.compose.foundation.pager.rememberPagerMeasurePolicy
import androidx.compose.foundation.pager.rememberPagerSemanticState
import androidx.compose.foundation.scrollingContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobNode
import kotlinx.coroutines.JobSupport

@Composable
fun <T : Any> rememberSaveable(
    vararg inputs: Any?,
    saver: Saver<T, out Any> = autoSaver(),
    key: String? = null,
    init: () -> T
): T {
    // The composite key hash identifies this call's position in the composition, so each call site
    // saves under its own key when no explicit key is given.
    val compositeKey = currentCompositeKeyHash
    // A non-empty explicit key wins; otherwise the hash is written in base 36, so a hash of 1295
    // becomes "zz".
    val finalKey = if (!key.isNullOrEmpty()) key else compositeKey.toString(36)
    // The saver is widened to accept Any so it can restore whatever value the registry hands back.
    @Suppress("UNCHECKED_CAST")
    saver as Saver<T, Any>
    val registry = LocalSaveableStateRegistry.current
    val holder = remember {
        // consumeRestored hands out the saved value for this key; with no registry or nothing
        // saved, the value falls through to init().
        val restored = registry?.consumeRestored(finalKey)?.let { saver.restore(it) }
        val finalValue = restored ?: init()
        // The holder keeps the saver, registry, key, value and inputs so that later compositions
        // can compare inputs and keep the registry entry current.
        SaveableHolder(saver, registry, finalKey, finalValue, inputs)
    }
    // Inputs are compared element by element, so going from inputs (1) to (2) discards the held
    // value and calls init() again; a null held value also triggers init().
    val value = (if (inputs.contentEquals(holder.inputs)) holder.value else null) ?: init()
    // SideEffect runs only after the composition is applied, so the holder and registry receive
    // the new value only from a composition that actually commits.
    SideEffect {
        holder.update(saver, registry, finalKey, value, inputs)
    }
    return value
}

/**
 * Lays out pages left to right, never reversed, with pages centred horizontally and placed
 * vertically by verticalAlignment.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun HorizontalPagerLayout(
    modifier: Modifier,
    state: PagerState,
    contentPadding: PaddingValues,
    flingBehavior: TargetedFlingBehavior,
    userScrollEnabled: Boolean,
    beyondViewportPageCount: Int,
    pageSpacing: Dp,
    pageSize: PageSize,
    pageNestedScrollConnection: NestedScrollConnection,
    key: ((index: Int) -> Any)?,
    verticalAlignment: Alignment.Vertical,
    snapPosition: SnapPosition,
    pageContent: @Composable PagerScope.(page: Int) -> Unit
) {
    val orientation = Orientation.Horizontal
    val reverseLayout = false
    // A negative count throws IllegalArgumentException before any state is remembered.
    require(beyondViewportPageCount >= 0) {
        "beyondViewportPageCount should be greater than or equal to 0, you selected $beyondViewportPageCount"
    }

    // The page count is read through a lambda, so the provider always sees the current
    // state.pageCount rather than a captured value.
    val pagerItemProvider = rememberPagerItemProviderLambda(
        state = state,
        pageContent = pageContent,
        key = key,
        pageCount = { state.pageCount }
    )
    val coroutineScope = rememberCoroutineScope()
    val measurePolicy = rememberPagerMeasurePolicy(
        itemProviderLambda = pagerItemProvider,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        orientation = orientation,
        beyondViewportPageCount = beyondViewportPageCount,
        pageSpacing = pageSpacing,
        pageSize = pageSize,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = verticalAlignment,
        snapPosition = snapPosition,
        coroutineScope = coroutineScope,
        pageCount = { state.pageCount }
    )
    val semanticState = rememberPagerSemanticState(state, false)
    // Keyed on state and flingBehavior, so the wrapper is rebuilt when either changes.
    val pagerFlingBehavior = remember(state, flingBehavior) { PagerWrapperFlingBehavior(flingBehavior, state) }
    val defaultBringIntoViewSpec = LocalBringIntoViewSpec.current
    // Wraps the bring-into-view spec provided by the composition and rebuilds when that spec or
    // the state changes.
    val pagerBringIntoViewSpec = remember(state, defaultBringIntoViewSpec) {
        PagerBringIntoViewSpec(state, defaultBringIntoViewSpec)
    }
    // Keyed on beyondViewportPageCount as well, so changing that count rebuilds the beyond-bounds
    // state.
    val beyondBoundsState = remember(state, beyondViewportPageCount) {
        PagerBeyondBoundsState(state, beyondViewportPageCount)
    }

    // The nested-scroll connection is applied last, after the scrolling container, so it comes
    // after every other pager modifier in the chain.
    LazyLayout(
        itemProvider = pagerItemProvider,
        modifier = modifier
            .then(state.remeasurementModifier)
            .then(state.awaitLayoutModifier)
            .lazyLayoutSemantics(pagerItemProvider, semanticState, orientation, userScrollEnabled, reverseLayout)
            .pagerSemantics(state, false, coroutineScope, userScrollEnabled)
            .lazyLayoutBeyondBoundsModifier(
                beyondBoundsState,
                state.beyondBoundsInfo,
                reverseLayout,
                LocalLayoutDirection.current,
                orientation,
                userScrollEnabled
            )
            .scrollingContainer(
                state,
                orientation,
                userScrollEnabled,
                reverseLayout,
                pagerFlingBehavior,
                state.internalInteractionSource,
                pagerBringIntoViewSpec
            )
            .dragDirectionDetector(state)
            .nestedScroll(pageNestedScrollConnection),
        prefetchState = state.prefetchState,
        measurePolicy = measurePolicy
    )
}

/**
 * For a JobSupport, the node is handed to the internal registration directly; any other Job gets
 * the public call, with the node's onCancelling flag and invoke as the handler. Either way, the
 * returned handle removes the registration.
 */
fun invokeOnCompletion(job: Job, invokeImmediately: Boolean, handler: JobNode): DisposableHandle {
    if (job is JobSupport) {
        return job.invokeOnCompletionInternal(invokeImmediately, handler)
    }
    return job.invokeOnCompletion(handler.onCancelling, invokeImmediately, handler::invoke)
}
