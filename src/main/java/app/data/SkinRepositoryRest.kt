/*
 * One class whose three untyped fields each group of methods reads as something different,
 * depending on which constructor or setter filled them. The suspend repository overrides cast them
 * to a remote source, a local source and a coroutine dispatcher, and run one call on that
 * dispatcher. The state methods treat them as three x6.z_2 states indexed by a load type's
 * ordinal, and build reads them as a name, optional bytes and a priority. getNumericValue reads
 * two maps, getOutputSizes2 a size source, a corrector and a cache, and the resolve methods walk
 * Java types into Kotlin types. Each method needs the fields filled for its own role, or its casts
 * throw.
 */
package app.data

// The members of SkinRepository's other roles (R8 merged them into it: SDK, camera, crash-reporting, reflection and
// repository internals), moved here verbatim so that SkinRepository builds as the OnSkinDatabase DAO; out of the build.

import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import x6.a
import x6.b
import x6.c
import android.util.Size

import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk


import domain.SkinRepositoryContract

import app.data.e2_2
import app.data.y0_2

import java.util.Arrays
import java.util.Collections

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import local.SkinLocalDataSource

import model.RequestParams
import model.SkinDetailsRequest
import model.SkinEntry

import remote.SkinRemoteDataSource

import skin.SkinRecord

/**
 * The unchecked casts are the generic HashMap casts in getNumericValue and getOutputSizes2. Their
 * key and value types are not checked at the cast, so a wrongly typed entry fails only where it is
 * read.
 */
@Suppress("UNCHECKED_CAST")
class SkinRepositoryRest : SkinRepositoryContract {
    /**
     * This field is the remote source for the suspend calls and the backend name for build. It is
     * also state 0 for the state methods, the context whose b holds the type components in the
     * resolve methods, the integer map in getNumericValue and the size source in getOutputSizes2.
     */
    @JvmField
    var dataSource: Any? = null

    /**
     * This field is the local source for the store calls and the optional bytes for build. It is
     * also state 1, the lookup for non-class classifiers in resolveClassType, the generated-value
     * map in getNumericValue and the size corrector in getOutputSizes2.
     */
    @JvmField
    var localSource: Any? = null

    /**
     * This field is the dispatcher for every suspend call, the priority for build and state 2. It
     * is also passed on while raw type arguments are built, and it is the per-format cache of
     * corrected output sizes.
     */
    @JvmField
    var dispatcher: Any? = null

    /**
     * Starts all three fields at the same x6.y.c value, so getStateFor returns it for every
     * ordinal until setState or setStates replaces one.
     */
    constructor() {
        val initialState = x6.y.c
        this.dataSource = initialState
        this.localSource = initialState
        this.dispatcher = initialState
    }

    /**
     * Fills the repository role. Every suspend override casts these fields back, so ioDispatcher
     * is the context that each remote and local call runs on.
     */
    constructor(remoteDataSource: SkinRemoteDataSource, localDataSource: SkinLocalDataSource, ioDispatcher: CoroutineDispatcher) {
        this.dataSource = remoteDataSource
        this.localSource = localDataSource
        this.dispatcher = ioDispatcher
    }

    /**
     * Leaves all three fields null. Calling build at once throws "Missing required properties:
     * backendName priority", and the other roles need their setters first.
     */
    constructor(ignored: Int)

    /**
     * Switches to the stored dispatcher and returns the remote source's Result unchanged.
     * syncBrands, syncCategories, fetchSettings and fetchByName below follow the same pattern.
     */
    override suspend fun fetchSkinDetails(request: SkinDetailsRequest, id: String): Result<Any?> {
        return withContext(this.dispatcher as CoroutineDispatcher) {
            (dataSource as SkinRemoteDataSource).fetchSkinDetails(request, id)
        }
    }

