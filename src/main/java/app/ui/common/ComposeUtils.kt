/*
 * Gathers independent top-level helpers: SQLite argument binding, Kotlin type-alias and
 * type-parameter substitution, a search of a layout node's modifier chain for semantics nodes,
 * protobuf property-signature reading, supplier memoization, charset encoding and decoding over
 * buffers, block-wise walks over maps, mappers from response and entity types to domain models, a
 * small JSON object writer and several Compose screen pieces. Only a few functions call each
 * other. substituteTypeParameters delegates to substituteTypeParametersOrNull, and both report
 * null arguments through reportNullArgument. The product mappers share relativeTimeLabel, and
 * appendJsonObject escapes through appendJsonText. findAttachedModifierNode and
 * createSemanticsNode walk the modifier chain the same way and differ only in which node they
 * accept, and no function here keeps state between calls.
 */
package app.ui.common

import android.content.res.Resources
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.pop
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.auth.google.GoogleSignInContract
import app.auth.google.GoogleSignInLauncher
import app.community5.CommunityQuestionEntity
import app.data.local.product.ProductRemote
import app.data.local.topic.TopicEntity
import app.data.remote.community.CommunityQuestionResponse
import app.data.remote.ingredient.IngredientEntityData
import app.data.remote.product.ProductResponse
import app.domain.ingredient.IngredientEntity
import app.domain.ingredient.IngredientTag
import app.domain.ingredient.ScientificSource
import app.domain.mapper.levelValueOf
import app.domain.model.BadGrade
import app.content2.CommunityQuestions
import app.domain.model.ExcellentGrade
import app.domain.model.FairGrade
import app.domain.model.GoodGrade
import app.domain.model.HazardousGrade
import app.domain.model.LocalProductId
import app.domain.model.NotRatedGrade
import app.domain.model.PoorGrade
import app.domain.model.Product
import app.domain.model.ProductGrade
import app.domain.model.ProductKey
import app.content2.QuestionId
import app.domain.model.Topic
import app.domain.model.TopicInfo
import app.domain.model.TopicMedia
import app.domain.model.VeryGoodGrade
import app.domain.time.RelativeTime
import app.ui.banner.BannerAction
import app.ui.banner.BannerState
import app.ui.banner.StatusBanner
import app.ui.banner.status.BannerStatus
import app.ui.community.Like
import app.ui.community.LikeCount
import app.ui.components.AppDivider
import app.ui.history.HistoryAction
import app.ui.history.HistoryContent
import app.ui.history.HistoryState
import app.ui.history.HistoryTopBar
import app.ui.like.LikeOrientation
import app.ui.navigation.AppNavigator
import app.ui.navigation.local.LocalAppNavigator
import app.ui.placeholder.placeholderModifier
import app.ui.settings.SettingsItem
import app.ui.snackbar.SnackbarController
import app.text2.TextResourceSource
import app.ui.text.asString
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import arraymaps.LongSparseMap
import arraymaps.SimpleMap
import checker.KotlinTypePreparator
import checker.KotlinTypeRefiner
import checker.TypeSystemContext
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.messaging.s_2
import common.methodSignature
import decoding.decodeToString
import descriptorimpl.AbstractTypeAliasDescriptor
import descriptorimpl.AbstractTypeParameterDescriptor
import descriptorimpl.TypeParameterDescriptorImpl
import descriptors.DeclarationDescriptor
import descriptors.TypeAliasDescriptor
import descriptors.TypeParameterDescriptor
import deserialization.NameResolver
import iobuffer.Buffer
import iobuffer.Source
import iobuffer.checkBounds
import iobuffer.isEmptySegment
import java.io.Serializable
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import java.time.Duration
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.Period
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import jvmproto.JvmProtoBuf
import jvmutil.JvmProtoBufUtil
import metadata.PropertyProto
import protoutil.TypeTable
import reflection.PropertyReference
import shared.LoadingIndicator
import shared.TextPlaceholder
import shared.encodeRange
import shared.fromJvmMemberSignature
import shared.isNullableAny
import signatures.MemberSignature
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import sqlite.SqlStatement
import storage.NotNullLazyValue
import suppliers.MemoizingSupplier
import suppliers.NonSerializableMemoizingSupplier
import suppliers.Supplier
import support.getExtensionOrNull
import support.readUtf8String
import typecheck.TypeCheckerContext
import types.ConstructorMapSubstitution
import types.TypeConstructor
import types.TypeProjection
import types.TypeProjectionImpl
import types.TypeSubstitution
import types.TypeSubstitutor
import types.Variance
import types.WrappedSubstitution
import typeutil.hasRecursiveBounds

/**
 * Binds each element to the statement by position, mapping Kotlin types onto SQLite storage kinds:
 * Float is widened to Double, Int, Short and Byte to Long, and Boolean to 1 or 0. A null array
 * binds nothing. An element of any other type throws IllegalArgumentException, and the elements
 * before it stay bound.
 */
