/*
 * Draws the camera scan overlay: a frame centred between the system bars, a toolbar band and a
 * bottom controls band, whose size and stroke animate when the camera type switches to or from
 * barcode mode. While scanning, an endlessly reversing progress value moves a scan line and sets
 * the height of a gradient behind it, and a boundary box springs larger once a result is present.
 * Sizes and positions are computed during composition, small state holders are updated from
 * effects after composition, and everything is handed to drawScanFrame on each canvas draw. A
 * barcode hint fades in beneath the frame only in barcode mode.
 */
package app.ui

import android.graphics.PointF
import android.graphics.RectF
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import recognition.text.CameraType
import app.scan.ScanResult
import app.theme.ScanFrameColor
import kotlin.math.roundToInt
import kotlin.random.Random

// Fades from the first color (faint) at the top to the second color at the bottom.
val gradientLight: Brush = Brush.verticalGradient(
    0.01f to Color(0xFF70857B).copy(alpha = 0.01f),
    0.1f to Color(0xFF70857B).copy(alpha = 0.05f),
    0.2f to Color(0xFF70857B).copy(alpha = 0.15f),
    0.3f to Color(0xFF70857B).copy(alpha = 0.25f),
    0.4f to Color(0xFF70857B).copy(alpha = 0.4f),
    0.5f to Color(0xFF70857B).copy(alpha = 0.5f),
    0.6f to Color(0x9982A796).copy(alpha = 0.55f),
    0.7f to Color(0x9982A796).copy(alpha = 0.6f),
    0.8f to Color(0x9982A796).copy(alpha = 0.65f),
    0.9f to Color(0x9982A796).copy(alpha = 0.7f),
    1.0f to Color(0x9982A796).copy(alpha = 0.75f),
)

// The same stops as gradientLight in reverse order.
val gradientDark: Brush = Brush.verticalGradient(
    0.01f to Color(0x9982A796).copy(alpha = 0.75f),
    0.1f to Color(0x9982A796).copy(alpha = 0.7f),
    0.2f to Color(0x9982A796).copy(alpha = 0.65f),
    0.3f to Color(0x9982A796).copy(alpha = 0.6f),
    0.4f to Color(0x9982A796).copy(alpha = 0.55f),
    0.5f to Color(0xFF70857B).copy(alpha = 0.5f),
    0.6f to Color(0xFF70857B).copy(alpha = 0.4f),
    0.7f to Color(0xFF70857B).copy(alpha = 0.25f),
    0.8f to Color(0xFF70857B).copy(alpha = 0.15f),
    0.9f to Color(0xFF70857B).copy(alpha = 0.05f),
    1.0f to Color(0xFF70857B).copy(alpha = 0.01f),
)

/**
 * Shows the hint only while cameraType is BARCODE, fading in over 1000 ms and out with the default
 * fade; x and y offset it from the parent's top-left corner.
 */
@Composable
fun BarcodeHint(cameraType: CameraType, x: Dp, y: Dp) {
    AnimatedVisibility(
        visible = cameraType == CameraType.BARCODE,
        modifier = Modifier.offset(x, y),
        enter = fadeIn(tween(1000)),
        exit = fadeOut(),
    ) {
        BarcodeHintContent()
    }
}

/**
 * The screen size is in pixels; onActionListener receives the current scan rectangle in pixels,
 * and lifecycleOwner only keys the effect that releases the stars.
 */
