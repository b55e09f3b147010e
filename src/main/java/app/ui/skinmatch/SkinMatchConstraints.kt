@file:OptIn(androidx.constraintlayout.compose.ExperimentalMotionApi::class)
package app.ui.skinmatch

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.TransitionScope
import androidx.constraintlayout.compose.Visibility

// The skin-match header's two layouts (ids as SkinCareUtils.SkinMatchHeader sets them): expanded at
// the start, with the title over the tabs and the match badge under them; collapsed at the end, with
// only the tabs left at the top.

/** Expanded: title, tabs, then the match badge, all centred over the rounded background. */
fun ConstraintSetScope.skinMatchStartConstraints() {
    val spacer = createRefFor("segment_control_spacer")
    val background = createRefFor("background")
    val title = createRefFor("title")
    val header = createRefFor("header")
    val matchRate = createRefFor("match_rate")
    constrain(background) {
        top.linkTo(parent.top)
        centerHorizontallyTo(parent)
        width = Dimension.fillToConstraints
    }
    constrain(title) {
        top.linkTo(parent.top, 16.dp)
        centerHorizontallyTo(parent)
    }
    constrain(header) {
        top.linkTo(title.bottom, 12.dp)
        centerHorizontallyTo(parent)
    }
    constrain(matchRate) {
        top.linkTo(header.bottom, 12.dp)
        centerHorizontallyTo(parent)
    }
    constrain(spacer) {
        top.linkTo(matchRate.bottom)
        centerHorizontallyTo(parent)
    }
}

/** Collapsed: the tabs at the top; title, badge and background gone. */
fun ConstraintSetScope.skinMatchEndConstraints() {
    val spacer = createRefFor("segment_control_spacer")
    val background = createRefFor("background")
    val title = createRefFor("title")
    val header = createRefFor("header")
    val matchRate = createRefFor("match_rate")
    constrain(background) {
        top.linkTo(parent.top)
        centerHorizontallyTo(parent)
        visibility = Visibility.Gone
    }
    constrain(title) {
        bottom.linkTo(parent.top)
        centerHorizontallyTo(parent)
        alpha = 0f
    }
    constrain(header) {
        top.linkTo(parent.top, 8.dp)
        centerHorizontallyTo(parent)
    }
    constrain(matchRate) {
        top.linkTo(header.bottom)
        centerHorizontallyTo(parent)
        visibility = Visibility.Gone
    }
    constrain(spacer) {
        top.linkTo(header.bottom, 8.dp)
        centerHorizontallyTo(parent)
    }
}

/** The title fades out in the first half of the move. */
fun TransitionScope.skinMatchTransition() {
    val title = createRefFor("title")
    keyAttributes(title) {
        frame(50) { alpha = 0f }
    }
}
