package theme

import androidx.compose.ui.graphics.Color

/** The small indicator dot's colour: the app's accent green (see [AppColors.accent]). */
val IndicatorDotColor = Color(0xFF70857B)
