package profile

/** Which confirmation the manage-account screen asks for (ProfileActionDialogScreen). */
enum class AccountActionKind : product2.UserProfileAction {
    DELETE,
    SIGN_OUT,
}
