/*
 * Pairs a Float scroll progress with its NestedScrollConnectionWrapper; State starts progress at
 * 0f.
 */
package app.dalmezo

import app.header.NestedScrollConnectionWrapper

data class ScrollUi(
    val progress: Float,
    val wrapper: NestedScrollConnectionWrapper
)
