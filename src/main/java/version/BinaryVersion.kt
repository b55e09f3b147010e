/*
 * Holds a version as major, minor and patch plus any further numbers. It compares versions part by
 * part, and its equality, hashing and dotted text all come from those parts.
 */
package version

abstract class BinaryVersion(vararg val numbers: Int) {
    val major: Int
    val minor: Int
    val patch: Int
    val components: List<Int>

    init {
        // Parts that are not given become -1, so BinaryVersion() has major, minor and patch all
        // -1.
        major = numbers.getOrNull(0) ?: -1
        minor = numbers.getOrNull(1) ?: -1
        patch = numbers.getOrNull(2) ?: -1
        components = if (numbers.size > 3) {
            require(numbers.size <= 1024) { "BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.size}." }
            numbers.drop(3)
        } else {
            emptyList()
        }
    }

    /**
     * Parts are compared in order, with patch only checked when major and minor are equal: 1.4.0
     * passes isAtLeast(1, 3, 9).
     */
    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major > major) return true
        if (this.major < major) return false
        if (this.minor > minor) return true
        if (this.minor < minor) return false

        return this.patch >= patch
    }

    final override fun equals(other: Any?): Boolean {
        if (other == null || javaClass != other.javaClass) return false
        other as BinaryVersion
        return major == other.major && minor == other.minor && patch == other.patch
            && components == other.components
    }

    final override fun hashCode(): Int {
        // Because of +=, each step works out to 32 × result plus the next part.
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + components.hashCode()
        return result
    }

    final override fun toString(): String {
        val result = ArrayList<Int>()
        for (i in numbers) {
            // Stops at the first -1, so the numbers 1, -1, 3 print as 1.
            if (i == -1) break
            result.add(i)
        }

        if (result.isEmpty()) return "unknown"

        return result.joinToString(".")
    }
}
