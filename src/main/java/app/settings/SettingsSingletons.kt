package app.settings

/**
 * The fixed contents of the manage-account section (SettingsSectionLambda), as the first commit holds them in
 * ButtonStyles (this file's composable singletons, ArrowAndDeleteLambda): the sign-out row's end, the forward arrow;
 * the delete-account button's content, its icon and label in the destructive colour.
 */
object SettingsSingletons {
    @JvmField
    val signOutTrailingContent: Any = ButtonStyles.primaryStyle

    @JvmField
    val deleteAccountContent: Any = ButtonStyles.secondaryStyle
}
