/*
 * Immutable state holding the loading flag, avatar, premium status, name, name-length flag and
 * field focus; focus defaults to false.
 */
package app.login

import app.text2.AvatarBase

data class UserInformationState(
    val isUserLoadingInformation: Boolean,
    val avatar: AvatarBase,
    val isPremium: Boolean,
    val name: String,
    val isUserNameCharacterLimitPassedOver: Boolean,
    val isNameFieldFocused: Boolean = false,
)