fun bindArgs(statement: SqlStatement, args: Array<out Any?>?) {
    if (args != null) {
        for (i in args.indices) {
            val arg = args[i]
            // Statement parameters are numbered from 1, so args[0] binds to index 1 and args[2] to
            // index 3.
            val index = i + 1
            when (arg) {
                // A null element binds SQL NULL; without this branch null would match none of the
                // type checks and reach the throwing else branch.
                null -> statement.bindNull(index)
                is ByteArray -> statement.bindBlob(index, arg)
                is Float -> statement.bindDouble(index, arg.toDouble())
                is Double -> statement.bindDouble(index, arg)
                is Long -> statement.bindLong(index, arg)
                is Int -> statement.bindLong(index, arg.toLong())
                is Short -> statement.bindLong(index, arg.toLong())
                is Byte -> statement.bindLong(index, arg.toLong())
                is String -> statement.bindString(index, arg)
                is Boolean -> statement.bindLong(index, if (arg) 1L else 0L)
                else -> throw IllegalArgumentException(
                    "Cannot bind $arg at index $index" +
                            " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                )
            }
        }
    }
}

/**
 * Pairs the alias's type parameters with the given arguments by position, keyed on each
 * parameter's original descriptor. zip stops at the shorter list, so with two parameters and three
 * arguments the map holds two entries while all three arguments are still passed on. The
 * descriptor is cast to AbstractTypeAliasDescriptor, which throws ClassCastException for any other
 * implementation.
 */
fun substituteTypeAlias(
    outer: s_2?,
    typeAliasDescriptor: TypeAliasDescriptor,
    typeArguments: List<TypeProjection>
): s_2 {
    val typeParameters = (typeAliasDescriptor as AbstractTypeAliasDescriptor).typeConstructor.parameters
    val typeParameters2Arguments = typeParameters.map { it.original }.zip(typeArguments).toMap()
    return s_2(outer, typeAliasDescriptor, typeArguments, typeParameters2Arguments)
}

/**
 * Builds a TypeCheckerContext from the given flag and the three type-system services, each
 * defaulting to its shared object; the second constructor argument is always true here.
 */
fun createTypeContext(
    isErrorTypeEquals: Boolean,
    typeSystemContext: TypeSystemContext = TypeSystemContext,
    kotlinTypePreparator: KotlinTypePreparator = KotlinTypePreparator,
    kotlinTypeRefiner: KotlinTypeRefiner = KotlinTypeRefiner
): TypeCheckerContext =
    TypeCheckerContext(isErrorTypeEquals, true, typeSystemContext, kotlinTypePreparator, kotlinTypeRefiner)

/**
 * Turns a bit mask into names joined with '|', testing bit 4, then bit 1, then bit 2, so the
 * output order is fixed: 7 gives "IMAGE_CAPTURE|PREVIEW|VIDEO_CAPTURE" and 5 gives
 * "IMAGE_CAPTURE|PREVIEW". Zero, or a mask with only other bits set, gives an empty string.
 */
fun Int.describeCaptureModes(): String {
    val modes = mutableListOf<String>()
    if (this and 4 != 0) modes.add("IMAGE_CAPTURE")
    if (this and 1 != 0) modes.add("PREVIEW")
    if (this and 2 != 0) modes.add("VIDEO_CAPTURE")
    return modes.joinToString("|")
}

/**
 * Walks the layout node's modifier chain from its head along child links and returns the first
 * SemanticsModifierNode that merges descendant semantics, or null if none does. Inside each chain
 * node carrying the semantics bit, delegates are searched depth first, and a semantics node that
 * does not merge is passed over. The head is dereferenced with !!, so a node list without a head
 * throws NullPointerException.
 */
fun findAttachedModifierNode(layoutNode: LayoutNode): SemanticsModifierNode? {
    var node: Modifier.Node? = layoutNode.nodes.head
    var result: Modifier.Node? = null
    // Bit 8 marks semantics nodes in the kind sets
    if (node!!.aggregateChildKindSet and 8 != 0) {
        // The label lets the innermost loop end the whole search as soon as a match is found.
        search@ while (node != null) {
            if (node.kindSet and 8 != 0) {
                var current: Modifier.Node? = node
                // The stack is only allocated when a delegating node has two or more semantics
                // delegates; a single delegate is followed just by reassigning current.
                var stack: MutableVector<Modifier.Node>? = null
                while (current != null) {
                    if (current is SemanticsModifierNode) {
                        if (current.shouldMergeDescendantSemantics) {
                            result = current
                            break@search
                        }
                    } else if (current.kindSet and 8 != 0 && current is DelegatingNode) {
                        var delegate: Modifier.Node? = current.delegate
                        var count = 0
                        while (delegate != null) {
                            if (delegate.kindSet and 8 != 0) {
                                // Counting semantics delegates picks the path: the first becomes
                                // current directly, and from the second on, that first one is
                                // moved onto the stack together with each later one. Example:
                                // delegates A (semantics), B (none), C (semantics) leave the stack
                                // as [A, C], so C is popped and visited before A.
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                    }
                                    if (current != null) {
                                        stack.add(current)
                                        current = null
                                    }
                                    stack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        // With exactly one semantics delegate the loop continues straight into it
                        // without touching the stack.
                        if (count == 1) {
                            continue
                        }
                    }
                    // Takes the next pending delegate; the inner loop ends once this yields null.
                    current = stack.pop()
                }
            }
            // The aggregate kind set covers this node and every node after it, so a missing
            // semantics bit means nothing further down the chain can match and the walk stops
            // early.
            if (node.aggregateChildKindSet and 8 == 0) {
                break
            }
            node = node.child
        }
    }
    return result as SemanticsModifierNode?
}

/**
 * Reads the JVM property-signature extension and returns null when the property has none. With
 * field set, the field signature from JvmProtoBufUtil is returned, or null if it cannot be built,
 * and the synthetic branch is never tried. With field unset and synthetic set, bit 2 of the
 * signature's bit field marks a synthetic method, whose name and descriptor are resolved through
 * nameResolver into a method signature. With both flags unset the result is null even when a
 * signature exists.
 */
fun readPropertySignature(
    proto: PropertyProto,
    nameResolver: NameResolver,
    typeTable: TypeTable,
    field: Boolean = false,
    synthetic: Boolean = false,
    requireHasFieldFlagForField: Boolean = true
): MemberSignature? {
    val signature = getExtensionOrNull(proto, JvmProtoBuf.propertySignature)
    if (signature != null) {
        if (field) {
            val fieldSignature =
                JvmProtoBufUtil.getJvmFieldSignature(proto, nameResolver, typeTable, requireHasFieldFlagForField)
            if (fieldSignature != null) {
                return fromJvmMemberSignature(fieldSignature)
            }
        } else if (synthetic && (signature.bitField0 and 2) == 2) {
            val syntheticMethod = signature.syntheticMethod
            val name = nameResolver.getString(syntheticMethod.name)
            val desc = nameResolver.getString(syntheticMethod.desc)
            return MemberSignature(methodSignature(name, desc))
        }
    }
    return null
}

/**
 * Returns the lazy value's invoke result; the property reference is not read.
 */
fun NotNullLazyValue.invokeSafely(p: PropertyReference): Any? {
    return invoke()
}

/**
 * Wraps a supplier so its value is computed once. A supplier that already is one of the two
 * memoizing types is returned unchanged, so repeated calls add no extra layers. Serializable
 * delegates get a MemoizingSupplier; all others get a NonSerializableMemoizingSupplier whose
 * delegate is set after construction.
 */
fun memoize(delegate: Supplier): Supplier {
    if (delegate !is NonSerializableMemoizingSupplier) {
        if (delegate is MemoizingSupplier) {
            return delegate
        }
        if (delegate is Serializable) {
            return MemoizingSupplier(delegate)
        }
        val supplier = NonSerializableMemoizingSupplier()
        supplier.delegate = delegate
        return supplier
    }
    return delegate
}

/**
 * Decodes the source with the given charset: UTF-8, the default, goes through readUtf8String, and
 * any other charset gets a fresh decoder on each call.
 */
fun Source.readString(charset: Charset = Charsets.UTF_8): String {
    if (charset == Charsets.UTF_8) {
        return readUtf8String(this)
    }
    return decodeToString(charset.newDecoder(), this)
}

/**
 * Copies entries into a reused chunk map and calls fetchBlock once per 999 entries, then once more
 * for any remainder: 2000 entries give calls with 999, 999 and 2 entries, and an empty map gives
 * none. With keepValues set, entries keep their values. Without it, only keys are copied with null
 * values, and whatever the chunk holds after fetchBlock returns is written back into this map with
 * putAll. The chunk is cleared after each full block, so fetchBlock must not keep a reference to
 * it.
 */
fun SimpleMap.forEachChunkedMap(keepValues: Boolean, fetchBlock: (SimpleMap) -> Unit) {
    val chunk = SimpleMap(999)
    val mapSize = this.size

    var localIndex = 0
    var chunkIndex = 0
    while (localIndex < mapSize) {
        if (keepValues) {
            chunk.put(this.keyAt(localIndex), this.valueAt(localIndex))
        } else {
            chunk.put(this.keyAt(localIndex), null)
        }
        localIndex++
        chunkIndex++
        if (chunkIndex == 999) {
            fetchBlock(chunk)
            if (!keepValues) {
                this.putAll(chunk)
            }
            chunk.clear()
            chunkIndex = 0
        }
    }

    // The last, partial chunk is flushed here; when the size is an exact multiple of 999 this is
    // skipped because the loop already flushed every block.
    if (chunkIndex > 0) {
        fetchBlock(chunk)
        if (!keepValues) {
            this.putAll(chunk)
        }
    }
}

/**
 * Same block-wise walk as forEachChunkedMap for a long-keyed sparse map: up to 999 entries per
 * fetchBlock call, plus a final call for the remainder. In this map's put the value comes first
 * and the key second, which is why keyAt is read into a local before the call. Without keepValues,
 * keys are copied with null values and every chunk entry is written back into this map after
 * fetchBlock.
 */
fun LongSparseMap.forEachChunkedSparse(keepValues: Boolean, fetchBlock: (LongSparseMap) -> Unit) {
    val chunk = LongSparseMap(999)
    val mapSize = this.size()

    var localIndex = 0
    var chunkIndex = 0
    while (localIndex < mapSize) {
        if (keepValues) {
            val key = this.keyAt(localIndex)
            chunk.put(this.valueAt(localIndex), key)
        } else {
            chunk.put(null, this.keyAt(localIndex))
        }
        localIndex++
        chunkIndex++
        if (chunkIndex == 999) {
            fetchBlock(chunk)
            if (!keepValues) {
                // The write-back copies the chunk index by index, taking key and value from the
                // same position.
                for (i in 0 until chunk.size()) {
                    val key = chunk.keyAt(i)
                    this.put(chunk.valueAt(i), key)
                }
            }
            chunk.clear()
            chunkIndex = 0
        }
    }

    if (chunkIndex > 0) {
        fetchBlock(chunk)
        if (!keepValues) {
            for (i in 0 until chunk.size()) {
                val key = chunk.keyAt(i)
                this.put(chunk.valueAt(i), key)
            }
        }
    }
}

/**
 * Registers an activity-result launcher for GoogleSignInContract and wraps it, with the context
 * and the three callbacks, in a GoogleSignInLauncher. The wrapper is remembered without keys, so
 * it and the callbacks captured on first composition stay the same across recompositions; lambdas
 * passed in later are not picked up.
 */
@Composable
fun rememberGoogleSignInLauncher(
    onHandleGoogleSignInResult: (GoogleSignInAccount?) -> Unit,
    onHandleCancellationGoogleSignInException: () -> Unit,
    onHandleGoogleSignInException: () -> Unit
): GoogleSignInLauncher {
    val context = LocalContext.current
    // The result callback is an empty lambda, remembered so the same instance is handed to the
    // launcher on every recomposition.
    val onResult = remember<(Any?) -> Unit> { {} }
    val launcher = rememberLauncherForActivityResult(GoogleSignInContract, onResult)
    return remember {
        GoogleSignInLauncher(
            context,
            launcher,
            onHandleGoogleSignInResult,
            onHandleCancellationGoogleSignInException,
            onHandleGoogleSignInException
        )
    }
}

/**
 * Returns the current context's resources; it only reads composition locals, hence
 * ReadOnlyComposable.
 */
@Composable
@ReadOnlyComposable
fun currentResources(): Resources {
    // Read so that configuration changes are observed
    LocalConfiguration.current
    return LocalContext.current.resources
}

/**
 * Checks the three arguments, reporting a null one through reportNullArgument with indices 1 to 3,
 * which pick the parameter name in the message, then delegates without a substituted flag. A null
 * result, which happens when some upper bound fails to substitute, becomes an AssertionError.
 */
fun List<TypeParameterDescriptor>.substituteTypeParameters(
    substitution: TypeSubstitution?,
    typeParamContainer: DeclarationDescriptor?,
    result: ArrayList<TypeParameterDescriptor>?
): TypeSubstitutor {
    if (substitution == null) reportNullArgument(1)
    if (typeParamContainer == null) reportNullArgument(2)
    if (result == null) reportNullArgument(3)
    return substituteTypeParametersOrNull(substitution, typeParamContainer, result, null)
        ?: throw AssertionError("Substitution failed")
}

/**
 * Copies each type parameter into a new descriptor owned by typeParamContainer and returns a
 * substitutor that maps the old parameters onto the copies on top of the caller's substitution.
 * Indices 6 to 8 report null arguments. All copies are created in a first pass before any bound is
 * substituted, so a bound that names a later parameter, as in <T : U, U>, already finds U's copy.
 * If a bound cannot be substituted the result is null, and result then holds copies that are not
 * marked initialized.
 */
fun List<TypeParameterDescriptor>.substituteTypeParametersOrNull(
    substitution: TypeSubstitution?,
    typeParamContainer: DeclarationDescriptor?,
    result: MutableList<TypeParameterDescriptor>?,
    substituted: BooleanArray?
): TypeSubstitutor? {
    if (substitution == null) reportNullArgument(6)
    if (typeParamContainer == null) reportNullArgument(7)
    if (result == null) reportNullArgument(8)
    val typeParam2DescriptorSubstitutionMap = HashMap<TypeConstructor, TypeProjection>()
    val substitutedTypeParam2Descriptor = HashMap<TypeParameterDescriptor, AbstractTypeParameterDescriptor>()
    var index = 0
    for (typeParam in this) {
        // Each copy keeps the original's annotations, reified flag, variance, name and source but
        // takes its position in this list as its index.
        val descriptor = TypeParameterDescriptorImpl.createForFurtherModification(
            typeParamContainer,
            typeParam.annotations,
            typeParam.isReified,
            typeParam.variance,
            typeParam.name,
            index,
            typeParam.source
        )
        // The old parameter's type constructor maps to the copy's default type, which is how
        // references to T in bounds end up pointing at the copy.
        typeParam2DescriptorSubstitutionMap[typeParam.typeConstructor] = TypeProjectionImpl(descriptor.defaultType)
        substitutedTypeParam2Descriptor[typeParam] = descriptor
        result.add(descriptor)
        index++
    }
    val typeSubstitution = ConstructorMapSubstitution(typeParam2DescriptorSubstitutionMap, 1)
    val substitutor = TypeSubstitutor.createChained(substitution, typeSubstitution)
    // Bounds normally go through this second substitutor, which wraps the caller's substitution
    // before chaining the parameter mapping.
    val substitutorForBounds = TypeSubstitutor.createChained(WrappedSubstitution(substitution, 0), typeSubstitution)

    for (typeParam in this) {
        val descriptor = substitutedTypeParam2Descriptor[typeParam] as TypeParameterDescriptorImpl

        for (unsubstitutedUpperBound in typeParam.upperBounds) {
            val classifier = unsubstitutedUpperBound.constructor.declarationDescriptor
            val boundSubstitutor =
                if (classifier is TypeParameterDescriptor) {
                    if (hasRecursiveBounds(classifier)) substitutor else substitutorForBounds
                } else {
                    substitutorForBounds
                }

            // Bounds are substituted in the OUT position; one failure aborts the whole call with
            // null.
            val upperBound = boundSubstitutor.substitute(unsubstitutedUpperBound, Variance.OUT_VARIANCE) ?: return null

            // The caller's flag is set when any bound changes identity under substitution; it is
            // never cleared here, so a caller must pass false in.
            if (upperBound !== unsubstitutedUpperBound && substituted != null) {
                substituted[0] = true
            }

            if (descriptor.initialized) {
                throw IllegalStateException(
                    "Type parameter descriptor is already initialized: " + descriptor.nameForAssertions
                )
            }
            // A nullable Any bound is dropped, so a parameter whose only bound is Any? ends up
            // with no stored upper bounds.
            if (upperBound.isNullableAny()) continue

            descriptor.mutableUpperBounds.add(upperBound)
        }

        if (descriptor.initialized) {
            throw IllegalStateException(
                "Type parameter descriptor is already initialized: " + descriptor.nameForAssertions
            )
        }
        // Each copy is marked initialized only after all its bounds are added; reaching either
        // check on an already initialized copy throws IllegalStateException.
        descriptor.initialized = true
    }

    return substitutor
}

/**
 * Encodes the whole string. For UTF-8 the encoder reports malformed or unmappable input, so a lone
 * surrogate makes encode throw CharacterCodingException rather than writing a replacement byte.
 * Other charsets go through encodeRange over the full length.
 */
fun String.encodeToBytes(charset: Charset): ByteArray =
    if (charset == Charsets.UTF_8) {
        val length = this.length
        val encoder = Charsets.UTF_8.newEncoder()
        val action = CodingErrorAction.REPORT
        val result = encoder.onMalformedInput(action).onUnmappableCharacter(action)
            .encode(CharBuffer.wrap(this, 0, length))
        // The encoder's output buffer is often larger than its content, so the check compares the
        // remaining count with the backing array's full size at offset 0.
        if (result.hasArray() && result.arrayOffset() == 0 &&
            result.remaining() == result.array().size) {
            // The backing array holds exactly the encoded bytes, so it is returned without copying.
            result.array()
        } else {
            // Otherwise the remaining bytes are copied into a new array of exactly that length.
            ByteArray(result.remaining()).also { result.get(it) }
        }
    } else {
        charset.newEncoder().encodeRange(this, 0, this.length)
    }

/**
 * Maps a product response to the domain model: the optional local id is wrapped only when present,
 * the level goes through levelValueOf, and the label comes from createdAt through
 * relativeTimeLabel.
 */
fun ProductResponse.toDomainProduct(): Product {
    val key = ProductKey(id, localId?.let { LocalProductId(it) })
    val level = levelValueOf(this.level)
    // The grade is chosen by enum position, not by name: ordinal 0 gives ExcellentGrade and 7
    // gives NotRatedGrade, reordering the rating enum changes the mapping, and an ordinal above 7
    // throws NoWhenBranchMatchedException.
    val grade: ProductGrade = when (rating.ordinal) {
        0 -> ExcellentGrade
        1 -> VeryGoodGrade
        2 -> GoodGrade
        3 -> FairGrade
        4 -> PoorGrade
        5 -> BadGrade
        6 -> HazardousGrade
        7 -> NotRatedGrade
        else -> throw NoWhenBranchMatchedException()
    }
    return Product(
        key,
        name,
        score,
        level,
        ingredientsCount,
        concernsCount,
        grade,
        createdAt.relativeTimeLabel(),
        isFavorite,
        isNew
    )
}

/**
 * Maps a stored product; localId is always wrapped, and the label uses updatedAt when present,
 * otherwise createdAt.
 */
fun ProductRemote.toDomainProductFromRemote(): Product {
    val key = ProductKey(id, LocalProductId(localId))
    val level = levelValueOf(this.level)
    // This mapping has seven cases: ordinal 6 gives NotRatedGrade, HazardousGrade never results,
    // and ordinal 7 or above throws NoWhenBranchMatchedException.
    val grade: ProductGrade = when (rating.ordinal) {
        0 -> ExcellentGrade
        1 -> VeryGoodGrade
        2 -> GoodGrade
        3 -> FairGrade
        4 -> PoorGrade
        5 -> BadGrade
        6 -> NotRatedGrade
        else -> throw NoWhenBranchMatchedException()
    }
    val time = updatedAt ?: createdAt
    return Product(
        key,
        name,
        score,
        level,
        ingredientsCount,
        concernsCount,
        grade,
        time.relativeTimeLabel(),
        isFavorite,
        isNew
    )
}

/**
 * On the same calendar day the elapsed time is truncated to one unit: 59 s gives Seconds(59), 3599
 * s gives Minutes(59), 7300 s gives Hours(2). The day test compares today's UTC date with this
 * value's UTC date.
 */
fun OffsetDateTime.relativeTimeLabel(): RelativeTime {
    // now carries the system default offset. A value later than now gives a negative duration,
    // which lands in the Seconds branch when both fall on the same UTC day.
    val now = OffsetDateTime.now()
    val duration = Duration.between(this, now)

    // The same-day test converts both instants to UTC, so two times on one local calendar day
    // still take the other branch when UTC midnight falls between them.
    val utcBeforeDate2 = LocalDateTime.now(ZoneOffset.UTC)
    val utcDate2 = this.withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime()

    return when {
        // if same day -> show seconds, minutes or hours
        utcBeforeDate2.toLocalDate() == utcDate2.toLocalDate() -> {
            val seconds = duration.seconds

            when {
                seconds < 60 -> RelativeTime.Seconds(this, seconds.toInt())
                seconds < 3600 -> RelativeTime.Minutes(this, (seconds / 60).toInt())
                else -> RelativeTime.Hours(this, (seconds / 3600).toInt())
            }
        }

        // if not same day -> calculate differences
        else -> {
            // Across days the dates are taken in each value's own offset, not UTC, and the
            // coarsest nonzero unit wins: 400 days back gives Year(1), 40 days Month(1), 10 days
            // Week(1) and 3 days Day(3). Because the day test used UTC, two values on different
            // UTC days but the same local date give Day(0).
            val period = Period.between(this.toLocalDate(), now.toLocalDate())
            val weeks = ChronoUnit.WEEKS.between(this.toLocalDate(), now.toLocalDate()).toInt()
            val days = ChronoUnit.DAYS.between(this.toLocalDate(), now.toLocalDate()).toInt()

            when {
                period.years  > 0 -> RelativeTime.Year(this, period.years)
                period.months > 0 -> RelativeTime.Month(this, period.months)
                weeks > 0 -> RelativeTime.Week(this, weeks)
                else -> RelativeTime.Day(this, days)
            }
        }
    }
}

fun CommunityQuestionResponse.toDomainProductItem(): CommunityQuestions {
    return CommunityQuestions(
        this.topic.id,
        this.topic.name,
        this.topic.thumbnail,

        QuestionId(this.question.id),
        this.question.name,
        this.question.image,
        this.question.thumbnail,

        this.question.totalLikes,
        this.question.totalComments,
        this.question.isLiked,
        this.follow != null,
        this.question.isNew,
        this.product?.toDomainProduct()
    )
}

/**
 * The topic id is used for both the info and the media part.
 */
fun TopicEntity.toDomainTopic(): Topic {
    return Topic(
        TopicInfo(id, name, description),
        TopicMedia(id, thumbnail, image)
    )
}

/**
 * Null source and tag lists stay null rather than becoming empty.
 */
fun IngredientEntityData.toDomainIngredient(): IngredientEntity {
    return IngredientEntity(
        id = id,
        name = name,
        index = index,
        score = score,
        description = description,
        inciName = inciName,
        scientificSources = scientificSources?.map { ScientificSource(it.url) },
        tags = tags?.map {
            // Tags are mapped by enum position; ordinal 7 or higher throws
            // NoWhenBranchMatchedException.
            when (it.ordinal) {
                0 -> IngredientTag.QUESTIONABLE_CARCINOGEN
                1 -> IngredientTag.POTENTIAL_CARCINOGEN
                2 -> IngredientTag.POTENTIAL_ALLERGEN
                3 -> IngredientTag.ALLERGEN
                4 -> IngredientTag.POTENTIAL_ENDOCRINE_DISRUPTOR
                5 -> IngredientTag.ENDOCRINE_DISRUPTOR
                6 -> IngredientTag.HARMFUL_IN_HIGH_CONCENTRATION
                else -> throw NoWhenBranchMatchedException()
            }
        }
    )
}

fun List<CommunityQuestionEntity>.toDomainBatch(): ArrayList<CommunityQuestions> {
    return this.mapTo(ArrayList(size)) {
        CommunityQuestions(
            it.topicId,
            it.topicName,
            it.topicThumbnail,
            QuestionId(it.questionId),
            it.questionText,
            it.image,
            it.thumbnail,
            it.totalLikes,
            it.totalComments,
            it.isLiked,
            it.isFollowed,
            it.isNew,
            it.product?.toDomainProductFromRemote()
        )
    }
}


fun reportNullArgument(index: Int): Nothing {
    val format = if (index != 4) {
        "Argument for @NotNull parameter '%s' of %s.%s must not be null"
    } else {
        "@NotNull method %s.%s must not return null"
    }
    // The return-value message has two placeholders and the argument message three, so the array
    // is sized to match.
    val args = arrayOfNulls<Any>(if (index != 4) 3 else 2)
    // Indices not listed, such as 5, name the parameter typeParameters.
    when (index) {
        1, 6 -> args[0] = "originalSubstitution"
        2, 7 -> args[0] = "newContainingDeclaration"
        3, 8 -> args[0] = "result"
        4 -> args[0] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
        else -> args[0] = "typeParameters"
    }
    if (index != 4) {
        args[1] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
    } else {
        args[1] = "substituteTypeParameters"
    }
    if (index != 4) {
        args[2] = "substituteTypeParameters"
    }
    val message = String.format(format, *args)
    throw if (index != 4) IllegalArgumentException(message) else IllegalStateException(message)
}

private fun appendJsonText(builder: StringBuilder, text: String) {
    for (ch in text) {
        when {
            ch == '"' -> builder.append("\\\"")
            ch == '\\' -> builder.append("\\\\")
            ch < ' ' -> builder.append(String.format("\\u%04x", ch.code))
            else -> builder.append(ch)
        }
    }
}

/**
 * Writes the map as one JSON object of string or null values in the map's own iteration order,
 * which a HashMap does not fix: {"a" to "x", "b" to null} gives {"a":"x","b":null} in some order,
 * and an empty map gives {}.
 */
fun appendJsonObject(builder: StringBuilder, map: HashMap<String, String?>) {
    builder.append("{")
    var first = true
    for (key in map.keys) {
        // A comma goes before every entry but the first, so no trailing comma is written.
        if (!first) {
            builder.append(",")
        }
        val value = map[key]
        builder.append("\"")
        appendJsonText(builder, key)
        builder.append("\":")
        if (value == null) {
            builder.append("null")
        } else {
            builder.append("\"")
            appendJsonText(builder, value)
            builder.append("\"")
        }
        first = false
    }
    builder.append("}")
}

/**
 * Encodes UTF-16 text as UTF-8 straight into the buffer's tail segments, advancing each segment's
 * limit and the buffer size by the bytes written. "héllo" writes h as one byte, é as C3 A9 and
 * "llo" as a single ASCII run. A surrogate pair becomes one four-byte sequence, and a surrogate
 * without its partner becomes '?'.
 */
fun Buffer.writeUtf8String(text: CharSequence) {
    val endIndex = text.length
    val string = text.toString()
    checkBounds(string.length, 0, endIndex)
    var i = 0
    while (i < endIndex) {
        var c = string[i].code

        if (c < 0x80) {
            val tail = writableSegment(1)
            val tailData = tail.data
            // With segmentOffset set to minus the run's start, i + segmentOffset is the byte
            // offset from the segment's limit, and runLimit keeps the run inside the segment's
            // free space.
            val segmentOffset = -i
            val runLimit = minOf(endIndex, tail.remainingCapacity() + i)

            // Emit a 7-bit character with 1 byte.
            tailData[tail.limit + (i + segmentOffset)] = c.toByte() // 0xxxxxxx
            i++

            // Fast-path contiguous runs of ASCII characters.
            while (i < runLimit) {
                c = string[i].code
                if (c >= 0x80) break
                tailData[tail.limit + (i + segmentOffset)] = c.toByte()
                i++
            }

            // runSize is the number of ASCII characters written in this run; tail.limit stayed
            // untouched during the run so each write could use it as the base.
            val runSize = segmentOffset + i
            if (runSize == 1) {
                tail.limit += runSize
                size += runSize.toLong()
                continue
            }
            if (runSize < 0 || runSize > tail.remainingCapacity()) {
                throw IllegalStateException(
                    "Invalid number of bytes written: $runSize. Should be in 0.." + tail.remainingCapacity()
                )
            }
            if (runSize != 0) {
                tail.limit += runSize
                size += runSize.toLong()
                continue
            }
            if (isEmptySegment(tail)) {
                recycleTail()
            }
            continue
        }

        // Two-byte form for code points up to 0x7FF: é (0xE9) gives C3 A9.
        if (c < 0x800) {
            // Emit a 11-bit character with 2 bytes.
            val tail = writableSegment(2)
            val data = tail.data
            val limit = tail.limit
            data[limit] = (c shr 6 or 0xc0).toByte() // 110xxxxx
            data[limit + 1] = (c and 0x3f or 0x80).toByte() // 10xxxxxx
            tail.limit = limit + 2
            size += 2L
            i++
        } else if (c in 0xd800..0xdfff) {
            // c is a surrogate. If it is a high surrogate followed by a low surrogate it is
            // encoded as one code point, otherwise a '?' is written in its place.
            val next = i + 1
            val low = if (next < endIndex) string[next].code else 0
            if (c <= 0xdbff && low in 0xdc00..0xdfff) {
                // Example: the pair D83D DE00 gives ((0x3D shl 10) or 0x200) + 0x10000 = 0x1F600,
                // written as F0 9F 98 80.
                val codePoint = ((c and 0x3ff) shl 10 or (low and 0x3ff)) + 0x10000

                // Emit a 21-bit character with 4 bytes.
                val tail = writableSegment(4)
                val data = tail.data
                val limit = tail.limit

                // 11110xxx
                data[limit] = (codePoint shr 18 or 0xf0).toByte()

                // 10xxxxxx
                data[limit + 1] = (codePoint shr 12 and 0x3f or 0x80).toByte()

                // 10yyyyxx
                data[limit + 2] = (codePoint shr 6 and 0x3f or 0x80).toByte()

                // 10yyyyyy
                data[limit + 3] = (codePoint and 0x3f or 0x80).toByte()
                tail.limit = limit + 4
                size += 4L
                i += 2
                continue
            }
            // Only the current char is replaced and i moves on by one, so the character after a
            // lone high surrogate is still encoded normally.
            writeByte('?'.code.toByte())
            i = next
        } else {
            // c is a 16-bit non-surrogate character. Emit a 16-bit character with 3 bytes.
            val tail = writableSegment(3)
            val data = tail.data
            val limit = tail.limit
            data[limit] = (c shr 12 or 0xe0).toByte() // 1110xxxx
            data[limit + 1] = (c shr 6 and 0x3f or 0x80).toByte() // 10xxxxxx
            data[limit + 2] = (c and 0x3f or 0x80).toByte() // 10xxxxxx
            tail.limit = limit + 3
            size += 3L
            i++
        }
    }
}


/**
 * Centred empty-history view of an image, title, description and a fixed-size button whose click
 * sends HistoryAction.ScanFirstProduct to onAction.
 */
@Composable
fun EmptyHistoryState(onAction: (HistoryAction) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 88.dp, end = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_history_recent_empty_state),
            contentDescription = "History Recent Empty State Image"
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.history_scan_first_product_title),
            textAlign = TextAlign.Center,
            style = AppTypography.TitleLarge
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.history_scan_first_product_description),
            textAlign = TextAlign.Center,
            style = AppTypography.BodySmall
        )
        Spacer(modifier = Modifier.size(20.dp))
        CompactButton(
            modifier = Modifier.size(186.dp, 54.dp),
            text = stringResource(R.string.history_scan_first_product_button),
            onClick = { onAction(HistoryAction.ScanFirstProduct) }
        )
    }
}

