/*
 * Builds suspend lambdas that capture their arguments and do their work only when invoked, either
 * in a CoroutineScope or against a MutablePreferences being edited. The crop task loads the photo
 * and maps the detection box from camera-preview coordinates to bitmap pixels. It saves the crop
 * through the cropper's data source and returns the saved path, or null. The font task fills the
 * shared registry's descriptors in place. The two preference lambdas make the same store-or-remove
 * edit, and only updatePreferenceTask then reports the edited preferences to its store.
 */
package app.barcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.View
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import bindspec.BindingSpec
import camera.DetectionBox
import camera.ImagePath
import diagnostics.LogTree
import app.dialog.ContentSpec
import app.dialog.DialogHost
import eventhandler.EventHandler
import events.EventSource
import eventstate.EventState
import text.layout2.FontDescriptor
import fonts.FontRegistry
import geometry.toRectF
import imageutil.ImageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import logging.Logger
import logtags.tag
import prefsource.PreferenceSource
import selection.SelectionMode
import settings.PreferenceStore
import state.ValueState
import style.StyleValue
import viewops.bindView

// Crops the detected object out of the captured photo and stores it as a file.
internal fun cropDetectedObjectTask(
    cropper: DetectedObjectCropper,
    imagePath: String,
    detectedObject: DetectionBox,
    cameraBox: DetectionBox
): suspend CoroutineScope.() -> ImagePath? = {
    val imageCropUtils = cropper.imageCropUtils
    val detectedObjectRect = detectedObject.toRectF()
    val cameraRect = cameraBox.toRectF()
    val bitmap = imageCropUtils.loadOrientedBitmap(imagePath)
    val croppedBitmap = if (bitmap == null) {
        // With no bitmap loaded there is nothing to crop, and the whole task returns null.
        null
    } else {
        Logger.tree.tag("Image_Utils")
        LogTree.debug()
        // Scale from camera preview coordinates to bitmap pixels
        val scaleX = bitmap.width / cameraRect.width()
        // Scale example: a 4000×3000 bitmap and a 1000×750 preview box give scaleX = scaleY = 4.0.
        val scaleY = bitmap.height / cameraRect.height()
        Logger.tree.tag("Image_Utils")
        LogTree.debug()
        // Left and top are held at 1 or more and at most the box's own right and bottom edges,
        // before scaling.
        val left = detectedObjectRect.left.coerceIn(1f..detectedObjectRect.right)
        val top = detectedObjectRect.top.coerceIn(1f..detectedObjectRect.bottom)
        // Width and height are held between 1 and the bitmap's pixel size while still in preview
        // units.
        val width = detectedObjectRect.width().coerceIn(1f..bitmap.width.toFloat())
        val height = detectedObjectRect.height().coerceIn(1f..bitmap.height.toFloat())
        Logger.tree.tag("Image_Utils")
        LogTree.debug()
        // Continuing the example, a left edge of 100 becomes pixel x = 400, truncated toward zero
        // by toInt().
        val x = (left * scaleX).toInt()
        val y = (top * scaleY).toInt()
        // clampCropSize gets the scaled size, the crop origin and the last valid pixel index
        // (width - 1 or height - 1).
        val cropWidth = ImageUtils.clampCropSize((width * scaleX).toInt(), x, bitmap.width - 1)
        val cropHeight = ImageUtils.clampCropSize((height * scaleY).toInt(), y, bitmap.height - 1)
        Logger.tree.tag("Image_Utils")
        LogTree.debug()
        val cropped = Bitmap.createBitmap(bitmap, x, y, cropWidth, cropHeight)
        // The full source is recycled once the crop exists, so only the cropped bitmap stays in
        // memory.
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
        cropped
    }

    if (croppedBitmap != null) {
        // saveBitmap may return null, and the returned file may not exist on disk.
        val file = cropper.productLocalDataSource.saveBitmap(croppedBitmap)
        // A path is produced only for a non-null file that exists, otherwise the task yields null.
        val savedPath = file?.takeIf { it.exists() }?.path?.let { ImagePath(it) }
        // The crop is recycled after the save attempt whether or not a path was produced.
        croppedBitmap.recycle()
        savedPath
    } else {
        null
    }
}

