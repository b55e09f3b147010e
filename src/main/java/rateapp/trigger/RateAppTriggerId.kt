/*
 * Wraps a string id with value equality: equal strings give equal ids and equal hash codes.
 */
package rateapp.trigger

class RateAppTriggerId(val value: String) {
    override fun equals(other: Any?): Boolean {
        return other is RateAppTriggerId && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "RateAppTriggerId(value=$value)"
    }

}
