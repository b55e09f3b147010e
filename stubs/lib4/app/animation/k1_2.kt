package app.animation

/** Stands for androidx.compose.foundation.gestures.ScrollScope (R8 name app.animation.k1_2): the real type. */
typealias k1_2 = androidx.compose.foundation.gestures.ScrollScope
