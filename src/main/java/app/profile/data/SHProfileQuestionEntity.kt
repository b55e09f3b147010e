/*
 * Question record; its genderDivisionOrdinal field is a java.util.ArrayList, so its contents can
 * change.
 */
package app.profile.data

import java.util.ArrayList

data class SHProfileQuestionEntity(
    val id: String,
    val title: String,
    val subTitle: String?,
    val multiplyChoice: Boolean,
    val level: Int,
    val genderDivisionOrdinal: ArrayList<Int>,
)
