/*
 * Bundles many small zero-argument lambdas into one class. Each instance holds one captured object
 * and an integer kind, and invoke() casts the capture to the type that kind expects and runs that
 * branch. The branches cover layout placement and remeasure requests, composition-local
 * invalidation, state-change notification, saveable registries, annotation argument mapping and
 * override generation for member scopes. Any state a branch touches lives in the captured object
 * or in static helpers such as the shared layer scope. A capture of the wrong type for its kind
 * fails with a cast exception when invoke runs, not when the instance is built.
 */
package app.animation

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.layout.a_2
import androidx.lifecycle.g1_2
import androidx.lifecycle.t0_2
import annotationmapping.AnnotationNames
import annotationmapping.RetentionArgument
import annotationmapping.TargetArgument
import annotationmapping.TargetMapper
import base.ArityLambda
import base.NodeLocals
import builtins.BuiltinNames
import cache.CacheEntry
import com.cyridex.cosmetics.presentation.MainActivity
import constants.EnumConstant
import decay.DensityDecaySpec
import descriptors.CallableMember
import descriptors.FunctionMember
import effects.Invalidations
import feature.FeatureHost
import feature.FeatureState
import geometry.PackedSize
import jobs.ScopeCancellation
import kinds.RetentionKind
import layout.NodeInfo
import layout.SubcomposeState
import locals.LocalKey
import locals.LocalsManager
import lookup.KeyedLookup
import lookup.LookupSource
import modifier.ModifierElementNode
import motion.DecaySpecWrapper
import names.ClassPath
import names.Identifier
import node.CompatNode
import node.Coordinator
import node.MeasurePass
import node.NodeDelegate
import node.TreeNode
import observation.ScopeMap
import observation.StateObserver
import platform.CompositionLocals
import platform.PendingHolder
import platform.ScopedHost
import popup.PopupLayoutView
import reflectjava.ArrayValueArg
import reflectjava.EnumValueArg
import reporting.ReportSettings
import reporting.ScopeQueries
import resolve.OverrideChecker
import saveable.SaveableHolder
import saveable.SaveableRegistry
import scopes.FilteredScope
import scopes.GeneratedMemberScope
import scopes.OverrideCollector
import screen.ScreenHost
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import source.SourceItem
import state.CountHolder
import state.StateNode
import style.BrushSpan
import types.TypeHolder
import types.TypeInfo
import ui.RestorableEntry
import units.ScreenDensity
import util.ListCompaction
import vectors.VectorList

// Каждый kind — отдельная лямбда со своим захваченным значением
class DispatchingCallable(val captured: Any?, val kind: Int) : ArityLambda(0), Function0<Any?> {

