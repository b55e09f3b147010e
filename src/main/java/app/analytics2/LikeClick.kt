/*
 * Wraps a ChatAction in a HairAge value that carries nothing else.
 */
package app.analytics2

import app.community6.ChatAction

data class LikeClick(
    val action: ChatAction
): HairAge
