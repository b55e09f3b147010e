/*
 * Keeps one untyped target and a numeric tag, and implements many unrelated callback, visitor and
 * cache interfaces so that one instance can fill whichever role its construction chose. Secondary
 * constructors either wrap a given dependency with a fixed tag or build the target from the tag
 * through the companion factories. Each method casts target to the type its role needs and
 * forwards to it, so calling a method whose role does not match the stored target fails at the
 * cast. The tag is read only by onSuccess, toString and the companion factories.
 */
package app.settings.codec

import activityresult.ActivityResult
import activityresult.ActivityResultCallback
import android.graphics.Bitmap
import android.util.Log
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import app.network3.CosmeticsRemoteSource
import app.network3.NetworkApi
import bitmaps.BitmapUtils
import bytes.ByteChunk
import bytes.RopeChunk
import cache.CacheHandler
import cache.CacheKey
import cache.CacheProvider
import cache.CacheValue
import camera.CameraLog
import camera.ImageAnalysisListener
import camera.ImageProxy
import app.chat2.ChatService
import com.google.android.gms.tasks.OnSuccessListener
import constants.ClassLiteralValue
import content.ContentType
import content.ContentTypeMatcher
import app.data.CallExecutor
import app.data.DataHolder
import dao.ProductDao
import app.data.ReviewDao
import drawing.DrawPath
import drawing.OutlineSpec
import drawing.PathOutline
import drawing.ShapeSpec
import app.callbacks2.TaskRunner
import app.executor.SequentialExecutor
import fragments.FragmentManagerState
import fragments.LaunchedResult
import app.barcode2.CallContinuation
import futures.Resultable
import geometry.PackedOffset
import geometry.PackedSize
import graph.NeighborProvider
import header.MetadataHolder
import header.MetadataReader
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Type
import java.util.Arrays
import java.util.Stack
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import layout.LayoutDir
import layout.ScreenDensity
import mapping.ClassMapper
import menus.FragmentListener
import menus.MenuModel
import menus.SubMenuModel
import metadata.AnnotationArrayVisitor
import metadata.AnnotationVisitor
import names.ClassIdentifier
import names.Identifier
import org.json.JSONObject
import presenters.FragmentHost
import quirks.CameraQuirks
import app.serialization.companions.SkinHelperAskRequest
import app.ui5.ScanResultCallback
import session.SessionController
import session.SessionStates
import settings.StorageLocation
import sizing.SizePacking
import app.serializers2.PeltaViaProfileUpdateRequest
import state.StateCell
import storage.FileStore
import symbols.ClassSymbol
import symbols.Classifier
import types.TypeRef
import user.network.UpdateUserRequest
import app.review2.TaggedWrapper

/**
 * Multi-purpose delegate: [tag] selects which role the instance plays and what [target] holds.
 */
