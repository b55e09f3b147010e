/*
 * Control event carrying the direction chosen for sending a game request.
 */
package app.game

import app.presenter.Alignment

data class OnSendGameRequest(
    val direction: Alignment,
) : ControlEvent
