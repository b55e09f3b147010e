/*
 * Bundles several unrelated roles behind one class, and each instance picks its role through
 * `kind` and the constructor used. Most type-system methods pass straight to `ArgumentValidator`.
 * A few do their own work: flexible-type bounds, intersections, type argument lists, and
 * constructor equality through a substitution map. The other roles are text cursor boundaries over
 * a `TextPaint`, a task completion listener, a pair of `NodeSet`s, a lazily built overlay or input
 * manager, string resource lookup, a crash marker file and a settings URL. Every role method casts
 * `primary` and `secondary` to its own expected types. Calling a method that belongs to another
 * role therefore fails with a `ClassCastException`.
 */
package app.textinput

import app.animation.DispatchingCallable
import app.bounds.TypeBounds
import app.crashfiles.FileStore
import app.customtabs.CustomTabsBuilder
import app.errortypes.ErrorTypeKind
import app.errortypes.ErrorTypes
import app.helpers.ArgumentValidator
import app.installations.InstallationsApi
import app.layout.LayoutNode
import app.layout.SortedNodeSet
import app.nodes.NodeSet
import app.platform.PlatformApp
import app.pool.ObjectPool
import app.registry.ItemRegistry
import app.remoteconfig.CacheClient
import app.remoteconfig.FetchHandler
import app.remoteconfig.MetadataClient
import app.remoteconfig.RealtimeHttpClient
import app.review2.DispatchFunction0
import app.settings.AppInfo
import app.shared.ServiceLookup
import app.tasks.TaskRegistry
import app.textsegments.SegmentFinder
import app.typecapture.ContentMarker
import app.content3.ContentSource
import app.typechecker.CaptureTypeInfo
import app.typechecker.SupertypeStrategy
import types.refiner.TypeEqualityChecker
import app.typechecker.TypeIntersector
import types.refiner.TypeSystemContext
import app.typechecks.TypeChecks
import app.typemarkers.CaptureStatus
import app.typemarkers.CapturedTypeMarker
import app.typemarkers.KotlinTypeMarker
import app.typemarkers.SimpleTypeMarker
import app.typemarkers.TypeArgumentList
import app.typemarkers.TypeArgumentListMarker
import app.typemarkers.TypeArgumentMarker
import app.typemarkers.TypeConstructorMarker
import app.typeparams.TypeParameterDescriptor
import app.typerefine.RefinedTypeMarker
import app.types.DefaultTypeArgument
import app.types.DefinitelyNotNullType
import app.types.FlexibleType
import app.types.FlexibleTypes
import app.types.KotlinType
import app.types.SimpleType
import app.types.TypeArgument
import app.types.TypeConstructor

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import com.cyridex.cosmetics.presentation.MainActivity
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzadk
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.internal.RecaptchaActivity

import java.io.File
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.ScheduledExecutorService

import kotlin.coroutines.CoroutineContext

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

