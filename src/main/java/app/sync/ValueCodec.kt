/*
 * Bundles unrelated helpers into one class whose kind field picks the branch of the two zza
 * overrides. The primary constructor sets kind directly, the IdentityStore constructor sets it to
 * 17 and the no-argument one to 18. The companion holds stateless helpers: a signed
 * piecewise-linear interpolation, a type-parameter projection, an offset timestamp formatter and
 * parser sharing one pattern, a comma-separated integer parser, and ProductStatus lookup. Most
 * interface overrides return fixed results.
 */
package app.sync

import amplitude.identity.IdentityStore
import amplitude.identity.ViewModelComponentBuilder
import app.errors.InvalidBranchException
import app.state.Counter
import app.state.ValueHolder
import app.tree.ClassIdUtils
import app.types.Projection
import app.types.ProjectionImpl
import app.types.StarProjections
import app.types.TypeRef
import app.util5.VarianceKind
import app.types.attributes.ErasureAttributes
import app.types.attributes.Flexibility
import com.google.android.gms.internal.measurement.zzny
import com.google.android.gms.internal.measurement.zzpb
import com.google.android.gms.internal.measurement.zzpu
import com.google.android.gms.internal.measurement.zzqa
import com.google.android.gms.internal.mlkit_vision_text_common.zzu
import com.google.android.gms.internal.mlkit_vision_text_common.zzvd
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import components.ComponentContainer
import components.ComponentFactory
import descriptors.TypeParameterDescriptor
import errors.ErrorHandler
import errors.HandledException
import functions.ValueFunction
import menu.MenuCallback
import menu.MenuModel
import mlcommon.ApiRegistration
import productentity.ProductStatus
import recognition.client.ClientFactory
import recognition.text.TextLine
import registry.BarcodeDatabase
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Arrays

class ValueCodec(val kind: Int) : ProfileResultListener, ErrorHandler, ValueFunction, SuccessContinuation<Void?, Boolean>, kotlin.coroutines.f_2, ComponentFactory, MenuCallback, zzu<Any?, Any?> {

    constructor(store: IdentityStore) : this(17)

    constructor() : this(18) {
        Counter(0)
        ValueHolder(null)
    }

