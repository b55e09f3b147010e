package profile

/** Which confirmation the manage-account screen asks for (ProfileActionDialogScreen). */
enum class AccountActionKind {
    DELETE,
    SIGN_OUT,
}
