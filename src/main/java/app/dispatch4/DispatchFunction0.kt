/*
 * Packs many unrelated zero-argument actions into one Function0: the kind chosen at construction
 * selects a branch in invoke, and target is cast to the type that branch expects. Branches cover
 * small value reads, one-shot initialization, Android input service lookups, scheduling and
 * cancellation, a keyed multimap build, a reflective options copy, a focus search over a node
 * tree, and building constructor descriptors for a type alias. The class keeps no state between
 * calls; only what a branch writes on its target persists. A target of the wrong type is not
 * caught at construction but fails with ClassCastException when invoke runs.
 */
package app.dispatch4

import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import animation.fling.AnimationTarget
import animation.fling.FloatAnimatable
import app.aliases.AliasDescriptorImpl
import app.annotations.AnnotationSets
import app.annotations.BuiltInAnnotation
import app.builtins.BuiltinsHolder
import app.classes.ModalityKind
import app.classes.ScopeHolder
import app.collection.HashSlotMap
import app.config.ConfigKey
import app.coroutines.AsyncResult
import app.coroutines.DeferredHandle
import app.data.ParameterBridge
import app.delegates.OptionDelegate
import app.delegation.CompositeNode
import app.descriptors.AliasConstructorDescriptor
import app.descriptors.AliasDescriptor
import app.descriptors.DeferredValueHolder
import app.descriptors.FunctionEntity
import app.descriptors.ReceiverParameter
import app.dispatch2.TaskDispatcher
import app.errors.cancellationException
import app.focus.FocusOps
import app.focus.FocusRequestMode
import app.focus.FocusTarget
import app.fold.TreeNode
import app.gestures.ActionNode
import app.gestures.FocusGroupNode
import app.holder.StateContainer
import app.input.InputViewHolder
import app.names.ReceiverNames
import app.navigation.ScreenContent
import app.navigator.NavigationController
import app.dalmezo.AnimationRunner
import app.properties.OptionProperty
import app.receivers.ContextReceiverValue
import app.refiner.TypeRefiners
import app.refresh.RefreshNotifier
import app.renderer.OptionUpdates
import app.renderer.RendererOptions
import app.renderer.TypeRenderer
import app.runtime.JoinedKey
import app.runtime.KeyEntry
import app.runtime.KeyMap
import app.runtime.PendingGroup
import app.runtime.RecomposeLoop
import app.runtime.RunState
import app.scopes.ClassScope
import app.screens.ScreenComponentsKt
import app.state.ValueHolder
import app.store.ConfigStore
import app.text.VersionedNode
import app.traversal.NodeTraversal
import app.ui.compose2.UiUtilsKt
import app.ui.compose6.ActionHandler
import app.ui.compose6.EventQueue
import app.ui.compose6.LoadEvent
import app.ui.compose6.LoadKind
import app.units.DensityScale
import app.util5.AbbreviationTypes
import app.util5.TypeArgument
import app.util5.TypeRemapper
import app.util5.VarianceKind
import app.vectors.NodeVector
import app.work.WorkController

/**
 * Each instance is bound to one target and one kind for its whole life, so the same target can
 * back several instances that differ only in kind.
 */
