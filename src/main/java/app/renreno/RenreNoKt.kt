/*
 * Composables that draw answer choices. AnswerCard takes its selected state from
 * RenreNo.isSelected and animates container, content, subtitle and border colours, border width
 * and shadow toward that state. It hosts AnswerText, which lays out the title and optional
 * subtitle, or turns them into fixed placeholder bars when its own flag is set. AnswerContent
 * fades the choice marker in and out, and AnswerIcon shows an optional drawable. All colours come
 * from the private AppColors object, which converts the theme's packed long values into Compose
 * colours.
 */
@file:JvmName("RenreNoKt")

package renreno

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.renreno.RenreNo
import ui.placeholder
import app.shadow.coloredShadow
import app.theme.AppTypography

/**
 * Shared by every tween in AnswerCard, so all six animated properties follow the same curve and
 * stay in step.
 */
val answerAnimationEasing = CubicBezierEasing(0.4f, 0.0f, 0.0f, 1.0f)

@Composable
fun AnswerIcon(answerId: Int?, selected: Boolean) {
    // A null id draws nothing and reserves no space. A non-null id must be a drawable resource for
    // painterResource. While selected, the icon is covered by a circular placeholder.
    answerId?.let { id ->
        Image(
            painter = painterResource(id),
            contentDescription = "Answer Icon",
            modifier = Modifier
                .size(24.dp)
                .placeholder(selected, AppColors.placeholder.copy(alpha = 0.35f), CircleShape)
        )
    }
}

/**
 * Fades the choice marker in and out depending on [selected].
 */
@Composable
fun AnswerContent(
    selected: Boolean,
    modifier: Modifier
) {
    // The fixed 24dp width stays reserved even after AnimatedVisibility removes the hidden marker,
    // so neighbouring content does not shift when it fades in or out.
    Box(modifier.width(24.dp)) {
        AnimatedVisibility(
            visible = selected,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            AnswerChoiceMarker(this)
        }
    }
}

/**
 * Title and optional sub-title of an answer; while [selected] is set both are drawn as fixed-size placeholders.
 */
@Composable
@JvmName("AnswerText")
fun AnswerText(
    title: String,
    subTitle: String?,
    subTitleColor: Color,
    selected: Boolean,
    modifier: Modifier,
) {
    // The title row is at least 24dp tall, and the title is centred vertically at its start edge.
    Column(modifier) {
        Box(
            modifier = Modifier.defaultMinSize(minHeight = 24.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // When selected, the title becomes a 120 by 15dp bar. Otherwise it takes its natural
            // size.
            Text(
                text = title,
                modifier = Modifier
                    .width(if (selected) 120.dp else Dp.Unspecified)
                    .height(if (selected) 15.dp else Dp.Unspecified)
                    .placeholder(selected, AppColors.placeholder.copy(alpha = 0.35f), RoundedCornerShape(25.dp)),
                style = AppTypography.title,
            )
        }
        //Show sub-title if necessary
        if (subTitle != null) {
            // The spacer is added only alongside a subtitle, so a null subtitle leaves no gap
            // under the title.
            Spacer(Modifier.size(4.dp))
            // In placeholder mode, text is limited to one line inside a 350 by 15dp bar. Otherwise
            // it wraps without limit.
            Text(
                text = subTitle,
                modifier = Modifier
                    .width(if (selected) 350.dp else Dp.Unspecified)
                    .height(if (selected) 15.dp else Dp.Unspecified)
                    .placeholder(selected, AppColors.placeholder.copy(alpha = 0.1f), RoundedCornerShape(25.dp)),
                color = subTitleColor,
                maxLines = if (selected) 1 else Int.MAX_VALUE,
                style = AppTypography.subtitle,
            )
        }
    }
}

@Composable
fun AnswerCard(
    modifier: Modifier,
    renreNo: RenreNo,
    singleSelectable: Boolean = false,
    shape: Shape = RoundedCornerShape(18.dp),
    onClick: (RenreNo) -> Unit = {}
) {
    // Each state below animates with tween's default duration and the shared easing, and retargets
    // whenever isSelected flips.
    val containerColor by animateColorAsState(
        targetValue = if (renreNo.isSelected) AppColors.primary else AppColors.surface,
        animationSpec = tween(easing = answerAnimationEasing),
        label = "ContainerColor"
    )
    val contentColor by animateColorAsState(
        targetValue = if (renreNo.isSelected) AppColors.surface else AppColors.textPrimary,
        animationSpec = tween(easing = answerAnimationEasing),
        label = "ContentColor"
    )
    val subTitleColor by animateColorAsState(
        targetValue = if (renreNo.isSelected) AppColors.surface else AppColors.textSecondary,
        animationSpec = tween(easing = answerAnimationEasing),
        label = "SubTitleColor"
    )
    // An Int animation between 0 and 1 has no in-between values, so the 1dp border switches off at
    // some point during the tween instead of thinning.
    val borderWidth by animateIntAsState(
        targetValue = if (renreNo.isSelected) 0 else 1,
        animationSpec = tween(easing = answerAnimationEasing),
        label = "BorderWidth"
    )
    val borderColor by animateColorAsState(
        targetValue = if (renreNo.isSelected) AppColors.primary else AppColors.border,
        animationSpec = tween(easing = answerAnimationEasing),
        label = "BorderColor"
    )
    // The same 0-to-12 value drives both the coloured shadow and the card's own elevation in dp.
    val cardElevation by animateIntAsState(
        targetValue = if (renreNo.isSelected) 12 else 0,
        animationSpec = tween(easing = answerAnimationEasing),
        label = "CardElevation"
    )
    // When singleSelectable is true the card still renders as clickable, but a tap never reaches
    // onClick.
    Card(
        onClick = { if (!singleSelectable) onClick(renreNo) },
        modifier = modifier.coloredShadow(cardElevation, shape, AppColors.primary),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = containerColor, contentColor = contentColor),
        elevation = CardDefaults.cardElevation(defaultElevation = cardElevation.dp),
        border = BorderStroke(borderWidth.dp, borderColor),
    ) {
        // singleSelectable decides placeholder mode here, while the subtitle takes the animated
        // colour.
        AnswerText(
            title = renreNo.title,
            subTitle = renreNo.subTitle,
            subTitleColor = subTitleColor,
            selected = singleSelectable,
            modifier = Modifier
        )
    }
}

/** The theme colours (app.theme.AppColors keeps them as packed longs for compiled code) as Compose colours. */
private object AppColors {
    /**
     * toULong keeps the bits of the packed long unchanged, and Color(ULong) reads them as
     * Compose's packed colour value.
     */
    val primary = Color(app.theme.AppColors.primary.toULong())
    val placeholder = Color(app.theme.AppColors.placeholder.toULong())
    val textPrimary = Color(app.theme.AppColors.textPrimary.toULong())
    val textSecondary = Color(app.theme.AppColors.textSecondary.toULong())
    val surface = Color(app.theme.AppColors.surface.toULong())
    val border = Color(app.theme.AppColors.border.toULong())
}
