/*
 * Holds one list of Named items in the inapps field.
 */
package app.serialization4

data class InjectData(val inapps: List<Named>)
