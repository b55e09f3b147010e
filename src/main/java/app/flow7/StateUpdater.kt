/*
 * A function object that copies UserInformationState with the given name and over-limit flag. Both
 * mode branches build the same copy.
 */
package app.flow7

import app.login.UserInformationState

class StateUpdater(
    val text: String,
    val mode: Int,
    val isOverLimit: Boolean
) : (UserInformationState) -> UserInformationState {

    override fun invoke(old: UserInformationState): UserInformationState = when (mode) {
        0 -> old.copy(name = text, isUserNameCharacterLimitPassedOver = isOverLimit)
        else -> old.copy(name = text, isUserNameCharacterLimitPassedOver = isOverLimit)
    }
}
