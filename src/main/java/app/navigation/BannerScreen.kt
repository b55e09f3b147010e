package app.navigation

/** The sign-in dialog's destination under the name the message thread resolves it by (the authorization dialog). */
typealias BannerScreen = app.navigation5.AuthorizationDialogScreen
