/*
 * Packs many small deferred actions into one function class: each instance stores an integer kind
 * and two untyped captured values, and invoke switches on the kind, casts the captures to the
 * types that branch expects and runs it. The branches cover data store file lookup, list and pager
 * item providers, listener removal, semantics merging along a node chain, placement, accessibility
 * bounds updates, text styling and caret positioning, link opening, and reflective member and
 * type-argument resolution. A capture of the wrong type for its kind fails with ClassCastException
 * only when invoke runs, so callers must pair each kind with matching captures.
 */
package app.dispatch

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import app.annotations.AnnotationSet
import app.classids.ClassIdLookup
import app.collections.NodeVector
import app.deserialization.ClassResolverOwner
import app.deserialization.ResolverRequest
import app.deserialized.LazyPackage
import app.descriptors.AnnotatedHolder
import app.descriptors.CallableMember
import app.descriptors.ConstructorMember
import app.editor.TextFieldController
import app.editor.commands.FieldState
import app.editor.commands.FlowBuilder
import app.editor.commands.HandleKind
import app.editor.commands.TextSpanHolder
import app.editor.input.ActionCode
import app.editor.input.ClassProtoHolder
import app.editor.input.EditorValue
import app.errors.ReflectionResolutionError
import app.events.EventSink
import app.events.HandlerEvent
import app.functions.ClassHolder
import app.functions.ComponentContext
import app.geometry.Bounds
import app.geometry.PackedPoint
import app.shared.AppHelpers
import app.interop.HostedView
import app.jvm.JvmDescriptors
import app.keys.ResolverKey
import app.layout.PlacementArea
import app.lazyjava.ClassRef
import app.lazyjava.ClassResolution
import app.lazylayout.ListState
import app.listeners.ListenerCallback
import app.listeners.ListenerOwner
import app.metadata.Resolution
import app.modifier.ChainNode
import app.names.NameRef
import app.nodechain.nodeChainPop
import app.nodes.ChangeSource
import app.nodes.ClassRegistry
import app.nodes.DrawItem
import app.nodes.HeadersMap
import app.nodes.LayoutEvent
import app.nodes.LayoutNodeLike
import app.nodes.LayoutState
import app.nodes.OwnerLookup
import app.nodes.PointerInputDelegatingNode
import app.nodes.SemanticsSource
import app.paging.ItemProvider
import app.paging.ItemSource
import app.paging.LazyItemProvider
import app.platform.AccessorBuilder
import app.platform.NodeState
import app.platform.ScreenPlacer
import app.platform.UriOpener
import app.platform.UrlBuilder
import app.products.ProductRequest
import app.profile.ui.OrientedNode
import app.profile.ui.PagerInput
import app.profile.ui.PagerItemProvider
import app.proto.ClassProto
import app.proto.PackageQuery
import app.qualifiers.QualifierDefaults
import app.reflection.ClassLookup
import app.reflection.LazyTypeProvider
import app.reflection.MemberRenderer
import app.reflection.TypeBuilder
import app.reflection.TypeBuilderLambda
import app.reflection.TypeMapper
import app.resolve.ClassContext
import app.runtime.MutableObservableValue
import app.runtime.ObservableValue
import app.screens.packFloats
import app.semantics.MutableFormState
import app.snapshot.SnapshotValue
import app.state2.StateListener
import app.chat.list.UiHelpers
import app.structure.ClassReference
import app.substitution.ClassRefHolder
import app.substitution.ClassResolverHolder
import app.tasks.ArgumentProjection
import app.tasks.CancellationSignalFactory
import app.tasks.IngredientsRepository
import app.tasks.ResolverFactory
import text.Annotation2
import app.text.AnnotationRange
import app.text.ClickableLink
import text.LinkUrlAnnotation
import text.SpannedBuilder
import app.text.StyledText
import text.TextRangeUtils
import app.tree.ClassIdUtils
import app.typeref.TypeRequest
import app.unit.OffsetMath
import app.unit.PackedSize
import app.util4.MutableRef
import app.util5.AppUtils
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KTypeProjection

/** Zero-argument function object that runs one of several captured actions, chosen by [kind]. */
class DispatchLambda : Lambda<Any?>, () -> Any? {
    /**
     * Selects the branch of invoke; 0 to 28 have their own branches, and every other value,
     * negative ones included, runs the type-argument branch.
     */
    @JvmField
    val kind: Int
    /**
     * Each branch casts capture0 and capture1 to its own expected types; branches 8 and 19 accept
     * a null capture0, and the default branch accepts a null capture1.
     */
    @JvmField
    val capture0: Any?
    @JvmField
    val capture1: Any?