    /**
     * Collects the names of the unset required fields into str, each with a leading space. For
     * example, a name set but no priority gives "Missing required properties: priority". The bytes
     * field may stay null.
     */
    fun build(): i20.j_2 {
        var str = if (this.dataSource as String? == null) " backendName" else ""
        if (this.dispatcher as f20.e_2? == null) {
            str += " priority"
        }

        // Only an empty str means both required values are present, so the non-null casts below
        // can't meet null.
        if (str.isEmpty()) {
            return i20.j_2(this.dataSource as String, this.localSource as ByteArray?, this.dispatcher as f20.e_2)
        }

        throw IllegalStateException("Missing required properties:$str")
    }

    /**
     * Turns a Java class type into a Kotlin simple type. It returns null when localSource finds no
     * constructor for a non-class classifier. lowerResult is the lower bound resolveType has
     * already built, given when this call builds the upper bound of a flexible type.
     */
    fun resolveClassType(javaType: cb0.p_2, attr: kb0.a_2, lowerResult: mc0.b0_2?): mc0.b0_2? {
        // How the type is used, its flexibility bound and whether it belongs to an annotation
        // parameter together decide collection mapping, nullability and projections below.
        val howThisTypeIsUsed = attr.a
        val flexibility = attr.b
        val isForAnnotationParameter = attr.d
        val context = this.dataSource as e2_2
        val components = context.b as ib0.a_2

        // When an upper bound is built, it reuses the lower bound's attributes, so both halves of
        // a flexible type carry the same annotations.
        val attributes = lowerResult?.E0() ?: mc0.q_2.e(ib0.c_2(context, javaType, false))

        val classifier = javaType.b
            ?: throw UnsupportedOperationException("Type not found: " + javaType.a)

        val typeConstructor: mc0.n0_2?
        if (classifier is cb0.n_2) {
            val fqName = classifier.c()
            var descriptor: wa0.f_2?
            if (isForAnnotationParameter && fqName == kb0.c_2.a) {
                val reflectionTypes = components.p
                val property = ta0.l_2.e[0]
                val name = vb0.f_2.e(s1.g1_2.B(property.name))
                val found = ((reflectionTypes.b as Lazy<*>).value as fc0.n_2).c(name, eb0.c_2.FROM_REFLECTION)
                descriptor = found as? wa0.f_2
                if (descriptor == null) {
                    descriptor = reflectionTypes.a.a(vb0.b_2(ta0.n_2.i, name), listOf(1))
                }
            } else {
                // Otherwise the fqName is mapped to a descriptor. A read-only collection found in
                // readOnlyToMutable may then be swapped for its mutable form.
                descriptor = va0.e_2.b(fqName, components.o.j())
                if (descriptor != null) {
                    val readOnlyToMutable = va0.d_2.k
                    if (readOnlyToMutable.containsKey(yb0.d_2.g(descriptor))) {
                        // Outside the flexible lower bound and supertypes, the swap happens only
                        // when the last type argument is a bounded "? super" wildcard and the
                        // mutable class's last parameter is not declared out. In the lower bound
                        // and in supertypes it always happens.
                        if (flexibility != kb0.b_2.FLEXIBLE_LOWER_BOUND && howThisTypeIsUsed != mc0.x0_2.SUPERTYPE) {
                            val wildcard = javaType.c().lastOrNull() as? cb0.d0_2
                            if (wildcard != null && wildcard.c() != null) {
                                val upperBounds = wildcard.a.upperBounds
                                // A "? super" argument only makes sense for the mutable collection.
                                if (upperBounds.firstOrNull() == Any::class.java) {
                                    val mutableFqName = readOnlyToMutable[yb0.d_2.g(descriptor)] as vb0.c_2?
                                        ?: throw IllegalArgumentException("Given class $descriptor is not a read-only collection")
                                    val mutableDescriptor = cc0.e_2.e(descriptor).i(mutableFqName)
                                    val lastParameter = mutableDescriptor.x().m().lastOrNull()
                                    if (lastParameter != null) {
                                        val variance = lastParameter.i()
                                        if (variance != null && variance != mc0.c1_2.OUT_VARIANCE) {
                                            descriptor = va0.e_2.a(descriptor)
                                        }
                                    }
                                }
                            }
                        } else {
                            descriptor = va0.e_2.a(descriptor)
                        }
                    }
                }
            }
            // When neither mapping produced a descriptor, the resolver from components.k resolves
            // the classifier itself. A class still left without a type constructor throws.
            if (descriptor == null) {
                val resolverCache = components.k
                val resolver = resolverCache.b as d30.i
                descriptor = resolver.s(classifier)
            }
            typeConstructor = descriptor?.x()
                ?: throw UnsupportedOperationException("Type not found: " + javaType.a)
        } else {
            // A classifier that is neither a cb0.n_2 nor a cb0.b0_2 is rejected. For a cb0.b0_2, a
            // null from localSource makes the whole method return null instead of throwing.
            if (classifier !is cb0.b0_2) {
                throw IllegalStateException("Unknown classifier kind: $classifier")
            }
            typeConstructor = (this.localSource as ib0.e_2).a(classifier)?.x()
        }

        if (typeConstructor == null) {
            return null
        }

        // The type is nullable unless it is the flexible lower bound, an annotation parameter or a
        // supertype. So the upper half of a flexible type is the nullable one.
        val isNullable = !(flexibility == kb0.b_2.FLEXIBLE_LOWER_BOUND || isForAnnotationParameter || howThisTypeIsUsed == mc0.x0_2.SUPERTYPE)
        // When the upper bound has the same constructor as the lower bound and the type isn't raw,
        // the lower bound is reused, marked nullable, instead of its arguments being built again.
        if (lowerResult != null && lowerResult.F0() == typeConstructor && !javaType.d() && isNullable) {
            return lowerResult.M0_2(true)
        }

        // Raw also covers a generic class written with no type arguments. For example, a bare
        // reference to a class with one type parameter counts as raw.
        val isRaw = javaType.d() || (javaType.c().isEmpty() && typeConstructor.m().isNotEmpty())

        val typeParameters = typeConstructor.m()
        // A raw type gets one argument per parameter. It is the projection mc0.z0_2.l builds when
        // e0.g_2.I accepts the parameter, and otherwise one built from the parameter's erased
        // upper bound.
        val arguments: List<mc0.q0_2> = if (isRaw) {
            typeParameters.map { parameter ->
                if (e0.g_2.I(parameter, null, attr.e)) {
                    mc0.z0_2.l(parameter, attr)
                } else {
                    val erasedUpperBound = mc0.z_2(components.a, h4.g_2(this, parameter, attr, typeConstructor, javaType, 1))
                    b40.c0_2.d(parameter, kb0.a_2.a(attr, null, javaType.d(), null, null, 59), this.dispatcher as i8.s_2, erasedUpperBound)
                }
            }
        } else if (typeParameters.size == javaType.c().size) {
            javaType.c().withIndex().map { (index, argument) ->
                val parameter = typeParameters[index]
                val argumentAttr = z2.c_2.g0(mc0.x0_2.COMMON, false, null, 7)
                if (argument is cb0.d0_2) {
                    val bound = argument.c()
                    val upperBounds = argument.a.upperBounds
                    val projectionKind = if (upperBounds.firstOrNull() != Any::class.java) {
                        mc0.c1_2.OUT_VARIANCE
                    } else {
                        mc0.c1_2.IN_VARIANCE
                    }
                    if (bound != null && (parameter.i() == mc0.c1_2.INVARIANT || projectionKind == parameter.i())) {
                        if (argument.c() == null) {
                            throw IllegalArgumentException("Nullability annotations on unbounded wildcards aren't supported")
                        }
                        // The first of the wildcard's annotations whose name is listed in
                        // fb0.t_2.b is added to the resolved bound's annotations before the
                        // projection is built.
                        val nullabilityAnnotation = ib0.c_2(context, argument, false).firstOrNull { annotation ->
                            fb0.t_2.b.any { annotation.a() == it }
                        }
                        var boundType = resolveType(bound, z2.c_2.g0(mc0.x0_2.COMMON, false, null, 7))
                        if (nullabilityAnnotation != null) {
                            val annotations = boundType.annotations + nullabilityAnnotation
                            boundType = e0.g_2.Q(boundType, if (annotations.isEmpty()) xa0.g_2.a else xa0.i(0, annotations))
                        }
                        e0.g_2.B(boundType, projectionKind, parameter)
                    } else {
                        mc0.z0_2.l(parameter, argumentAttr)
                    }
                } else {
                    // A plain, non-wildcard argument is resolved with COMMON usage and becomes an
                    // invariant projection.
                    mc0.g0_2(resolveType(argument, argumentAttr), mc0.c1_2.INVARIANT)
                }
            }.toList()
        } else {
            // A count mismatch, such as two arguments for a class with one parameter, gives every
            // parameter a MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER error type instead of throwing.
            typeParameters.map { parameter ->
                mc0.g0_2(oc0.l_2.c(oc0.k_2.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER, parameter.name.b()))
            }.toList()
        }

        // Combines the attributes found above, the constructor, the arguments and the nullability
        // flag into the resulting simple type.
        return mc0.d_2.o(arguments, attributes, typeConstructor, isNullable)
    }

