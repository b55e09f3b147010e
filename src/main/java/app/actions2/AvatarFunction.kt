/*
 * Packs several small actions into one callable that picks its behavior from kind and applies the
 * captured value to the input. Depending on kind, it stores an avatar id in extras, sets a
 * progress step, updates a resend countdown, adds image form headers or marks the selected avatar,
 * and otherwise adds value to an Int. The input must be the type the chosen branch casts to, or
 * the cast throws.
 */
package app.actions2

import avatar.AvatarImageUi
import avatar.AvatarState
import app.collections.CollectionHelpers
import app.dispatch4.UiHelpers
import app.extras.ExtrasBuilder
import app.quiz.State
import app.ui.components3.HeaderBuilder
import verification.VerifyCodeState

public class AvatarFunction(
  public val value: Int,
  public val kind: Int,
) : Function1<Any?, Any?> {
  public override fun invoke(input: Any?): Any? {
    when (kind) {
      0 -> {
        input as ExtrasBuilder
        input.extras.put("USER_AVATAR_TO_UPDATE", value)
        return Unit
      }
      1 -> {
        input as State
        // With value 4 the step is 0.25; value 0 gives Infinity, because float division does not
        // throw.
        return input.copy(progressStep = 1.0f / value)
      }
      2 -> {
        input as VerifyCodeState
        // Resending is enabled only once the countdown reaches zero.
        return input.copy(leftSecondsToResetText = value, isResendEnabled = value == 0)
      }
      5 -> {
        input as HeaderBuilder
        UiHelpers.addFormFileHeaders(input, "images", "Image$value")
        UiHelpers.addJpegContentType(input)
        return Unit
      }
      8 -> {
        input as AvatarState
        val oldAvatars: Iterable<AvatarImageUi> = input.avatars
        // Only avatars whose id equals value end up selected, and every other avatar is cleared.
        val avatars = CollectionHelpers.toImmutable(oldAvatars.map { it.copy(
          isSelected = it.avatarId == value) })
        // Avatars are fetched again unless the chosen one is already the user's avatar.
        val isUserAvatar: Boolean = input.userAvatarId?.let { it.id == value } ?: false
        return AvatarState(
          userAvatarId = input.userAvatarId,
          avatars = avatars,
          shouldFetchAvatars = !isUserAvatar
        )
      }
    }
    // Any kind not matched above, such as 3, falls through to this integer sum.
    input as Int
    return input + value
  }
}
