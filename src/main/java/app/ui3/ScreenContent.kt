/*
 * Lays out a full-screen Compose column from a ScreenState, in this order: a top spacer, the app
 * bar, a drawing canvas that fills the leftover height, an optional caption and a fixed-height
 * bottom panel, all over a grid painted by ModuleLambda(0). The bar, canvas and panel send their
 * events to the single onEvent callback. One remembered CanvasController is shared by the canvas
 * and a panel action, and isHintHidden reaches both the caption and the panel.
 */
package app.ui3

import app.tasks2.ActionLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.preview.AppColors
import app.preview.AppTypography
import app.ui.components2.AppTopBar
import app.util5.BottomPanel
import ob0.DrawingCanvas
import product.EventLambdas
import ra.asText
import app.text2.UiText
import app.crop.ScreenEvent
import app.crop.ScreenState
import app.ui.insets.CanvasController

/**
 * Almost fully transparent; it is the top colour of the bottom panel's vertical gradient, which
 * fades down to borderColor.
 */
val defaultColor = Color(0xF1F3F200).copy(alpha = 0.01f)
val borderColor = Color(0xFFDEE3E1)

/**
 * Full screen layout: top bar, canvas over a grid background, caption and bottom panel.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun StatusPanel(
    modifier: Modifier = Modifier,
    state: ScreenState,
    onEvent: (ScreenEvent) -> Unit = remember { EventLambdas(29) as (ScreenEvent) -> Unit },
) {
    // Remembered so the canvas and the panel action keep the same controller across
    // recompositions.
    val controller = remember { CanvasController() }
    Column(
        modifier = modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom))
            .background(MaterialTheme.colorScheme.surface)
            .drawBehind(remember { ModuleLambda(0) as DrawScope.() -> Unit }),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Ordinal 0 adds no gap, ordinal 1 adds 25 dp, and any other ordinal throws.
        val topSpacing = when (state.spacing.ordinal)
        {
            0 -> 0.dp
            1 -> 25.dp
            else -> throw NoWhenBranchMatchedException()
        }
        Spacer(Modifier.size(topSpacing))

        AppTopBar(
            title = asText(state.title),
            color = Color.White,
            centerTitle = false,
            navigationIcon = { ScreenNavigationIcon(state, onEvent) },
            actions = if (state.showActions)
            {
                { ScreenActions(state, onEvent) }
            }
            else
            {
                // Passing null rather than an empty lambda gives the bar no actions content at
                // all.
                null
            },
        )

        // weight(1f) gives the canvas whatever height is left after the spacer, bar, caption and
        // the 132 dp panel.
        DrawingCanvas(
            Modifier.fillMaxWidth().weight(1f),
            state.image,
            state.isEditable,
            state.selection,
            controller,
            onEvent,
        )

        ErrorCaption(state.hint, state.isHintHidden)

        BottomPanel(
            Modifier
                .fillMaxWidth()
                .height(132.dp)
                .background(Brush.verticalGradient(listOf(defaultColor, borderColor))),
            state.canUndo,
            state.isProcessing,
            state.isHintHidden,
            state.bottomText,
            onEvent,
            remember { ActionLambda(controller, 26) as () -> Unit },
        )
    }
}

/**
 * Caption under the canvas; shown only when not hidden and a text is present.
 */
@Composable
fun ErrorCaption(
    text: UiText?,
    hidden: Boolean,
) {
    // Both conditions must hold, so a hidden caption leaves neither the spacer nor the text
    // behind, and no gap remains.
    if (!hidden && text != null)
    {
        Spacer(Modifier.size(12.dp))
        Text(
            text = asText(text),
            modifier = Modifier
                .clip(RoundedCornerShape(24))
                .background(AppColors.accentColor.copy(alpha = 0.15f))
                .padding(horizontal = 18.dp, vertical = 14.dp),
            textAlign = TextAlign.Center,
            style = AppTypography.caption,
        )
    }
}