    override suspend fun syncBrands(params: RequestParams): Result<Any?> {
        return withContext(this.dispatcher as CoroutineDispatcher) {
            (dataSource as SkinRemoteDataSource).syncBrands(params)
        }
    }

    /**
     * For an o4.i element, looks up its key and prefers the generated value over the integer map.
     * For example, a key present in both returns the generated value. An o4.e_2 returns its own
     * value, and any other element or unknown key gives 0.0f.
     */
    fun getNumericValue(element: o4.c_2): Float {
        val integerValues = this.dataSource as HashMap<String, Int>
        val generatedValues = this.localSource as HashMap<String, p4.d_2>
        if (element is o4.i) {
            val key = element.e()
            if (generatedValues.containsKey(key)) {
                return generatedValues[key]!!.value()
            }
            if (integerValues.containsKey(key)) {
                return integerValues[key]!!.toFloat()
            }
        } else if (element is o4.e_2) {
            return element.g()
        }
        return 0.0f
    }

    /**
     * Ordinals 0, 1 and 2 map to the three fields in declaration order. setState uses the same
     * order, so the two stay consistent. Any other ordinal throws.
     */
    fun getStateFor(loadType: x6.b0_2): x6.z_2 {
        return when (loadType.ordinal) {
            0 -> this.dataSource as x6.z_2
            1 -> this.localSource as x6.z_2
            2 -> this.dispatcher as x6.z_2
            else -> throw s90.p_2(0)
        }
    }

