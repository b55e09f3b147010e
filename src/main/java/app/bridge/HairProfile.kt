package app.bridge

import app.item2.Analytics

/**
 * age is nullable here, whereas SkinProfile requires it.
 */
data class HairProfile(
    val age: HairAge?,
    val hairType: HairTypeOption,
) : Analytics() {

    // Printed under the name "Hair"
    override fun toString(): String = "Hair(age=$age, hairType=$hairType)"
}
