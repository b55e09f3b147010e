/*
 * Holds a user's steps and advice as lists of UiText, keyed by userId.
 */
package app.profile.data

import app.text2.UiText

data class SHProfileTipsEntity(
    val userId: String,
    val steps: List<UiText>,
    val advice: List<UiText>,
)
