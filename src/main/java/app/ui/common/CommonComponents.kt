/*
 * Shared Material3 composables for buttons, settings rows, like controls, cards and text footers,
 * drawn in the app's theme colours and type styles. The three buttons share one press effect: a
 * remembered interaction source is given to Button and read back for the pressed state, the scale
 * is animated, and scaleModifier applies it. Their label goes through ButtonContent, which swaps
 * the label and icons for a loading indicator. SettingsCell builds on CellIcon and SectionTitle
 * and passes its loading flag to both. QuestionLikeRow places LikeButton's icon and count inside
 * LikeLayout's row or column.
 */
package app.ui.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.community.Like
import app.ui.community.LikeCount
import app.ui.components.AppDivider
import app.ui.like.LikeOrientation
import app.ui.placeholder.placeholder as placeholderModifier
import app.text2.TextResourceSource
import app.ui.settings.SettingsItem
import app.ui.text.asString
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import shared.LoadingIndicator
import shared.TextPlaceholder
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * Returns the receiver unchanged at exactly 1f, so an idle button carries no graphics layer; any
 * other value scales both axes by the same factor around the layer's default centre origin without
 * changing the measured size, e.g. 0.95f draws a 54dp-high button about 51.3dp high in the same
 * slot.
 */
fun Modifier.scaleModifier(scale: Float): Modifier =
    if (scale == 1f && scale == 1f) {
        this
    } else {
        graphicsLayer(scaleX = scale, scaleY = scale)
    }

/**
 * Lays out an optional leading icon, the content and an optional trailing icon in the caller's
 * Row; while isLoading both icons and their spacers are left out and the content is replaced by a
 * LoadingIndicator of indicatorSize and indicatorStrokeWidth.
 */
@Composable
fun RowScope.ButtonContent(
    leadingSpacing: Dp = 0.dp,
    trailingSpacing: Dp = 0.dp,
    isLoading: Boolean = false,
    indicatorSize: Dp = 32.dp,
    indicatorStrokeWidth: Dp = 4.dp,
    content: @Composable BoxScope.() -> Unit,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
) {
    if (!isLoading && leadingIcon != null) {
        // Each icon is centred in a box capped at 24dp high, so a taller icon cannot stretch the
        // row; the spacer after it sets the gap to the content.
        Box(Modifier.sizeIn(maxHeight = 24.dp), contentAlignment = Alignment.Center) {
            leadingIcon()
        }
        Spacer(Modifier.size(leadingSpacing))
    }
    // weight(1f, fill = false) lets the centre box take at most the width left after the icons but
    // shrink to its content, so a long label is squeezed instead of pushing the trailing icon out
    // of the row.
    Box(Modifier.weight(1f, fill = false), contentAlignment = Alignment.Center) {
        if (!isLoading) {
            content()
        } else {
            LoadingIndicator(strokeWidth = indicatorStrokeWidth, modifier = Modifier.size(indicatorSize))
        }
    }
    // Mirror of the leading case: here the spacer comes first, so trailingSpacing sits between the
    // content and the icon.
    if (!isLoading && trailingIcon != null) {
        Spacer(Modifier.size(trailingSpacing))
        Box(Modifier.sizeIn(maxHeight = 24.dp), contentAlignment = Alignment.Center) {
            trailingIcon()
        }
    }
}

/**
 * Draws the 24dp icon with 16dp before and 12dp after it, 52dp in all before the title; the
 * Boolean [modifier] goes to the placeholder modifier with a 20%-alpha primary colour and a circle
 * shape, and SettingsCell passes its isLoading there.
 */
@Composable
fun CellIcon(icon: Int?, modifier: Boolean) {
    if (icon != null) {
        Image(
            painter = painterResource(icon),
            contentDescription = "Cell Icon",
            modifier = Modifier
                .padding(start = 16.dp, end = 12.dp)
                .height(24.dp)
                .width(24.dp)
                .placeholderModifier(modifier, AppColors.Primary.copy(alpha = 0.2f), CircleShape),
        )
    } else {
        // Without an icon only a 16dp spacer remains, so the title keeps the same 16dp start inset
        // that the icon's leading padding gives.
        Spacer(modifier = Modifier.size(16.dp))
    }
}

