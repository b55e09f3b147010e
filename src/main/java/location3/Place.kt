/*
 * Gives a String its own type without a separate wrapper class.
 */
package location3

@JvmInline
value class Place(val `value`: String)