// One instance plays a single role, chosen by kind; primary and secondary hold that role's state.
class TypeCheckDispatcher(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?
) : SegmentFinder, TypeSystemContext, OnCompleteListener<Any?> {

    /**
     * Leaves both state fields null, so the caller must assign `primary` and `secondary` before
     * using any role method.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * Kind 12 keeps the `AppInfo` in `primary`, which `settingsUrl` reads back.
     */
    constructor(appInfo: AppInfo, blockingDispatcher: CoroutineContext) : this(12, appInfo, blockingDispatcher)

    /**
     * `checkNotNull` throws on a null context before anything is stored. The package name comes
     * from the package that owns a known string resource, and `getString` later uses it to look up
     * identifiers.
     */
    constructor(context: Context) : this(3, null, null) {
        Preconditions.checkNotNull(context)
        val resources = context.resources
        primary = resources
        secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    }

    /**
     * Kind 15 holds the substitution map and equality checker that `areEqualTypeConstructors`
     * falls back on.
     */
    constructor(substitutions: HashMap<*, *>?, equalityChecker: TypeEqualityChecker) : this(15, substitutions, equalityChecker)

    constructor(
        app: PlatformApp?,
        installations: InstallationsApi?,
        fetchHandler: FetchHandler?,
        cacheClient: CacheClient?,
        context: Context?,
        metadataClient: MetadataClient?,
        executor: ScheduledExecutorService?
    ) : this(9, null, null) {
        // The same set object goes both into `primary` and into the realtime client, so the
        // dispatcher and the client share one listener collection.
        val listeners = LinkedHashSet<Any?>()
        primary = listeners
        secondary = RealtimeHttpClient(app, installations, fetchHandler, cacheClient, context, listeners, metadataClient, executor)
    }

    /**
     * The lazy uses `LazyThreadSafetyMode.NONE` and has no synchronisation. `inputMethodManager`
     * should therefore only be called from one thread, normally the one that owns the view.
     */
    constructor(view: View?) : this(0, view, null) {
        secondary = lazy(LazyThreadSafetyMode.NONE, DispatchFunction0(this, 15))
    }

    constructor(activity: MainActivity) : this(4, activity, null) {
        // Builds the overlay lazily with the default synchronized mode, so the view is created on
        // the first `attachOverlay` or `overlayView` call.
        secondary = lazy(DispatchingCallable(this, 8))
    }

    constructor(kind: Int) : this(kind, null, null) {
        // Kind 13 gets a pool and registry. Every other kind passed here gets two `NodeSet`s,
        // which `addNode`, `containsNode` and `hasPendingNodes` rely on.
        when (kind) {
            13 -> {
                primary = ObjectPool(12)
                secondary = ItemRegistry()
            }
            else -> {
                primary = NodeSet(5)
                secondary = NodeSet(5)
            }
        }
    }

    override fun supertypesPolicy(receiver: SimpleTypeMarker): SupertypeStrategy {
        return ArgumentValidator.supertypesPolicy(this, receiver)
    }
    override fun isDenotable(receiver: TypeConstructorMarker): Boolean {
        return ArgumentValidator.isDenotable(receiver)
    }
    override fun possibleIntegerTypes(receiver: SimpleTypeMarker): Collection<KotlinTypeMarker> {
        return ArgumentValidator.possibleIntegerTypes(this, receiver)
    }
    /**
     * Uses the flexible type's lower bound when there is one. Otherwise it falls back to the
     * simple type, and `!!` throws if the receiver is neither.
     */
    override fun lowerBoundIfFlexible(receiver: KotlinTypeMarker): SimpleType {
        val flexible = ArgumentValidator.asFlexibleType(receiver)
        if (flexible != null) {
            val lower = ArgumentValidator.lowerBound(flexible)
            if (lower != null) {
                return lower
            }
        }
        return ArgumentValidator.asSimpleType(receiver)!!
    }
    override fun argumentVariance(receiver: TypeArgument): TypeArgumentMarker {
        return ArgumentValidator.argumentVariance(receiver)
    }
    override fun withNullability(receiver: SimpleTypeMarker, nullable: Boolean): SimpleType {
        return ArgumentValidator.withNullability(receiver, nullable)
    }

    /**
     * Receivers that are not flexible are ignored.
     */
    override fun resolveDynamicType(receiver: KotlinTypeMarker) {
        val flexible = ArgumentValidator.asFlexibleType(receiver)
        if (flexible != null) {
            ArgumentValidator.asDynamicType(flexible)
        }
    }
    override fun parametersCount(receiver: TypeConstructorMarker): Int {
        return ArgumentValidator.parametersCount(receiver)
    }
    override fun processStubType(receiver: SimpleTypeMarker) {
        ArgumentValidator.processStubType(receiver)
    }
    /**
     * `require` throws `IllegalArgumentException` for markers that are not `TypeConstructor`s.
     * Equality then succeeds if any of three checks passes: the validator, the checker, or the map
     * pairing one constructor with the other in either direction.
     */
    override fun areEqualTypeConstructors(c1: TypeConstructorMarker, c2: TypeConstructorMarker): Boolean {
        require(c1 is TypeConstructor)
        require(c2 is TypeConstructor)
        if (!ArgumentValidator.areEqualConstructors(c1, c2)) {
            // Constructors also count as equal when the substitution map pairs them
            val substitutions = primary as Map<*, *>?
            if (!(secondary as TypeEqualityChecker).areEqual(c1, c2)) {
                // With a null map, constructors the first two checks rejected are unequal.
                // Example: with map {A→B}, comparing A and B finds `first == B == c2` and returns
                // true. Comparing B and A finds `second == B == c1`, which also returns true.
                if (substitutions != null) {
                    val first = substitutions[c1] as TypeConstructor?
                    val second = substitutions[c2] as TypeConstructor?
                    if (first != null && first == c2 || second != null && second == c1) {
                        return true
                    }
                }
                return false
            }
        }
        return true
    }

    /**
     * Moves from `i` to a cursor position and keeps it only if a second move from that position
     * also succeeds. Example: if `i = 3` moves to 5 and 5 moves to 7, the result is 5. If 5 yields
     * -1, the result is -1, like a failed first move.
     */
    override fun nextValidatedBoundary(i: Int): Int {
        val text = (secondary as TextPaint)
        return text.getTextRunCursor(primary as CharSequence, 0, (primary as CharSequence).length, false, i, 0).takeUnless { it == -1 || text.getTextRunCursor((primary as CharSequence), 0, (primary as CharSequence).length, false, it, 0) == -1 } ?: -1
    }
    override fun identicalArguments(a: SimpleTypeMarker, b: SimpleTypeMarker): Boolean {
        return ArgumentValidator.identicalArguments(a, b)
    }
    override fun isProjectionNotNull(c: CapturedTypeMarker): Boolean {
        return ArgumentValidator.isProjectionNotNull(c)
    }
    /**
     * Works the same way as `nextValidatedBoundary` but passes cursor option 2, so a position
     * counts only when a further step in the same direction from it is also valid.
     */
    override fun previousValidatedBoundary(i: Int): Int {
        val text = (secondary as TextPaint)
        return text.getTextRunCursor(primary as CharSequence, 0, (primary as CharSequence).length, false, i, 2).takeUnless { it == -1 || text.getTextRunCursor((primary as CharSequence), 0, (primary as CharSequence).length, false, it, 2) == -1 } ?: -1
    }
    override fun asCapturedType(receiver: SimpleTypeMarker): CapturedTypeMarker? {
        return ArgumentValidator.asCapturedType(this, receiver)
    }
    override fun hasIntersectionConstructor(receiver: SimpleTypeMarker): Boolean {
        return ArgumentValidator.isIntersection(ArgumentValidator.typeConstructor(receiver))
    }
    override fun isIntersection(receiver: TypeConstructorMarker): Boolean {
        return ArgumentValidator.isIntersection(receiver)
    }
    /**
     * Unwraps a definitely-not-null type to its original. Any other type is returned unchanged.
     */
    override fun originalIfDefinitelyNotNull(receiver: SimpleTypeMarker): SimpleTypeMarker {
        val definitelyNotNull = ArgumentValidator.asDefinitelyNotNullType(receiver)
        if (definitelyNotNull != null) {
            val original = ArgumentValidator.original(definitelyNotNull)
            if (original != null) {
                return original
            }
        }
        return receiver
    }
    override fun isStubTypeForInference(receiver: SimpleTypeMarker): Boolean {
        return ArgumentValidator.isStubTypeForInference(receiver)
    }
    /**
     * Simple types are checked first, because they count as argument lists themselves. After that
     * only `TypeArgumentList` is accepted, and anything else stops with `IllegalStateException`.
     */
    override fun argumentListSize(receiver: TypeArgumentListMarker): Int {
        if (receiver is SimpleTypeMarker) {
            return ArgumentValidator.argumentsCount(receiver)
        }
        if (receiver !is TypeArgumentList) {
            error("unknown type argument list type: $receiver, ${receiver::class}")
        }
        return receiver.size
    }
    /**
     * An empty list throws, and a single type is returned as is with no intersection built. For
     * two or more, each type becomes its lower bound while the loop records whether any is an
     * error type or flexible.
     */
    override fun intersectTypes(types: ArrayList<KotlinType>): KotlinType {
        return when (types.size) {
            0 -> error("Expected some types")
            1 -> types.single()
            else -> {
                var hasErrorType = false
                var hasFlexible = false

                val lowerBounds: List<SimpleType> = types.map {
                    hasErrorType = hasErrorType || TypeChecks.isError(it)

                    when (it) {
                        is SimpleType -> it
                        is FlexibleType -> {
                            hasFlexible = true
                            it.lowerBound
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                val intersector = TypeIntersector.INSTANCE
                // Error types take priority, so one error among flexible types still yields an
                // error type. Only when a flexible type is present are upper bounds intersected as
                // well. Example: [flexible L1..U1, simple S] becomes flexible(intersect[L1, S],
                // intersect[upper of each]).
                return when {
                    hasErrorType -> ErrorTypes.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
                    !hasFlexible -> intersector.intersect(lowerBounds)
                    else -> {
                        val upperBounds = types.map { TypeBounds.upperIfFlexible(it) }
                        FlexibleTypes.create(intersector.intersect(lowerBounds), intersector.intersect(upperBounds))
                    }
                }
            }
        }
    }
    override fun isFinalConstructor(receiver: TypeConstructorMarker): Boolean {
        return ArgumentValidator.isFinalConstructor(receiver)
    }
    override fun isAnyConstructor(receiver: TypeConstructorMarker): Boolean {
        return ArgumentValidator.isAnyConstructor(receiver)
    }

    /**
     * Returns the raw cursor result for the whole text with option 2, which can be -1. Unlike the
     * validated variant, it makes no second check.
     */
    override fun previousBoundary(i: Int): Int {
        return (secondary as TextPaint).getTextRunCursor(primary as CharSequence, 0, (primary as CharSequence).length, false, i, 2)
    }
    /**
     * Raw counterpart of `nextValidatedBoundary` with option 0. Its result is not re-checked.
     */
    override fun nextBoundary(i: Int): Int {
        return (secondary as TextPaint).getTextRunCursor(primary as CharSequence, 0, (primary as CharSequence).length, false, i, 0)
    }

    override fun verifyConstructor(receiver: SimpleTypeMarker, constructor: TypeConstructorMarker) {
    }

    override fun captureInfo(receiver: CapturedTypeMarker): CaptureTypeInfo {
        return ArgumentValidator.captureInfo(receiver)
    }
    /**
     * Types that do not resolve to a simple type are never reported as definitely not null.
     */
    override fun isDefinitelyNotNullType(receiver: KotlinTypeMarker): Boolean {
        val simple = ArgumentValidator.asSimpleType(receiver)
        return (if (simple != null) ArgumentValidator.asDefinitelyNotNullType(simple) else null) != null
    }
    override fun lowerBound(flexible: FlexibleType): SimpleType {
        return ArgumentValidator.lowerBound(flexible)
    }
    override fun isNothingConstructor(receiver: TypeConstructorMarker): Boolean {
        return ArgumentValidator.isNothingConstructor(receiver)
    }
    override fun parameterVariance(receiver: TypeParameterDescriptor): TypeArgumentMarker {
        return ArgumentValidator.parameterVariance(receiver)
    }
    override fun isStarProjection(receiver: TypeArgument): Boolean {
        return ArgumentValidator.isStarProjection(receiver)
    }
    /**
     * Returns null instead of throwing for an out-of-range index. Example: with 2 arguments,
     * indices 0 and 1 are looked up, while -1 and 2 give null.
     */
    override fun getArgumentOrNull(receiver: SimpleTypeMarker, i: Int): TypeArgument? {
        return if (i in 0 until ArgumentValidator.argumentsCount(receiver)) ArgumentValidator.getArgument(receiver, i) else null
    }
    override fun createFlexibleType(a: SimpleTypeMarker, b: SimpleTypeMarker): KotlinType {
        return ArgumentValidator.createFlexibleType(this, a, b)
    }
    override fun upperBound(flexible: FlexibleType): SimpleType {
        return ArgumentValidator.upperBound(flexible)
    }
    override fun isMarkedNullable(receiver: SimpleTypeMarker): Boolean {
        return ArgumentValidator.isMarkedNullable(receiver)
    }
    override fun getParameter(receiver: TypeConstructorMarker, i: Int): TypeParameterDescriptor {
        return ArgumentValidator.getParameter(receiver, i)
    }
    override fun definitelyNotNull(receiver: KotlinTypeMarker): KotlinTypeMarker {
        return ArgumentValidator.definitelyNotNull(this, receiver)
    }

    override fun isRefinedType(receiver: KotlinTypeMarker): Boolean {
        return receiver is RefinedTypeMarker
    }

    override fun original(m: DefinitelyNotNullType): SimpleType {
        return ArgumentValidator.original(m)
    }
    /**
     * Non-flexible types fall back to the same simple type for both bounds, so only a flexible
     * type whose bounds disagree on nullability returns true.
     */
    override fun hasFlexibleNullability(receiver: KotlinType): Boolean {
        if (ArgumentValidator.isMarkedNullable(lowerBoundIfFlexible(receiver)) != ArgumentValidator.isMarkedNullable(upperBoundIfFlexible(receiver))) {
            return true
        }
        return false
    }
    override fun asSimpleType(receiver: KotlinTypeMarker): SimpleType? {
        return ArgumentValidator.asSimpleType(receiver)
    }
    override fun asDefinitelyNotNullType(receiver: SimpleTypeMarker): DefinitelyNotNullType? {
        return ArgumentValidator.asDefinitelyNotNullType(receiver)
    }
    override fun argumentsCount(receiver: KotlinTypeMarker): Int {
        return ArgumentValidator.argumentsCount(receiver)
    }
    override fun lowerType(c: CapturedTypeMarker): KotlinType {
        return ArgumentValidator.lowerType(c)
    }
    override fun getArgument(receiver: KotlinTypeMarker, i: Int): TypeArgument {
        return ArgumentValidator.getArgument(receiver, i)
    }
    override fun captureStatus(c: CapturedTypeMarker): CaptureStatus {
        return ArgumentValidator.captureStatus(c)
    }
    override fun asFlexibleType(receiver: KotlinTypeMarker): FlexibleType? {
        return ArgumentValidator.asFlexibleType(receiver)
    }
    override fun unwrap(receiver: KotlinTypeMarker): KotlinType {
        return ArgumentValidator.unwrap(receiver)
    }
    override fun asArgumentList(receiver: SimpleTypeMarker): TypeArgumentListMarker {
        return ArgumentValidator.asArgumentList(receiver)
    }
    override fun typeConstructor(receiver: SimpleTypeMarker): TypeConstructor {
        return ArgumentValidator.typeConstructor(receiver)
    }
    override fun isContentMarker(receiver: CapturedTypeMarker): Boolean {
        return receiver is ContentMarker
    }
    /**
     * Resolves the receiver in the same order as `argumentListSize`. The element is cast to
     * `TypeArgument` without a check.
     */
    override fun getListArgument(receiver: TypeArgumentListMarker, i: Int): TypeArgument {
        if (receiver is SimpleTypeMarker) {
            return ArgumentValidator.getArgument(receiver, i)
        }
        if (receiver !is TypeArgumentList) {
            error("unknown type argument list type: $receiver, ${receiver::class}")
        }
        return receiver[i] as TypeArgument
    }
    /**
     * Takes the constructor from the simple type, or else from the lower bound of a flexible one.
     */
    override fun constructorOf(receiver: KotlinTypeMarker): TypeConstructor {
        val simple = ArgumentValidator.asSimpleType(receiver)
        return ArgumentValidator.typeConstructor(simple ?: lowerBoundIfFlexible(receiver))
    }
    override fun dependsOnConstructor(receiver: TypeParameterDescriptor, constructor: TypeConstructorMarker?): Boolean {
        return ArgumentValidator.dependsOnConstructor(receiver, constructor)
    }

    override fun subtypingBound(receiver: SimpleTypeMarker): SimpleType {
        return ArgumentValidator.subtypingBound(receiver)
    }

    /**
     * The kind chooses the branch. Kind 2 expects a `RecaptchaActivity` in `primary`, a `String`
     * in `secondary` and a `Uri` as the task result. Every other kind treats the fields as a task
     * registry and completion source.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            2 -> {
                val recaptchaActivity = primary as RecaptchaActivity
                val str = secondary as String
                val intent = Intent("android.intent.action.VIEW")
                // With no activity able to handle a plain view intent, it only logs and hands the
                // string to `zzadk.zzb`.
                if (recaptchaActivity.packageManager.resolveActivity(intent, 0) == null) {
                    Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW")
                    zzadk.zzb(recaptchaActivity, str)
                } else if (recaptchaActivity.packageManager.queryIntentServices(Intent("android.support.customtabs.action.CustomTabsService"), 0).isNullOrEmpty()) {
                    Intent("android.intent.action.VIEW", task.result as Uri).apply {
                        putExtra("com.android.browser.application_id", str)
                        addFlags(1073741824)
                        addFlags(268435456)
                        recaptchaActivity.startActivity(this)
                    }
                } else {
                    // Inside these `apply` blocks, `primary` and `secondary` resolve against the
                    // built object before this dispatcher. So the intent and bundle read here
                    // depend on that type's members.
                    CustomTabsBuilder().build().apply {
                        (primary as Intent).apply {
                            addFlags(1073741824)
                            addFlags(268435456)
                            data = task.result as Uri
                            ServiceLookup.startActivity(recaptchaActivity, primary as Intent, secondary as Bundle?)
                        }
                    }
                }
            }
            else -> {
                val registry = primary as TaskRegistry
                val source = secondary as TaskCompletionSource<*>
                // Removes the finished source under the registry's own lock, so that the removal
                // does not race with other code that uses the same lock on `pendingSources`.
                synchronized(registry.lock) {
                    registry.pendingSources.remove(source)
                }
            }
        }
    }
    override fun isTypeParameterConstructor(receiver: TypeConstructorMarker): Boolean {
        return ArgumentValidator.isTypeParameterConstructor(receiver)
    }
    override fun isNonNullClassType(receiver: SimpleTypeMarker): Boolean {
        // Requires both a class constructor and a non-nullable receiver.
        return ArgumentValidator.isClassConstructor(constructorOf(receiver)) && !ArgumentValidator.isNullableType(receiver)
    }

    /**
     * With `toBoth`, the node goes into both sets. Otherwise it goes only into the second set, and
     * only if the first does not already hold it, so a node already in the first set is not queued
     * twice.
     */
    fun addNode(node: LayoutNode, toBoth: Boolean) {
        val second = secondary as NodeSet
        val first = primary as NodeSet
        if (toBoth) {
            first.add(node)
            second.add(node)
            return
        }
        if (!(first.items as SortedNodeSet).contains(node)) {
            second.add(node)
        }
    }

    override fun argumentType(receiver: TypeArgument): KotlinType {
        return ArgumentValidator.argumentType(receiver)
    }

    /**
     * `firstOnly` limits the check to the first set. Otherwise a node in either set counts.
     */
    fun containsNode(node: LayoutNode, firstOnly: Boolean): Boolean {
        val contains = ((primary as NodeSet).items as SortedNodeSet).contains(node)
        if (firstOnly) {
            return contains
        }
        return contains || ((secondary as NodeSet).items as SortedNodeSet).contains(node)
    }

    override fun asTypeArgument(receiver: KotlinTypeMarker): DefaultTypeArgument {
        return ArgumentValidator.asTypeArgument(receiver)
    }

    /**
     * Creates an empty file named by `primary` inside the store's directory. `createNewFile`
     * returning false for an existing file is ignored, and an `IOException` is logged and
     * swallowed, so this never throws for I/O failures.
     */
    fun createMarker() {
        val markerName = primary as String
        try {
            val store = secondary as FileStore
            File(store.directory as File, markerName).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + markerName, e)
        }
    }

    override fun isClassConstructor(receiver: TypeConstructorMarker): Boolean {
        return ArgumentValidator.isClassConstructor(receiver)
    }

    /**
     * Adds the overlay to the content view's root when that root is a `ViewGroup` and silently
     * does nothing otherwise. Android's `addView` throws if the overlay already has a parent, so
     * call `detachOverlay` before attaching again.
     */
    fun attachOverlay() {
        val rootView = ((primary as MainActivity).findViewById<View>(android.R.id.content) as ViewGroup).rootView
        val group = rootView as? ViewGroup
        group?.addView((secondary as Lazy<*>).value as ViewGroup)
    }

    override fun projectionOf(receiver: ContentSource): TypeArgument? {
        return ArgumentValidator.projectionOf(receiver)
    }

    /**
     * Only valid for the view constructor (kind 0), whose lazy value is expected to be an
     * `InputMethodManager`.
     */
    fun inputMethodManager(): InputMethodManager {
        return (secondary as Lazy<*>).value as InputMethodManager
    }

    override fun hasTypeParameterConstructor(receiver: SimpleTypeMarker): Boolean {
        return ArgumentValidator.isTypeParameterConstructor(ArgumentValidator.typeConstructor(receiver))
    }

    /**
     * Forces the same lazy overlay that `attachOverlay` adds, creating it on first use.
     */
    fun overlayView(): ViewGroup {
        return (secondary as Lazy<*>).value as ViewGroup
    }

    override fun processForInference(receiver: SimpleTypeMarker) {
        ArgumentValidator.processForInference(receiver)
    }

    /**
     * `getIdentifier` returns 0 when no string of that name exists in the stored package. That
     * case becomes null rather than a `Resources.NotFoundException` from `getString`.
     */
    fun getString(name: String?): String? {
        val packageName = secondary as String
        val resources = primary as Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    /**
     * A receiver that does not resolve to a simple type never counts as captured.
     */
    override fun hasCapturedType(receiver: SimpleTypeMarker): Boolean {
        val simple = ArgumentValidator.asSimpleType(receiver)
        return (if (simple != null) ArgumentValidator.asCapturedType(this, simple) else null) != null
    }

    /**
     * Returns true while either node set still holds any node, and false only when both are empty.
     */
    fun hasPendingNodes(): Boolean {
        return !(((secondary as NodeSet).items as SortedNodeSet).isEmpty() && ((primary as NodeSet).items as SortedNodeSet).isEmpty())
    }

    override fun supertypes(receiver: TypeConstructorMarker): Collection<KotlinTypeMarker> {
        return ArgumentValidator.supertypes(receiver)
    }

    /**
     * Removes the overlay from whatever parent it currently has, or does nothing if it has no
     * `ViewGroup` parent, so it is harmless to call twice.
     */
    fun detachOverlay() {
        val parent = overlayView().parent
        val group = parent as? ViewGroup
        group?.removeView(overlayView())
    }

    /**
     * Mirrors `lowerBoundIfFlexible` with the upper bound. A receiver that is neither flexible nor
     * simple throws at `!!`.
     */
    override fun upperBoundIfFlexible(receiver: KotlinTypeMarker): SimpleType {
        val flexible = ArgumentValidator.asFlexibleType(receiver)
        if (flexible != null) {
            val upper = ArgumentValidator.upperBound(flexible)
            if (upper != null) {
                return upper
            }
        }
        return ArgumentValidator.asSimpleType(receiver)!!
    }

    companion object {
        @JvmStatic
        @Throws(MalformedURLException::class)
        fun settingsUrl(dispatcher: TypeCheckDispatcher): URL {
            // The dispatcher must come from the `AppInfo` constructor (kind 12), or the cast below
            // fails.
            val builder = Uri.Builder().scheme("https").authority("firebase-settings.crashlytics.com")
                .appendPath("spi").appendPath("v2").appendPath("platforms").appendPath("android").appendPath("gmp")
            val appInfo = dispatcher.primary as AppInfo
            // The app id becomes its own path segment followed by `settings`. `Uri.Builder`
            // percent-encodes each segment, so an id containing special characters does not split
            // the path.
            val settingsBuilder = builder.appendPath(appInfo.appId).appendPath("settings")
            val buildInfo = appInfo.buildInfo
            // The build and display versions are sent as query parameters, and `URL` can still
            // throw `MalformedURLException` on the assembled string.
            val queryBuilder = settingsBuilder.appendQueryParameter("build_version", buildInfo.buildVersion)
                .appendQueryParameter("display_version", buildInfo.displayVersion)
            return URL(queryBuilder.build().toString())
        }
    }
}
