package app.di

import app.common.WhereAuthorizationToDialogScreen
import app.network.AuthorizationScreenModel

/** Assisted factory of the authorization dialog's model: the dialog's origin comes from the screen. */
fun interface AuthorizationScreenModelFactory {
    fun create(whereAuthorizationToDialogScreen: WhereAuthorizationToDialogScreen): AuthorizationScreenModel
}
