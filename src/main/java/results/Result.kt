package results

/**
 * The finished value of a suspend call, as the compiled-form continuations hand it back (Java can't
 * build a kotlin.Result); value is the call's return value or its failure.
 */
class Result(@JvmField val value: Any?) {
    override fun equals(other: Any?): Boolean = other is Result && value == other.value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Result($value)"
}
