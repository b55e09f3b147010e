package app.ui.model

/** How a description enters the screen; AnimatedDescription shows the text only for FadeIn. */
enum class AnimationTypeUi { FadeIn }
