/*
 * Runs one of many small zero-argument actions, chosen by an integer index fixed at construction
 * and applied to a single captured receiver. Each branch casts that receiver to the type it
 * expects, so a mismatched index and receiver fail with ClassCastException only when invoke runs.
 * Some branches build values such as name sets, scope arrays, getters, input connections or
 * database helpers. Others change UI node state and return Unit or true. The single-argument
 * constructor wraps another Function0 and always uses index 4, and any index above 28 reaches the
 * map-hash branch.
 */
package app.review2

import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.bounds.TypeBounds
import app.callbacks.ErrorReceiver
import app.classes.ClassRegistry
import app.content.ContentSpec
import app.database.DatabaseHelper
import app.database.DatabaseOpener
import app.database.DatabaseReference
import app.declarations.PropertyItem
import app.declarations.TypeParameterItem
import app.declarations.impl.FunctionItemBase
import app.descriptors.ScopeQueries
import app.deserialized.LoadedClass
import app.deserialized.LoadedDeclaration
import app.deserialized.LoadedMemberScope
import app.effects.NodeEffects
import app.errors.ErrorKind
import app.errors.ErrorTypes
import app.geometry.Dimensions
import app.geometry.PackedDimensions
import app.input.InputMethodSession
import app.input.TextInputHost
import app.javapackages.PackageScopeBuilder
import app.javaresolve.JavaComponentSet
import app.lambdas.LambdaBase
import app.lazy.LazyListSource
import app.lists.ListHelpers
import app.metadata.NameTable
import app.nodes.NodeHelpers
import app.pending.ClearableNode
import app.pending.ResettableNode
import app.phase.Phase
import app.phase.PhaseHolder
import app.reflection.Property0
import app.reflection.Property0Getter
import app.reflection.Property1
import app.reflection.Property1Getter
import app.reflection.Property2
import app.reflection.Property2Getter
import app.reflection.ReflectedMember
import app.reflection.ReflectedType
import app.reflection.ReflectedTypeParameter
import app.reflection.ReflectionSupport
import app.refs.DescriptorRef
import app.refs.ErasureKey
import app.scopes.MemberLookup
import app.slots.ContentSlot
import app.slots.SlotProvider
import app.switches.ExpandNode
import app.switches.ExpandToggle
import app.toggle.ToggleNode
import app.types.BoundHolder
import app.types.LazySupertypes
import app.types.SupertypeList
import app.updates.NodeUpdates
import java.io.File
import kotlin.jvm.functions.Function0

class DispatchFunction0 : LambdaBase, Function0<Any?> {
    /**
     * Selects the branch in invoke: 0 through 28 have their own branches, and every other value,
     * negatives included, falls to the map-hash branch.
     */
    @JvmField
    val dispatchIndex: Int

    /**
     * The only input each branch reads; its required runtime type depends entirely on
     * dispatchIndex and is not checked until invoke.
     */
    @JvmField
    val capturedReceiver: Any?

    constructor(receiver: Any?, dispatchIndex: Int) : super(0) {
        this.dispatchIndex = dispatchIndex
        this.capturedReceiver = receiver
    }

    constructor(value: Function0<*>) : super(0) {
        this.dispatchIndex = 4
        // The cast happens here, so a Function0 that does not extend LambdaBase is rejected at
        // construction rather than at invoke.
        this.capturedReceiver = value as LambdaBase
    }

