package app.account

/** Which account confirmation dialog is shown; passed between screens by its constant name. */
enum class AccountDialogType {
    DeleteAccount,
    SignOut,
}
