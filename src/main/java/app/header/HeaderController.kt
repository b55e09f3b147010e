/*
 * Drives a collapsing product header in two variants, full and compact, each with its own scroll
 * range, height flow and progress flow. Nested scroll reaches a HeaderScrollConnection, which
 * clamps the new height into its range and writes it to the height flow. ProgressFlow reads that
 * height, and an AdaptedFunction pushes the result into the progress flow, collected in scope. The
 * lazy ranges are read at the start of init, because both heights start at their range maximum.
 */
package app.header

import android.content.Context
import app.community.sync.SuspendLambdaRunner
import app.delegate2.ComponentDelegate
import app.state.MappedState
import app.tasks2.FlowMapper
import app.ui.layout.ProductTab
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class HeaderController(
    private val context: Context,
    scope: CoroutineScope
) {
    /**
     * The lazy value has no synchronisation, and its first read happens in init below.
     */
    val scrollRange: ScrollRange by lazy(LazyThreadSafetyMode.NONE) {
        ScrollRangeCalculator(this)
    }
    val compactScrollRange: ScrollRange by lazy(LazyThreadSafetyMode.NONE) {
        CompactScrollRangeCalculator(this)
    }
    val safetyRatingHeight: MutableStateFlow<Float>
    val compactHeight: MutableStateFlow<Float>
    val selectedTab: MutableStateFlow<ProductTab>
    val headerState: MappedState
    val compactHeaderState: MappedState
    val tabFlow: jd0.k_2

    init {
        val progress = MutableStateFlow(0f)
        val compactProgress = MutableStateFlow(0f)
        safetyRatingHeight = MutableStateFlow(scrollRange.max)
        compactHeight = MutableStateFlow(compactScrollRange.max)
        selectedTab = MutableStateFlow(ProductTab.SAFETY_RATING)
        // The getter and setter lambdas let the connection read and update the height without
        // holding the flow itself.
        val headerScrollConnection = HeaderScrollConnection(
            scrollRange,
            { safetyRatingHeight.value },
            { h -> safetyRatingHeight.value = h }
        )
        val compactHeaderScrollConnection = HeaderScrollConnection(
            compactScrollRange,
            { compactHeight.value },
            { h -> compactHeight.value = h }
        )
        val headerWrapper = NestedScrollConnectionWrapper(headerScrollConnection)
        headerState = MappedState(progress, FlowMapper(headerWrapper, 9), ProgressTransform(3, null, 0))
        val compactHeaderWrapper = NestedScrollConnectionWrapper(compactHeaderScrollConnection)
        compactHeaderState = MappedState(compactProgress, FlowMapper(compactHeaderWrapper, 9), ProgressTransform(3, null, 1))
        na0.h0_2.N(me0.a_2.a, "PRODUCT")
        Objects.toString(scrollRange)
        ComponentDelegate.forwardArgsD()
        // Header heights are turned into progress values and pushed into the progress flows.
        val headerProgress = ProgressFlow(safetyRatingHeight, this, 0)
        // Type 0 selects the AdaptedFunction branch that writes each received number as a float
        // into a state flow.
        val emitHeaderProgress = AdaptedFunction(
            2, progress, MutableStateFlow::class.java, "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0
        )
        fb0.h_2.V(id0.x0_2(headerProgress, emitHeaderProgress, 0), scope)
        val compactHeaderProgress = ProgressFlow(compactHeight, this, 1)
        val emitCompactHeaderProgress = AdaptedFunction(
            2, compactProgress, MutableStateFlow::class.java, "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1
        )
        fb0.h_2.V(id0.x0_2(compactHeaderProgress, emitCompactHeaderProgress, 0), scope)
        // Derives tabFlow from selectedTab, so later tab changes propagate to it.
        tabFlow = fb0.h_2.e0(selectedTab, SuspendLambdaRunner(null, this, 1))
    }

    /**
     * Scales by display density. For example, 16 dp at density 2.0 gives 32 px, and 0 stays 0.
     */
    fun dpToPx(dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }
}
