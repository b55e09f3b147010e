/*
 * Runs one of many two-argument bodies, chosen by dispatchId and fed two captured values. Most
 * bodies are composable content: p1 is the ComposerImpl and p2 is an Int of changed flags. They
 * skip when the composer allows it, or else emit nodes, provide locals or call captured content.
 * Other bodies handle pointer events, subcompose measure passes, scroll deltas, paging hints and
 * element equality. Branch 2 nests a DispatchLambda2 with id 1 as its subcomposed content, and
 * branch 24 builds a DispatchLambda3. Each id needs captures of the types its branch casts to; any
 * other type throws ClassCastException inside invoke.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.animation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory.CachedItemContent
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.changelist.Operation
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.PopupLayout
import androidx.lifecycle.LifecycleOwner
import channels.EventSink
import compose.ComposeFunctions
import content.ContentScope
import drag.DragContentScope
import drag.PointerDragEvent
import effects.Effects
import effects.LifecycleEffects
import elements.BasicElement
import elements.Element
import host.ComposeHost
import hosts.ReusableHost
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lambdas.ComposableLambdas
import layouts.Boxes
import layouts.ContentLambda
import lazyitems.LazyItems
import material.ButtonSizes
import material.IndicatorColors
import material.IndicatorLayerLambda
import material.ShapeResolver
import material.TextStyleProvider
import material.TypeScale
import menu.MenuContent
import menu.MenuStyle
import menu.MenuStyleProvider
import model.ScreenState
import modifiers.ModifierMaterializer
import motion.PointHolder
import nodes.CompositeKeyHashes
import observers.LifecycleSource
import paging.HintFlow
import app.ui.compose6.LoadType
import paging.ViewportHint
import popup.PopupContentLambda
import popup.PopupLambda
import popup.PopupSemantics
import popup.SimpleStackMeasurePolicy
import runtime.RuntimeHelpers
import saveable.SaveableHolders
import app.state2.LifecycleEffect
import state.ContentState
import state.LayerState
import tokens.IndicatorTokens
import viewmodel.ViewModelLocals
import java.util.ArrayList
import java.util.Arrays

/**
 * captured1 and captured2 mean different things for each dispatchId. They are read only inside
 * invoke, so a wrong pairing fails when the lambda runs, not when it is built.
 */
