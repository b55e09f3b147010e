/*
 * Data class EmptyBase subtype that records one ScreenType value.
 */
package app.ui.base

import product2.ScreenType

data class OpenedFrom(val screenType: ScreenType) : EmptyBase()