    override suspend fun syncCategories(params: RequestParams): Result<Any?> {
        return withContext(this.dispatcher as CoroutineDispatcher) {
            (dataSource as SkinRemoteDataSource).syncCategories(params)
        }
    }

    /**
     * Unlike the other remote calls, the result comes back as Any? rather than a Result.
     */
    override suspend fun refreshItems(params: RequestParams): Any? {
        return withContext(this.dispatcher as CoroutineDispatcher) {
            (dataSource as SkinRemoteDataSource).refreshItems(params)
        }
    }

    /**
     * Returns one format's output sizes after device-specific additions and exclusions. The list
     * is computed once per format and kept in the dispatcher map. Callers always get a clone, so
     * changing the returned array leaves the cached copy unchanged.
     */
    fun getOutputSizes2(format: Int): Array<Size>? {
        val cache = this.dispatcher as HashMap<Int, Array<Size>?>
        if (cache.containsKey(format)) {
            return cache[format]?.clone()
        }

        val outputSizes = ((this.dataSource as kb.a_2).b as StreamConfigurationMap).getOutputSizes(format)
        // A null or empty array from StreamConfigurationMap skips correction and caching, so the
        // next call for that format asks the map again.
        if (outputSizes != null && outputSizes.isNotEmpty()) {
            val corrector = this.localSource as i8.j_2
            val sizes = ArrayList<Size>(Arrays.asList(*outputSizes))
            // Extra sizes are added only when the corrector's b is set, and only for format 34 on
            // one brand and model pair.
            if (corrector.b != null) {
                val extraSizes: Array<Size> =
                    if (format == 34 && "motorola".equals(Build.BRAND, ignoreCase = true) && "moto e5 play".equals(Build.MODEL, ignoreCase = true)) {
                        arrayOf(Size(1440, 1080), Size(960, 720))
                    } else {
                        arrayOf()
                    }

                if (extraSizes.isNotEmpty()) {
                    sizes.addAll(Arrays.asList(*extraSizes))
                }
            }

            val container = corrector.c as g6.o_2
            // The exclusion list stays empty unless the quirk lookup returns
            // ExcludedSupportedSizesQuirk. It then depends on brand, device, camera id and format.
            // An unlisted device only logs a warning and excludes nothing.
            val excludedSizes: List<Size> = if (w.a_2.a.c(ExcludedSupportedSizesQuirk::class.java) == null) {
                ArrayList()
            } else {
                val cameraId = container.b
                val brand = Build.BRAND

                // Two device names share the same two exclusions, for camera 0 in format 256 only.
                if ("OnePlus".equals(brand, ignoreCase = true) && "OnePlus6".equals(Build.DEVICE, ignoreCase = true)) {
                    val list = ArrayList<Size>()
                    if (cameraId == "0" && format == 256) {
                        list.add(Size(4160, 3120))
                        list.add(Size(4000, 3000))
                    }
                    list
                } else if ("OnePlus".equals(brand, ignoreCase = true) && "OnePlus6T".equals(Build.DEVICE, ignoreCase = true)) {
                    val list = ArrayList<Size>()
                    if (cameraId == "0" && format == 256) {
                        list.add(Size(4160, 3120))
                        list.add(Size(4000, 3000))
                    }
                    list
                } else if ("HUAWEI".equals(brand, ignoreCase = true) && "HWANE".equals(Build.DEVICE, ignoreCase = true)) {
                    val list = ArrayList<Size>()
                    if (cameraId == "0" && (format == 34 || format == 35)) {
                        list.add(Size(720, 720))
                        list.add(Size(400, 400))
                    }
                    list
                } else if ("SAMSUNG".equals(brand, ignoreCase = true) && "ON7XELTE".equals(Build.DEVICE, ignoreCase = true)) {
                    // For camera 0 the excluded sets differ between formats 34 and 35. Camera 1
                    // uses one set for both, and other cameras exclude nothing.
                    val list = ArrayList<Size>()
                    if (cameraId == "0") {
                        if (format == 34) {
                            list.add(Size(4128, 3096))
                            list.add(Size(4128, 2322))
                            list.add(Size(3088, 3088))
                            list.add(Size(3264, 2448))
                            list.add(Size(3264, 1836))
                            list.add(Size(2048, 1536))
                            list.add(Size(2048, 1152))
                            list.add(Size(1920, 1080))
                        } else if (format == 35) {
                            list.add(Size(4128, 2322))
                            list.add(Size(3088, 3088))
                            list.add(Size(3264, 2448))
                            list.add(Size(3264, 1836))
                            list.add(Size(2048, 1536))
                            list.add(Size(2048, 1152))
                            list.add(Size(1920, 1080))
                        }
                    } else if (cameraId == "1" && (format == 34 || format == 35)) {
                        list.add(Size(3264, 2448))
                        list.add(Size(3264, 1836))
                        list.add(Size(2448, 2448))
                        list.add(Size(1920, 1920))
                        list.add(Size(2048, 1536))
                        list.add(Size(2048, 1152))
                        list.add(Size(1920, 1080))
                    }
                    list
                } else if ("SAMSUNG".equals(brand, ignoreCase = true) && "J7XELTE".equals(Build.DEVICE, ignoreCase = true)) {
                    val list = ArrayList<Size>()
                    if (cameraId == "0") {
                        if (format == 34) {
                            list.add(Size(4128, 3096))
                            list.add(Size(4128, 2322))
                            list.add(Size(3088, 3088))
                            list.add(Size(3264, 2448))
                            list.add(Size(3264, 1836))
                            list.add(Size(2048, 1536))
                            list.add(Size(2048, 1152))
                            list.add(Size(1920, 1080))
                        } else if (format == 35) {
                            list.add(Size(2048, 1536))
                            list.add(Size(2048, 1152))
                            list.add(Size(1920, 1080))
                        }
                    } else if (cameraId == "1" && (format == 34 || format == 35)) {
                        list.add(Size(2576, 1932))
                        list.add(Size(2560, 1440))
                        list.add(Size(1920, 1920))
                        list.add(Size(2048, 1536))
                        list.add(Size(2048, 1152))
                        list.add(Size(1920, 1080))
                    }
                    list
                } else if ("REDMI".equals(brand, ignoreCase = true) && "joyeuse".equals(Build.DEVICE, ignoreCase = true)) {
                    val list = ArrayList<Size>()
                    if (cameraId == "0" && format == 256) {
                        list.add(Size(9280, 6944))
                    }
                    list
                } else {
                    a0.e_2.h0("ExcludedSupportedSizesQuirk", "Cannot retrieve list of supported sizes to exclude on this device.")
                    Collections.emptyList<Size>()
                }
            }

            // removeAll drops every size equal to an excluded one, so duplicates in the map's
            // array all go.
            if (excludedSizes.isNotEmpty()) {
                sizes.removeAll(excludedSizes)
            }
            // An array left empty by the exclusions is still cached and returned; only a warning
            // is logged.
            if (sizes.isEmpty()) {
                a0.e_2.h0("OutputSizesCorrector", "Sizes array becomes empty after excluding problematic output sizes.")
            }

            val correctedSizes = sizes.toTypedArray()
            cache[format] = correctedSizes
            return correctedSizes.clone()
        }
        // Reached only when the map gave null or nothing. That value is returned as it came and is
        // not cached.
        a0.e_2.h0("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format $format")
        return outputSizes
    }

