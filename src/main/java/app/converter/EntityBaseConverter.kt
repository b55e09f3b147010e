package app.converter

import app.review.model.EntityBase
import converters.ProfileConverter

/** The review author's profile column as the review paging mapper (app.data.CursorListMapper) reads it: ProfileConverter. */
object EntityBaseConverter {
    @JvmStatic
    fun jsonToEntityBase(json: String): EntityBase = ProfileConverter.parseProfile(json)
}