/**
 * Puts HistoryTopBar in the scaffold's top bar and passes the scaffold's content padding to
 * HistoryContent, with the navigator that defaults to the one from LocalAppNavigator.
 */
@Composable
fun ScreenScaffold(
    state: HistoryState,
    snackbarController: SnackbarController,
    navigator: AppNavigator = LocalAppNavigator.current,
    onAction: (HistoryAction) -> Unit,
) {
    Scaffold(
        topBar = { HistoryTopBar(onAction) }
    ) { contentPadding ->
        HistoryContent(contentPadding, navigator, state, snackbarController, onAction)
    }
}

/**
 * Uses the same modifier-chain walk as findAttachedModifierNode but accepts the first
 * SemanticsModifierNode whatever its merge setting. Both !! dereferences throw
 * NullPointerException when the layout node has no semantics node or no collapsed semantics, so
 * callers must only pass nodes that carry semantics.
 */
fun createSemanticsNode(layoutNode: LayoutNode, mergingEnabled: Boolean): SemanticsNode {
    var node: Modifier.Node? = layoutNode.nodes.head
    var result: Modifier.Node? = null
    // Bit 8 marks semantics nodes in the kind sets
    if (node!!.aggregateChildKindSet and 8 != 0) {
        search@ while (node != null) {
            if (node.kindSet and 8 != 0) {
                var current: Modifier.Node? = node
                var stack: MutableVector<Modifier.Node>? = null
                while (current != null) {
                    if (current is SemanticsModifierNode) {
                        result = current
                        break@search
                    }
                    if (current.kindSet and 8 != 0 && current is DelegatingNode) {
                        var delegate: Modifier.Node? = current.delegate
                        var count = 0
                        while (delegate != null) {
                            if (delegate.kindSet and 8 != 0) {
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                    }
                                    if (current != null) {
                                        stack.add(current)
                                        current = null
                                    }
                                    stack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    current = stack.pop()
                }
            }
            if (node.aggregateChildKindSet and 8 == 0) {
                break
            }
            node = node.child
        }
    }
    // The SemanticsNode is built from the found modifier's own node, the merging flag and the
    // layout node's collapsed configuration.
    val outerSemanticsNode = (result!! as SemanticsModifierNode).node
    val config = layoutNode.collapsedSemantics!!
    return SemanticsNode(outerSemanticsNode, mergingEnabled, layoutNode, config)
}

/**
 * Fades StatusBanner in whenever the status is anything but IDLE and fades it out on return to
 * IDLE.
 */
@Composable
fun AnimatedStatusBanner(
    state: BannerState,
    shape: Shape = RoundedCornerShape(24.dp),
    onAction: (BannerAction) -> Unit,
) {
    AnimatedVisibility(
        visible = state.status != BannerStatus.IDLE,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        StatusBanner(shape, state, onAction)
    }
}