    override suspend fun fetchSettings(params: RequestParams): Result<Any?> {
        return withContext(this.dispatcher as CoroutineDispatcher) {
            (dataSource as SkinRemoteDataSource).fetchSettings(params)
        }
    }

    /**
     * Writes go to the local source on the same dispatcher and return nothing. storeEntry below
     * works the same way.
     */
    override suspend fun storeSkin(id: String, record: SkinRecord) {
        withContext(this.dispatcher as CoroutineDispatcher) {
            (localSource as SkinLocalDataSource).storeSkin(id, record)
        }
    }

    override suspend fun fetchByName(params: RequestParams, name: String): Result<Any?> {
        return withContext(this.dispatcher as CoroutineDispatcher) {
            (dataSource as SkinRemoteDataSource).fetchByName(params, name)
        }
    }

    /**
     * Copies the three states in, with a going to dataSource, b to localSource and c to
     * dispatcher. getStates passes the fields back in that same order.
     */
    fun setStates(states: x6.a0_2) {
        this.dataSource = states.a
        this.dispatcher = states.c
        this.localSource = states.b
    }

    /**
     * Same ordinal order as getStateFor, so a state set here is the one getStateFor returns for
     * the same type.
     */
    fun setState(type: x6.b0_2, state: x6.z_2) {
        when (type.ordinal) {
            0 -> this.dataSource = state
            1 -> this.localSource = state
            2 -> this.dispatcher = state
            else -> throw s90.p_2(0)
        }
    }