class DispatchFunction0(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {

    /**
     * Kinds outside 0 through 23, negative ones included, all fall into the else branch and treat
     * target as a TypeArgument.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val self = target as DensityScale
            self.scaled(125)
        }

        1 -> {
            val self = target as ParameterListener
            self.delegate.resolve(ParameterKeys.DEFAULT)
        }

        // Goes through Number so any numeric box converts to Float; a non-numeric value throws
        // ClassCastException.
        2 -> ((target as ValueHolder).value as Number).toFloat()

        3 -> {
            val self = target as ConfigStore
            ConfigKey(self)
        }

        // The target must be both an AnimationTarget and a FloatAnimatable, and the current
        // animated value must be a Number, as in kind 2.
        4 -> (((target as AnimationTarget) as FloatAnimatable).animatable.current() as Number).toFloat()

        5 -> {
            val self = target as VersionedNode
            // Bumps only while version still equals lastVersion, so repeated calls before
            // lastVersion changes bump once: lastVersion 3 and version 3 gives 4, and a second
            // call leaves 4.
            if (self.lastVersion == self.version.readValue()) {
                self.version.writeValue(self.version.readValue() + 1)
            }
            Unit
        }

        6 -> {
            val self = target as BuiltinsHolder
            // The initializer is one-shot: it runs on the first call and is cleared right after,
            // so any later call finds null and throws AssertionError.
            val init = self.initializer
                ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
            val instance = init()
            self.initializer = null
            instance
        }

        7 -> {
            val self = target as ParameterBridge
            // The owner must be a View; its Context supplies the input method system service.
            val context: Context = (self.owner as View).context
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }

        8 -> {
            val self = target as InputViewHolder
            // Passing false tells BaseInputConnection that the view is not a full editor.
            BaseInputConnection(self.view, false)
        }

        9 -> {
            val self = target as WorkController
            // Queues a TaskDispatcher bound to the same controller on the controller's own
            // executor and returns Unit without waiting for it.
            self.executor().execute(TaskDispatcher(self, 13))
            Unit
        }

        10 -> {
            // The last stack item is the current screen; when it is null the call throws
            // IllegalStateException instead of returning null.
            val self = target as NavigationController
            (self.stack.lastItemState.value as ScreenContent?) ?: error("Navigator has no screen")
        }

        11 -> {
            val self = target as ScopeHolder
            @Suppress("UNCHECKED_CAST")
            (self.scopeFactory as (Any?) -> Any?)(TypeRefiners.DEFAULT) as ClassScope
        }

        12 -> {
            val self = target as AsyncResult
            AnimationRunner.wrap(self.result())
        }

        13 -> {
            val self = target as PendingGroup
            val delegate = self.keyInfos
            // Builds a multimap from the key infos, sized to their count: each entry is stored
            // under its key, and entries sharing a key are gathered into one MutableList in input
            // order.
            val newMap = HashSlotMap(delegate.size)
            val elements = delegate
            for (index in 0 until elements.size) {
                val entry = elements[index] as KeyEntry
                var value: Any = entry
                val key = entry.objectKey
                val id = entry.key
                // An entry with an objectKey is keyed by the pair of id and objectKey, otherwise
                // by id alone, so equal ids with different objectKeys stay separate.
                val hashCode: Any = if (key != null) JoinedKey(id, key) else id
                // negative when the key is not in the map yet
                val index2 = newMap.findInsertIndex(hashCode)

                val containsKey = index2 < 0
                val previous = if (!containsKey) newMap.values[index2] else null

                // A second hit on a key turns the stored entry into a two-element list; later hits
                // append to that list. Entries e1, e2, e3 with keys A, A, B give A to [e1, e2] and
                // B to e3.
                if (previous != null) {
                    value = if (previous !is MutableList<*>) {
                        mutableListOf(previous, value)
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        val createdList = previous as MutableList<Any>
                        createdList.add(value)
                        createdList
                    }
                }

                if (containsKey) {
                    // The inverted negative index is the free slot: a result of -4 inserts at slot
                    // 3.
                    val insertIndex = index2.inv()
                    newMap.keys[insertIndex] = hashCode
                    newMap.values[insertIndex] = value
                } else {
                    newMap.values[index2] = value
                }
            }
            KeyMap(newMap)
        }

        14 -> {
            val self = target as RecomposeLoop
            // The frame awaiter is taken under stateLock, but resumeWith runs after the lock is
            // released, so the resumed code does not run while holding it.
            synchronized(self.stateLock) {
                val result = self.takeFrameAwaiter()
                // compareTo at or below zero means the state is ShuttingDown or ordered before it,
                // and then the branch throws a cancellation carrying closeCause rather than
                // resuming.
                val costOfRead = (self.state.value as RunState).compareTo(RunState.ShuttingDown)
                if (costOfRead <= 0) {
                    throw cancellationException("Recomposer shutdown; frame clock awaiter will never resume", self.closeCause)
                }
                result
            }?.resumeWith(Result.success(Unit))
            Unit
        }

        15 -> {
            val self = target as ActionHandler
            // Only the first queued event is inspected; an empty queue, or a first event that is
            // not a refresh LoadEvent, yields null.
            val refreshEvent = ((self.pager.source as StateContainer).current as EventQueue).events()
                .firstOrNull()
            if (refreshEvent is LoadEvent && refreshEvent.loadType == LoadKind.REFRESH) {
                refreshEvent
            } else {
                null
            }
        }

        16 -> {
            val self = target as DeferredHandle
            // Cancels with no cause and returns Unit.
            self.cancel(null)
            Unit
        }

        17 -> {
            val self = target as RefreshNotifier
            // Emits one Unit on the signals channel for each call.
            self.signals.send(Unit)
            Unit
        }

        18 -> {
            val self = target as BuiltInAnnotation
            // Looks up the built-in class by its stored name and returns that class's default
            // type.
            self.builtIns.findClass(self.className).defaultType
        }

        19 -> {
            val self = target as TypeRenderer
            val changeOptions = OptionUpdates.DEFAULT
            val options = self.options
            // Makes a fresh RendererOptions and copies only fields holding an OptionProperty into
            // it; every other field keeps the value a new RendererOptions starts with.
            val copy = RendererOptions()
            val declaredFields = RendererOptions::class.java.declaredFields
            for (field in declaredFields) {
                // static fields are skipped
                if ((field.modifiers and 8) == 0) {
                    field.isAccessible = true
                    val property = field.get(options) as? OptionProperty
                    if (property != null) {
                        // result is not used
                        field.name.startsWith("is")
                        // Each copied field gets a new OptionDelegate with the same current value
                        // but bound to the copy, so edits to the copy do not write through to
                        // self.options.
                        field.set(copy, OptionDelegate(property.value, copy))
                    }
                }
            }
            // The updates are applied while the copy is still unlocked, and locked is set only
            // afterwards.
            changeOptions.invoke(copy)
            copy.locked = true
            TypeRenderer(copy)
        }

        20 -> {
            val self = target as ActionNode
            self.onAction.invoke()
            // Always reports true once onAction returns; an exception thrown by onAction
            // propagates instead.
            true
        }

        21 -> {
            val self: TreeNode = target as FocusGroupNode
            val placeable = FocusRequestMode.DEFAULT
            // First walks down from the group's own node through composite delegates looking for a
            // FocusTarget; only if that yields nothing does the second phase scan the node's
            // children.
            var startNode: TreeNode? = self.node
            var pendingNodes: NodeVector? = null
            var result = false

            loop@ while (true) {
                // startNode becomes null once the delegate walk is exhausted, which starts the
                // child scan; that scan needs the root node attached and throws otherwise.
                if (startNode == null) {
                    val rootNode = self.node
                    if (!rootNode.isAttached) {
                        error("visitChildren called on an unattached node")
                    }
                    val queue = NodeVector(arrayOfNulls<TreeNode>(16))
                    if (rootNode.child != null) {
                        queue.add(rootNode.child)
                    } else {
                        NodeTraversal.addChildren(queue, rootNode)
                    }
                    outer@ while (queue.isNotEmpty()) {
                        // Removing from the end makes the scan depth-first; the vector starts with
                        // room for 16 nodes.
                        var thisNode: TreeNode? = queue.removeAt(queue.size - 1) as TreeNode
                        // aggregateChildKindSet tells whether any node below carries bit 1024;
                        // subtrees without it are skipped and only their children are queued.
                        if ((thisNode.aggregateChildKindSet and 1024) != 0) {
                            while (thisNode != null) {
                                if ((thisNode.kindSet and 1024) != 0) {
                                    var child: NodeVector? = null
                                    var childNode: TreeNode? = thisNode
                                    while (childNode != null) {
                                        if (childNode is FocusTarget) {
                                            val traversableNode = childNode
                                            if (traversableNode.focusState().active) {
                                                // The first FocusTarget found decides the answer: an
                                                // active one returns its focused result, and a null
                                                // result ends the scan with false.
                                                result = FocusOps.focusedResult(traversableNode, 7) ?: break@outer
                                                break@loop
                                            }
                                            result = FocusOps.performRequest(traversableNode, 7, placeable)
                                            break@loop
                                        } else if ((childNode.kindSet and 1024) != 0 && childNode is CompositeNode) {
                                            var wrapper = childNode.firstDelegate
                                            var pendingCount = 0
                                            while (wrapper != null) {
                                                if ((wrapper.kindSet and 1024) != 0) {
                                                    pendingCount++
                                                    if (pendingCount == 1) {
                                                        childNode = wrapper
                                                    } else {
                                                        if (child == null) {
                                                            child = NodeVector(arrayOfNulls<TreeNode>(16))
                                                        }
                                                        if (childNode != null) {
                                                            child.add(childNode)
                                                            childNode = null
                                                        }
                                                        child.add(wrapper)
                                                    }
                                                }
                                                wrapper = wrapper.child
                                            }
                                            if (pendingCount == 1) {
                                                continue
                                            }
                                        }
                                        childNode = NodeTraversal.pop(child)
                                    }
                                    // Only the first node in the child chain with bit 1024 is
                                    // examined before moving to the next queued node.
                                    break
                                }
                                thisNode = thisNode.child
                            }
                        } else {
                            NodeTraversal.addChildren(queue, thisNode)
                        }
                    }
                    // Reaching here means no FocusTarget was found below the node, so the answer
                    // is false.
                    result = false
                    break
                }

                val resolvedStart = startNode!!
                // An inactive target gets a focus request and its outcome is returned; an active
                // one returns its focused result, with null read as false.
                if (resolvedStart is FocusTarget) {
                    val traversableNode = resolvedStart
                    if (!traversableNode.focusState().active) {
                        result = FocusOps.performRequest(traversableNode, 7, placeable)
                        break
                    }
                    val providedValues = FocusOps.focusedResult(traversableNode, 7)
                    result = providedValues ?: false
                    break
                }

                // Among delegates with bit 1024, a single match is descended into directly; with
                // two or more, all of them go onto pendingNodes and are visited one at a time.
                if ((resolvedStart.kindSet and 1024) != 0 && resolvedStart is CompositeNode) {
                    var wrapper = resolvedStart.firstDelegate
                    var pendingCount = 0
                    while (wrapper != null) {
                        if ((wrapper.kindSet and 1024) != 0) {
                            pendingCount++
                            if (pendingCount == 1) {
                                startNode = wrapper
                            } else {
                                if (pendingNodes == null) {
                                    pendingNodes = NodeVector(arrayOfNulls<TreeNode>(16))
                                }
                                if (startNode != null) {
                                    pendingNodes.add(startNode)
                                    startNode = null
                                }
                                pendingNodes.add(wrapper)
                            }
                        }
                        wrapper = wrapper.child
                    }
                    if (pendingCount == 1) {
                        continue
                    }
                }

                // Takes the next pending node; when none is left the loop enters the child scan.
                startNode = NodeTraversal.pop(pendingNodes)
            }

            result
        }

        22 -> {
            val self = target as AliasDescriptor
            val instance = self as AliasDescriptorImpl
            // An alias with no expanded class has no constructors, so the result is an empty list.
            val declaringClass = instance.expandedClass()
            if (declaringClass == null) {
                emptyList<Any>()
            } else {
                val constructors = declaringClass.constructors
                val aliasConstructors = ArrayList<Any>()
                for (classConstructor in constructors) {
                    val storageManager = self.storageManager
                    val emptyAnnotations = AnnotationSets.EMPTY
                    // The substitutor is rebuilt from the expanded type for each constructor; when
                    // the class or the substitution is missing, that constructor is dropped.
                    val substitutor = if (instance.expandedClass() == null) {
                        null
                    } else {
                        TypeRemapper.create(instance.expandedType())
                    }
                    val aliasConstructor = if (substitutor == null) {
                        null
                    } else {
                        val substituted = classConstructor.substitute(substitutor)
                        if (substituted == null) {
                            null
                        } else {
                            val descriptor = AliasConstructorDescriptor(
                                storageManager, self, substituted, null,
                                classConstructor.annotations, classConstructor.kind, self.source
                            )
                            val valueParameters = classConstructor.valueParameters
                            if (valueParameters == null) {
                                // A missing parameter list is reported with code 28 and then
                                // aborts with NullPointerException rather than skipping the
                                // constructor.
                                FunctionEntity.reportNullResult(28)
                                throw NullPointerException()
                            }
                            val parameters = FunctionEntity.substituteValueParameters(
                                descriptor, valueParameters, substitutor, false, false, null
                            )
                            if (parameters == null) {
                                null
                            } else {
                                // The return type is the substituted constructor's class type
                                // carrying the alias's default type as its abbreviation, so the
                                // alias name is kept for rendering.
                                val returnType = AbbreviationTypes.withAbbreviation(
                                    UiUtilsKt.getClassTypeOrThrow((substituted as FunctionEntity).returnType.unwrap()),
                                    instance.defaultType
                                )
                                // The class constructor's dispatch receiver, with its type
                                // substituted invariantly, becomes the alias constructor's
                                // extension receiver.
                                val extensionReceiver = classConstructor.dispatchReceiver?.let { receiver ->
                                    ScreenComponentsKt.createExtensionReceiverDescriptor(
                                        descriptor,
                                        substitutor.substitute(receiver.type, VarianceKind.INVARIANT),
                                        emptyAnnotations
                                    )
                                }
                                val classEntity = instance.expandedClass()
                                val contextReceivers = if (classEntity != null) {
                                    // Each context receiver is rebuilt against the expanded class
                                    // with its type substituted and its label kept, and is named
                                    // by its position.
                                    classConstructor.contextReceiverParameters.mapIndexed { index, parameter ->
                                        val substitutedType = substitutor.substitute(parameter.type, VarianceKind.INVARIANT)
                                        val labelName = (parameter.value() as ContextReceiverValue).labelName()
                                        val receiver = ContextReceiverValue(classEntity, substitutedType, labelName)
                                        ReceiverParameter(classEntity, receiver, emptyAnnotations, ReceiverNames.forIndex(index))
                                    }
                                } else {
                                    emptyList()
                                }
                                // The descriptor is finalized as FINAL with the alias's own type
                                // parameters and visibility.
                                descriptor.initialize(
                                    extensionReceiver, null, contextReceivers, self.typeParameters(),
                                    parameters, returnType, ModalityKind.FINAL, self.visibility
                                )
                                descriptor
                            }
                        }
                    }
                    // Constructors that failed substitution were mapped to null and are left out,
                    // so the list can be shorter than the class's constructor list.
                    if (aliasConstructor != null) {
                        aliasConstructors.add(aliasConstructor)
                    }
                }
                aliasConstructors
            }
        }

        // Reading lazyValue forces it on first use; the value must be a List.
        23 -> (target as DeferredValueHolder).lazyValue.value as List<*>

        else -> {
            val self = target as TypeArgument
            // Returns the argument's type unchanged.
            self.type
        }
    }
}
