/*
 * Pairs a Marker with a piece of text; Recommendation holds a list of these.
 */
package product3

internal data class Item(val marker: Marker, val text: String)
