package app.ingredient.state

import app.logging.Logger
import app.util.AppHelpers
import timber.log.Timber

/** The History tab's log tag: the Timber tree of [tag] (the tab logs under "HISTORY"). */
@Suppress("UNUSED_PARAMETER")
fun AppHelpers.Companion.tag(logger: Logger, tag: String): Timber.Tree = Timber.tag(tag)

/** The camera permission dialog's confirm button (kind 0): hides the dialog and asks for the permission. */
typealias CameraDialogConfirmAction = PermissionRequestAction

/** The camera permission dialog's dismiss (kind 0) and cancel (kind 1): both hide the dialog. */
typealias CameraDialogStateAction = dialogactions.CloseDialogAction
