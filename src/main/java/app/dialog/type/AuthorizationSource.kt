package app.dialog.type

/** Where the authorization dialog was opened from, as app/skinhelper's ActionEffect opens it (app.navigation5.AuthorizationDialogScreen's argument). */
typealias AuthorizationSource = app.common.WhereAuthorizationToDialogScreen
