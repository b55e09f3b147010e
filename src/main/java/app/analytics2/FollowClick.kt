/*
 * Wraps a ClickAction in a HairAge value that carries nothing else.
 */
package app.analytics2

import app.community6.ClickAction

data class FollowClick(
    val action: ClickAction
): HairAge