@Composable
fun ScanFrame(
    screenWidth: Int,
    screenHeight: Int,
    result: ScanResult?,
    cameraType: CameraType,
    isScanning: Boolean,
    onActionListener: (RectF) -> Unit,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    val density = LocalDensity.current
    // Both come from the system bars insets; only the top of one and the bottom of the other are
    // read.
    val topInsets = WindowInsets.systemBars
    val bottomInsets = WindowInsets.systemBars
    // Inside this block dp values convert to pixels with the current density, so every size below
    // is in pixels unless turned back into Dp.
    with(density) {
        // Area between the system bars, the top toolbar and the bottom controls.
        val frameArea = remember {
            // Computed once on first composition with no keys, so later changes to the screen size
            // or insets do not move the area. Example at density 3 on a 1080 x 2400 screen with 72
            // px and 48 px bars: top = 162 + 72 = 234, bottom = 2400 - 48 - 270 = 2082.
            val top = topInsets.getTop(density)
            val bottom = bottomInsets.getBottom(density)
            RectF(0f, 54.dp.toPx() + top, screenWidth.toFloat(), screenHeight - bottom - 90.dp.toPx())
        }

        // The three values below animate together, linearly over 250 ms, whenever cameraType
        // changes; cornerLength further down switches at once instead.
        val typeTransition = updateTransition(cameraType, label = "FrameAreaTransition")
        val frameWidth by typeTransition.animateFloat(
            transitionSpec = { tween(250, easing = LinearEasing) },
        ) { type ->
            if (type == CameraType.BARCODE) {
                // Barcode mode leaves 60 dp free on each side and other modes 16 dp; a 1080 px
                // wide area at density 3 gives 720 px versus 984 px.
                remember { frameArea.width() - 120.dp.toPx() }
            } else {
                remember { frameArea.width() - 32.dp.toPx() }
            }
        }
        val frameHeight by typeTransition.animateFloat(
            transitionSpec = { tween(250, easing = LinearEasing) },
        ) { type ->
            if (type == CameraType.BARCODE) {
                // Barcode height is half the currently animated width, so the frame keeps a 2:1
                // shape while the width moves, e.g. 720 px wide gives 360 px tall; other modes
                // leave 16 dp above and below.
                remember(frameWidth) { frameWidth / 2f }
            } else {
                remember { frameArea.height() - 16.dp.toPx() - 16.dp.toPx() }
            }
        }
        val strokeWidth by typeTransition.animateFloat(
            transitionSpec = { tween(250, easing = LinearEasing) },
        ) { type ->
            if (type == CameraType.BARCODE) 1.dp.toPx() else 2.dp.toPx()
        }

        val topLeftPath = remember { mutableStateOf(Path()) }
        val topRightPath = remember { mutableStateOf(Path()) }
        val bottomLeftPath = remember { mutableStateOf(Path()) }
        val bottomRightPath = remember { mutableStateOf(Path()) }

        // scanRect is rebuilt on every recomposition around the fixed centre of frameArea, so only
        // its size changes during the animations.
        val center = PointF(frameArea.centerX(), frameArea.centerY())
        val scanRect = RectF(
            center.x - frameWidth * 0.5f,
            center.y - frameHeight / 2f,
            center.x + frameWidth * 0.5f,
            center.y + frameHeight / 2f,
        )
        val cornerLength = if (cameraType == CameraType.BARCODE) 18.dp.toPx() else 32.dp.toPx()
        val cornerRadius = remember { 4.dp.toPx() }

        // With no result the boundary is a square a sixth of frameWidth on each side; a non-null
        // result springs it to a third by a half. For a 720 px frame that is 120 x 120 px versus
        // 240 x 360 px.
        val resultTransition = updateTransition(result, label = "TransitionBoundarySize")
        val boundaryWidth by resultTransition.animateFloat(
            transitionSpec = { spring() },
        ) { target ->
            if (target == null) frameWidth / 6f else frameWidth / 3f
        }
        val boundaryHeight by resultTransition.animateFloat(
            transitionSpec = { spring() },
        ) { target ->
            if (target == null) frameWidth / 6f else frameWidth / 2f
        }
        val boundaryInset = frameWidth / 6f

        val scanningTransition = rememberInfiniteTransition(label = "scanning_animation")
        // Goes from 0 to 1 and back forever, 2000 ms each way; when isScanning is false the target
        // is also 0, so the value stays at 0 and the line rests at its start.
        val scanProgress by scanningTransition.animateFloat(
            initialValue = 0f,
            targetValue = if (!isScanning) 0f else 1f,
            animationSpec = infiniteRepeatable(
                tween(2000, easing = FastOutLinearInEasing),
                RepeatMode.Reverse,
            ),
            label = "scanning_animation",
        )
        val scanningDown = remember { mutableStateOf(true) }
        val lastProgress = remember { mutableFloatStateOf(0f) }
        val lineThickness = remember { density.density * 3 }

        // The line travels from 16 dp below the rect top to 16 dp above its bottom. Example at
        // density 3: a 360 px tall rect gives travel 264 px, and progress 0.5 puts lineY 48 + 132
        // = 180 px below the rect top.
        val travel = remember(scanRect) { scanRect.height() - 32.dp.toPx() }
        val scanOffset = remember(scanProgress) { scanProgress * travel }
        val lineLeft = remember(scanRect) { scanRect.left + 11.dp.toPx() }
        val lineRight = remember(scanRect) { scanRect.right - 11.dp.toPx() }
        val lineTop = remember(scanRect) { scanRect.top + 16.dp.toPx() }
        val lineBottom = remember(scanRect) { scanRect.bottom - 16.dp.toPx() }
        val lineStart = remember(scanRect) { scanRect.top + 16.dp.toPx() }
        val lineY = remember(scanOffset, lineStart) { lineStart + scanOffset }
        val gradientTop = remember(scanRect) { scanRect.top + 16.dp.toPx() }
        val lineWidth = remember(scanOffset, scanRect) { scanRect.width() - 22.dp.toPx() }
        // Moving down it equals the distance covered, scanOffset; moving up, the distance left,
        // travel - scanOffset; travel 264 and offset 200 give 200 or 64. The direction read here
        // is the one stored by the effect below, which runs after composition.
        val gradientHeight = remember(scanOffset) {
            if (scanningDown.value) scanOffset else travel - scanOffset
        }

        // Tracks whether the scan line is currently moving down or up.
        LaunchedEffect(scanProgress) {
            // Direction changes only while scanning, and an unchanged value counts as moving down;
            // lastProgress is updated in every case so each comparison uses the latest value.
            if (isScanning) {
                scanningDown.value = scanProgress >= lastProgress.floatValue
            }
            lastProgress.floatValue = scanProgress
        }

        val frameColor = remember { mutableStateOf(ScanFrameColor) }
        // Runs on first composition and on every change of result, including back to null, with
        // the camera type current at that moment.
        LaunchedEffect(result) {
            updateFrameColor(cameraType, result, frameColor)
        }

        val starPadding = remember { 16.dp.toPx() }
        val starMinSize = remember { 8.dp.toPx() }
        val starMaxSize = remember { 12.dp.toPx() }
        // Star bounds are the scan line box shrunk by another 16 dp on every side, taken from the
        // first composition, so stars keep those positions after the frame animates.
        val starLeft = remember { lineLeft + starPadding }
        val starRight = remember { lineRight - starPadding }
        val starTop = remember { lineTop + starPadding }
        val starBottom = remember { lineBottom - starPadding }
        // Twelve stars get random x, y and size. Random.nextInt excludes its upper bound and
        // throws unless it is above the lower one, so each range must stay non-empty after
        // rounding; at density 3 sizes fall between 24 and 35 px.
        val stars = remember {
            buildList {
                repeat(12) {
                    add(
                        Star(
                            Random.nextInt(starLeft.roundToInt(), starRight.roundToInt()),
                            Random.nextInt(starTop.roundToInt(), starBottom.roundToInt()),
                            Random.nextInt(starMinSize.roundToInt(), starMaxSize.roundToInt()),
                        )
                    )
                }
            }
        }

        // Position of the barcode hint, just below the barcode frame.
        val hintX = remember { center.x.toDp() - 80.dp }
        // Uses the barcode frame width even in other modes. The barcode frame's lower edge is a
        // quarter of that width below centre, so a 720 px width puts the edge 180 px and the hint
        // 360 px below centre.
        val hintY = remember {
            val barcodeWidth = frameArea.width() - 120.dp.toPx()
            center.y.toDp() + (barcodeWidth / 2).toDp()
        }

        // Restarted whenever isScanning changes, cancelling the previous run.
        LaunchedEffect(isScanning) {
            animateStars(stars, isScanning)
        }
        // releaseStars runs when lifecycleOwner changes or ScanFrame leaves the composition.
        DisposableEffect(lifecycleOwner) {
            onDispose { releaseStars(stars) }
        }

        // The callback reports the scanRect captured at the latest composition each time the
        // canvas is positioned.
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .onGloballyPositioned { onActionListener(scanRect) },
        ) {
            // The remembered path and state holders are passed as the same objects on every draw,
            // so anything stored in them carries over between frames.
            drawScanFrame(
                isScanning,
                lineThickness,
                lineWidth,
                gradientHeight,
                lineLeft,
                lineRight,
                gradientTop,
                lineY,
                stars,
                scanRect,
                cornerLength,
                screenWidth,
                screenHeight,
                cameraType,
                result,
                cornerRadius,
                topLeftPath,
                topRightPath,
                bottomLeftPath,
                bottomRightPath,
                scanningDown,
                scanOffset,
                lineTop,
                boundaryInset,
                lineBottom,
                frameColor,
                strokeWidth,
                boundaryWidth,
                boundaryHeight,
            )
        }
        // Always composed; its own AnimatedVisibility decides whether the hint shows.
        BarcodeHint(cameraType, hintX, hintY)
    }
}