class TaggedDelegate(@JvmField var target: Any?, @JvmField val tag: Int) : Creator, CacheProvider, ShapeSpec,
    ActivityResultCallback, FragmentListener, OnSuccessListener<Any?>, ContentTypeMatcher, AnnotationVisitor,
    ImageAnalysisListener, Resultable, NeighborProvider {

    constructor(function: CallContinuation) : this(function, 11)

    constructor(userApi: NetworkApi) : this(userApi, 13)

    constructor(api: ChatService) : this(api, 8)

    constructor(dao: CallExecutor) : this(dao, 19)

    constructor(api: CosmeticsRemoteSource) : this(api, 5)

    /**
     * Only barcodeSearchDao becomes the target; productDao is not stored.
     */
    constructor(barcodeSearchDao: DataHolder, productDao: ProductDao) : this(barcodeSearchDao, 12)

    constructor(dao: ReviewDao) : this(dao, 22)

    /**
     * The executor is not kept; the target is a fresh counter starting at zero.
     */
    constructor(executor: SequentialExecutor) : this(AtomicInteger(0), 24)

    /**
     * The target is a settings file under the location's root directory, read later by
     * loadCachedSettings.
     */
    constructor(location: StorageLocation) :
        this(File(location.rootDir as File, "com.crashlytics.settings.json"), 18)

    /**
     * The target is a quirk or a quirk's range, chosen by tag in createQuirkTarget.
     */
    constructor(cameraQuirks: CameraQuirks, tag: Int) : this(createQuirkTarget(cameraQuirks, tag), tag)

    constructor(tag: Int) : this(createTargetForKind(tag), tag)

    /**
     * Moving the origin to the pivot, scaling, then moving back keeps the pivot fixed: with pivot
     * (10, 20) and scale 2, the point (10, 20) maps to itself.
     */
    fun scaleAroundPivot(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (target as TaskRunner).currentCanvas()
        canvas.translate(PackedOffset.x(pivot), PackedOffset.y(pivot))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-PackedOffset.x(pivot), -PackedOffset.y(pivot))
    }

    fun translateCanvas(left: Float, top: Float) {
        (target as TaskRunner).currentCanvas().translate(left, top)
    }

    suspend fun awaitData(request: PeltaViaProfileUpdateRequest): Result<Any?> {
        return (target as CosmeticsRemoteSource).fetchSkinProfile(request)
    }

    /**
     * Null arguments go into the request unchanged.
     */
    suspend fun sendRequest(name: String?, email: String?, birthDateMillis: Long?, gender: String?): Result<Any?> {
        val api = target as NetworkApi
        val request = UpdateUserRequest(name, email, birthDateMillis, gender)
        return api.updateUser(request)
    }

    /**
     * Closing a sub-menu also closes its whole menu tree, with false passed, before the host's
     * callback is notified.
     */
    override fun onClosed(menu: MenuModel, allMenusAreClosing: Boolean) {
        if (menu is SubMenuModel) {
            menu.parentMenu.rootMenu().close(false)
        }
        val callback = (target as FragmentHost).callback
        callback?.onClosed(menu, allMenusAreClosing)
    }

    override fun get(key: CacheKey): CacheValue? {
        return null
    }

    /**
     * Each supertype's declared classifier is reduced to its original; non-class symbols are
     * skipped, and a class the mapper returns null for is kept unmapped.
     */
    override fun collectSupertypes(node: Any?): Iterable<*> {
        val mapper = target as ClassMapper
        val classifier: Classifier = node as ClassSymbol
        val supertypes = classifier.typeConstructor().supertypes()
        val result = ArrayList<ClassSymbol>()
        for (type in supertypes as Iterable<TypeRef>) {
            val declared = type.typeConstructor().declaredClassifier()
            val original = declared?.original()
            val symbol = original as? ClassSymbol
            var mapped: ClassSymbol? = null
            if (symbol != null) {
                mapped = mapper.mapClass(symbol) ?: symbol
            }
            if (mapped != null) {
                result.add(mapped)
            }
        }
        return result
    }

    override fun onTrimMemory(level: Int) {
    }

    /**
     * The holder is returned right away, before the enqueued call completes, and is handed to the
     * call wrapped with tag 2.
     */
    override fun createHolder(call: HttpCall): Any? {
        val holder = NullHolder(call)
        call.enqueue(TaggedWrapper(holder, 2))
        return holder
    }

    /**
     * Launches are matched with results oldest first; an empty queue or a Fragment not found by
     * its who logs a warning and drops the result.
     */
    override fun deliverActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        val manager = target as FragmentManagerState
        val launched = manager.pendingResults.pollFirst() as LaunchedResult?
        if (launched == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
            return
        }
        val who = launched.fragmentWho
        val requestCode = launched.requestCode
        val fragment = manager.fragmentStore.findByWho(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
            return
        }
        fragment.deliverResult(requestCode, activityResult.resultCode, activityResult.data)
    }

    /**
     * The primary menu can never be removed; any other menu defers to the host callback, and
     * without a callback the answer is false.
     */
    override fun canRemove(menu: MenuModel): Boolean {
        val host = target as FragmentHost
        if (menu === host.primary) {
            return false
        }
        // only sub-menus are expected here; the cast fails for anything else
        (menu as SubMenuModel).item
        val callback = host.callback
        if (callback != null) {
            return callback.canRemove(menu)
        }
        return false
    }

    /**
     * The bitmap's computed size is passed with it so the handler can account for it.
     */
    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<Any?, Any?>) {
        (target as CacheHandler).set(key, bitmap, extras, BitmapUtils.sizeOf(bitmap))
    }

    override fun getType(): Type {
        return target as Type
    }

    override fun onImageAvailable(imageProxy: ImageProxy) {
        val callback = target as ScanResultCallback?
        callback?.invoke(imageProxy)
    }

    override fun isCompatibleWith(contentType: ContentType): Boolean {
        // The incoming type is matched against the stored one, not the reverse.
        return contentType.matches(target as ContentType)
    }

    override fun createOutline(size: Long, layoutDir: LayoutDir, density: ScreenDensity): OutlineSpec {
        return PathOutline(target as DrawPath)
    }

    suspend fun fetchData(request: SkinHelperAskRequest): Result<Any?> {
        return (target as ChatService).requestChatCompletion(request)
    }

    override fun visitEnd() {
    }

    override fun onMetadataVisit(name: Identifier, enumClass: ClassIdentifier, entry: Identifier) {
    }

    /**
     * The opener is stopped on every failure under the session lock; only in states at indices 3,
     * 5 or 6, and only for errors other than cancellation, is the failure logged and the session
     * closed.
     */
    override fun onFailure(error: Throwable) {
        val session = target as SessionController
        synchronized(session.lock) {
            session.opener.stop()
            val stateIndex = SessionStates.indexOf(session.state)
            if ((stateIndex == 3 || stateIndex == 5 || stateIndex == 6) && error !is CancellationException) {
                CameraLog.error("CaptureSession", "Opening session with fail " + SessionStates.nameOf(session.state), error)
                session.finishClose()
            }
        }
    }

    /**
     * Tag 11 forwards the result to the continuation; any other tag only casts it to Void, so a
     * non-null result fails there.
     */
    override fun onSuccess(result: Any?) {
        when (tag) {
            11 -> {
                (target as CallContinuation).invoke(result)
                return
            }
            else -> {
                result as Void?
                return
            }
        }
    }

    /**
     * Pushes the chunk's leaves onto the stack target in order, merging small neighbours so
     * stacked pieces grow in size toward the bottom. A balanced chunk is bucketed by binarySearch
     * over minLengthByDepth: a size between lengths[3] and lengths[4] returns -5, giving index 3
     * and limit lengths[4]. If the top is below that limit, it and any further tops below
     * lengths[index] are joined first. Popped pieces always go on the left, since they were pushed
     * earlier. An unbalanced chunk must be a RopeChunk and is split into its left and right
     * halves.
     */
    fun appendRope(chunk: ByteChunk) {
        if (chunk.isBalanced()) {
            val size = chunk.size()
            val lengths = RopeChunk.minLengthByDepth
            var index = Arrays.binarySearch(lengths, size)
            if (index < 0) {
                // The insertion point minus one selects the last length not above size; an exact
                // match keeps its own index.
                index = -(index + 1) - 1
            }
            val limit = lengths[index + 1]
            val stack = target as Stack<ByteChunk>
            if (!stack.isEmpty() && stack.peek().size() < limit) {
                val lower = lengths[index]
                var prefix = stack.pop()
                // Earlier pieces smaller than the chunk's lower bound are folded into one prefix
                // before the chunk is attached.
                while (!stack.isEmpty() && stack.peek().size() < lower) {
                    val left = stack.pop()
                    prefix = RopeChunk(left, prefix)
                }
                var rope = RopeChunk(prefix, chunk)
                // The merged rope keeps absorbing tops smaller than the next depth's minimum for
                // its new total length, and stops at the first top at least that large.
                while (!stack.isEmpty()) {
                    val depthLengths = RopeChunk.minLengthByDepth
                    var depth = Arrays.binarySearch(depthLengths, rope.totalLength)
                    if (depth < 0) {
                        depth = -(depth + 1) - 1
                    }
                    depth++
                    val bound = depthLengths[depth]
                    if (stack.peek().size() >= bound) {
                        break
                    }
                    val left = stack.pop()
                    rope = RopeChunk(left, rope)
                }
                stack.push(rope)
                return
            }
            stack.push(chunk)
            return
        }
        if (chunk !is RopeChunk) {
            throw IllegalArgumentException("Has a new type of ByteString been created? Found " + chunk.javaClass)
        }
        // Left before right keeps the byte order of the pushed leaves.
        appendRope(chunk.left)
        appendRope(chunk.right)
    }

    suspend fun awaitPending(): Result<Any?> {
        return (target as CosmeticsRemoteSource).fetchSkinProfile()
    }

    /**
     * Version is stored only when given as an IntArray, and a multifileClassName that is not a
     * String is stored as null; other keys are ignored.
     */
    override fun visitHeaderValue(name: Identifier, value: Any?) {
        val holder = target as MetadataHolder
        val key = name.asString()
        if ("version" == key) {
            if (value is IntArray) {
                holder.version = value
                return
            }
        } else if ("multifileClassName" == key) {
            holder.multifileClassName = value as? String
        }
    }

    /**
     * Data and filePartClassNames arrays get reader mode 0 and strings gets mode 1; any other
     * array name returns null, so that array is not read.
     */
    override fun createFileVisitor(name: Identifier): AnnotationArrayVisitor? {
        val key = name.asString()
        if ("data" != key && "filePartClassNames" != key) {
            if ("strings" == key) {
                return MetadataReader(this, 1)
            }
            return null
        }
        return MetadataReader(this, 0)
    }

    override fun visitClassLiteral(name: Identifier, value: ClassLiteralValue) {
    }

    override fun toString(): String {
        return when (tag) {
            // Tag 2 prints the target string in angle brackets, so "x" gives "<x>".
            2 -> "<" + (target as String) + ">"
            else -> super.toString()
        }
    }

    override fun visitNestedClass(classId: ClassIdentifier, name: Identifier): AnnotationVisitor? {
        return null
    }

    suspend fun refreshAsync(): Result<Any?> {
        return (target as CosmeticsRemoteSource).loadSkinProfileQuestions()
    }

    suspend fun queryAsync(): Result<Any?> {
        return (target as NetworkApi).getCurrentUser()
    }

    /**
     * Insets shrink the current size before the origin moves: size 100 by 50 with left 10, top 4,
     * right 5, bottom 6 gives 85 by 40, then a translation by (10, 4).
     */
    fun setSizeAndOffset(left: Float, top: Float, right: Float, bottom: Float) {
        val runner = target as TaskRunner
        val canvas = runner.currentCanvas()
        val size = SizePacking.pack(
            PackedSize.width(runner.currentSize()) - (right + left),
            PackedSize.height(runner.currentSize()) - (bottom + top)
        )
        // The negated comparison also rejects NaN, and the check runs before any change, so
        // rejected insets leave size and canvas untouched.
        if (!(PackedSize.width(size) >= 0.0f) || !(PackedSize.height(size) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        runner.updateSize(size)
        canvas.translate(left, top)
    }

    /**
     * Returns null when the file is absent or when reading or parsing throws; the finally block
     * passes the stream to closeQuietly on every path, including when it was never opened.
     */
    fun loadCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var stream: FileInputStream? = null
        try {
            val file = target as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            stream = FileInputStream(file)
            return JSONObject(FileStore.readStream(stream))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            FileStore.closeQuietly(stream, "Error while closing settings cache file.")
        }
    }

    /**
     * Rotates by degrees about the pivot, using the same move, transform, move-back pattern as
     * scaleAroundPivot.
     */
    fun scaleAround(degrees: Float, pivot: Long) {
        val canvas = (target as TaskRunner).currentCanvas()
        canvas.translate(PackedOffset.x(pivot), PackedOffset.y(pivot))
        canvas.rotate(degrees)
        canvas.translate(-PackedOffset.x(pivot), -PackedOffset.y(pivot))
    }

    companion object {
        @JvmStatic
        private fun createQuirkTarget(cameraQuirks: CameraQuirks, tag: Int): Any? {
            return when (tag) {
                29 -> cameraQuirks.get(CaptureSessionOnClosedNotCalledQuirk::class.java) as CaptureSessionOnClosedNotCalledQuirk?
                else -> {
                    val quirk = cameraQuirks.get(AeFpsRangeLegacyQuirk::class.java) as AeFpsRangeLegacyQuirk?
                    if (quirk == null) {
                        null
                    } else {
                        quirk.range
                    }
                }
            }
        }

        @JvmStatic
        private fun createTargetForKind(tag: Int): Any? {
            return when (tag) {
                14 -> {
                    // built only for the side effects of its constructor
                    StateCell(null)
                    HashMap<Any?, Any?>()
                }
                17 -> null
                27 -> Stack<Any?>()
                else -> LinkedHashMap<Any?, Any?>()
            }
        }
    }
}
