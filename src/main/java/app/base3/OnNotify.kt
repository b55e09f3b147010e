/*
 * Wraps a single AppResult as the notifyState of one value.
 */
package app.base3

import app.core.AppResult

data class OnNotify(val notifyState: AppResult)