    /**
     * A null name throws at once, so build reports backendName missing only when no name was ever
     * set.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        this.dataSource = backendName
    }

    /**
     * All three fields must hold x6.z_2 states here, as they do after setStates.
     */
    fun getStates(): x6.a0_2 {
        return x6.a0_2(this.dataSource as x6.z_2, this.localSource as x6.z_2, this.dispatcher as x6.z_2)
    }

    /**
     * Resolves a Java array type. A primitive component other than void gives the matching
     * primitive array type, carrying the array's annotations. Outside an annotation parameter,
     * that type becomes flexible, with a nullable upper half.
     */
    fun resolveArrayType(arrayType: cb0.h_2, attr: kb0.a_2, isVararg: Boolean): mc0.b1_2 {
        val isForAnnotationParameter = attr.d
        val context = this.dataSource as e2_2
        val components = context.b as ib0.a_2
        val componentType = arrayType.b

        val primitive = componentType as? cb0.y
        val primitiveType = if (primitive != null && primitive.a != Void.TYPE) {
            dc0.c_2.b(primitive.a.name).d()
        } else {
            null
        }

        val annotations = ib0.c_2(context, arrayType, true)
        if (primitiveType != null) {
            val type = components.o.j().p(primitiveType)
            val annotatedType = e0.g_2.Q(type, xa0.i(type.annotations, annotations)) as mc0.b0_2
            return if (isForAnnotationParameter) {
                annotatedType
            } else {
                mc0.d_2.g(annotatedType, annotatedType.M0_2(true))
            }
        }

        // An object array resolves its component first. In an annotation parameter, a vararg array
        // is out-projected and any other array is invariant.
        val componentKotlinType = resolveType(componentType, z2.c_2.g0(mc0.x0_2.COMMON, isForAnnotationParameter, null, 6))
        if (isForAnnotationParameter) {
            val projectionKind = if (isVararg) mc0.c1_2.OUT_VARIANCE else mc0.c1_2.INVARIANT
            return components.o.j().h(projectionKind, componentKotlinType, annotations)
        }
        // Elsewhere the array is flexible: invariant and not null at the lower bound,
        // out-projected and nullable at the upper bound.
        return mc0.d_2.g(
            components.o.j().h(mc0.c1_2.INVARIANT, componentKotlinType, annotations),
            components.o.j().h(mc0.c1_2.OUT_VARIANCE, componentKotlinType, annotations).M0_2(true)
        )
    }

