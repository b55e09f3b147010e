/*
 * Holds the shared statement content for an error state and is visible only within its module.
 */
package update.error

import app.statement.SharedStatement

internal data class ErrorState(val errorContentUi: SharedStatement)
