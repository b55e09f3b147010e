package app.lottie.state

/** An action of the mystery intro's Lottie animation (UpdateLottieAnimationProgress: its progress). */
interface HitPointerData