    /**
     * Dispatches on the kind of Java type: primitives, with void giving v(); class types; arrays;
     * and wildcards, which resolve to their bound or to the n() default when unbounded. A null
     * type also gives that default, and any other kind throws.
     */
    fun resolveType(javaType: mb0.d_2?, attr: kb0.a_2): mc0.x_2 {
        val components = (this.dataSource as e2_2).b as ib0.a_2
        if (javaType is cb0.y) {
            val type = javaType.a
            val primitiveType = if (type != Void.TYPE) dc0.c_2.b(type.name).d() else null
            return if (primitiveType != null) {
                components.o.j().r(primitiveType)
            } else {
                components.o.j().v()
            }
        }
        if (javaType is cb0.p_2) {
            // Annotation parameters and supertypes get a single, non-flexible resolution. There an
            // unresolved class becomes an UNRESOLVED_JAVA_CLASS error type.
            val isFlexibleAllowed = !attr.d && attr.a != mc0.x0_2.SUPERTYPE
            val reflectType = javaType.a
            val isRaw = javaType.d()
            if (!isRaw && !isFlexibleAllowed) {
                return resolveClassType(javaType, attr, null)
                    ?: oc0.l_2.c(oc0.k_2.UNRESOLVED_JAVA_CLASS, reflectType.toString())
            }
            // Otherwise the lower bound is resolved first and handed to the upper bound so it can
            // be reused. Raw types join the two halves with kb0.f_2 and others with mc0.d_2.g, and
            // a failure on either side gives the error type.
            val lower = resolveClassType(javaType, attr.b(kb0.b_2.FLEXIBLE_LOWER_BOUND), null)
                ?: return oc0.l_2.c(oc0.k_2.UNRESOLVED_JAVA_CLASS, reflectType.toString())
            val upper = resolveClassType(javaType, attr.b(kb0.b_2.FLEXIBLE_UPPER_BOUND), lower)
                ?: return oc0.l_2.c(oc0.k_2.UNRESOLVED_JAVA_CLASS, reflectType.toString())
            return if (isRaw) kb0.f_2(lower, upper) else mc0.d_2.g(lower, upper)
        }
        if (javaType is cb0.h_2) {
            return resolveArrayType(javaType, attr, false)
        }
        if (javaType is cb0.d0_2) {
            return javaType.c()?.let { resolveType(it, attr) } ?: components.o.j().n()
        }
        if (javaType != null) {
            throw UnsupportedOperationException("Unsupported type: $javaType")
        }
        return components.o.j().n()
    }

    override suspend fun storeEntry(key: mc0.c_2, entry: SkinEntry) {
        withContext(this.dispatcher as CoroutineDispatcher) {
            (localSource as SkinLocalDataSource).storeEntry(key, entry)
        }
    }
}
