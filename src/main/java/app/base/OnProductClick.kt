package app.base

import app.dalmezo.AnimationRunner

/**
 * Событие нажатия на продукт.
 */
data class OnProductClick(val transitionTypeUi: AnimationRunner) : ProductEvent()
