/*
 * A GeocodedAddress wrapping a string, and toString prints it under the Real label.
 */
package app.location2

data class RealPlace(
    val value: String
) : GeocodedAddress {
    override fun toString(): String = "Real(value=$value)"
}
