/*
 * Describes product details a user submits: brand, name, gender and category names.
 */
package app.analytics

import app.questionnaire.Gender

data class SubmitProductInformation(
    val brandName: String,
    val productName: String,
    val gender: Gender,
    val category: ArrayList<String>,
)
