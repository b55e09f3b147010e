/*
 * Runs one of several unrelated UI, camera, storage and upload actions, chosen by the caseIndex
 * fixed at construction, each reading its inputs by casting receiver, extra and extra2 to the
 * types that branch expects. Cases 4, 6, 8 and 14 first overwrite receiver with the scope argument
 * of run, so for those the constructor value of receiver is ignored. A caseIndex paired with
 * arguments of the wrong types fails with ClassCastException at the first cast. Most branches
 * yield Unit, but some return data: a lazy decoded sequence, a copied File, a cropped ImageBitmap,
 * or a launched Job.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.location.LocationManager
import android.net.Uri
import android.util.Base64
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.Lifecycle
import app.animation.AnimationComposition
import app.animation.AnimationLogger
import app.animation.BitmapUtils
import app.barcode.DetectedBarcode
import app.barcode2.BarcodeAnalyzer
import app.barcode2.BarcodeResult
import app.barcode.camera.ScanState
import app.barcode.camera.State
import app.base2.BaseHolder
import app.base2.BoundaryOverLap
import app.base2.Initial
import app.base2.OutOfBoundary
import app.base2.PerfectMatch
import app.base.model.OpenEditQuestionAnswerScreen
import app.base.model.OpenOriginalQuestionScreen
import recognition.text.CameraType
import app.camera.ImageFrame
import app.crop.CropState
import app.functions.Item
import app.location.LocationProvider
import app.location.LocationStatusChanged
import app.location.permission.PermissionGranted
import app.location.permission.PermissionsState
import app.logging.AppLogger
import app.logging.LogBuffer
import app.media.PhotoKind
import app.media.ResultHandler
import app.overlay.layout.ScaleMode
import app.prefs.PreferenceKey
import app.prefs.PreferenceReader
import app.profile.QuestionType
import app.serialization.serializerFor
import app.storage.DataStore
import app.theme.ScanFrameActive
import app.theme.ScanFrameIdle
import app.ui.coroutine.ProfileViewModel
import app.upload.UploadWriter
import app.util5.AppUtils
import app.util.elementTypeInfo
import app.util.isGranted
import app.viewmodel.EventSink
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.DecodeSequenceMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Every branch reads caseIndex, extra and extra2 only through unchecked casts; receiver is a var
 * only so the scope-driven cases can replace it.
 */
