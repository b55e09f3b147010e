package app.base

import transition.TransitionType

/**
 * Событие нажатия на продукт.
 */
data class OnProductClick(val transitionTypeUi: TransitionType) : ProductEvent()