    override operator fun invoke(): Any? {
        when (dispatchIndex) {
            0 -> {
                // top-level classes that are not explicitly excluded
                val recv = capturedReceiver as ClassRegistry
                val list = recv.index.classes.keys.filter { q -> q.nestedName.parent().isRoot() && q !in KnownClasses.excluded }
                // Result order follows the iteration order of the index's key collection, filtered
                // but otherwise unsorted.
                return list.map { it.asQualifiedName() }
            }
            1 -> {
                val recv = capturedReceiver as ToggleNode
                // Passes the negation of the current checked state, so checked = true calls
                // onToggle(false); this branch does not write checked itself.
                recv.onToggle.invoke(!recv.checked)
                return Unit
            }
            2 -> {
                val recv = capturedReceiver as PackageScopeBuilder
                val classDescriptor = recv.packageFragment
                // Each class file yields at most one scope; null scopes are dropped by mapNotNull,
                // so an empty classFiles map gives an empty array.
                return ListHelpers.optimize(
                    classDescriptor.classFiles.values
                        .mapNotNull { (recv.context.components as JavaComponentSet).scopeFactory.createScope(classDescriptor, it) }
                ).toTypedArray<MemberLookup>()
            }
            3 -> {
                val recv = capturedReceiver as DescriptorRef

                val set = HashSet<Any?>()
                val loadedClass = recv.target as LoadedClass
                val staticMembers = loadedClass.typeConstructor
                val fqName = loadedClass.context
                val classRecord = loadedClass.classRecord
                // collect function and property names from the supertypes' member scopes
                for (p in staticMembers.supertypes()) {
                    // Only FunctionItemBase and PropertyItem results add names; every other kind
                    // of contributed descriptor is ignored.
                    val criteria = ScopeQueries.contributed(p.memberScope(), null, 3)
                    for (d in criteria) {
                        if (d is FunctionItemBase || d is PropertyItem) set += d.name
                    }
                }

                // Own member names are decoded through the NameTable held in context.second;
                // collecting into a HashSet collapses names shared with supertypes.
                for (ps in classRecord.functionList) set += ScopeQueries.nameAt(fqName.second as NameTable, ps.name)
                for (prop in classRecord.propertyList) set += ScopeQueries.nameAt(fqName.second as NameTable, prop.name)

                return set + set
            }
            4 -> {
                // The wrapped function must return an Iterable, otherwise this cast throws.
                val list = (capturedReceiver as LambdaBase as Function0<*>).invoke() as Iterable<*>
                return list.p0()
            }
            5 -> {
                val recv = capturedReceiver as LoadedMemberScope
                // A null from extraNames makes the whole result null instead of a partial union of
                // the other names.
                val variableNames = recv.extraNames() ?: return null
                val functionNames = recv.memberNames()
                val propertyNames = recv.index.byName.keys
                return functionNames + propertyNames + variableNames
            }
            6 -> {
                val recv = capturedReceiver as LoadedDeclaration
                val context = recv.context
                // Annotations are read from the declaration's proto, with names resolved through
                // the NameTable in context.second.
                return (context.first as LoaderComponents).valueLoader.loadAnnotations(recv.proto, context.second as NameTable).l0()
            }
            7 -> {
                return capturedReceiver as q3.f_2
            }
            8 -> {
                val recv = capturedReceiver as PhaseHolder
                recv.phase.value = Phase.INITIAL
                return Unit
            }
            9 -> {
                // Reads the provider's value at call time, so repeated invokes can return
                // different results.
                return (capturedReceiver as SlotProvider).current()
            }
            10 -> {
                // Each call creates a new ContentSlot around the spec.
                return ContentSlot(capturedReceiver as ContentSpec, 0f)
            }
            11 -> {
                val recv = capturedReceiver as Dimensions
                // Width and height are packed into one value before wrapping, so the result
                // carries both sizes together.
                val e = NodeHelpers.pack(recv.width, recv.height)
                return PackedDimensions(e)
            }
            12 -> {
                // Supertypes are recomputed on each invoke; nothing is cached here.
                return SupertypeList((capturedReceiver as LazySupertypes).computeSupertypes())
            }
            13 -> {
                val typeSystemContext = (capturedReceiver as BoundHolder).parameter
                return TypeBounds.boundFor(typeSystemContext as TypeParameterItem)
            }
            14 -> {
                return ErrorTypes.create(ErrorKind.CANNOT_COMPUTE_ERASED_BOUND, (capturedReceiver as ErasureKey).toString())
            }
            15 -> {
                val recv = capturedReceiver as InputMethodSession
                // Looks up the input method service through the view's Context using the
                // Context.INPUT_METHOD_SERVICE name.
                return (recv.view as View).context.getSystemService("input_method") as InputMethodManager
            }
            16 -> {
                val recv = capturedReceiver as TextInputHost
                // fullEditor is false, so the connection does not act as a full text editor for
                // the view.
                return BaseInputConnection(recv.view, false)
            }
            17 -> {
                val recv = capturedReceiver as LazyListSource
                // Yields null when no compute function is set; otherwise its result must be a List
                // or null.
                return recv.compute?.invoke() as List<*>?
            }
            18 -> {
                // drops the pending action and invalidates the node
                val recv = capturedReceiver as ClearableNode
                // Clears the action first, then invalidates, refreshes and requests an update in
                // that order before returning true.
                recv.pendingAction = null
                NodeHelpers.invalidate(recv)
                NodeEffects.refresh(recv)
                NodeUpdates.requestUpdate(recv)
                return true
            }
            19 -> {
                val recv = capturedReceiver as ResettableNode
                // Same sequence as the previous branch, applied to a ResettableNode.
                recv.pendingAction = null
                NodeHelpers.invalidate(recv)
                NodeEffects.refresh(recv)
                NodeUpdates.requestUpdate(recv)
                return true
            }
            20 -> {
                // open helper, placed in the no-backup directory when requested
                val recv = capturedReceiver as DatabaseOpener
                val name = recv.name
                val dbInstance: SQLiteOpenHelper =
                    if (name != null && recv.useNoBackupDirectory) {
                        val path = recv.context.noBackupFilesDir
                        val file = File(path, name)
                        DatabaseHelper(
                            recv.context, file.absolutePath, DatabaseReference(), recv.callback, recv.allowDataLossOnRecovery
                        )
                    } else {
                        DatabaseHelper(
                            recv.context, recv.name, DatabaseReference(), recv.callback, recv.allowDataLossOnRecovery
                        )
                    }

                // Applied after construction and before the helper is handed out, so callers
                // receive it already configured.
                dbInstance.setWriteAheadLoggingEnabled(recv.writeAheadLoggingEnabled)
                return dbInstance
            }
            21 -> {
                val recv = capturedReceiver as ErrorReceiver
                // The failure is delivered through onError rather than thrown, and the branch
                // still returns Unit.
                recv.onError(
                    q5.b_2(
                        "Your device doesn't support credential manager",
                        "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION"
                    )
                )
                return Unit
            }
            22 -> {
                val recv = capturedReceiver as ReflectedMember
                return ReflectionSupport.wrap(recv.descriptor())
            }
            23 -> {
                // Each call creates a new getter wrapper; no getter is reused across calls.
                return Property0Getter(capturedReceiver as Property0)
            }
            24 -> {
                return Property1Getter(capturedReceiver as Property1)
            }
            25 -> {
                return Property2Getter(capturedReceiver as Property2)
            }
            26 -> {
                val recv = capturedReceiver as ReflectedTypeParameter
                // Keeps the order of the upper bounds, with one ReflectedType per bound.
                return recv.source.upperBounds.map { ReflectedType(it, null) }
            }
            27 -> {
                val recv = capturedReceiver as ExpandToggle
                // The stored value must be a Boolean; the branch writes back its negation.
                recv.expanded.value = !(recv.expanded.value as Boolean)
                return Unit
            }
            28 -> {
                val recv = capturedReceiver as ExpandNode
                // Only requests an update; no state on the node changes here.
                NodeUpdates.requestUpdate(recv)
                return Unit
            }
            else -> {
                // hash of a map whose values may be arrays, compared by content
                val recv = capturedReceiver as Map<String, Any>
                // Each entry contributes (key hash times 127) xor value hash, and the entries are
                // summed with Int overflow wrapping. Summing makes the result independent of
                // iteration order, and arrays hash by content. Example: key "a" (hash 97) with
                // intArrayOf(2) (content hash 33) gives 12319 xor 33 = 12350. An empty map gives
                // 0.
                return recv.entries.sumOf { (key, value) ->
                    key.hashCode() * 127 xor when (value) {
                        is BooleanArray -> value.contentHashCode()
                        is CharArray    -> value.contentHashCode()
                        is ByteArray    -> value.contentHashCode()
                        is ShortArray   -> value.contentHashCode()
                        is IntArray     -> value.contentHashCode()
                        is FloatArray   -> value.contentHashCode()
                        is LongArray    -> value.contentHashCode()
                        is DoubleArray  -> value.contentHashCode()
                        is Array<*>     -> value.contentHashCode()
                        else            -> value.hashCode()
                    }
                }
            }
        }
    }
}
