/*
 * Describes hair by a required type and an optional age, as a UserProfile.
 */
package app.review

import app.review.model.HairAge
import app.review.model.HairType

data class Hair(
    val hairType: HairType,
    val age: HairAge?
) : UserProfile
