/*
 * Wraps one scientific source as a single string value.
 */
package app.ingredients.model

data class ScientificSourcesEntity(
    val value: String
)
