/*
 * Combines about thirty unrelated single-argument callbacks into one Function1. The integer kind
 * picks the body that invoke runs, and each body casts the captured values first and second, plus
 * the argument, to the types it needs. Bodies cover releasing weakly held observers, removing
 * frame listeners, binding a block to a lifecycle, placing draw items, resolving class descriptors
 * from Java, generated or Kotlin binary sources, handling editor key and pointer events, building
 * a text-field context menu, and mapping list indices through stored functions. No two cases share
 * state. An argument or captured value of the wrong type for the kind throws ClassCastException.
 */
package app.functions

import android.content.ClipDescription
import android.os.Bundle
import android.view.InputDevice
import androidx.lifecycle.Lifecycle
import annotations.Annotated
import binary.BinaryClass
import builtins.NullabilityNames
import builtins.TargetNames
import app.ui2.DispatchFunction1
import collection.NodeVector
import components.ComponentContext
import context.ClassLookupContext
import context.ModuleDescriptorKind
import app.data.LazyContext
import descriptors.ClassDescriptorFactory
import descriptors.FunctionSymbol
import descriptors.NamedSymbol
import deserializer.ResolverHolder
import app.dispatch.DispatchLambda
import disposal.LifecycleDisposer
import app.effects.DisposableEffectHandler
import errors.InvalidBranchException
import support.MultiHandler
import focus.FocusDirectionHolder
import geometry.ColorFilterHolder
import gestures.SelectionGestureHandler
import header.ClassKind
import helpers.CoroutineHelpers
import app.tree.ClassIdUtils
import app.productui2.ObserverRef
import app.productui2.ProductUtils
import app.productui2.TextFieldValue
import interaction.InteractionSource
import items.ItemFunction
import javamodel.JavaClassMapper
import javamodel.JavaField
import app.codec2.AppUtils
import app.codec2.KeyEventHolder
import kinds.LookupKind
import kotlin.collections.CollectionsKt
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlintypes.Nullability
import app.skinhelper.StateLambda
import layout.DrawItem
import layout.DrawScope
import app.state2.LifecycleEffect
import app.state2.LifecycleObserver
import app.state2.ThunkFunction
import logging.ErrorLogger
import lookup.LookupResult
import amplitude.identity.ClassMap
import app.contextmenu.ContextMenuContent
import menu.MenuState
import model.ClassDescriptor
import model.Visibility
import names.ClassId
import names.Name
import names.QualifiedName
import nullability.NullabilityHolder
import input.pointer.PointerEvent
import protos.Qualified
import app.render.Indication
import app.util3.AnnotationArguments
import app.util3.ClassRequest
import requests.TypeArgumentKind
import resolver.ClassDescriptorResolver
import resolver.ClassFound
import resolver.ClassLookup
import resolver.ClassNotFound
import resolver.ClassRequestInfo
import resolver.ConstantAnnotation
import resolver.LazyClassDescriptor
import resolver.PackageScope
import resolver.ResolverProducer
import results.ClassResolution
import runtime.BinaryClassFactory
import product.ScreenFactory
import app.fold.ScrollState
import selection.CommandId
import selection.CommandKeys
import selection.EditorCommandSet
import app.editor.commands.FocusOwner
import app.editor.commands.FocusRequester
import app.editor.commands.FocusState
import app.editor.commands.KeyboardActions
import selection.SelectionMode
import state.BooleanState
import state.LayoutScope
import storage.BasicStorageManager
import app.storage.StorageValue
import app.editor.TextFieldState
import text.TextLayoutResult
import text.TextMeasure
import text.TextRangeUtils
import textfield.MenuCallback
import textfield.SelectionStrategy
import app.editor.TextFieldController
import app.textinput.Disposable
import types.refinement.TypeArgument
import types.refinement.TypeArguments
import types.refinement.TypeRefinementContext
import app.chat.list.UiHelpers
import java.lang.ref.WeakReference

/**
 * Shared implementation of several single-argument lambdas; [kind] selects which body runs
 * and [first] / [second] hold its captured values.
 */