    /**
     * Returns Unit for side-effect branches and the computed value otherwise. The kind is fixed at
     * construction, so an instance always takes the same branch, and any kind outside 0 to 28
     * falls through to the final branch, which clears a pending holder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Reads the density from the node's composition locals and rebuilds the decay spec
            // from it, so the spec uses whatever density is current when this runs.
            val animatedNode = captured as AnimatedNode
            val density = NodeLocals.readLocal(animatedNode, CompositionLocals.localDensity) as ScreenDensity
            val holder = animatedNode.specHolder
            holder.spec = DecaySpecWrapper(DensityDecaySpec(density))
            Unit
        }
        1 -> (captured as CountHolder).count
        2 -> (captured as StateNode).currentValue()
        3 -> {
            val span = captured as BrushSpan
            val sizeState = span.sizeState
            // A shader is created only when the packed size is neither this specific constant nor
            // empty; otherwise the branch yields null, so callers get no shader until a usable
            // size is known.
            if ((sizeState.value as PackedSize).packedValue != 9205357640488583168L &&
                !(sizeState.value as PackedSize).isEmpty()
            ) {
                span.brush.createShader(sizeState.value as PackedSize)
            } else {
                null
            }
        }
        4 -> t0_2.d(captured as g1_2)
        5 -> FeatureState(captured as FeatureHost)
        // Yields an all-null array as long as the captured source array, e.g. three source items
        // give three null slots to fill later.
        6 -> arrayOfNulls<CacheEntry>((captured as Array<SourceItem>).size)
        7 -> {
            // Compares the root's current child count with the count recorded in the state; only
            // on a mismatch is every tracked node flagged to recompose.
            val nodes = (captured as SubcomposeState).state()
            val root = nodes.root
            val childCount = (root.children() as VectorList).vector.size
            if (nodes.knownChildCount != childCount) {
                val iterator = nodes.nodeInfo.entries.iterator()
                while (iterator.hasNext()) {
                    (iterator.next().value as NodeInfo).forceRecompose = true
                }
                // A remeasure is requested only if one is not already pending on the root, so no
                // duplicate request is made.
                if (!root.delegate.measurePending) {
                    TreeNode.requestRemeasure(root, false, 7)
                }
            }
            Unit
        }
        // With a null parent, inflate returns the layout's own root view, which is then cast to
        // ViewGroup.
        8 -> View.inflate(
            (captured as ScreenHost).activity as MainActivity,
            R.layout.splash_screen_view,
            null
        ) as ViewGroup
        9 -> {
            val settings = captured as ReportSettings
            // Builds one or two strings, e.g. a global level described as warn plus a migration
            // level described as strict gives [warn, under-migration:strict]; with no migration
            // level only the first entry is present.
            buildList {
                add(settings.globalLevel.description)
                val migrationLevel = settings.migrationLevel
                if (migrationLevel != null) {
                    add("under-migration:" + migrationLevel.description)
                }
            }.toTypedArray()
        }
        10 -> {
            // Computes the scope's declared functions plus overrides generated for members
            // inherited from every supertype of the containing class.
            val memberScope = captured as GeneratedMemberScope
            val functions = memberScope.declaredFunctions()
            val generated = ArrayList<Any?>(3)
            val owner = memberScope.containingClass
            val supertypes = owner.typeConstructor().supertypes
            val members = ArrayList<Any?>()
            // Descriptors from all supertypes are pooled first, so same-named members from
            // different supertypes are handled together.
            for (supertype in supertypes) {
                members.addAll(ScopeQueries.contributedDescriptors((supertype as TypeInfo).memberScope(), null, 3))
            }
            val callables = members.filterIsInstance<CallableMember>()
            // Members are grouped by name, then split into functions and non-functions; only
            // functions are compared against declared functions of the same name, while the other
            // group gets an empty list.
            for ((name, sameName) in callables.groupBy { it.name }) {
                for ((isFunction, sameKind) in sameName.groupBy { it is FunctionMember }) {
                    val checker = OverrideChecker.standard
                    val fromCurrent = if (isFunction) {
                        functions.filter { (it as FunctionMember).name == name }
                    } else {
                        emptyList()
                    }
                    // Generated overrides are accumulated into the shared list through the
                    // collector rather than returned from the call.
                    checker.generateOverrides(name, sameKind, fromCurrent, owner, OverrideCollector(generated, memberScope))
                }
            }
            // The result keeps declared functions first, followed by the compacted generated list.
            functions + ListCompaction.compact(generated)
        }
        11 -> {
            val filteredScope = captured as FilteredScope
            // Passes every descriptor contributed by the owner scope through this scope's filter.
            filteredScope.filter(ScopeQueries.contributedDescriptors(filteredScope.ownerScope, null, 3))
        }
        12 -> (captured as TypeHolder).type().unwrap()
        13 -> {
            val target = (captured as a_2).j
            if (target != null) {
                Invalidations.invalidate(target)
            }
            Unit
        }
        14 -> RestorableEntry(captured as SaveableRegistry, emptyMap<Any?, Any?>())
        15 -> {
            val holder = captured as SaveableHolder
            val saver = holder.saver
            // Saving before a value is set throws IllegalArgumentException with this message
            // instead of handing null to the saver.
            val value = requireNotNull(holder.value) { "Value should be initialized" }
            saver.save(holder, value)
        }
        16 -> {
            // Flushes pending composition-local changes: removed and inserted entries are paired
            // by index with their keys, consumers reachable from attached nodes are collected, and
            // each collected consumer is updated once.
            val manager = captured as LocalsManager
            val insertedKeys = manager.insertedKeys
            val insertedNodes = manager.insertedNodes
            val removedKeys = manager.removedKeys
            manager.invalidated = false
            // A HashSet is used so a consumer reached through several keys or nodes is updated
            // only once.
            val consumers = HashSet<CompatNode>()
            val removedOwners = manager.removedOwners
            val removedCount = removedOwners.size
            if (removedCount > 0) {
                val content = removedOwners.content
                var i = 0
                do {
                    // For a removed entry the search starts at the head of the former owner's
                    // modifier chain, and is skipped when that head is detached.
                    val ownerNode = content[i] as TreeNode
                    val key = removedKeys.content[i] as LocalKey
                    val head = ownerNode.chain.head as ModifierElementNode
                    if (head.isAttached) {
                        LocalsManager.invalidateConsumers(head, key, consumers)
                    }
                } while (++i < removedCount)
            }
            // Both parallel lists are cleared together so their indices stay aligned for the next
            // batch.
            removedOwners.clear()
            removedKeys.clear()
            val insertedCount = insertedNodes.size
            if (insertedCount > 0) {
                val content = insertedNodes.content
                var i = 0
                do {
                    // Inserted entries start the search from the inserted node itself; detached
                    // ones are skipped.
                    val inserted: ModifierElementNode = content[i] as CompatNode
                    val key = insertedKeys.content[i] as LocalKey
                    if (inserted.isAttached) {
                        LocalsManager.invalidateConsumers(inserted, key, consumers)
                    }
                } while (++i < insertedCount)
            }
            insertedNodes.clear()
            insertedKeys.clear()
            // Consumers are updated only after all four lists have been cleared.
            for (consumer in consumers) {
                consumer.updateConsumer()
            }
            Unit
        }
        17 -> {
            // Only an enum-valued argument whose entry name appears in the retention map yields a
            // one-entry map from the retention name to an enum constant under the
            // annotationRetention class path; any other argument gives an empty map.
            val argument = (captured as RetentionArgument).argument
            val enumValue = if (argument is EnumValueArg) argument else null
            val retention = if (enumValue != null) {
                (TargetMapper.retentionMap as Map<*, *>)[Identifier.identifier(enumValue.entry.name).asString()] as RetentionKind?
            } else {
                null
            }
            val constant = if (enumValue != null && retention != null) {
                EnumConstant(ClassPath.topLevel(BuiltinNames.annotationRetention), Identifier.identifier(retention.name))
            } else {
                null
            }
            val mapped = if (constant != null) mapOf(Pair(AnnotationNames.retentionName, constant)) else null
            mapped ?: emptyMap<Any?, Any?>()
        }
        18 -> {
            // An array argument maps all its elements, a single enum value is wrapped as a
            // one-element list, and any other argument kind yields an empty map.
            val argument = (captured as TargetArgument).argument
            val targets = if (argument is ArrayValueArg) {
                TargetMapper.mapTargets(argument.elements())
            } else if (argument is EnumValueArg) {
                TargetMapper.mapTargets(listOf(argument))
            } else {
                null
            }
            val mapped = if (targets != null) mapOf(Pair(AnnotationNames.targetName, targets)) else null
            mapped ?: emptyMap<Any?, Any?>()
        }
        // Returns the third element; a list shorter than three throws IndexOutOfBoundsException.
        19 -> (captured as List<*>)[2] as Int
        20 -> {
            // Repeats notifying and draining until drainChanges returns false, so changes queued
            // while callbacks ran are delivered in a later round.
            while (true) {
                val observer = captured as StateObserver
                // The scopeMaps lock guards the flag; when the flag is already set, this round
                // skips notifying and goes straight to draining, so notification passes never
                // nest.
                synchronized(observer.scopeMaps) {
                    if (!observer.sendingNotifications) {
                        observer.sendingNotifications = true
                        try {
                            val maps = observer.scopeMaps
                            val mapCount = maps.size
                            if (mapCount > 0) {
                                val content = maps.content
                                var index = 0
                                while (true) {
                                    val scopeMap = content[index] as ScopeMap
                                    // Every element in a map's invalidated set is passed to that
                                    // map's onChanged callback, then the set is cleared.
                                    val set = scopeMap.invalidated
                                    val onChanged = scopeMap.onChanged
                                    val elements = set.elements
                                    val metadata = set.metadata
                                    val lastGroup = metadata.size - 2
                                    // Обход занятых слотов по байтам метаданных
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slots = metadata[group]
                                            // Groups where this mask equals the constant are
                                            // skipped whole; otherwise each byte of the group is
                                            // checked in turn, low byte first, and a byte below
                                            // 128 marks an element to report.
                                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                                // Earlier groups scan 8 slots; for group equal to
                                                // lastGroup the inverted difference is -1, whose top
                                                // bit gives 1, so 8 - 1 = 7 slots are scanned and
                                                // the loop then ends.
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    if ((slots and 0xffL) < 128L) {
                                                        onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    slots = slots shr 8
                                                }
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    set.clear()
                                    if (++index >= mapCount) {
                                        break
                                    }
                                }
                            }
                        } finally {
                            // Reset in finally so a throwing callback does not leave later rounds
                            // unable to notify.
                            observer.sendingNotifications = false
                        }
                    }
                }
                if (!StateObserver.drainChanges(captured as StateObserver)) {
                    break
                }
            }
            Unit
        }
        21 -> {
            val delegate = (captured as TreeNode).delegate
            // Marks the main pass and, when present, the lookahead pass as needing relayout.
            delegate.measurePass.relayoutRequested = true
            val lookahead = delegate.lookaheadPass
            if (lookahead != null) {
                lookahead.relayoutRequested = true
            }
            Unit
        }
        22 -> {
            // Before placing, every child's place order is saved and reset to Int.MAX_VALUE;
            // placeChildren assigns new orders to the children it places; afterwards any child
            // whose order changed triggers z-order and layer invalidation on the parent.
            val pass = captured as MeasurePass
            val owner = pass.owner
            val parent = owner.node
            owner.nextPlaceOrder = 0
            val children = owner.node.childVector()
            val childCount = children.size
            if (childCount > 0) {
                val content = children.content
                var i = 0
                do {
                    val childPass = (content[i] as TreeNode).delegate.measurePass
                    childPass.previousPlaceOrder = childPass.placeOrder
                    childPass.placeOrder = Int.MAX_VALUE
                    childPass.isPlaced = false
                    if (childPass.usage == 2) {
                        childPass.usage = 3
                    }
                } while (++i < childCount)
            }
            // Alignment use is cleared before placement so only use recorded during this placement
            // counts.
            val resetChildren = parent.childVector()
            val resetCount = resetChildren.size
            if (resetCount > 0) {
                val content = resetChildren.content
                var i = 0
                do {
                    (content[i] as TreeNode).delegate.measurePass.alignment.usedByParent = false
                } while (++i < resetCount)
            }
            pass.innerCoordinator().measureResult().placeChildren()
            val placedChildren = parent.childVector()
            val placedCount = placedChildren.size
            if (placedCount > 0) {
                val content = placedChildren.content
                var i = 0
                do {
                    val child = content[i] as TreeNode
                    // Example: a child placed at order 2 last time and 0 now differs, so the
                    // parent's z-order is refreshed; a child not placed this time keeps
                    // Int.MAX_VALUE and is also marked not placed.
                    if (child.delegate.measurePass.previousPlaceOrder != child.placeOrder()) {
                        parent.onZIndexChanged()
                        parent.invalidateLayers()
                        if (child.placeOrder() == Int.MAX_VALUE) {
                            child.delegate.measurePass.markNotPlaced()
                        }
                    }
                } while (++i < placedCount)
            }
            // The current use is copied to previousUsedByParent so the next pass can compare
            // against it.
            val finalChildren = parent.childVector()
            val finalCount = finalChildren.size
            if (finalCount > 0) {
                val content = finalChildren.content
                var i = 0
                do {
                    val alignment = (content[i] as TreeNode).delegate.measurePass.alignment
                    alignment.previousUsedByParent = alignment.usedByParent
                } while (++i < finalCount)
            }
            Unit
        }
        23 -> {
            val delegate = captured as NodeDelegate
            // Measures the outer coordinator with the constraints stored on the delegate.
            delegate.outerCoordinator().measure(delegate.pendingConstraints)
            Unit
        }
        // Does nothing when no coordinator wraps this one.
        24 -> {
            (captured as Coordinator).wrappedBy?.refreshLayer()
            Unit
        }
        25 -> {
            // The block runs on the single shared scope first, so the outline is computed from the
            // shape, size, direction and density the block just set.
            val block = captured as Function1<Any?, Any?>
            val scope = Coordinator.sharedLayerScope
            block.invoke(scope)
            scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
            Unit
        }
        26 -> {
            val popup = captured as PopupLayoutView
            // True only when the parent coordinates exist and are attached and the popup content
            // size is known.
            val coordinates = PopupLayoutView.parentCoordinatesOf(popup)
            (if (coordinates != null && coordinates.isAttached) coordinates else null) != null &&
                popup.popupContentSize != null
        }
        27 -> {
            val keyedLookup = captured as KeyedLookup
            val key = keyedLookup.key()
            (keyedLookup.source as LookupSource).lookup(key)
        }
        28 -> {
            // Cancels the host's scope with no cause.
            ScopeCancellation.cancel((captured as ScopedHost).scope, null)
            Unit
        }
        else -> {
            (captured as PendingHolder).pending = null
            Unit
        }
    }
}
