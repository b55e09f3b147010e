/*
 * Joins two Modifier2 values into one and treats first before second when folding, checking,
 * hashing and printing, so the order of the pair matters.
 */
package app.fold

class FoldPair(@JvmField val first: Modifier2, @JvmField val second: Modifier2) : Modifier2 {
    override fun <R> fold(initial: R, operation: (R, Modifier2) -> R): R {
        // The result of folding first seeds the fold of second, so a chain of pairs folds from
        // left to right.
        return second.fold(first.fold(initial, operation), operation)
    }

    override fun equals(other: Any?): Boolean {
        return (other is FoldPair
            && first == other.first
            && second == other.second)
    }

    override fun all(predicate: (Modifier2) -> Boolean): Boolean {
        return first.all(predicate) && second.all(predicate)
    }

    override fun hashCode(): Int {
        return first.hashCode() + 31 * second.hashCode()
    }

    override fun toString(): String {
        return "[" + fold("", HairAge) + ']'
    }
}
