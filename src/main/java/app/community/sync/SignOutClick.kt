package app.community.sync

import accountstate.AccountAction

/**
 * The clicks of the manage-account section (app.settings.SettingsSectionLambda), merged into one class: kind 29 is
 * the sign-out row, kind 28 the delete-account button below the section. Each hands its action to the screen's
 * action sink (onAction), which the section receives as onSignOut.
 */
class SignOutClick(private val onAction: Function1<*, *>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val sink = onAction as (Any?) -> Any?
        sink(if (kind == DELETE_ACCOUNT) AccountAction.Delete else AccountAction.SignOut)
    }

    companion object {
        const val DELETE_ACCOUNT = 28
        const val SIGN_OUT = 29
    }
}
