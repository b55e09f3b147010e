/*
 * AppEvent carrying a possibly null BaseModel after a rating update.
 */
package home.action

import app.core.BaseModel

data class ProductRatingUpdated(val result: BaseModel?) : AppEvent()