/**
 * Defers bindView until the lambda runs and returns whatever bindView returns.
 */
internal fun bindViewTask(
    view: View,
    pair: Pair<*, *>,
    items: List<*>,
    spec: BindingSpec
): suspend CoroutineScope.() -> Any? = {
    bindView(view, pair, items, spec)
}

// Starts both collectors right away in the calling scope.
internal fun observeEventsTask(
    source: EventSource,
    state: EventState,
    handler: EventHandler
): suspend CoroutineScope.() -> Unit = {
    launch(start = CoroutineStart.UNDISPATCHED) { source.collectInto(state) }
    launch(start = CoroutineStart.UNDISPATCHED) { source.forwardTo(handler) }
}

/**
 * Writes into target the style chosen by the mode's ordinal: 0 selects first, 1 selects second,
 * and any other ordinal throws NoWhenBranchMatchedException.
 */
internal fun selectStyleTask(
    mode: SelectionMode,
    first: StyleValue,
    second: StyleValue,
    target: ValueState
): suspend CoroutineScope.() -> Unit = {
    target.value = when (mode.ordinal) {
        0 -> first
        1 -> second
        else -> throw NoWhenBranchMatchedException()
    }
}

// Loads every registered font from the assets and applies its italic/bold style.
internal fun loadFontsTask(
    registry: FontRegistry,
    context: Context,
    pathPrefix: String,
    pathSuffix: String
): suspend CoroutineScope.() -> Unit = {
    for (font in registry.fonts.values) {
        // A null entry in the registry throws here, which ends the loop for every font after it.
        val fontName = font!!.name
        val style = font.style
        // Example: prefix "fonts/", name "Roboto" and suffix ".ttf" give the asset path
        // "fonts/Roboto.ttf".
        val fontPath = "$pathPrefix$fontName$pathSuffix"
        var typeface = try {
            Typeface.createFromAsset(context.assets, fontPath)
        } catch (e: Exception) {
            // Fonts whose asset cannot be read are skipped
            continue
        }
        try {
            // Case-sensitive substring checks, so a style such as "BoldItalic" sets both flags and
            // maps to BOLD_ITALIC.
            val isItalic = style.contains("Italic")
            val isBold = style.contains("Bold")
            val typefaceStyle = when {
                isItalic && isBold -> Typeface.BOLD_ITALIC
                isItalic -> Typeface.ITALIC
                isBold -> Typeface.BOLD
                else -> Typeface.NORMAL
            }
            // A new typeface is derived only when the loaded one lacks the wanted style.
            if (typeface!!.style != typefaceStyle) {
                typeface = Typeface.create(typeface, typefaceStyle)
            }
            // The descriptor in the shared registry is updated in place, so callers read the
            // typeface from it.
            font.typeface = typeface
        } catch (e: Exception) {
            // The descriptor keeps no typeface
        }
    }
}

// Stores the value under the key, or removes the key for a null value.
internal fun <T> updatePreferenceTask(
    value: T?,
    key: Preferences.Key<T>,
    store: PreferenceStore
): suspend (MutablePreferences) -> Unit = { preferences ->
    if (value != null) {
        // Either branch is followed by onPreferencesEdited, so the store sees removals as well as
        // writes.
        preferences[key] = value
    } else {
        preferences.remove(key)
    }
    store.onPreferencesEdited(preferences)
}

/**
 * Makes the same store-or-remove edit as updatePreferenceTask but notifies nothing afterwards.
 */
internal fun <T> writePreferenceTask(
    value: T?,
    source: PreferenceSource,
    key: Preferences.Key<T>
): suspend (MutablePreferences) -> Unit = { preferences ->
    if (value != null) {
        preferences[key] = value
    } else {
        preferences.remove(key)
    }
}

/**
 * Content is set before the host is made visible, while the confirm and dismiss callbacks are
 * assigned only after onVisibilityChange(true) returns.
 */
internal fun showDialogTask(
    host: DialogHost,
    content: ContentSpec,
    onConfirm: (Any?) -> Unit,
    onDismiss: () -> Unit
): suspend CoroutineScope.() -> Unit = {
    host.content = content
    host.onVisibilityChange(true)
    host.onConfirm = onConfirm
    host.onDismiss = onDismiss
}
