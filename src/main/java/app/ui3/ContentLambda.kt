/*
 * Builds two composable content lambdas: one lays out a cropped image in a box with an optional
 * overlay, the other shows an entry card in a list item. The crop lambda reads the image and crop
 * rectangles from the shared ScrollPaddingState, so CropImage and CropOverlay both follow its
 * current values. It also launches two effects, which restart when the drag state, the uri or the
 * box constraints change.
 */
package app.ui3

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.animation.CropResultEffect
import app.dispatch4.CropOverlay
import app.entries.EntryCard
import app.layout.FitImageEffect
import app.model.EntryModel
import app.options.EntryOptions
import app.screens.CropImage
import app.shared.CroppedImage
import app.style.EntryStyle
import app.ui.insets.CropEndType
import app.ui.insets.ScrollPaddingState

/**
 * Content of the crop box: the image and, when [canCancel] is set, the crop overlay.
 */
fun ContentLambda(
    cartManager: ScrollPaddingState,
    uri: CroppedImage,
    errorPolicy: CropEndType,
    callback: (Any?) -> Unit,
    canCancel: Boolean,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val isDragging = cartManager.isDragging.value
    val dragEffect = remember(cartManager, uri, errorPolicy, callback) {
        // Remembered under these four keys, so recomposition reuses the same instance; the
        // LaunchedEffect below is keyed only by isDragging, so it relaunches each time a drag
        // starts or ends.
        CropResultEffect(cartManager, uri, errorPolicy, callback, null, 25)
    }
    LaunchedEffect(isDragging, dragEffect)
    val boundsEffect = remember(this, cartManager, uri) {
        // The box scope is a key because the effect captures it; the LaunchedEffect below launches
        // it again when the uri or the box constraints change, for example after a resize.
        FitImageEffect(this, cartManager, uri, null, 11)
    }
    LaunchedEffect(uri, constraints, boundsEffect)
    CropImage(
        uri,
        cartManager.imageRect.topLeft,
        cartManager.imageRect.size,
        Modifier.matchParentSize(),
    )
    if (canCancel) {
        // Emitted after the image and filling the same box, so it is drawn on top and lines up
        // with the image rectangle it receives.
        CropOverlay(
            cartManager.cropRect.topLeft,
            cartManager.cropRect.size,
            cartManager.imageRect.topLeft,
            cartManager.imageRect.size,
            Modifier.matchParentSize(),
        )
    }
}

/**
 * List item showing [entry] with a size change animation.
 */
fun entryItem(
    entry: EntryModel,
    options: EntryOptions,
    style: EntryStyle,
    selected: Boolean,
    onAction: (Any?) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    EntryCard(Modifier.animateContentSize(), entry, options, style, selected, onAction)
}
