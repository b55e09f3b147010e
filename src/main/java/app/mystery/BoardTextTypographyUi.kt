/*
 * Pairs two text styles, small and normal, for board text.
 */
package app.mystery

import text.n0_2 as TextStyle

data class BoardTextTypographyUi(
    val small: TextStyle,
    val normal: TextStyle
)
