/*
 * Holds an age, skin type and goal; toString labels them Skin.
 */
package app.review.model

import app.serialization3.e_2

@e_2
public data class SkinProfile(
    val age: SkinAge,
    val skinType: SkinType,
    val goal: SkinGoal,
) : EntityBase() {
    override fun toString(): String = "Skin(age=$age, skinType=$skinType, goal=$goal)"
}