/**
 * Title in the primary text colour with 8dp end padding; like CellIcon, it hands its Boolean to
 * the placeholder modifier with the same colour and circle shape.
 */
@Composable
fun SectionTitle(title: String, modifier: Boolean) {
    Text(
        text = title,
        modifier = Modifier
            .padding(end = 8.dp)
            .placeholderModifier(modifier, AppColors.Primary.copy(alpha = 0.2f), CircleShape),
        color = AppColors.TextPrimary,
        style = AppTypography.BodyMedium,
    )
}

/**
 * Centred single-line brand text across the full width less 32dp on each side; text that does not
 * fit ends in an ellipsis.
 */
@Composable
fun BrandName(brandName: String) {
    Text(
        text = brandName,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        color = AppColors.TextSecondary,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTypography.BodyMedium,
    )
}

/**
 * Resolves the text source with asString during composition; clipping to 24dp corners before the
 * background turns the rectangle background into a rounded pill, and the padding is applied inside
 * it, so the text sits 28.5dp from the sides and 12dp from top and bottom.
 */
@Composable
fun DescriptionText(textUi: TextResourceSource) {
    Text(
        text = textUi.asString(),
        modifier = Modifier
            .clip(RoundedCornerShape(24.dp))
            .background(AppColors.TextPrimary.copy(alpha = 0.2f), RectangleShape)
            .padding(horizontal = 28.5.dp, vertical = 12.dp),
        color = AppColors.Surface,
        style = AppTypography.LabelMedium,
    )
}

/**
 * Emits the heart icon and the count as siblings, so the enclosing LikeLayout decides whether they
 * sit side by side or stacked; isLiked picks both the filled drawable and the Favorite tint,
 * otherwise the outline drawable in the primary text colour.
 */
@Composable
fun LikeButton(
    like: Like,
    iconSize: Dp,
    textStyle: TextStyle,
    textColor: Color,
    spacing: Dp,
    horizontalAlignment: Alignment.Horizontal,
) {
    Icon(
        painter = painterResource(
            id = if (like.isLiked) R.drawable.ic_favorite_filled_no_shadow else R.drawable.ic_favorite_outline
        ),
        contentDescription = "Community Question Like Icon",
        modifier = Modifier.size(iconSize),
        tint = if (like.isLiked) AppColors.Favorite else AppColors.TextPrimary
    )
    // horizontalAlignment is handed on so the count lines up with the icon in LikeLayout's row or
    // column.
    LikeCount(like.digits, spacing, textStyle, textColor, horizontalAlignment)
}

/**
 * Makes the whole like layout a single tap target with no visual indication; a tap hands the
 * current like to onLikeClick only when questionId is non-null, so a row without a question id
 * shows the count but ignores taps.
 */
@Composable
fun QuestionLikeRow(
    modifier: Modifier = Modifier,
    questionId: Int?,
    like: Like,
    orientation: LikeOrientation = LikeOrientation.HORIZONTAL,
    iconSize: Dp = Dp.Unspecified,
    textStyle: TextStyle = AppTypography.LabelSmall,
    textColor: Color = AppColors.TextPrimary,
    spacing: Dp,
    onLikeClick: (Like) -> Unit,
) {
    // Remembered so the same interaction source is kept across recompositions of the row.
    val interactionSource = remember { MutableInteractionSource() }
    LikeLayout(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { if (questionId != null) onLikeClick(like) }
        ),
        orientation = orientation,
    ) { alignment ->
        LikeButton(like, iconSize, textStyle, textColor, spacing, alignment)
    }
}

