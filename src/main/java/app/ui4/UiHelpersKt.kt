/*
 * Gathers small Compose building blocks and text and serialization helpers: a back-press wrapper,
 * a scrolling loading layout, a clickable source list built from ActionButton rows, placeholder
 * and profile-status containers, functions that turn Compose colors and TextUnit sizes into
 * Android text spans, and guards that reject non-Json coders or report an unknown polymorphic
 * subclass. The two TextUnit helpers handle only Sp and Em, giving NaN or no span for any other
 * unit type.
 */
package app.ui4

import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import app.community6.UiUtils
import app.item2.Analytics
import app.item2.ClassRegistry
import app.item2.TypeConstructor
import app.productui.ProductUiUtils
import app.profile.ProfileLoadingStatus
import app.profile.ProfileLoadingStatusContent
import app.serialization3.SerialException
import app.ui.common.ComposeUtils
import app.ui.compose.UiHelpers
import app.ui.insets.insetsPadding
import app.ui.keyboard.rememberKeyboardHeight
import app.ui.loading.LoadingIndicator
import app.ui.placeholder.placeholder
import app.ui.theme.AppColors
import kotlin.math.roundToInt
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

@Composable
fun BackHandler(
    enabled: Boolean,
    onBack: () -> Unit,
) {
    ProductUiUtils.BackPressHandler(enabled, onBack)
}

@Composable
fun ScreenLayout() {
    // One scroll state serves both the Box and the keyboard effect, so the effect scrolls the same
    // content the Box shows.
    val scrollState = rememberScrollState()
    val keyboardHeight = rememberKeyboardHeight()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .insetsPadding(),
        contentAlignment = Alignment.Center,
    ) {
        LoadingIndicator(
            modifier = Modifier.size(48.dp),
            color = AppColors.Accent,
        )
    }
    // Keyed on the keyboard height, so the effect restarts on each change; an opening keyboard
    // (height above 0 dp) scrolls to the bottom, while closing it to 0 dp scrolls nothing.
    LaunchedEffect(keyboardHeight.value) {
        if (keyboardHeight.value > 0.dp) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
}

@Composable
fun SourceList(
    list: List<String>?,
    onSourceClick: (String) -> Unit,
    modifier: Modifier,
) {
    ComposeUtils.PaddedContainer(
        modifier = modifier,
    ) {
        // A null list renders an empty container; each source string becomes a row whose click
        // hands that same string back to onSourceClick.
        list?.forEach { source ->
            ActionButton(
                text = source,
                onClick = onSourceClick,
            )
        }
    }
}

@Composable
fun PlaceholderBlock(
    modifier: Modifier = Modifier,
) {
    // Two 15 dp rounded bars with a 4 dp gap, 34 dp tall in all, tinted with the accent color at
    // 10% alpha.
    Column(modifier = modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(15.dp)
                .placeholder(true, AppColors.Accent.copy(alpha = 0.1f), RoundedCornerShape(10.dp)),
        )
        Spacer(modifier = Modifier.height(4.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(15.dp)
                .placeholder(true, AppColors.Accent.copy(alpha = 0.1f), RoundedCornerShape(10.dp)),
        )
    }
}

@Composable
fun ProfileLoadingContent(
    enabled: Boolean,
    selected: Boolean,
    peltaViaProfileLoadingStatus: ProfileLoadingStatus,
    onAction: (Any) -> Unit,
) {
    UiHelpers.ContentContainer(
        content = {
            ProfileLoadingStatusContent(
                status = peltaViaProfileLoadingStatus,
                enabled = enabled,
                onAction = onAction,
                selected = selected,
            )
        },
    )
}

@Composable
fun ActionButton(
    text: String,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick(text) },
    ) {
        Column {
            // This 8 dp spacer shifts the 8 dp bullet dot down from the row's top.
            Spacer(modifier = Modifier.height(8.dp))
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primary),
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = text,
            color = MaterialTheme.colorScheme.primary,
            textDecoration = TextDecoration.Underline,
        )
    }
}

