package dialogresult

import app.core.BaseModel
import kotlinx.parcelize.Parcelize

/** The rating-update dialog's result for a rejected submitted product: the request [id]. */
@Parcelize
data class Rejected(val id: String) : BaseModel()

/** The rating-update dialog's result for a scored submitted product: the product [id]. */
@Parcelize
data class Scored(val id: String) : BaseModel()
