package lottie

/** Outcome of loading a screen's Lottie animation. */
enum class LottieState {
    Loaded,
    Failed,
}