class MultiCaseLambda : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Chooses the branch in invoke. Values 0 to 28 each have a matching branch, and every other
     * value falls to the else branch, which does the same index lookup through a ScreenFactory as
     * case 28.
     */
    val kind: Int
    /**
     * The meaning of first and second depends entirely on kind. A captured value of the wrong type
     * only fails later, when invoke casts it.
     */
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) : super(1) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The commands argument is never used. This always builds a kind 17 instance with layout as
     * first and focusOwner as second, which is the order case 17 casts them in.
     */
    constructor(commands: EditorCommandSet, layout: TextLayoutResult, focusOwner: FocusOwner) : this(17, layout, focusOwner)

    /**
     * The result type depends on the branch. Side-effect cases return Unit, key and annotation
     * predicates return a Boolean, lookup cases return a descriptor or null, and case 20 returns
     * an empty string. The locals mark, out and flag are shared scratch values, and flag also
     * serves as the loop index in cases 14 and 18.
     */
    override fun invoke(o1: Any?): Any? {
        var mark: TextMeasure? = null
        var out: Any? = null
        var flag = 0
        when (kind) {
            0 -> {
                val error = o1 as Throwable?
                val holder = first as SubscriptionHolder
                // disposed is set and the observer vector is walked and cleared under the holder's
                // lock. Another thread that takes the same lock therefore sees either the complete
                // list or an already disposed, empty holder.
                synchronized(holder.lock) {
                    holder.disposed = true
                    val observers: NodeVector = holder.observers
                    val size = observers.size
                    // The size is checked first because the do-while body always runs once, so
                    // with no observers it would still read items[0].
                    if (size > 0) {
                        val items = observers.items
                        var index = 0
                        do {
                            // Entries are weak references. An entry whose observer has been
                            // collected gives null and is skipped.
                            val ref = (items[index] as WeakReference<*>).get() as ObserverRef?
                            if (ref != null) {
                                val disposable: Disposable? = ref.disposable
                                if (disposable != null) {
                                    ref.release(disposable)
                                    // Clearing the field after release means an observer reached a
                                    // second time finds null and is not released again.
                                    ref.disposable = null
                                }
                            }
                        } while (++index < size)
                    }
                    // The weak entries are dropped once every live observer has been released. The
                    // invalidation of the owner node that follows runs after the lock is released.
                    holder.observers.clear()
                }
                (second as LayoutNodeState).owner.node.invalidate()
                return Unit
            }

            // The frame listener is removed from the holder's list under the same lock that guards
            // the list. The throwable argument plays no part.
            1 -> {
                val error = o1 as Throwable?
                val holder = first as ListenerHolder
                val listener = second as FrameListener
                synchronized(holder.lock) {
                    holder.listeners.remove(listener)
                }
                return Unit
            }

            // Unregisters the captured listener from the registry's choreographer, whatever
            // throwable is passed.
            2 -> {
                val error = o1 as Throwable?
                (first as FrameRegistry).choreographer.removeFrameCallback(second as FrameListener)
                return Unit
            }

            // Does nothing once the binding is bound. Otherwise it stores the new block. The first
            // time through, it registers the binding as a lifecycle observer. On later calls it
            // schedules a collector task only if the store owner is at least CREATED, so a block
            // arriving earlier is stored without being scheduled.
            3 -> {
                val owner = o1 as OwnerHolder
                val block = second as Function2<*, *, *>
                val binding = first as LifecycleBinding
                if (!binding.bound) {
                    val lifecycle: AppUtils = owner.owner.i()
                    binding.block = block
                    // A null lifecycle marks a binding that is not yet observed, so registration
                    // with observeLifecycle happens only once per binding.
                    if (binding.lifecycle == null) {
                        binding.lifecycle = lifecycle
                        lifecycle.observeLifecycle(binding)
                    } else if (lifecycle.getStoreOwner().isAtLeast(Lifecycle.State.CREATED)) {
                        val queue = binding.queue
                        val task = LifecycleCollectorTask(binding, block, 1)
                        queue.schedule(Indication(task, true, -2000640158))
                    }
                }
                return Unit
            }

            // Draws the item at the packed (0, 0) position with its own size, passing the scroll
            // state's current offset and no third argument.
            4 -> {
                val scope = o1 as DrawScope
                val item = first as DrawItem
                val f0 = (second as ScrollState).offset
                val center = ErrorLogger.packOffset(0, 0)
                DrawScope.attach(scope, item)
                item.draw(ColorFilterHolder.create(center, item.size), f0, null)
                return Unit
            }

            // Returns a single-element list with the captured function symbol when its name equals
            // the requested name. Otherwise it passes the resolver's nested and inner lookups for
            // that name to CollectionsKt.X and returns that result.
            5 -> {
                val accessorName = o1 as Name
                val resolver = second as ClassDescriptorResolver

                val owner: NamedSymbol = first as FunctionSymbol

                if (owner.name == accessorName) {
                    return listOf(owner)
                } else return CollectionsKt.X(
                    ClassDescriptorResolver.findNested(resolver, accessorName),
                    ClassDescriptorResolver.findInner(resolver, accessorName)
                )
            }

            // Tries three sources in a fixed order: Java classes under the known package names,
            // generated names, and then field classifiers. The first source whose name set
            // contains the name decides the result, and null is returned when none has it or the
            // chosen source finds nothing.
            6 -> {
                val name = o1 as Name
                val context = second as LazyContext
                val resolver = first as ClassDescriptorResolver
                val packages = resolver.packageNames
                val owner = resolver.owner

                if ((packages() as Set<*>).contains(name)) {
                    val finder = (context.components as ComponentContext).javaFinder
                    val classId = ClassIdUtils.classIdOf(owner)
                    // The non-null assertion throws NullPointerException when the owner has no
                    // class id. When it has one, the nested id is the owner's id extended by the
                    // requested name.
                    val nested = classId!!.createNestedClassId(name)

                    val javaClassInfo = resolver.javaClassInfo
                    val found = finder.findClass(
                        ClassRequest(
                            nested,
                            javaClassInfo,
                            2
                        )
                    )
                    // When the Java finder returns null, out stays null and the method returns
                    // null.
                    if (found != null) {
                        val descriptor = LazyClassDescriptor(context, owner, found, null)
                        out = descriptor
                    }
                } else if ((resolver.generatedNames() as Set<*>).contains(name)) {
                    // Every synthetic class generated for this owner and name is collected into a
                    // list so that duplicates can be detected.
                    val list = buildList {
                        ((context.components as ComponentContext).syntheticParts as MultiHandler)
                            .collectClasses(context, owner, name, this)
                    }
                    val size = list.size
                    if (size != 0) {
                        // With zero classes the result stays null, with one that descriptor is
                        // returned, and with two or more an IllegalStateException is thrown whose
                        // message lists them all.
                        if (size != 1) {
                            val s = ("Multiple classes with same name are generated: " + list).toString()
                            throw IllegalStateException(s)
                        }
                        out = CollectionsKt.b0(list) as ClassDescriptor
                    }
                } else {
                    // A name missing from the classifier map gives null, and the method then
                    // returns null.
                    val classifier = (resolver.fieldClassifiers() as Map<*, *>)[name] as JavaField?
                    if (classifier != null) {
                        val holder = context.components as ComponentContext
                        val storage = holder.storageManager as BasicStorageManager
                        // A ResolverProducer for this resolver is wrapped in a StorageValue on the
                        // same storage manager. It is passed to the factory together with the
                        // annotations resolved for the field and the field's source element.
                        val producer = ResolverProducer(resolver, 2)
                        val value = StorageValue(storage, producer)
                        out = ClassDescriptorFactory.create(
                            holder.storageManager,
                            resolver.owner,
                            name,
                            value,
                            CoroutineHelpers.resolveAnnotations(context, classifier),
                            holder.sourceFactory.source(classifier)
                        )
                    }
                }
                return out
            }

            // Resolves a top-level class of the package. The class id is built from the package
            // fqName and the requested name. When the request already carries Java class info, the
            // class is loaded by name through the Kotlin finder's class loader. Otherwise the
            // Kotlin finder is asked directly, using the metadata version from the deserialization
            // configuration.
            7 -> {
                val request = o1 as ClassRequestInfo
                val context = second as LazyContext
                val holder = context.components as ComponentContext
                val lookupScope = first as PackageScope
                val scopeContext = lookupScope.context
                val module = lookupScope.module
                val topName = module.fqName
                val name = ClassId(topName, request.name)
                var javaClassRequest = request.javaClassInfo
                var resultLookup: LookupResult? = null
                if (javaClassRequest != null) {
                    val typeHelper = holder.kotlinFinder
                    val version = ProductUtils.metadataVersion(
                        (scopeContext.components as ComponentContext).deserialization.components().configuration
                    )
                    val s = javaClassRequest.fqName().asString()
                    // If the class cannot be loaded, resultLookup stays null and resolution
                    // continues as if no binary class existed.
                    val loaded = UiHelpers.tryLoadClass(typeHelper.classLoader as ClassLoader, s)
                    if (loaded != null) {
                        val binary = BinaryClassFactory.create(loaded)
                        // BinaryClassFactory may return null, in which case there is again no
                        // lookup result.
                        resultLookup = if (binary != null) LookupResult(binary) else null
                    }
                } else {
                    resultLookup = holder.kotlinFinder.findKotlinClass(
                        name,
                        ProductUtils.metadataVersion(
                            (scopeContext.components as ComponentContext).deserialization.components().configuration
                        )
                    )
                }
                val binaryClass: BinaryClass? = if (resultLookup != null) resultLookup.binaryClass as BinaryClass else null
                val mapped = if (binaryClass != null) JavaClassMapper.classId(binaryClass.klass) else null
                // Continues only when there is no binary class, or when its class id is top-level
                // (the parent of its relative name is the root) and not local. Nested or local
                // binary classes make the method return null.
                if (mapped == null || mapped.relativeName.parent().isRoot() && !mapped.isLocal) {
                    // ClassLookup here means "fall back to a Java lookup". A binary class of kind
                    // CLASS that deserializes becomes ClassFound. A CLASS whose data or
                    // deserialization is null stays ClassLookup. Any other header kind becomes
                    // ClassNotFound, which returns null without trying Java.
                    var resolution: ClassResolution = ClassLookup.INSTANCE
                    if (binaryClass != null) {
                        if (binaryClass.header.kind as ClassKind == ClassKind.CLASS) {
                            val annotations = (scopeContext.components as ComponentContext).deserialization
                            val classData = annotations.readClassData(binaryClass)
                            val found: ClassDescriptor? = if (classData == null) null else {
                                annotations.components().classDeserializer
                                    .deserializeClass(JavaClassMapper.classId(binaryClass.klass), classData)
                            }
                            if (found != null) {
                                resolution = ClassFound(found)
                            }
                        } else {
                            resolution = ClassNotFound.INSTANCE
                        }
                    }
                    if (resolution is ClassFound) {
                        out = resolution.descriptor
                    } else if (resolution !is ClassNotFound) {
                        if (resolution !is ClassLookup) {
                            // Only the three known resolution types are handled, and any other
                            // type throws InvalidBranchException.
                            throw InvalidBranchException(0)
                        }
                        // The Java finder is queried only when the request had no Java class info,
                        // using request kind 4 and no extra info.
                        if (javaClassRequest == null) {
                            javaClassRequest = holder.javaFinder.findClass(
                                ClassRequest(
                                    name,
                                    null,
                                    4
                                )
                            )
                        }
                        val jInfo = javaClassRequest
                        val kinds = LookupKind.values()
                        val cid: QualifiedName? = jInfo?.fqName()
                        // Accepts only a top-level class of this exact package. For package a.b,
                        // the class a.b.C has parent a.b and is accepted, while a.b.C.D has parent
                        // a.b.C and is rejected.
                        if (cid != null && !cid.isRoot() && cid.parent() == module.fqName) {
                            val descriptor = LazyClassDescriptor(context, module, jInfo, null)
                            out = descriptor
                        }
                    }
                }
                return out
            }

            // A name absent from the map's class table returns null. Otherwise a descriptor is
            // built on the resolver storage from the map's storage value, a ModuleDescriptorKind
            // wrapping a kind 17 DispatchLambda over the context and the qualified entry, and
            // Visibility.EMPTY.
            8 -> {
                val name = o1 as Name
                val map = first as ClassMap
                val qualified = (map.classes as LinkedHashMap<*, *>)[name] as Qualified?
                if (qualified != null) {
                    val context = second as ClassLookupContext
                    val threadHolder = context.holder
                    out = ClassDescriptorFactory.create(
                        (threadHolder.resolver as ResolverHolder).storage,
                        context,
                        name,
                        map.storage as StorageValue<*>,
                        ModuleDescriptorKind(
                            (threadHolder.resolver as ResolverHolder).storage,
                            DispatchLambda(17, context, qualified)
                        ),
                        Visibility.EMPTY
                    )
                }
                return out
            }

            // The argument is an index into the second list, and that element is passed to the
            // first function. An index outside the list throws IndexOutOfBoundsException. Cases
            // 10, 11, 19, 24, 25, 28 and the else branch work the same way with other function
            // types.
            9 -> {
                val index = (o1 as Number).toInt()
                return (first as DispatchFunction1)(
                    (second as List<*>)[index]
                )
            }

            10 -> {
                val index = (o1 as Number).toInt()
                return (first as DispatchFunction1)(
                    (second as List<*>)[index]
                )
            }

            11 -> {
                val index = (o1 as Number).toInt()
                return (first as DispatchFunction1)(
                    (second as List<*>)[index]
                )
            }

            // The callback runs only when the new value differs by equals from the captured one.
            // Null against null, or an equal value, causes no call.
            12 -> {
                val value = o1 as TextFieldValue?
                if ((first as TextFieldValue?) != value) {
                    (second as Function1<Any?, Any?>).invoke(value)
                }
                return Unit
            }

            // Returns true and clears the controller's selection only when the focus state is in
            // Selection mode, the key code is 4 and the action type is 1. Every other event
            // returns false and is left unhandled.
            13 -> {
                val event = (o1 as KeyEventHolder).event
                if ((first as FocusState).selectionMode == SelectionMode.Selection
                    && event.keyCode == 4
                    && AppUtils.getKeyEventActionType(event) == 1
                ) {
                    (second as TextFieldController).updateSelection(null)
                    flag = 1
                }
                return flag != 0
            }

            // When collectPlacements returns null, nothing is drawn. Each placement's block is
            // called per item to obtain its packed value, and a null block places the item with
            // 0L. flag serves as the list index.
            14 -> {
                val scope = o1 as DrawScope
                val list = CommandKeys.collectPlacements(first as List<*>?, (second as FocusRequester).layout)
                if (list != null) {
                    val size = list.size
                    while (flag < size) {
                        val pair = list[flag] as Pair<*, *>
                        val item = pair.first as DrawItem
                        val block = pair.second as Function0<*>?
                        var f1 = 0L
                        if (block != null) {
                            f1 = (block() as ColorFilterHolder).packed
                        }
                        DrawScope.place(scope, item, f1)
                        ++flag
                    }
                }
                return Unit
            }

            // Handles only events from a non-virtual device that supports source 513, with action
            // type 2 and an event source other than 257. Key ids 19 to 22 return the Boolean from
            // e called with 5, 6, 3 and 4 respectively. Id 23 triggers the keyboard, if one is
            // present, and always returns true. Any other key returns false.
            15 -> {
                val event = (o1 as KeyEventHolder).event
                val owner = first as FocusDirectionHolder
                val device: InputDevice? = event.device
                if (device != null) {
                    if (device.supportsSource(513)
                        && !device.isVirtual
                        && AppUtils.getKeyEventActionType(event) == 2
                        && event.source != 257
                    ) {
                        if (CommandKeys.matches(19, event)) {
                            flag = if ((owner as androidx.compose.ui.focus.b_2).e(5)) 1 else 0
                        } else if (CommandKeys.matches(20, event)) {
                            flag = if ((owner as androidx.compose.ui.focus.b_2).e(6)) 1 else 0
                        } else if (CommandKeys.matches(21, event)) {
                            flag = if ((owner as androidx.compose.ui.focus.b_2).e(3)) 1 else 0
                        } else if (CommandKeys.matches(22, event)) {
                            flag = if ((owner as androidx.compose.ui.focus.b_2).e(4)) 1 else 0
                        } else if (CommandKeys.matches(23, event)) {
                            val keyboard = (second as FocusState).keyboard
                            if (keyboard != null) {
                                (keyboard as Focusable).trigger()
                            }
                            flag = 1
                        }
                    }
                }
                return flag != 0
            }

            // The layout scope is ignored. Each call returns a new kind 7 DisposableEffectHandler
            // built from the captured boolean state and interaction source.
            16 -> {
                val scope = o1 as LayoutScope?

                return DisposableEffectHandler(
                    7,
                    first as BooleanState,
                    second as InteractionSource
                )
            }

            // Builds one style by merging up to four TextMeasure layers in a fixed order: base
            // always, then primary if flag bit 1 is set, secondary if bit 2 is set, and tertiary
            // if bit 4 is set. The merged style is applied over the layout's start..end range only
            // when it is non-null.
            17 -> {
                val commandSet = o1 as KeyboardActions
                val modifier = (second as FocusOwner).state
                val layout = first as TextLayoutResult
                val textState = layout.source
                val style = (textState as TextFieldState).style()
                var start: TextMeasure? = null
                if (style != null) {
                    start = style.base
                }
                var end: TextMeasure? = null
                if ((modifier.flags() and 1) != 0) {
                    val endStyle = (textState as TextFieldState).style()
                    if (endStyle != null) {
                        end = endStyle.primary
                    }
                }
                // A null base leaves end as the primary layer alone rather than merging it. With
                // flags 5 and a base, end is base.merge(primary), then tail is end.merge(null),
                // and mark is tail.merge(tertiary).
                if (start != null) {
                    end = start.merge(end)
                }
                var tail: TextMeasure? = null
                if ((modifier.flags() and 2) != 0) {
                    val tailStyle = (textState as TextFieldState).style()
                    if (tailStyle != null) {
                        tail = tailStyle.secondary
                    }
                }
                if (end != null) {
                    tail = end.merge(tail)
                }
                if ((modifier.flags() and 4) != 0) {
                    val styleAll = (textState as TextFieldState).style()
                    if (styleAll != null) {
                        mark = styleAll.tertiary
                        out = mark
                    }
                }
                if (tail != null) {
                    mark = tail.merge(mark)
                    out = mark
                }
                // out mirrors mark and is set only when some layer produced a value, so a field
                // with no style and no flag bits applies nothing.
                if (out != null) {
                    val rangeStart = layout.start
                    val rangeEnd = layout.end
                    commandSet.target.applyStyle(mark, rangeStart, rangeEnd)
                }
                return Unit
            }

            // Items in the first list are placed with their stored packed values. Items in the
            // second list are then placed with values computed by calling each pair's block, or 0L
            // when the block is null. Both lists are drawn in order, the first before the second.
            18 -> {
                val scope = o1 as DrawScope
                val first2 = first as List<*>?
                if (first2 != null) {
                    val size = first2.size
                    for (index in 0 until size) {
                        val pair = first2[index] as Pair<*, *>
                        DrawScope.place(scope, pair.first as DrawItem, (pair.second as ColorFilterHolder).packed)
                    }
                }
                val second2 = second as List<*>?
                if (second2 != null) {
                    val size = second2.size
                    while (flag < size) {
                        val pair = second2[flag] as Pair<*, *>
                        val item = pair.first as DrawItem
                        val block = pair.second as Function0<*>?
                        var f1 = 0L
                        if (block != null) {
                            f1 = (block() as ColorFilterHolder).packed
                        }
                        DrawScope.place(scope, item, f1)
                        ++flag
                    }
                }
                return Unit
            }

            19 -> {
                val index = (o1 as Number).toInt()
                return (first as StateLambda)(
                    (second as List<*>)[index]
                )
            }

            // Records the start of the first match only once, since -1 is the unset sentinel, and
            // records the exclusive end of the latest match. For matches at 2..4 and then 7..9,
            // the first ref ends as 2 and the second as 10. The empty return means a Regex.replace
            // transform deletes every match.
            20 -> {
                val result = o1 as MatchResult
                val range = first as Ref.IntRef
                if (range.element == -1) {
                    range.element = result.range.first
                }
                (second as Ref.IntRef).element = result.range.last + 1
                return ""
            }

            // The lifecycle owner is held weakly. While it is alive, an observer for this effect
            // and bundle is registered and the dispose function is a kind 24 DispatchLambda over
            // the observable and the observer. Once the owner has been collected, the default
            // thunk is used instead.
            21 -> {
                val scope = o1 as LayoutScope
                val effect = first as LifecycleEffect
                val bundle = second as Bundle?
                val lifecycleOwner = effect.ownerRef.get() as androidx.lifecycle.u_2?

                val function: Function0<*>
                if (lifecycleOwner != null) {
                    val observer = LifecycleObserver(effect, bundle)
                    val observable: AppUtils = lifecycleOwner.i()
                    observable.observeLifecycle(observer)

                    function = DispatchLambda(24, observable, observer)
                } else {
                    function = ThunkFunction.DEFAULT
                }
                val events = LifecycleEffect.EVENTS
                val length = events.size
                // Every entry of EVENTS is attached to the effect's target whether or not an owner
                // was found.
                for (index in 0 until length) {
                    val event = events[index]
                    LifecycleEffect.attach(effect.target, event)
                }

                return LifecycleDisposer(function, effect, bundle)
            }

            // Prefers an explicit type argument stored under this index. If there is none, it
            // reads the array with a bounds check and returns TypeArgument.EMPTY when out of
            // range. With a two-element array, index 1 returns the array element, while index 5 or
            // -1 returns EMPTY.
            22 -> {
                val index = (o1 as Number).toInt()
                val list = first as TypeArguments?
                val argument: TypeArgument?
                if (list != null) {
                    argument = list.byIndex.get(index) as TypeArgument?
                    if (argument != null) {
                        return argument
                    }
                }
                val array = second as Array<TypeArgument>
                if (index >= 0) {
                    if (index <= array.size - 1) {
                        return array[index]
                    }
                }
                return TypeArgument.EMPTY
            }

            // Returns true for a ConstantAnnotation that is forced, or for any ConstantAnnotation
            // when the holder kind is TYPE_PARAMETER_BOUNDS. Otherwise it returns true only when
            // the type's declaration is known to NullabilityNames.lookup and the annotation's
            // TARGET argument lists "TYPE".
            23 -> {
                val holder = first as NullabilityHolder
                val holderContext = holder.context as LazyContext
                val type = (second as TypeRefinementContext).type

                val annotation = o1 as Annotated
                if (annotation is ConstantAnnotation) {
                    if (annotation.forced || holder.kind as TypeArgumentKind == TypeArgumentKind.TYPE_PARAMETER_BOUNDS) {
                        flag = 1
                        return flag != 0
                    }
                }
                if (type != null) {
                    val x = type as Nullability
                    val e1 = NullabilityNames.ANNOTATION_NAME
                    val declaration = x.typeConstructor().declaration()
                    if (declaration != null && NullabilityNames.lookup(declaration) != null) {
                        val o4 = AnnotationArguments.argument(annotation, TargetNames.TARGET)
                        if (o4 != null) {
                            val list = AnnotationArguments.enumValues(o4, false)
                            if (list.isNotEmpty()) {
                                val iterator = list.iterator()
                                // Scans the enum values until it meets "TYPE", which sets flag. If
                                // the iterator runs out first, the method returns false.
                                do {
                                    if (!iterator.hasNext()) {
                                        return flag != 0
                                    }
                                } while (iterator.next() as String != "TYPE")
                                flag = 1
                            }
                        }
                    }
                }
                return flag != 0
            }

            24 -> {
                val index = (o1 as Number).toInt()
                return (first as ItemFunction)(
                    (second as List<*>)[index]
                )
            }

            25 -> {
                val index = (o1 as Number).toInt()
                return (first as ItemFunction)(
                    (second as List<*>)[index]
                )
            }

            // Extends the selection to the pointer position only when the controller has focus,
            // its text is non-empty and its focus state has a layout. The pointer is consumed only
            // when the extension actually ran.
            26 -> {
                val pointer = o1 as PointerEvent
                val handler = first as SelectionGestureHandler
                val time = pointer.position
                val strategy = second as SelectionStrategy
                val controller = handler.controller as TextFieldController
                if (controller.hasFocus() && controller.value().annotated.text.length != 0) {
                    val focus = controller.focusState
                    if (focus != null && focus.layout() != null) {
                        handler.extendSelection(controller.value(), time, false, strategy)
                        flag = 1
                    }
                }
                if (flag != 0) {
                    pointer.consume()
                }
                return Unit
            }

            // Always adds four menu items, whose enabled state comes from the current selection,
            // whether the field is editable, and the clipboard.
            27 -> {
                val menu = o1 as ContextMenuContent
                val holder = first as TextFieldController

                val stateHolder = holder.editable
                val collapsed = TextRangeUtils.isCollapsed(holder.value().selection)
                val menuState = second as MenuState

                // Item 1 needs a non-collapsed selection in an editable field, while item 2 needs
                // only a non-collapsed selection.
                var enabled = !collapsed && stateHolder.value as Boolean
                ContextMenuContent.addItem(menu, CommandId(1), enabled, MenuCallback(menuState, holder, 0))

                enabled = !collapsed
                ContextMenuContent.addItem(menu, CommandId(2), enabled, MenuCallback(menuState, holder, 1))

                // Item 3 starts disabled and is enabled only for an editable field whose
                // clipboard's primary clip description reports a text MIME type. A missing
                // clipboard or description leaves it disabled.
                enabled = false
                if (stateHolder.value as Boolean) {
                    val clipboard = holder.clipboard
                    if (clipboard != null) {
                        val primaryClipDescription: ClipDescription? =
                            (clipboard as ClipboardHolder).manager.primaryClipDescription
                        enabled =
                            if (primaryClipDescription != null) primaryClipDescription.hasMimeType("text/*") else false
                    }
                }
                ContextMenuContent.addItem(menu, CommandId(3), enabled, MenuCallback(menuState, holder, 2))

                // Item 4 is disabled only when the selection length equals the text length. For
                // example, with five characters a selection of 0..5 disables it and 1..3 enables
                // it.
                enabled = TextRangeUtils.lengthOf(holder.value().selection) != holder.value().annotated.text.length
                ContextMenuContent.addItem(menu, CommandId(4), enabled, MenuCallback(menuState, holder, 3))

                return Unit
            }

            // Like the other index cases, the argument selects an element of the second list,
            // which the ScreenFactory in first is applied to. The else branch below does the same
            // for any kind that has no branch of its own.
            28 -> {
                val index = (o1 as Number).toInt()
                return (first as ScreenFactory)(
                    (second as List<*>)[index]
                )
            }

            else -> {
                val index = (o1 as Number).toInt()
                return (first as ScreenFactory)(
                    (second as List<*>)[index]
                )
            }

        }
    }

}
