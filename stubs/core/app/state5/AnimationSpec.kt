// Stands for androidx.compose.animation.core.AnimationSpec<Float> (the app's code names it
// app.state5.AnimationSpec).
package app.state5

typealias AnimationSpec = androidx.compose.animation.core.AnimationSpec<Float>
