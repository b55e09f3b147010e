// Stand for the scrolling types of androidx.compose.foundation.gestures under the names the app's
// code uses (app.animation.FlingBehavior, ScrollScope, ScrollMutator, Orientation).
package app.animation

typealias FlingBehavior = androidx.compose.foundation.gestures.FlingBehavior

typealias ScrollScope = androidx.compose.foundation.gestures.ScrollScope

typealias ScrollMutator = androidx.compose.foundation.gestures.ScrollScope

typealias Orientation = androidx.compose.foundation.gestures.Orientation
