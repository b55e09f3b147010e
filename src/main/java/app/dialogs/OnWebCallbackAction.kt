/*
 * Wraps an Action so it serves as both hit-pointer data and a dialog event.
 */
package app.dialogs

import app.item2.HitPointerData
import app.ui.action.Action

data class OnWebCallbackAction(val webCallbackAction: Action) : HitPointerData, DialogEvent