    companion object {
        @JvmField
        var instance: ValueCodec? = null

        // Piecewise-linear lookup of |value| in inputs, mapped onto outputs and signed like value.
        @JvmStatic
        fun interpolate(value: Float, inputs: FloatArray, outputs: FloatArray): Float {
            val abs = Math.abs(value)
            val signum = Math.signum(value)
            var binarySearch = Arrays.binarySearch(inputs, abs)
            if (binarySearch >= 0) {
                // An exact hit returns its output directly, still carrying the sign of value.
                return outputs[binarySearch] * signum
            }
            // A miss returns -(insertionPoint)-1, so after the increment upperIndex is the
            // insertion point. For |value| 3 in [1,2,4], -3 becomes -2, giving upper index 2.
            binarySearch++
            val upperIndex = -binarySearch
            val lowerIndex = upperIndex - 1
            val upperY: Float
            val upperX: Float
            val lowerX: Float
            val lowerY: Float
            // Beyond the last input, the last segment's slope is extrapolated through the origin.
            // With [1,2,4]/[10,20,40] and value 5, the result is 40/4*5=50. Using value rather
            // than abs already carries the sign.
            if (lowerIndex >= inputs.size - 1) {
                val lastInput = inputs[inputs.size - 1]
                val lastOutput = outputs[inputs.size - 1]
                if (lastInput == 0.0f) {
                    return 0.0f
                }
                return lastOutput / lastInput * value
            }
            // Below the first input, interpolation runs from (0,0) to the first point. Value 0.5
            // therefore yields 5.
            if (lowerIndex == -1) {
                lowerX = 0.0f
                lowerY = 0.0f
                upperX = inputs[0]
                upperY = outputs[0]
            } else {
                lowerX = inputs[lowerIndex]
                lowerY = outputs[lowerIndex]
                upperX = inputs[upperIndex]
                upperY = outputs[upperIndex]
            }
            // The fraction is clamped to [0,1]. Equal x endpoints give 0 instead of a division by
            // zero.
            val max = Math.max(0.0f, Math.min(1.0f, if (lowerX == upperX) 0.0f else (abs - lowerX) / (upperX - lowerX)))
            val delta = upperY - lowerY
            return (lowerY + max * delta) * signum
        }

        @JvmStatic
        fun projectType(
            parameter: TypeParameterDescriptor,
            typeAttr: ErasureAttributes,
            typeParameterUpperBoundEraser: ViewModelComponentBuilder,
            erasedUpperBound: TypeRef,
        ): Projection {
            if (typeAttr == null) {
                return ProjectionImpl(erasedUpperBound, VarianceKind.OUT_VARIANCE)
            }
            var attributes = typeAttr
            // Unless keepFlexibility is set, flexibility is forced to INFLEXIBLE before the
            // ordinal dispatch.
            if (!attributes.keepFlexibility) {
                attributes = attributes.withFlexibility(Flexibility.INFLEXIBLE)
            }
            val ordinal = attributes.flexibility.ordinal
            // Ordinals 0 and 1 take the variance path below, ordinal 2 yields an invariant
            // projection of the bound, and any other ordinal throws.
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2) {
                    throw InvalidBranchException(0)
                }
                return ProjectionImpl(erasedUpperBound, VarianceKind.INVARIANT)
            }
            // A parameter whose variance disallows out is projected invariantly onto the
            // built-ins' default bound type, ignoring erasedUpperBound.
            if (!parameter.varianceInfo().allowsOut) {
                val boundType = ClassIdUtils.builtInsOf(parameter).defaultBoundType()
                return ProjectionImpl(boundType, VarianceKind.INVARIANT)
            }
            // A bound whose constructor has type parameters is kept as an out projection. A bound
            // without them becomes a star projection built from the parameter and the adjusted
            // attributes.
            val parameters = erasedUpperBound.typeConstructor().parameters
            return if (!parameters.isEmpty()) {
                ProjectionImpl(erasedUpperBound, VarianceKind.OUT_VARIANCE)
            } else StarProjections.create(parameter, attributes)
        }

        @JvmStatic
        fun formatTimestamp(localDateTime: OffsetDateTime): String {
            // Pattern letter Z writes the offset without a colon, such as +0100. parseTimestamp
            // uses the same pattern, so output from here parses back.
            return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").format(localDateTime)
        }

        @JvmStatic
        fun parseIntList(genderDivision: String): ArrayList<Int> {
            // An empty string splits into one empty part. That part, like any part with spaces
            // such as " 2", makes toInt throw NumberFormatException.
            val parts = genderDivision.split(",")
            val values = ArrayList<Int>(parts.size)
            for (part in parts) {
                values.add(part.toInt())
            }
            return values
        }

        @JvmStatic
        fun parseTimestamp(time: String): OffsetDateTime {
            return OffsetDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
        }

        @JvmStatic
        fun parseStatus(status: String): ProductStatus {
            // valueOf matches constant names exactly and case-sensitively, and throws
            // IllegalArgumentException for unknown names.
            return ProductStatus.valueOf(status)
        }

        /** parseStatus under the name app/data's cursor mappers call it by. */
        @JvmStatic
        fun toProductStatus(status: String): ProductStatus = parseStatus(status)
    }

    override fun create(container: ComponentContainer): Any {
        // Throws ClassCastException unless the container is a BarcodeDatabase.
        return ClientFactory((container as BarcodeDatabase).get(ApiRegistration::class.java) as ApiRegistration)
    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
    }

    override fun handle(error: HandledException): Any {
        // Never returns normally, because every handled error propagates to the caller.
        throw error
    }

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        return false
    }

    override fun zza(value: Any?): Any? {
        when (kind) {
            // Kind 26 wraps the incoming object in a TextLine after calling its two accessors.
            // Every other kind unwraps a TextLine's text, mapping null to "".
            26 -> {
                val text = value as zzvd
                text.zzb()
                text.zza()
                return TextLine(text)
            }
            else -> {
                val text = (value as TextLine).text as String?
                return text ?: ""
            }
        }
    }

    override fun zza(): Any? {
        // Kinds 0 through 3 pick a specific static supplier, and every other kind falls back to
        // the last one.
        return when (kind) {
            0 -> zzqa.zza()
            1 -> zzny.zzc()
            2 -> zzpu.zzc()
            3 -> zzpu.zzb()
            else -> zzpb.zzb()
        }
    }

    override fun apply(value: Any?): Any? {
        return value
    }

    /**
     * Ignores the void result and returns an already-completed task holding true.
     */
    override fun then(result: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }
}
