/*
 * Action that wraps a web callback's action for the auth flow.
 */
package app.auth.actions

import app.ui.action.Action

data class OnWebCallbackAction(val webCallbackAction: Action) : AuthAction