class HitTestNode(
    private val caseIndex: Int,
    private var receiver: Any?,
    private val extra: Any?,
    private val extra2: Any?,
) {
    // Used by the cases whose receiver is the argument passed to run
    constructor(caseIndex: Int, extra: Any?, extra2: Any?) : this(caseIndex, null, extra, extra2)

    /**
     * The scope parameter is read only by the branches that assign it to receiver, and each
     * branch's last expression becomes the return value, so cases 4 and 8 return the Job of their
     * second launch.
     */
    suspend fun run(scope: Any?): Any? = when (caseIndex) {
        0 -> {
            val cameraType = receiver as CameraType
            val uiState = extra2 as MutableState<Color>
            // Only BARCODE changes the frame colour: active when extra is non-null, idle when it
            // is null; other camera types leave the state as it was.
            when (cameraType) {
                CameraType.BARCODE -> uiState.value =
                    if (extra != null) ScanFrameActive else ScanFrameIdle

                else -> {}
            }
            Unit
        }

        1 -> {
            val state = (receiver as ScanState).state
            when (state) {
                State.BARCODE_SCANNED -> (extra as () -> Unit).invoke()
                State.BARCODE_NOT_SCANNED -> (extra2 as () -> Unit).invoke()
            }
        }

        2 -> {
            val channel = receiver as ByteReadChannel
            val stream = channel.toInputStream()
            // The element type is taken from the TypeInfo in extra, and the serializer for it
            // comes from the serializers module of the Json in extra2.
            val typeInfo = elementTypeInfo(extra as TypeInfo)
            val json = extra2 as Json
            val deserializer =
                json.serializersModule.serializerFor(typeInfo) as DeserializationStrategy<Any?>
            // The sequence is lazy and can be iterated only once; AUTO_DETECT accepts either a
            // top-level JSON array or whitespace-separated objects.
            json.decodeToSequence(stream, deserializer, DecodeSequenceMode.AUTO_DETECT)
        }

        3 -> {
            val holder = receiver as ResultHandler
            val photoKind = extra as PhotoKind
            val path = extra2 as String
            val context = holder.at as Context
            val uri = Uri.parse(path)
            // The MIME type reported by the content resolver for the URI is passed along, so the
            // temp file can reflect the source type.
            val dest = holder.createTempFile(photoKind, context.contentResolver.getType(uri))
            if (dest != null) {
                // The !! throws if the resolver returns no stream; use closes both streams even
                // when the copy throws.
                context.contentResolver.openInputStream(Uri.parse(path))!!.use { input ->
                    FileOutputStream(dest).use { output ->
                        input.copyTo(output)
                    }
                }
                dest
            } else null
        }

        4 -> {
            receiver = scope
            val coroutineScope = receiver as CoroutineScope
            val store = extra2 as DataStore
            // groupBy keeps the first-seen order of types, and both launches below share this same
            // map.
            val itemsByType = (extra as List<Item>).groupBy { it.type }
            coroutineScope.launch { store.cacheByType(itemsByType) }
            // The cache and sync coroutines run concurrently in the given scope; neither waits for
            // the other.
            coroutineScope.launch { store.syncByType(itemsByType) }
        }

        5 -> {
            val questionType = receiver as QuestionType
            val vm = extra2 as ProfileViewModel
            val screen = when (questionType) {
                // Any type other than ORIGINAL opens the edit screen, which needs extra to be a
                // String.
                QuestionType.ORIGINAL -> OpenOriginalQuestionScreen
                else -> OpenEditQuestionAnswerScreen(extra as String)
            }
            vm.dispatch(screen)
        }

        6 -> {
            receiver = scope
            // Here the scope argument carries a ChannelResult rather than a CoroutineScope.
            val result = receiver as ChannelResult<Any?>
            val ref = extra as Ref.ObjectRef<Any?>
            val ticker = extra2 as ReceiveChannel<*>
            result
                .onSuccess { ref.element = it }
                .onFailure { ex ->
                    if (ex != null) throw ex
                    // On normal close the ticker channel is cancelled and ref receives the DONE
                    // marker in place of a value.
                    ticker.cancel(ChildCancelledException())
                    ref.element = DONE
                }
            Unit
        }

        7 -> {
            val lifecycleState = extra2 as MutableState<Lifecycle.State>
            // Nothing is logged or dispatched unless the observed lifecycle is RESUMED.
            if (lifecycleState.value == Lifecycle.State.RESUMED) {
                AppUtils.logInfo(AppLogger, "LOCATION")
                LogBuffer.flush()

                // Count the permissions that are currently granted
                val permissions = (receiver as PermissionsState).permissions
                val grantedCount = permissions.count { isGranted(it.status) }

                AppUtils.logInfo(AppLogger, "LOCATION")
                LogBuffer.flush()

                // One granted permission is enough: with two requested and one granted,
                // grantedCount is 1 and PermissionGranted is dispatched.
                if (grantedCount > 0) {
                    val sm = extra as EventSink<*, Any?, *>
                    sm.dispatch(PermissionGranted)
                }
            }
            Unit
        }

        8 -> {
            receiver = scope
            val coroutineScope = receiver as CoroutineScope
            val source = extra as StateSource
            val indicator = extra2 as IndicatorState
            // UNDISPATCHED makes each coroutine run immediately in the caller until its first
            // suspension, so observe starts before animate is launched.
            coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) { indicator.observe(source) }
            coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) { indicator.animate(source) }
        }

        9 -> {
            val barcodes = receiver as List<DetectedBarcode>
            val analyzer = extra as BarcodeAnalyzer
            val detectionState = analyzer.detectionState
            if (barcodes.isEmpty()) {
                // An empty frame resets detection to Initial.
                detectionState.update { Initial }
            } else {
                // Filter supported formats
                val supportedBarcodes = barcodes.mapNotNull { barcode ->
                    val rawValue = barcode.data.rawValue()
                    val rect = barcode.boundingBox
                    if (rawValue != null && rect != null && analyzer.isFormatSupported(barcode)) {
                        BarcodeResult(
                            value = rawValue,
                            format = analyzer.findFormatById(barcode),
                            boundingBox = rect
                        )
                    } else null
                }
                val frame = extra2 as ImageFrame

                if (supportedBarcodes.isNotEmpty()) {
                    val lastDetectionTime = analyzer.lastDetectionTime
                    val firstBarcode = supportedBarcodes.firstOrNull()
                    val newState: BaseHolder = if (firstBarcode != null) {
                        // Only the first supported barcode is classified, after its box is mapped
                        // from frame coordinates into view coordinates using the frame size,
                        // rotation and CENTER_CROP scaling.
                        val objBBox = analyzer.boundingBoxMapper.mapToView(
                            firstBarcode.boundingBox,
                            analyzer.globalBounds.value,
                            RectF(0.0f, 0.0f, frame.width, frame.height),
                            frame.rotationDegrees,
                            ScaleMode.CENTER_CROP
                        )
                        val points = objBBox.points
                        val scanArea = analyzer.scanArea.value
                        // A perfect match needs the box strictly inside the scan area on all four
                        // edges.
                        if (points.left > scanArea.left && points.top > scanArea.top &&
                            points.right < scanArea.right && points.bottom < scanArea.bottom
                        ) {
                            PerfectMatch(firstBarcode.format, firstBarcode.value, objBBox)
                        } else {
                            val area = analyzer.scanArea.value
                            // Otherwise any intersection with the scan area counts as overlap; for
                            // a scan area spanning x 100 to 500 and a box spanning 450 to 550, the
                            // result is BoundaryOverLap.
                            if (!(area.left >= points.right) && !(area.right < points.left) &&
                                !(area.top > points.bottom) && !(area.bottom < points.top)
                            ) {
                                BoundaryOverLap(objBBox)
                            } else {
                                OutOfBoundary(objBBox)
                            }
                        }
                    } else Initial

                    // Repeated perfect matches are published at most once every 2 seconds
                    if (detectionState.value is PerfectMatch && newState is PerfectMatch) {
                        // With the last publish at 1000 ms and now at 2500 ms, 1500 < 2000 so the
                        // new match is dropped; lastDetectionTime is updated only here, not when
                        // entering PerfectMatch from another state.
                        if (System.currentTimeMillis() - lastDetectionTime.get() >= 2000L) {
                            detectionState.update { newState }
                            lastDetectionTime.set(System.currentTimeMillis())
                        }
                    } else {
                        detectionState.update { newState }
                    }
                }
            }
            Unit
        }

        10 -> {
            val provider = receiver as LocationProvider
            val locationManager = extra as LocationManager
            val itComp = extra2 as MutableState<Lifecycle.State>
            if (itComp.value == Lifecycle.State.RESUMED) {
                // The current enabled flag is sent on every call while resumed, even if it has not
                // changed.
                val locationEnabled = locationManager.isLocationEnabled
                provider.send(LocationStatusChanged(locationEnabled))
            }
            Unit
        }

        11 -> {
            val boxScope = receiver as BoxWithConstraintsScope
            val containerSize = Size(
                boxScope.constraints.maxWidth.toFloat(),
                boxScope.constraints.maxHeight.toFloat()
            )
            val cropState = extra as CropState
            val image = extra2 as ImageBitmap
            // Fit the image to the container width, then shrink it if it is too tall
            var imageSize = Size(containerSize.width, containerSize.width * image.height / image.width)
            if (imageSize.height > containerSize.height) {
                val scale = containerSize.height / imageSize.height
                imageSize = Size(imageSize.width * scale, imageSize.height * scale)
            }
            val horizontalSpace = containerSize.width - imageSize.width
            val half = 2f
            // The image is centred: the 1000x500 case gets offset (0, 150), the 400x800 case (300,
            // 0).
            cropState.imageRect = Rect(
                Offset(horizontalSpace / half, (containerSize.height - imageSize.height) / half),
                imageSize
            )
            val imageRect = cropState.imageRect
            // The crop rect is a square centred on the image with side 80% of the shorter image
            // edge; for 1000x500 that is radius 200 around (500, 400).
            cropState.cropRect = Rect(
                imageRect.center,
                minOf(imageRect.width, imageRect.height) * 0.8f / half
            )
            Unit
        }

        12 -> {
            val image = receiver as ImageBitmap
            val imageRect = extra as Rect
            // Scale converts displayed units to bitmap pixels: a 2000-pixel image shown 1000 wide
            // gives 2.0.
            val scale = image.width / imageRect.width
            val bitmap = image.asAndroidBitmap()
            val cropRect = extra2 as Rect
            // With scale 2.0, a crop left edge 300 units right of the image's left edge maps to x
            // = 600.
            val x = ((cropRect.left - imageRect.left) * scale).toInt()
            val y = ((cropRect.top - imageRect.top) * scale).toInt()
            // Width and height are clamped to between 1 and the image size, but x and y are not,
            // so Bitmap.createBitmap throws IllegalArgumentException if the region passes the
            // bitmap edge.
            val width = (cropRect.width * scale).toInt().coerceIn(1..image.width)
            val height = (cropRect.height * scale).toInt().coerceIn(1..image.height)
            Bitmap.createBitmap(bitmap, x, y, width, height).asImageBitmap()
        }

        13 -> {
            val composition = receiver as AnimationComposition
            for (asset in composition.images.values) {
                val fileName = asset!!.fileName
                // An asset with no bitmap is first tried as an inline data URL that contains
                // "base64," after position 0.
                if (asset.bitmap == null && fileName.startsWith("data:") &&
                    fileName.indexOf("base64,") > 0
                ) {
                    try {
                        // Everything after the first comma is treated as the base64 payload.
                        val encoded = fileName.substring(fileName.indexOf(',') + 1)
                        val bytes = Base64.decode(encoded, Base64.DEFAULT)
                        val options = BitmapFactory.Options()
                        options.inScaled = true
                        options.inDensity = 160
                        asset.bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                    } catch (e: IllegalArgumentException) {
                        // Bad base64 is only logged, leaving the bitmap null so the asset folder
                        // can still be tried.
                        AnimationLogger.warning("data URL did not have correct base64 format.", e)
                    }
                }
                val context = extra as Context
                val assetFolder = extra2 as String?
                if (asset.bitmap == null && assetFolder != null) {
                    val stream = try {
                        // The folder is joined to the file name with no separator, so assetFolder
                        // must already end with one.
                        context.assets.open(assetFolder + fileName)
                    } catch (e: IOException) {
                        AnimationLogger.warning("Unable to open asset.", e)
                        // An asset that cannot be opened is skipped and the loop moves to the next
                        // image.
                        continue
                    }
                    val bitmap = try {
                        val options = BitmapFactory.Options()
                        options.inScaled = true
                        options.inDensity = 160
                        stream.use { BitmapFactory.decodeStream(it, null, options) }
                    } catch (e: IllegalArgumentException) {
                        AnimationLogger.warning("Unable to decode image.", e)
                        null
                    }
                    // decodeStream returns null for undecodable data, in which case the asset
                    // keeps no bitmap.
                    if (bitmap != null) {
                        // The decoded bitmap is passed through resizeIfNeeded with the asset's
                        // declared width and height before it is stored.
                        asset.bitmap = BitmapUtils.resizeIfNeeded(bitmap, asset.width, asset.height)
                    }
                }
            }
            Unit
        }

        14 -> {
            receiver = scope
            // The scope argument is the PreferenceReader here, and the key in extra2 is set to
            // false.
            val pref = extra2 as PreferenceKey<Boolean>
            (receiver as PreferenceReader).put(pref, false)
            Unit
        }

        else -> {
            // Any caseIndex outside 0 to 14 runs this upload split.
            val uw = receiver as UploadWriter
            val filePath = extra as String
            val events = extra2 as JSONArray
            val queueConfig = uw.config
            val eventStore = queueConfig.eventStore
            val rootDir = eventStore.uploadQueueDir

            val sourceFile = File(filePath)
            // A missing source file makes this a no-op.
            if (sourceFile.exists()) {
                // Split the events into two halves written to separate temp files
                val shardKey = sourceFile.name
                val shard1 = File(rootDir, "$shardKey-1.tmp")
                val shard2 = File(rootDir, "$shardKey-2.tmp")
                // With 5 events mid is 2, so shard 1 gets indices 0 and 1 and shard 2 gets 2, 3
                // and 4; an empty array writes two empty shards.
                val mid = events.length() / 2
                val shard1Events = mutableListOf<JSONObject>()
                val shard2Events = mutableListOf<JSONObject>()

                for (i in 0 until events.length()) {
                    if (i < mid) {
                        // getJSONObject throws JSONException if an element is not an object,
                        // before any shard is written.
                        shard1Events.add(events.getJSONObject(i))
                    } else {
                        shard2Events.add(events.getJSONObject(i))
                    }
                }

                eventStore.writeEvents(shard1Events, shard1, true)
                eventStore.writeEvents(shard2Events, shard2, true)
                // The source is deleted only after both shard writes return; if either write
                // throws, the original file stays.
                eventStore.deleteFile(filePath)
            }
            Unit
        }
    }
}
