/*
 * Runs one of three profile operations on the given view model, chosen by childMode. Mode 0
 * reloads the name and refreshes the user. Mode 1 tracks an avatar click and sends
 * OpenAvatarSelection. Any other value saves the current name and then sends NameSaved.
 */
package app.flow7

import analytics.AvatarClickEvent
import contract.NameSaved
import contract.OpenAvatarSelection

class UpdateUserNameAction(
    private val viewModel: ProfileViewModel,
    private val childMode: Int
) {

    suspend fun run() {
        when (childMode) {
            0 -> {
                viewModel.loadUser()
                viewModel.userInteractor.refreshUser(false)
            }

            1 -> {
                viewModel.profileInteractor.track(AvatarClickEvent)
                viewModel.sendEffect(OpenAvatarSelection)
            }

            else -> {
                val currentList = viewModel.currentState.name

                // A blank name is not saved. loadUser restores the stored name instead, and
                // NameSaved is still sent afterwards.
                if (currentList.isBlank()) {
                    viewModel.loadUser()
                } else {
                    var userNameToUpdate = currentList
                    // Names over the limit are cut to 20 characters before saving
                    if (viewModel.currentState.isUserNameCharacterLimitPassedOver) {
                        // Example: a 25-character name keeps only its first 20 characters. The
                        // flag is set true only by loadUser, and only when the length is over 20.
                        userNameToUpdate = viewModel.currentState.name.substring(0 until 20)
                        val shortenedName = userNameToUpdate
                        // The state is updated before updateUserName, so the field shows the
                        // shortened name and the flag is cleared.
                        viewModel.updateState {
                            copy(name = shortenedName, isUserNameCharacterLimitPassedOver = false)
                        }
                    }

                    viewModel.userInteractor.updateUserName(userNameToUpdate)
                }
                viewModel.sendEffect(NameSaved)
            }
        }
    }
}
