package app.dalmezo

/**
 * The role of the R8-merged AnimationRunner that the pipeline collectors call (app.pipeline2.SwitchCollector): the
 * not-null check a text value class gets before it wraps its string. Its other roles (the abstract accepts/convert
 * pair and the animation, paging and composable helpers of its companion) stand in AnimationRunnerRest.kt.
 */
abstract class AnimationRunner {

    companion object {
        /** Throws NullPointerException when [text] is null, as the compiled value-class constructor does. */
        @JvmStatic
        fun requireText(text: Any?) {
            if (text == null) throw NullPointerException("text")
        }

        // the profile action dialog's content (app/flow3/UserProfileScreen).
        /**
         * The sign-out / delete-account confirmation: [uiModel]'s title and description, its confirm button (a
         * progress ring while the action runs) and its cancel button, which push their action to [onAction].
         */
        @androidx.compose.runtime.Composable
        fun UserProfileContent(uiModel: app.account.dialog.DialogState, onAction: (product2.UserProfileAction) -> Unit) =
            ProfileActionDialogContent(uiModel, onAction)
    }
}
