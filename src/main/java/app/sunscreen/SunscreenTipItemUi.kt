/*
 * Wraps a sunscreen tip with a flag marking whether it is the final item.
 */
package app.sunscreen

data class SunscreenTipItemUi(
    val tip: SunscreenTip,
    val isLast: Boolean
)
