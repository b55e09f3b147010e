/*
 * Bundles a non-null age, skin type and goal into one Analytics value.
 */
package app.bridge

import app.item2.Analytics

data class SkinProfile(
    val age: HairAge,
    val skinType: SkinTypeOption,
    val goal: SkinGoal,
) : Analytics() {

    // Printed under the name "Skin"
    override fun toString(): String = "Skin(age=$age, skinType=$skinType, goal=$goal)"
}