/**
 * A 63dp-high full-width settings row: the inner Row takes the height above the optional divider
 * and holds icon, title, trailingContent right after the title, then endContent pushed to the end
 * with a 16dp inset; taps are dropped while isLoading, which also switches on the placeholders of
 * icon and title.
 */
@Composable
fun SettingsCell(
    text: String,
    isLoading: Boolean = false,
    showDivider: Boolean = true,
    icon: Int? = null,
    onClick: () -> Unit,
    trailingContent: (@Composable () -> Unit)? = null,
    endContent: (@Composable RowScope.() -> Unit)?,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    shape: Shape = RectangleShape,
    modifier: Modifier = Modifier,
) {
    // clip comes before clickable, so the tap ripple is cut to [shape].
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(63.dp)
            .background(backgroundColor, RectangleShape)
            .clip(shape)
            .clickable { if (!isLoading) onClick() }
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CellIcon(icon, isLoading)
            SectionTitle(text, isLoading)
            trailingContent?.invoke()
            // As the only weighted child, this spacer receives all remaining width despite its
            // 0.01 weight, pushing endContent to the row's end.
            Spacer(Modifier.weight(0.01f, true))
            if (endContent != null) {
                endContent()
                Spacer(Modifier.size(16.dp))
            }
        }
        if (showDivider) {
            AppDivider(modifier = Modifier.padding(horizontal = 16.dp))
        }
    }
}

/**
 * Full-width 54dp button whose 28dp corners, more than half its height, give a pill shape; when
 * disabled, the default colors show a 30%-alpha primary container, and isLoading swaps the label
 * and icons for the indicator through ButtonContent.
 */
@Composable
fun PrimaryButton(
    text: String,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    leadingSpacing: Dp = 8.dp,
    trailingSpacing: Dp = 8.dp,
    pressedScale: Float = 0.95f,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        disabledContainerColor = AppColors.Primary.copy(alpha = 0.3f)
    ),
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // One interaction source serves both Button and the press check: Button emits press
    // interactions into it, collectIsPressedAsState turns them into state, and animateFloatAsState
    // eases the scale to pressedScale while held and back to 1f on release.
    val interactionSource = remember { MutableInteractionSource() }
    val scale = animateFloatAsState(
        if (interactionSource.collectIsPressedAsState().value) pressedScale else 1f
    ).value
    // scaleModifier is applied first, so the whole button, its clip and background included, is
    // drawn scaled.
    Button(
        onClick = onClick,
        modifier = modifier
            .scaleModifier(scale)
            .fillMaxWidth()
            .height(54.dp)
            .clip(RoundedCornerShape(28.dp)),
        enabled = enabled,
        colors = colors,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
    ) {
        // contentColor is set on the Text itself, so it overrides the content colour Button
        // derives from colors.
        ButtonContent(
            leadingSpacing = leadingSpacing,
            trailingSpacing = trailingSpacing,
            isLoading = isLoading,
            content = { Text(text, color = contentColor) },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
        )
    }
}

/**
 * Same press effect as PrimaryButton but at least 121dp wide and 40dp high with 30dp corners; it
 * has no loading state, and ButtonContent's default spacings of 0dp apply, so any icons sit right
 * against the label.
 */
@Composable
fun CompactButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    pressedScale: Float = 0.95f,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        disabledContainerColor = AppColors.Primary.copy(alpha = 0.3f)
    ),
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    onClick: () -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val scale = animateFloatAsState(
        if (interactionSource.collectIsPressedAsState().value) pressedScale else 1f
    ).value
    Button(
        onClick = onClick,
        modifier = modifier
            .scaleModifier(scale)
            .widthIn(min = 121.dp)
            .height(40.dp)
            .clip(RoundedCornerShape(30.dp)),
        enabled = enabled,
        colors = colors,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
    ) {
        ButtonContent(
            content = { Text(text, color = contentColor) },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
        )
    }
}

/**
 * Fixed 90 by 32dp button whose border of borderWidth and borderColor is drawn in [shape] before
 * clipping to it; it never shows icons, and isLoading replaces the label with ButtonContent's
 * default 32dp indicator.
 */
