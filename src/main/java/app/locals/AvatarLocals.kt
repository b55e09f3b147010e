package app.locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import app.avatar.AvatarSize

/**
 * The avatar/screen size class the mystery-product contents lay out for (SMALL: tighter paddings and smaller
 * texts). A screen that knows it provides it; without a provider the regular LARGE layout is used.
 */
val LocalAvatarSize: ProvidableCompositionLocal<AvatarSize> = compositionLocalOf { AvatarSize.LARGE }
