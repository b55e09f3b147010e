package app.lootbox.ui

import app.lottie.state.MysteryDescriptionState

/** The intro's state with the animation's [progress] (LootboxRevealJob stores it). */
fun MysteryDescriptionState.copy(progress: Float = this.progress) = MysteryDescriptionState(isStartContentAnimation, progress)
