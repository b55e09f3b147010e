/*
 * Groups the name, avatar and profile of the user attached to a review.
 */
package app.review

import app.ui.compose2.UserName
import app.user.UserAvatar

data class LeftReviewUser(
    val name: UserName,
    val userAvatar: UserAvatar,
    val profile: UserProfile
)