class DispatchLambda2(
    val dispatchId: Int,
    val captured1: Any?,
    val captured2: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Takes the captures first and the id last, then reorders them for the primary constructor.
     * The disambiguator Int is never stored.
     */
    constructor(
        captureA: Any?,
        captureB: Any?,
        @Suppress("UNUSED_PARAMETER") disambiguator: Int,
        dispatchIdValue: Int,
    ) : this(dispatchIdValue, captureA, captureB)

    /**
     * Fixes the id to 24, so invoke runs the branch that provides this MenuStyle around content
     * built from the host.
     */
    constructor(
        captureStyle: MenuStyle,
        captureHost: ComposeHost,
    ) : this(24, captureStyle, captureHost)

    /**
     * Most branches return Unit. Branches 2 and 6 return a MeasureResult, and branch 21 returns a
     * Boolean.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mod = Modifier
        // Composer.Empty is the sentinel that rememberedValue returns when nothing is stored yet.
        // Comparing against it with === detects the first composition of each remember block
        // below.
        val empty = Composer.Empty
        return when (dispatchId) {
                // Records the change in the captured VelocityTracker before sending the position.
                // If the bridge has no channel, nothing is sent, and trySend never suspends, so a
                // full channel drops the event.
                0 -> {
                    val event = p1 as PointerInputChange
                    // packedValue carries both coordinates of the Offset in one Long, which is
                    // what DeltaEvent takes.
                    val touchPoint = (p2 as Offset).packedValue
                    (captured1 as VelocityTracker).addPointerInputChange(event)
                    val bridge = captured2 as FrameListener
                    bridge.channel?.trySend(DeltaEvent(touchPoint))
                    Unit
                }

                1 -> {
                    val snapshotState = p1 as ComposerImpl
                    val capturedBits1 = (p2 as Number).toInt()
                    // Skips only when the two low flag bits equal 2 and the composer permits
                    // skipping. For example, flags 6 give 6 and 3 = 2 and may skip, while flags 1
                    // or 3 always run the content.
                    if ((capturedBits1 and 3) == 2 && snapshotState.skipping) {
                        snapshotState.skipToGroupEnd()
                    } else {
                        val contentContainer = captured1 as ComposableLambdaImpl
                        val contentBoxScope = captured2 as BoxWithConstraintsScopeImpl
                        // Calls the content with the scope as receiver and flags 0, so the callee
                        // compares its inputs itself.
                        contentContainer.invoke(contentBoxScope, snapshotState, 0)
                    }
                    Unit
                }

                // Measure block for a constraints-aware box. It subcomposes the content during
                // measurement, then measures the resulting measurables with the captured
                // MeasurePolicy, and returns that policy's MeasureResult.
                2 -> {
                    val multiChildScopeObj = p1 as SubcomposeMeasureScope
                    val measureConstraints = (p2 as Constraints).value

                    // Wraps the raw Long constraints with the scope, so the content composed below
                    // receives this exact pass's constraints as its receiver.
                    val measurableSlot = BoxWithConstraintsScopeImpl(multiChildScopeObj, measureConstraints)

                    // The fixed slot id Unit makes every measure pass reuse the same
                    // subcomposition instead of creating a new one.
                    val measuredSlots = multiChildScopeObj.subcompose(
                        Unit,
                        ComposableLambdaImpl(
                            DispatchLambda2(1, captured2 as ComposableLambdaImpl, measurableSlot),
                            true,
                            -1945019079
                        )
                    )
                    (captured1 as MeasurePolicy).measure(multiChildScopeObj, measuredSlots, measureConstraints)
                }

                // Re-invokes LifecycleEffects.observe with the captured source and owner. The p2
                // flags are ignored and replaced by updateChangedFlags(1).
                3 -> {
                    val modifierStack = p1 as ComposerImpl
                    (p2 as Number).toInt()
                    LifecycleEffects.observe(
                        captured1 as LifecycleSource,
                        captured2 as LifecycleOwner,
                        modifierStack,
                        RuntimeHelpers.updateChangedFlags(1)
                    )
                    Unit
                }

                // Composes content inside a reusable group keyed by the host's active state. When
                // inactive, it keeps the existing slots deactivated instead of removing them.
                4 -> {
                    val modifierStack = p1 as ComposerImpl
                    val saveIndex = (p2 as Number).toInt()
                    if ((saveIndex and 3) == 2 && modifierStack.skipping) {
                        modifierStack.skipToGroupEnd()
                    } else {
                        // activeState must hold a Boolean; any other value throws here.
                        val shouldShow = (captured1 as ReusableHost).activeState.value as Boolean
                        val shouldShowLocal: Boolean = shouldShow
                        val content = captured2 as Function2<Any?, Any?, Any?>
                        // Uses the Boolean as the group key, so switching between true and false
                        // starts a different group.
                        modifierStack.startReusableGroup(shouldShow)
                        // Records whether the active flag changed since the last composition. This
                        // decides below between plainly skipping and deactivating.
                        val activeChanged = modifierStack.changed(shouldShowLocal)
                        modifierStack.startReplaceGroup(-869707859)
                        if (shouldShowLocal) {
                            content.invoke(modifierStack, 0)
                        } else {
                            // Precondition: the group must not have emitted nodes yet. Otherwise a
                            // runtime error is reported and an exception is thrown.
                            if (modifierStack.groupNodeCount != 0) {
                                RuntimeHelpers.composeImmediateRuntimeError("No nodes can be emitted before calling dactivateToEndGroup")
                                throw NullPointerException()
                            }
                            // When inserting there are no existing slots, so nothing is skipped or
                            // deactivated.
                            if (!modifierStack.inserting) {
                                if (!activeChanged) {
                                    modifierStack.skipReaderToGroupEnd()
                                } else {
                                    // Deactivate the rest of the current group instead of removing it
                                    val reader = modifierStack.reader
                                    val start = reader.currentGroup
                                    val end = reader.currentEnd
                                    val writer = modifierStack.changeListWriter
                                    // Queues a DeactivateCurrentGroup change and drops the pending
                                    // invalidations in [start, end), so the deactivated content
                                    // does not recompose. The reader is then moved past the group.
                                    writer.pushSlotTableOperationPreamble(false)
                                    writer.changeList.operations.push(Operation.DeactivateCurrentGroup)
                                    RuntimeHelpers.removeRange(modifierStack.invalidations, start, end)
                                    modifierStack.reader.skipToGroupEnd()
                                }
                            }
                        }
                        // Closes the replace group -869707859.
                        modifierStack.end(false)
                        // If reuse began at this group's parent, reuse mode ends here, so the
                        // content after it composes normally.
                        if (modifierStack.reusing && modifierStack.reader.parent == modifierStack.reusingGroup) {
                            modifierStack.reusingGroup = -1
                            modifierStack.reusing = false
                        }
                        // Closes the reusable group opened by startReusableGroup.
                        modifierStack.end(false)
                    }
                    Unit
                }

                // Composes one lazy item from its cached content. If the items were reordered, the
                // index is found again from the stable key.
                5 -> {
                    val database = p1 as ComposerImpl
                    val state60 = (p2 as Number).toInt()
                    val accessorCapture = captured1 as LazyLayoutItemContentFactory
                    val captureHolder = captured2 as CachedItemContent
                    if ((state60 and 3) == 2 && database.skipping) {
                        database.skipToGroupEnd()
                    } else {
                        val readerProvider2 = accessorCapture.itemProvider.invoke() as LazyLayoutItemProvider
                        var pinnedIndex2: Int = captureHolder.index
                        val symbolAccessor1 = captureHolder.key
                        // Looks the key up again when the cached index is past the end or now
                        // holds another key. For example, a cached index 5 with itemCount 3, or
                        // getIndex returning 1, moves the cache to index 1. A result of -1 leaves
                        // the cached index as it was.
                        if (pinnedIndex2 >= readerProvider2.itemCount
                            || readerProvider2.getKey(pinnedIndex2) != symbolAccessor1
                        ) {
                            pinnedIndex2 = readerProvider2.getIndex(symbolAccessor1)
                            if (pinnedIndex2 != -1) {
                                captureHolder.index = pinnedIndex2
                            }
                        }
                        if (pinnedIndex2 != -1) {
                            // The found and missing cases use different group keys, so switching
                            // between them replaces the group instead of reusing its slots.
                            database.startReplaceGroup(-660479623)
                            // Composes the item at the index just found, together with the
                            // factory's saveable state holder.
                            LazyItems.skippableItem(readerProvider2, accessorCapture.saveableStateHolder, pinnedIndex2, captureHolder.key, database, 0)
                            database.end(false)
                        } else {
                            database.startReplaceGroup(-660272047)
                            database.end(false)
                        }
                        // Builds a new IdFormatter only on first composition or when the captured
                        // CachedItemContent instance changes.
                        val didInsert4 = database.changedInstance(captureHolder)
                        var chain2: Any? = database.rememberedValue()
                        if (didInsert4 || chain2 === empty) {
                            chain2 = IdFormatter(captureHolder, 15)
                            database.updateRememberedValue(chain2)
                        }
                        // The disposable effect is keyed on the item key, so a new key disposes
                        // the old effect and starts a new one.
                        Effects.disposableEffect(symbolAccessor1, chain2 as Function1<Any?, Any?>, database)
                    }
                    Unit
                }

                // Measure block for a lazy layout. It wraps the subcompose scope with the
                // item-content factory and delegates to the captured measure function.
                6 -> {
                    val rawScope = p1 as SubcomposeMeasureScope
                    val layoutConstraints = (p2 as Constraints).value
                    val host = captured1 as LazyLayoutItemContentFactory
                    val draw0 = captured2 as Function2<Any?, Any?, Any?>
                    val widthRange = LazyLayoutMeasureScopeImpl(host, rawScope)
                    // Rebuilds Constraints from the raw Long, because the captured function
                    // expects the value class; its result must be a MeasureResult.
                    draw0.invoke(widthRange, Constraints(layoutConstraints)) as MeasureResult
                }

                // Gives the captured holder its wrapped holder before running content.
                7 -> {
                    val anchorStack = p1 as ComposerImpl
                    val flags = (p2 as Number).toInt()
                    val captureAt = captured1 as LazySaveableStateHolder
                    if ((flags and 3) == 2 && anchorStack.skipping) {
                        anchorStack.skipToGroupEnd()
                    } else {
                        val surface2 = SaveableHolders.rememberStateHolder(anchorStack)
                        // Assigned before the content call, so wrappedHolder is already set when
                        // the content runs with captureAt as receiver.
                        captureAt.wrappedHolder = surface2
                        (captured2 as ComposableLambdaImpl).invoke(captureAt, anchorStack, 0)
                    }
                    Unit
                }

                // Scroll step where p1 is a running total and the FloatRef holds how much was
                // actually consumed so far. Only the difference is scrolled. For example, with a
                // tracker at 10 and p1 of 25, it calls scrollBy(15). If 12 is consumed, the
                // tracker becomes 22, so a next p1 of 30 asks for 8. p2 is read but not used.
                8 -> {
                    val scrollDelta = (p1 as Number).toFloat()
                    (p2 as Number).toFloat()
                    val tracker = captured1 as Ref.FloatRef
                    val curved = scrollDelta - tracker.element
                    val consumed = (captured2 as ScrollScope).scrollBy(curved)
                    tracker.element += consumed
                    Unit
                }

                // Emits the popup's layout node with semantics, a size callback, and alpha that
                // depends on positioning. The content is laid out with a simple stack policy.
                9 -> {
                    val effect7 = p1 as ComposerImpl
                    val effectCount = (p2 as Number).toInt()
                    val captureState = captured1 as PopupLayout
                    if ((effectCount and 3) == 2 && effect7.skipping) {
                        effect7.skipToGroupEnd()
                    } else {
                        val defaultModifierStack2 = mod.semantics(false, PopupSemantics.properties)
                        // Rebuilds the size-change callback only when the PopupLayout instance
                        // changes or on first composition.
                        val cause17 = effect7.changedInstance(captureState)
                        var modifierList7: Any? = effect7.rememberedValue()
                        if (cause17 || modifierList7 === empty) {
                            modifierList7 = PopupLambda(captureState, 1)
                            effect7.updateRememberedValue(modifierList7)
                        }
                        // Hidden until the popup can be positioned
                        val renderOverlay = defaultModifierStack2
                            .onSizeChanged(modifierList7 as (IntSize) -> Unit)
                            .alpha(if (captureState.canCalculatePosition) 1.0f else 0.0f)
                        // Remembers the content lambda under a fixed key, so it keeps its identity
                        // across recompositions.
                        val measurer1 = ComposableLambdas.rememberLambda(
                            606497925,
                            PopupContentLambda(captured2 as ContentState, 2),
                            effect7
                        )
                        val stackPolicy = SimpleStackMeasurePolicy
                        val renderOwner5 = effect7.compoundKeyHash
                        val localMap = effect7.currentCompositionLocalMap()
                        val bridge5 = ModifierMaterializer.materialize(renderOverlay, effect7)
                        val make2 = ComposeUiNode.Constructor
                        // A node is created only while inserting; on recomposition the existing
                        // node is reused. Its properties must be set before the children are
                        // composed.
                        effect7.startReusableNode()
                        if (effect7.inserting) {
                            effect7.createNode(make2)
                        } else {
                            effect7.useNode()
                        }
                        RuntimeHelpers.setNodeValue(stackPolicy, ComposeUiNode.SetMeasurePolicy, effect7)
                        RuntimeHelpers.setNodeValue(localMap, ComposeUiNode.SetResolvedCompositionLocals, effect7)
                        val setChain2 = ComposeUiNode.SetCompositeKeyHash
                        // The compound key hash is written only on insert, or when the remembered
                        // value differs from the current hash.
                        if (effect7.inserting || effect7.rememberedValue() != renderOwner5) {
                            CompositeKeyHashes.update(renderOwner5, effect7, renderOwner5, setChain2)
                        }
                        RuntimeHelpers.setNodeValue(bridge5, ComposeUiNode.SetModifier, effect7)
                        // Composes the popup content as the node's children, with flags 6.
                        measurer1.invoke(effect7, 6)
                        // end(true) closes the node group opened by startReusableNode.
                        effect7.end(true)
                    }
                    Unit
                }

                // Re-invokes ProvideAndroidCompositionLocals for the captured view and content. p2
                // is ignored and replaced by updateChangedFlags(1).
                10 -> {
                    val slot4 = p1 as ComposerImpl
                    (p2 as Number).toInt()
                    ProvideAndroidCompositionLocals(
                        captured1 as AndroidComposeView,
                        captured2 as Function2<Any?, Any?, Any?>,
                        slot4,
                        RuntimeHelpers.updateChangedFlags(1)
                    )
                    Unit
                }

                // Same tracking as branch 0, but the captured EventSink is used directly. It
                // receives a PointerDragEvent built from the packed position, 0L and true.
                11 -> {
                    val chainIndex = p1 as PointerInputChange
                    val chainDepth = (p2 as Offset).packedValue
                    (captured1 as VelocityTracker).addPointerInputChange(chainIndex)
                    (captured2 as EventSink).trySend(PointerDragEvent(chainDepth, 0L, true))
                    Unit
                }

                // Runs the captured content with the drag scope as receiver, or skips it under the
                // same low-bit rule as branch 1.
                12 -> {
                    val effect10 = p1 as ComposerImpl
                    val addMask = (p2 as Number).toInt()
                    if ((addMask and 3) == 2 && effect10.skipping) {
                        effect10.skipToGroupEnd()
                    } else {
                        val depth = captured1 as ComposableLambdaImpl
                        depth.invoke(captured2 as DragContentScope, effect10, 0)
                    }
                    Unit
                }

                13 -> {
                    val builder7 = p1 as ComposerImpl
                    val builderState = (p2 as Number).toInt()
                    val capturedContext = captured1 as LifecycleEffect
                    // Mask 11 also tests bit 3. For example, flags 2 may skip, while flags 10 give
                    // 10 and 11 = 10 and always run.
                    if ((builderState and 11) == 2 && builder7.skipping) {
                        builder7.skipToGroupEnd()
                    } else {
                        // Registers the effect before its context and owner references are filled
                        // in below.
                        LifecycleEffect.register(capturedContext, builder7, 8)
                        builder7.startReplaceableGroup(-1197173186)
                        val builderTag2 = capturedContext.contextRef
                        // Stores the application context rather than the local context.
                        val captured4 = builder7.consume(LocalContext).applicationContext
                        // Only the first value is kept
                        while (!builderTag2.compareAndSet(null, captured4) && builderTag2.get() == null) {
                        }
                        // Filled like the context reference: compareAndSet from null succeeds
                        // once, and the loop exits as soon as any value is present, so the first
                        // stored owner is kept.
                        val captureNode = capturedContext.lifecycleOwnerRef
                        val captureAt = builder7.consume(LocalLifecycleOwner)
                        while (!captureNode.compareAndSet(null, captureAt) && captureNode.get() == null) {
                        }
                        // Remembers the three provided values, rebuilt only when the effect object
                        // changes. All three locals are provided by the same object.
                        builder7.startReplaceableGroup(1157296644)
                        val didCapture = builder7.changed(capturedContext)
                        var bindingResult1: Any? = builder7.rememberedValue()
                        if (didCapture || bindingResult1 === empty) {
                            val bindingItems3 = arrayOfNulls<ProvidedValue<*>>(3)
                            bindingItems3[0] = LocalLifecycleOwner provides capturedContext
                            bindingItems3[1] = ViewModelLocals.storeOwner provides capturedContext
                            bindingItems3[2] = LocalSavedStateRegistryOwner provides capturedContext
                            bindingResult1 = listOf(*bindingItems3)
                            builder7.updateRememberedValue(bindingResult1)
                        }
                        // The first end closes group 1157296644, and the second closes group
                        // -1197173186.
                        builder7.end(false)
                        val bindingList2 = bindingResult1 as List<*>
                        builder7.end(false)
                        // Converts the remembered list into an array and copies it before handing
                        // it to provideLocals with flags 56.
                        val spread4 = (bindingList2 as Collection<ProvidedValue<*>>).toTypedArray()
                        // Wraps the captured content in a ContentLambda, so it composes inside the
                        // provided locals.
                        val renderBody4 = ComposableLambdas.composableLambda(
                            149857323,
                            ContentLambda(captured2 as ComposableLambdaImpl, 2, 0.toByte()),
                            builder7
                        )
                        ComposeFunctions.provideLocals(Arrays.copyOf(spread4, spread4.size), renderBody4, builder7, 56)
                    }
                    Unit
                }

                // Emits a row node with a minimum size taken from ButtonSizes and the captured
                // padding. Content is centred on both axes, and the captured content runs in
                // RowScopeInstance.
                14 -> {
                    val watchStack2 = p1 as ComposerImpl
                    val watchPass3 = (p2 as Number).toInt()
                    if ((watchPass3 and 3) == 2 && watchStack2.skipping) {
                        watchStack2.skipToGroupEnd()
                    } else {
                        val modNext2 = mod
                            .defaultMinSize(ButtonSizes.minWidth, ButtonSizes.minHeight)
                            .padding(captured1 as PaddingValues)
                        val chainEntry2 = Arrangement.Center
                        val edge2 = Alignment.CenterVertically
                        val node10 = captured2 as ComposableLambdaImpl
                        // Centres the content horizontally with Arrangement.Center and vertically
                        // with CenterVertically; the policy is built with flags 54.
                        val style7 = rowMeasurePolicy(chainEntry2, edge2, watchStack2, 54)
                        val renderOwner4 = watchStack2.compoundKeyHash
                        val result9 = watchStack2.currentCompositionLocalMap()
                        val measurer = ModifierMaterializer.materialize(modNext2, watchStack2)
                        val make1 = ComposeUiNode.Constructor
                        watchStack2.startReusableNode()
                        if (watchStack2.inserting) {
                            watchStack2.createNode(make1)
                        } else {
                            watchStack2.useNode()
                        }
                        RuntimeHelpers.setNodeValue(style7, ComposeUiNode.SetMeasurePolicy, watchStack2)
                        RuntimeHelpers.setNodeValue(result9, ComposeUiNode.SetResolvedCompositionLocals, watchStack2)
                        val setChain1 = ComposeUiNode.SetCompositeKeyHash
                        // The same rule as in the popup node: the hash is rewritten only on insert
                        // or when it changed.
                        if (watchStack2.inserting || watchStack2.rememberedValue() != renderOwner4) {
                            CompositeKeyHashes.update(renderOwner4, watchStack2, renderOwner4, setChain1)
                        }
                        RuntimeHelpers.setNodeValue(measurer, ComposeUiNode.SetModifier, watchStack2)

                        // Children are composed after every node property is set. end(true) then
                        // closes the node.
                        node10.invoke(RowScopeInstance, watchStack2, 6)

                        watchStack2.end(true)
                    }
                    Unit
                }

                // Provides the label style of the captured TypeScale as the current text style
                // around the captured content.
                15 -> {
                    val session2 = p1 as ComposerImpl
                    val trigger2 = (p2 as Number).toInt()
                    if ((trigger2 and 3) == 2 && session2.skipping) {
                        session2.skipToGroupEnd()
                    } else {
                        val wrapped2 = captured1 as TypeScale
                        val trigger3 = captured2 as ComposableLambdaImpl
                        TextStyleProvider.provide(wrapped2.labelStyle, trigger3, session2, 0)
                    }
                    Unit
                }

                // Draws the indicator as a box tagged with layoutId "indicator", so the parent
                // layout can find it among its measurables.
                16 -> {
                    val locals = p1 as ComposerImpl
                    val flags13 = (p2 as Number).toInt()
                    val scope4 = captured1 as LayerState

                    if ((flags13 and 3) == 2 && locals.skipping) {
                        locals.skipToGroupEnd()
                    } else {
                        val style19 = mod.layoutId("indicator")
                        // Rebuilds the graphics-layer block only when the LayerState changes or on
                        // first composition.
                        val offsetModifier = locals.changed(scope4)
                        var drawStack: Any? = locals.rememberedValue()
                        if (offsetModifier || drawStack === empty) {
                            drawStack = IndicatorLayerLambda(scope4, 0)
                            locals.updateRememberedValue(drawStack)
                        }
                        val layerModifier = style19.graphicsLayer(drawStack as (GraphicsLayerScope) -> Unit)
                        val cache = (captured2 as IndicatorColors).color
                        val indicatorSize = IndicatorTokens.size
                        // The background uses the captured indicator color and the shape that
                        // ShapeResolver returns for 5.
                        Boxes.box(
                            0,
                            layerModifier.background(cache, ShapeResolver.resolve(5, locals)),
                            locals
                        )
                    }
                    Unit
                }

                // Runs the captured content with the captured ArrayList as receiver, or skips
                // under the low-bit rule.
                17 -> {
                    val drawUiState = p1 as ComposerImpl
                    val pass31 = (p2 as Number).toInt()
                    if ((pass31 and 3) == 2 && drawUiState.skipping) {
                        drawUiState.skipToGroupEnd()
                    } else {
                        val drawChainIndex2 = captured1 as ComposableLambdaImpl
                        val drawContent3 = captured2 as ArrayList<*>
                        drawChainIndex2.invoke(drawContent3, drawUiState, 0)
                    }
                    Unit
                }

                // Writes p1 and p2 into the point's x and y states, so readers of those states see
                // the new position. It also stores x in the FloatRef.
                18 -> {
                    val centerX = (p1 as Number).toFloat()
                    val centerY = (p2 as Number).toFloat()
                    val scrollPos = (captured1 as PointHolder).point
                    (scrollPos.xState as MutableFloatState).floatValue = centerX
                    (scrollPos.yState as MutableFloatState).floatValue = centerY
                    (captured2 as Ref.FloatRef).element = centerX
                    Unit
                }

                // Routes a viewport hint by load type: PREPEND goes to the p1 flow, and every
                // other type goes to the p2 flow.
                19 -> {
                    val resultRow = p1 as HintFlow
                    val resultIndex = p2 as HintFlow
                    val captured5 = captured2 as ViewportHint?
                    val loadTag = captured1 as LoadType
                    if (loadTag === LoadType.PREPEND) {
                        // The hint field is always overwritten, even with null. A null hint clears
                        // the stored value without emitting, and tryEmit does not suspend.
                        resultRow.hint = captured5
                        if (captured5 != null) {
                            resultRow.flow.tryEmit(captured5)
                        }
                    } else {
                        resultIndex.hint = captured5
                        if (captured5 != null) {
                            resultIndex.flow.tryEmit(captured5)
                        }
                    }
                    Unit
                }

                // Re-invokes renderWithCallback with the captured state and callback. p2 is
                // ignored in favour of updateChangedFlags(9).
                20 -> {
                    val sink2 = p1 as ComposerImpl
                    (p2 as Number).toInt()
                    val captured5 = captured1 as ScreenState
                    val captured6 = captured2 as Function1<Any?, Any?>
                    ComposeFunctions.renderWithCallback(captured5, captured6, sink2, RuntimeHelpers.updateChangedFlags(9))
                    Unit
                }

                // Returns true only when p1 equals captured1 and p2 equals captured2, both
                // compared with equals.
                21 -> {
                    val keyLeft = p1 as Element
                    val keyRight = p2 as Element
                    if (keyLeft != captured1 as BasicElement || keyRight != captured2 as BasicElement) false else true
                }

                // Re-invokes render on the captured menu content with the captured style, using
                // flags updateChangedFlags(1).
                22 -> {
                    val themeStack4 = p1 as ComposerImpl
                    (p2 as Number).toInt()
                    val captured5 = captured1 as MenuContent
                    val captured6 = captured2 as MenuStyle
                    captured5.render(captured6, themeStack4, RuntimeHelpers.updateChangedFlags(1))
                    Unit
                }

                // Re-invokes MenuStyleProvider.provide with the captured style and content, using
                // flags updateChangedFlags(385).
                23 -> {
                    val drawComposer = p1 as ComposerImpl
                    (p2 as Number).toInt()
                    val captured5 = captured1 as MenuStyle
                    val captured6 = captured2 as ComposableLambdaImpl
                    MenuStyleProvider.provide(
                        captured5,
                        captured6,
                        drawComposer,
                        RuntimeHelpers.updateChangedFlags(385)
                    )
                    Unit
                }

                // Provides the captured style around a remembered DispatchLambda3 with id 6, which
                // captures the host and the style.
                24 -> {
                    val drawStack5 = p1 as ComposerImpl
                    val drawFlags = (p2 as Number).toInt()
                    if ((drawFlags and 3) == 2 && drawStack5.skipping) {
                        drawStack5.skipToGroupEnd()
                    } else {
                        val content13 = captured1 as MenuStyle
                        val styledContent = ComposableLambdas.rememberLambda(
                            1156688164,
                            DispatchLambda3(6, captured2 as ComposeHost, content13), drawStack5
                        )
                        MenuStyleProvider.provide(content13, styledContent, drawStack5, 384)
                    }
                    Unit
                }

                else -> {
                    // Reached by any id without its own branch. The captured content is called
                    // with the ContentScope as receiver, with flags 8 and the mask-11 skip rule.
                    val effectStack2 = p1 as ComposerImpl
                    val effectPass2 = (p2 as Number).toInt()
                    if ((effectPass2 and 11) == 2 && effectStack2.skipping) {
                        effectStack2.skipToGroupEnd()
                    } else {
                        val captured5 = captured1 as ComposableLambdaImpl
                        val captured6 = captured2 as ContentScope
                        captured5.invoke(captured6, effectStack2, 8)
                    }
                    Unit
                }

        }
    }
}