@Composable
fun BorderedButton(
    text: String,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        disabledContainerColor = AppColors.Primary.copy(alpha = 0.3f)
    ),
    pressedScale: Float = 0.95f,
    contentPadding: PaddingValues,
    shape: Shape = RoundedCornerShape(20.dp),
    borderWidth: Dp = Dp.Unspecified,
    borderColor: Color = AppColors.Surface,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Same press-to-scale wiring as PrimaryButton.
    val interactionSource = remember { MutableInteractionSource() }
    val scale = animateFloatAsState(
        if (interactionSource.collectIsPressedAsState().value) pressedScale else 1f
    ).value
    Button(
        onClick = onClick,
        modifier = modifier
            .scaleModifier(scale)
            .width(90.dp)
            .height(32.dp)
            .border(borderWidth, borderColor, shape)
            .clip(shape),
        enabled = enabled,
        colors = colors,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
    ) {
        ButtonContent(
            isLoading = isLoading,
            content = { Text(text, color = contentColor) },
            leadingIcon = null,
            trailingIcon = null,
        )
    }
}

/**
 * Chooses the container from orientation and tells content which horizontal alignment to use: a
 * vertically centred Row with 4dp gaps, passing Alignment.Start, or a Column that centres its
 * children, passing CenterHorizontally.
 */
@Composable
fun LikeLayout(
    modifier: Modifier,
    orientation: LikeOrientation,
    content: @Composable (Alignment.Horizontal) -> Unit,
) {
    when (orientation) {
        LikeOrientation.HORIZONTAL -> {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                content(Alignment.Start)
            }
        }
        LikeOrientation.VERTICAL -> {
            Column(
                modifier = modifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                content(Alignment.CenterHorizontally)
            }
        }
    }
}

/**
 * A full-width card: the 1dp border and the clip share the 24dp rounded shape, so the surface
 * background and the content are cut to the same outline the border draws.
 */
@Composable
fun CardContainer(modifier: Modifier, content: @Composable () -> Unit) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, AppColors.Border, RoundedCornerShape(24.dp))
            .clip(RoundedCornerShape(24.dp))
            .background(AppColors.Surface, RectangleShape)
    ) {
        content()
    }
}

/**
 * Shows up to four lines of text, or a TextPlaceholder in their place while isLoading; with
 * showMore, a 110dp "more" label is laid over the bottom-right corner of the text.
 */
@Composable
fun MoreTextFooter(text: String, isLoading: Boolean, showMore: Boolean) {
    if (!isLoading) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = text,
                color = AppColors.TextPrimary,
                maxLines = 4,
                style = AppTypography.BodySmall
            )
            if (showMore) {
                // The label's background fades from transparent surface to solid surface across
                // its width, so the end of the last text line fades out behind it instead of being
                // cut sharply; its text is 40% alpha and right-aligned.
                Text(
                    text = stringResource(R.string.community_question_more_text),
                    modifier = Modifier
                        .width(110.dp)
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    AppColors.Surface.copy(alpha = 0f),
                                    AppColors.Surface,
                                    AppColors.Surface
                                )
                            )
                        )
                        .align(Alignment.BottomEnd),
                    color = AppColors.TextPrimary.copy(alpha = 0.4f),
                    textAlign = TextAlign.End,
                    style = AppTypography.BodySmall
                )
            }
        }
    } else {
        TextPlaceholder(4, 0.75f)
    }
}

/**
 * A tappable settings row: the whole column, name and divider together, reports item to onClick,
 * and the name is read from item.nameResId.
 */
@Composable
fun ItemRow(item: SettingsItem, onClick: (SettingsItem) -> Unit) {
    Column(modifier = Modifier.clickable { onClick(item) }) {
        Text(
            text = stringResource(item.nameResId),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 17.dp),
            style = AppTypography.BodyMedium,
        )
        AppDivider(modifier = Modifier.padding(horizontal = 16.dp))
    }
}
