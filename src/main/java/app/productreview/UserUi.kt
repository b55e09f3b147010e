/*
 * Reviewer shown on a review: name, avatar and profile details.
 */
package app.productreview

import app.item2.Analytics
import app.text2.AvatarBase

data class UserUi(
  val name: String,
  val avatar: AvatarBase,
  val profile: Analytics,
)