    constructor(kind: Int, capture0: Any?, capture1: Any?) : super(0) {
        this.kind = kind
        this.capture0 = capture0
        this.capture1 = capture1
    }

    /**
     * Shortcut for the link-click action: stores range as capture0 and opener as capture1 under
     * kind 21; the holder argument is not stored.
     */
    constructor(holder: TextSpanHolder, range: AnnotationRange, opener: UriOpener) : this(21, range, opener)

    /**
     * Side-effect branches return Unit; branch 20 returns true, branch 16 returns null, and branch
     * 8 can return null.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Resolves the data store file from the context and the configured file name.
            val context = capture0 as Context
            val config = capture1 as DataStoreConfig
            UiHelpers.getDataStoreFile(context, config.fileName)
        }

        1 -> {
            // The observed value is read once here, so the provider built below holds the item
            // source current at invoke time.
            val source = (capture0 as ObservableValue).value as ItemSource
            val provider = capture1 as ItemProvider
            // nearestRange must hold an IntRange; it and the source seed the ListState given to
            // the provider.
            val items = provider.state.nearestRange.value as IntRange
            LazyItemProvider(
                provider,
                source,
                ListState(items, source)
            )
        }

        2 -> {
            val dispatch = (capture0 as ListenerOwner).dispatcher
            val callback = capture1 as ListenerCallback
            // Holding the dispatcher lock keeps the removal and the emptiness check together as
            // one step for any code that takes the same lock.
            synchronized(dispatch.lock) {
                // stopListening runs only when this callback was present and was the last one;
                // removing an absent callback, or one of several, leaves listening on.
                if (dispatch.listeners.remove(callback) && dispatch.listeners.isEmpty()) {
                    dispatch.stopListening()
                }
            }
            Unit
        }

        3 -> {
            val context = capture0 as ClassContext
            val services = context.components as ComponentContext
            // Looks up the built-in class named by the request's fqName in the module's built-ins
            // and yields its default type.
            services.module.builtIns().builtInClass((capture1 as TypeRequest).fqName).defaultType
        }

        4 -> {
            // Same shape as kind 1, but for a pager: input from the observed value, range from the
            // pager state's nearest range.
            val memory = (capture0 as ObservableValue).value as PagerInput
            val provider = capture1 as OrientedNode
            val items = (provider.pagerState.nearestRange as SnapshotValue).value as IntRange
            PagerItemProvider(
                provider,
                memory,
                ListState(items, memory)
            )
        }

        5 -> {
            val node = (capture0 as HeadersMap).nodes
            val root = capture1 as MutableRef<MutableFormState>
            // The walk runs only when the head's aggregate child kind set has the bit with value
            // 8.
            if (node.head.aggregateChildKindSet and 8 != 0) {
                // Walks from the tail toward the head through parent links, processing each node
                // whose own kind set has that bit.
                var current: ChainNode? = node.tail
                while (current != null) {
                    if (current.kindSet and 8 != 0) {
                        // pending is a stack of delegate nodes still to visit, created only when
                        // needed; target is the node being processed.
                        var pending: NodeVector? = null
                        var target: ChainNode? = current
                        while (target != null) {
                            if (target is SemanticsSource) {
                                if (target.shouldMergeDescendants()) {
                                    // A merging source replaces root's state with a fresh one
                                    // marked mergeDescendants, so semantics applied earlier in the
                                    // walk no longer sit in root.value.
                                    root.value = MutableFormState().also { it.mergeDescendants = true }
                                }
                                if (target.isClearing()) {
                                    root.value.clearing = true
                                }
                                // Every semantics source applies into root.value, which after the
                                // two checks above is either the fresh or the existing state.
                                target.applySemantics(root.value)
                            } else if (target.kindSet and 8 != 0 && target is PointerInputDelegatingNode) {
                                // Scans the delegate chain for children with the bit; e.g.
                                // delegates A (bit), B (none), C (bit) give count 1 with target A,
                                // then on C count 2, so A and C are both pushed to pending and
                                // target is cleared.
                                var child = target.delegate
                                var count = 0
                                while (child != null) {
                                    if (child.kindSet and 8 != 0) {
                                        count++
                                        if (count == 1) {
                                            target = child
                                        } else {
                                            if (pending == null) {
                                                // The stack is created only once a second matching
                                                // delegate is found.
                                                pending = NodeVector(arrayOfNulls<ChainNode>(16))
                                            }
                                            if (target != null) {
                                                pending.add(target)
                                                target = null
                                            }
                                            pending.add(child)
                                        }
                                    }
                                    child = child.child
                                }
                                if (count == 1) {
                                    // With exactly one match, loop again with that child as target
                                    // instead of popping.
                                    continue
                                }
                            }
                            // Takes the next pending node; when nodeChainPop yields null the inner
                            // walk ends and the outer walk moves to the parent.
                            target = nodeChainPop(pending)
                        }
                    }
                    current = current.parent
                }
            }
            Unit
        }

        6 -> {
            val registry = capture0 as ClassRegistry
            // Uses the lookahead's placement scope when the coordinator has a lookahead, otherwise
            // the owner's placement scope.
            val scope = registry.coordinator().lookahead?.placementScope
                ?: (OwnerLookup.requireOwner(registry.layoutNode) as ScreenPlacer).placementScope
            val draw = capture1 as DrawItem
            val block = draw.layerBlock
            val layer = draw.layer
            // Three placements: with a layer, with no layer block, or with a layer block; each
            // prepares the area, then places at the position shifted by the coordinator's
            // offsetShift with the item's zIndex.
            if (layer != null) {
                val coordinator = registry.coordinator()
                val position = draw.position
                val zIndex = draw.zIndex
                PlacementArea.prepare(scope, coordinator)
                coordinator.placeWithLayer(OffsetMath.add(position, coordinator.offsetShift), zIndex, layer)
            } else if (block == null) {
                val coordinator = registry.coordinator()
                val position = draw.position
                val zIndex = draw.zIndex
                PlacementArea.prepare(scope, coordinator)
                coordinator.placeAt(OffsetMath.add(position, coordinator.offsetShift), zIndex, null)
            } else {
                val coordinator = registry.coordinator()
                val position = draw.position
                val zIndex = draw.zIndex
                PlacementArea.prepare(scope, coordinator)
                coordinator.placeAt(OffsetMath.add(position, coordinator.offsetShift), zIndex, block)
            }
            Unit
        }

        7 -> {
            // Fires only when the owner has a layout listener; the event wraps the captured layout
            // state.
            val listener = (capture0 as ChangeSource).owner.layoutListener()
            if (listener != null) {
                listener.invoke(LayoutEvent(capture1 as LayoutState))
            }
            Unit
        }

        // Returns the captured bounds if present; otherwise, only for an attached layout node, a
        // rectangle at offset 0L sized from its measured size, else null.
        8 -> {
            (capture0 as Bounds?) ?: (capture1 as LayoutNodeLike)
                .takeIf { it.node().isAttached }
                ?.let { CancellationSignalFactory.rectOf(0L, AppHelpers.toSize(it.measuredSize)) }
        }

        // Delegates key handling to the placer and returns its result.
        9 -> ScreenPlacer.handleKeyEvent(capture0 as ScreenPlacer, capture1 as KeyEvent)

        10 -> {
            val view = capture0 as ScreenPlacer
            val child = capture1 as HostedView
            // Removes the hosted view from layout, then drops both map entries: removing the child
            // from holderToLayoutNode returns its layout node, which is the key then removed from
            // layoutNodeToHolder.
            view.androidViewsHandler.removeViewInLayout(child)
            view.androidViewsHandler.layoutNodeToHolder.remove(
                view.androidViewsHandler.holderToLayoutNode.remove(child)
            )
            child.setImportantForAccessibility(0)
            Unit
        }

        11 -> {
            val interactive = capture1 as UrlBuilder
            val binding = capture0 as AccessorBuilder
            val latestOffset = binding.horizontalRange
            val latestSize = binding.verticalRange
            val oldOffset = binding.oldXValue
            val oldSize = binding.oldYValue
            // Each delta is zero unless both the range and its recorded old value exist; e.g. old
            // 10 and current 25 give 15.
            val offsetDelta = if (latestOffset != null && oldOffset != null) {
                latestOffset.value.invoke() - oldOffset
            } else {
                0f
            }
            val sizeDelta = if (latestSize != null && oldSize != null) {
                latestSize.value.invoke() - oldSize
            } else {
                0f
            }
            // Only a nonzero delta refreshes the focused node's screen bounds, invalidates the
            // view and sends subtree-changed events.
            if (offsetDelta != 0f || sizeDelta != 0f) {
                // Maps the binding's semantics node id to a virtual view id, used below as the key
                // into the current semantics nodes and the range maps.
                val oldModifierNode = interactive.semanticsNodeIdToVirtualViewId(binding.semanticsNodeId)
                val modifierNode = interactive.currentSemanticsNodes().get(interactive.focusedVirtualViewId) as NodeState?
                if (modifierNode != null) {
                    // An IllegalStateException while reading or setting the focused node's bounds
                    // is swallowed, so invalidation and event sending still run.
                    try {
                        val accessibilityNode = interactive.focusedNodeInfo
                        if (accessibilityNode != null) {
                            accessibilityNode.info.setBoundsInScreen(interactive.boundsInScreen(modifierNode))
                        }
                    } catch (_: IllegalStateException) {
                    }
                }
                interactive.view.invalidate()
                val newModifierNode = interactive.currentSemanticsNodes().get(oldModifierNode) as NodeState?
                val modifierSemantics = newModifierNode?.semanticsNode
                val layoutNode = modifierSemantics?.layoutNode
                // Ranges are stored and events sent only if that virtual view id still maps to a
                // node with a layout node.
                if (layoutNode != null) {
                    if (latestOffset != null) {
                        interactive.horizontalRanges.set(oldModifierNode, latestOffset)
                    }
                    if (latestSize != null) {
                        interactive.verticalRanges.set(oldModifierNode, latestSize)
                    }
                    interactive.sendSubtreeChangedEvents(layoutNode)
                }
            }
            // The current values are recorded whether or not they changed, so the next run
            // measures its delta from this one.
            if (latestOffset != null) {
                binding.oldXValue = latestOffset.value.invoke()
            }
            if (latestSize != null) {
                binding.oldYValue = latestSize.value.invoke()
            }
            Unit
        }

        12 -> {
            val context = capture0 as ClassContext
            val descriptor = (capture1 as AnnotatedHolder).annotations
            val services = context.components as ComponentContext
            // Merges the lazily computed qualifier defaults with the holder's annotations; kind 13
            // does the same with an annotation set passed directly.
            services.qualifierResolver
                .mergeDefaults((context.qualifierDefaults as Lazy<*>).value as QualifierDefaults, descriptor)
        }

        13 -> {
            val context = capture0 as ClassContext
            val descriptor = capture1 as AnnotationSet
            val services = context.components as ComponentContext
            services.qualifierResolver
                .mergeDefaults((context.qualifierDefaults as Lazy<*>).value as QualifierDefaults, descriptor)
        }

        // Wraps the holder's context and the class reference in a new ClassRef.
        14 -> ClassRef(
            (capture0 as ClassHolder).context,
            capture1 as ClassReference
        )

        15 -> {
            // Loads the class for the package query through the owner's loader, using the request
            // context's resolution.
            val request = (capture0 as ResolverRequest).context
            (request.owner as ClassResolverOwner).loader.loadClass(
                capture1 as PackageQuery,
                request.resolution as Resolution
            )
        }

        16 -> {
            val provider = ((capture0 as ClassContext).components as ComponentContext).classFinder
            val signature = (capture1 as ClassResolution).packageFragment.fqName
            null
        }

        17 -> {
            // Loads the members of the class proto in the package's container and copies the
            // returned iterable into a list.
            val signature = capture0 as LazyPackage
            ((signature.resolverContext.owner as ClassResolverOwner).loader.loadMembers(
                signature.container,
                capture1 as ClassProto
            ) as Iterable<*>).toList()
        }

        18 -> {
            val value = capture0 as EditorValue
            val selection = value.selection
            val state = capture1 as MutableObservableValue
            // Writes the state only when selection or composition differ from the stored value; a
            // value differing only in its other fields is not written.
            if (!TextRangeUtils.rangesEqual(selection, (state.value as EditorValue).selection) ||
                value.composition != (state.value as EditorValue).composition
            ) {
                state.value = value
            }
            Unit
        }

        19 -> {
            val holder = capture0 as TextSpanHolder?
            var result: StyledText? = null
            if (holder != null) {
                // Transforms are applied in order to a builder seeded with the holder's text; with
                // none pending, the previously cached result is reused.
                val pending = holder.transforms
                if (pending.isEmpty()) {
                    result = holder.cached
                } else {
                    val builder = SpannedBuilder()
                    builder.append(holder.text)
                    val scope = FlowBuilder(builder)
                    for (index in 0 until pending.size) {
                        (pending[index] as (FlowBuilder) -> Any?).invoke(scope)
                    }
                    result = builder.toStyledText()
                }
                // The result is stored back on the holder even when it came from the cache.
                holder.cached = result
            }
            // Falls back to capture1 when the holder is null or yields no result.
            result ?: (capture1 as StyledText)
        }

        20 -> {
            val owner = capture0 as FieldState
            val call = capture1 as ClassProtoHolder
            // Forwards the action code to the field's onAction, then the branch returns true.
            owner.onAction.invoke(ActionCode(call.actionCode))
            true
        }

        21 -> {
            val annotation = (capture0 as AnnotationRange).item as Annotation2
            val container = capture1 as UriOpener
            // URL annotations open a VIEW intent; other clickable links call their listener if one
            // is set; any other annotation does nothing.
            if (annotation is LinkUrlAnnotation) {
                try {
                    val url = annotation.url
                    try {
                        val context = container.context
                        val uri = Uri.parse(url)
                        context.startActivity(Intent("android.intent.action.VIEW", uri))
                    } catch (e: ActivityNotFoundException) {
                        // With no activity to handle the URI, this exception is caught by the
                        // outer catch, so the click does nothing.
                        throw IllegalArgumentException("Can't open $url.", e)
                    }
                } catch (_: IllegalArgumentException) {
                }
            } else if (annotation is ClickableLink) {
                annotation.listener?.onClick(annotation)
            }
            Unit
        }

        // Runs the factory's computation to get the resolver key and resolves it through the
        // holder.
        22 -> (capture0 as ClassResolverHolder).resolve(
            ((capture1 as ResolverFactory).computation as () -> Any?).invoke() as ResolverKey
        )

        23 -> {
            (capture0 as EventSink).onEvent.invoke(capture1 as HandlerEvent)
            Unit
        }

        24 -> {
            (capture0 as AppUtils).register(capture1 as StateListener)
            Unit
        }

        25 -> {
            // A null supertype list becomes empty, giving an empty result; each supertype is
            // otherwise substituted with the captured resolver.
            val value = ((capture0 as ClassRefHolder).lazySupertypes as Lazy<*>).value as List<*>?
            val resolver = capture1 as ClassResolverHolder
            (value ?: emptyList<Any?>()).map {
                (it as IngredientsRepository).substitute(resolver)
            }
        }

        // Stores a snapshot of the request into the ref, overwriting its previous value.
        26 -> {
            (capture0 as MutableRef<Any?>).value = (capture1 as ProductRequest).snapshot()
            Unit
        }

        27 -> {
            val controller = capture0 as TextFieldController
            // pointer is the packed size held by the captured observable; only its high 32 bits
            // are used below, halved, as a tolerance.
            val pointer = ((capture1 as MutableObservableValue).value as PackedSize).packed
            val dragPosition = controller.currentDragPosition()
            // both coordinates NaN: no position
            var packed = 9205357640488583168L
            // The result stays at the no-position value unless there is a drag position, non-empty
            // text, a dragged handle, a layout result and a drag within tolerance.
            if (dragPosition != null) {
                val drag = dragPosition.packed
                val text = controller.state?.textDelegate?.text
                if (text != null && text.text.length != 0) {
                    val handle = controller.draggingHandle.value as HandleKind?
                    if (handle != null) {
                        val origin = when (handle) {
                            // Selection packs start in the high 32 bits and end in the low 32
                            // bits; the cursor and start handles read the start, the end handle
                            // the end.
                            HandleKind.Cursor, HandleKind.SelectionStart -> controller.fieldValue().selection shr 32
                            HandleKind.SelectionEnd -> controller.fieldValue().selection and 0xFFFFFFFFL
                        }.toInt()
                        val layoutResult = controller.state?.layoutResult()
                        if (layoutResult != null) {
                            val annotated = controller.state?.textDelegate?.text
                            if (annotated != null) {
                                // Maps the handle's original offset into the transformed text and
                                // clamps it to the text length so lineForOffset gets a valid
                                // offset.
                                val position = controller.offsetMapping.originalToTransformed(origin)
                                    .coerceIn(0, annotated.text.length)
                                val target = PackedPoint.xOf(layoutResult.translateToInner(drag))
                                val box = layoutResult.layout
                                val caret = box.lineForOffset(position)
                                val value = box.paragraphs
                                val lower = box.lineLeft(caret)
                                val upper = box.lineRight(caret)
                                // Clamps the drag x to the caret line's horizontal extent; min and
                                // max cover lines whose left exceeds right.
                                val safeBorder = target.coerceIn(min(lower, upper), max(lower, upper))
                                if (PackedSize.sameSize(pointer, 0L) ||
                                    !(abs(target - safeBorder) > (pointer shr 32).toInt() / 2)
                                ) {
                                    val top = value.lineTop(caret)
                                    // The y coordinate is the vertical middle of the caret line,
                                    // e.g. top 40 and bottom 60 give 50.
                                    val middle = (value.lineBottom(caret) - top) / 2 + top
                                    packed = packFloats(safeBorder, middle)
                                }
                            }
                        }
                    }
                }
            }
            PackedPoint(packed)
        }

        28 -> {
            // Finds exactly one member whose mapped JVM signature equals the lookup's signature,
            // among constructors for <init> or functions of that name otherwise.
            val context = capture0 as ClassLookup
            val descriptor = context.container
            val name = capture1 as String
            val signature = context.signature
            val collection: Collection<*>
            val list = ArrayList<Any?>()
            if (name == "<init>") {
                collection = descriptor.constructorDescriptors().toList()
                for (candidate in collection) {
                    val constructor = candidate as ConstructorMember
                    // Primary constructors of value classes map to a constructor-impl method
                    // returning void; the V is replaced by the class's descriptor, e.g.
                    // constructor-impl(I)V becomes constructor-impl(I) plus that descriptor,
                    // before comparing.
                    val candidateSignature = if (constructor.isPrimary() &&
                        ClassIdUtils.isValueClass(constructor.containingDeclaration)
                    ) {
                        val mapped = TypeMapper.mapSignature(constructor).asString()
                        // Any other shape for such a constructor is rejected with
                        // IllegalArgumentException.
                        if (!mapped.startsWith("constructor-impl") || !mapped.endsWith(")V")) {
                            throw IllegalArgumentException("Invalid signature of $constructor: $mapped")
                        }
                        val classId = ClassIdLookup.classId(constructor.containingDeclaration)!!
                        mapped.removeSuffix("V") + JvmDescriptors.descriptorOf(classId.asString())
                    } else {
                        TypeMapper.mapSignature(constructor).asString()
                    }
                    if (candidateSignature == signature) {
                        list.add(candidate)
                    }
                }
            } else {
                collection = descriptor.functionsByName(NameRef.identifier(name))
                for (candidate in collection) {
                    if (TypeMapper.mapSignature(candidate as CallableMember).asString() == signature) {
                        list.add(candidate)
                    }
                }
            }
            // Both no match and several matches throw, listing every candidate on its own line, or
            // stating that no members were found.
            if (list.size != 1) {
                val members = collection.joinToString("\n", transform = MemberRenderer.describe)
                throw ReflectionResolutionError(
                    "Function '$name' (JVM signature: $signature) not resolved in $descriptor:" +
                        (if (members.length == 0) " no members found" else "\n" + members)
                )
            }
            list.single() as CallableMember
        }

        else -> {
            // Default branch: converts the builder's type arguments into KTypeProjection values,
            // with star projections becoming STAR.
            val builder = capture0 as TypeBuilder
            val items = builder.type.typeArguments()
            if (items.isEmpty())
                emptyList<KTypeProjection>()
            else {
                // PUBLICATION lets several threads compute the arguments while keeping the first
                // result; one lazy value is shared by every argument's provider.
                val arguments = lazy(LazyThreadSafetyMode.PUBLICATION, TypeBuilderLambda(builder, 0))
                val resolver = capture1 as (() -> Any?)?
                items.mapIndexed { position, item ->
                    val projection = item as ArgumentProjection
                    if (projection.isStarProjection())
                        KTypeProjection.STAR
                    else {
                        // Each argument gets a lazy type provider only when capture1 is non-null;
                        // otherwise its provider is null.
                        val argumentType = TypeBuilder(
                            projection.type,
                            if (resolver == null) null else LazyTypeProvider(builder, position, arguments)
                        )
                        // Ordinals 0, 1 and 2 map to invariant, contravariant and covariant; any
                        // other ordinal throws NoWhenBranchMatchedException.
                        when (projection.projectionKind().ordinal) {
                            0 -> KTypeProjection.invariant(argumentType)
                            1 -> KTypeProjection.contravariant(argumentType)
                            2 -> KTypeProjection.covariant(argumentType)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
        }
    }
}
