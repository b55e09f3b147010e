/*
 * Wraps one BaseModel result in a data class with value equality.
 */
package app.state6

import app.core.BaseModel

data class CloseDialog(
    val result: BaseModel
)