fun openCamera() {
    UiHelpers.logEvent(Analytics.tracker, "CAMERA")
    ClassRegistry.reset()
}

/**
 * Throws IllegalStateException through error() for any encoder that is not a JsonEncoder; it
 * returns nothing, so callers must cast themselves.
 */
fun requireJsonEncoder(encoder: Encoder) {
    if (encoder !is JsonEncoder) {
        error("This serializer can be used only with Json format." + "Expected Encoder to be JsonEncoder, got ${encoder::class}")
    }
}

/**
 * Same check as requireJsonEncoder, but hands back the decoder already smart-cast to JsonDecoder.
 */
fun requireJsonDecoder(decoder: Decoder): JsonDecoder {
    if (decoder !is JsonDecoder) {
        error("This serializer can be used only with Json format." + "Expected Decoder to be JsonDecoder, got ${decoder::class}")
    }
    return decoder
}

fun convertTextUnitToPx(
    unit: TextUnit,
    fontSize: Float,
    density: Density,
): Float {
    // Any unit type other than Sp or Em, such as Unspecified, yields NaN rather than a size.
    return when (unit.type) {
        TextUnitType.Sp -> {
            // Large font scales are resolved relative to the given font size instead of to pixels
            if (density.fontScale > 1.05) {
                // The given pixel fontSize is converted to sp and the unit scaled by the ratio: if
                // 40 px equals 16 sp, a 24 sp unit gives 24 / 16 * 40 = 60 px.
                val defaultFontSize = with(density) { fontSize.toSp() }
                unit.value / defaultFontSize.value * fontSize
            } else {
                // At font scales up to 1.05 the unit converts straight through the density.
                with(density) { unit.toPx() }
            }
        }

        TextUnitType.Em -> {
            // Em is a multiple of fontSize: 1.5 em at 40 px gives 60 px.
            unit.value * fontSize
        }

        else -> Float.NaN
    }
}

fun applyForegroundColor(
    text: Spannable,
    color: Color,
    start: Int,
    end: Int,
) {
    // Color.Unspecified leaves the text untouched; any other color is converted to an ARGB int for
    // the span.
    if (color != Color.Unspecified) text.setSpan(
        ForegroundColorSpan(UiUtils.colorToArgb(color = color)),
        start,
        end,
        33,
    )
}

fun applyFontSize(
    text: Spannable,
    fontSize: TextUnit,
    density: Density,
    start: Int,
    end: Int,
) {
    // Sp becomes an absolute span in whole pixels, rounded, with false marking the size as pixels
    // rather than dip; Em becomes a relative multiplier, so 1.5 em scales the text by 1.5; any
    // other unit type adds no span.
    when (fontSize.type) {
        TextUnitType.Sp -> {
            text.setSpan(
                AbsoluteSizeSpan(
                    with(density) { fontSize.toPx() }.roundToInt(),
                    false,
                ),
                start,
                end,
                33,
            )
        }

        TextUnitType.Em -> {
            text.setSpan(
                RelativeSizeSpan(
                    fontSize.value,
                ),
                start,
                end,
                33,
            )
        }
    }
}

/**
 * Always throws SerialException; only the message depends on the discriminator.
 */
fun throwSubclassNotFound(
    discriminator: String?,
    baseClass: TypeConstructor,
) {
    val scope = "in the polymorphic scope of '${baseClass.fqName}'"
    // A null discriminator yields the missing-discriminator message; any other value is named in
    // the message along with the base class's fqName.
    val message = when (discriminator) {
        null -> "Class discriminator was missing and no default serializers were registered $scope."
        else -> "Serializer for subclass '$discriminator' is not found $scope.\n" + "Check if class with serial name '$discriminator' exists and serializer " + "is registered in a corresponding SerializersModule.\n" + "To be registered automatically, class '$discriminator' has to be '@Serializable', and the base class " + "'${baseClass.fqName}' has to be sealed and '@Serializable'."
    }
    throw SerialException(message = message)
}
