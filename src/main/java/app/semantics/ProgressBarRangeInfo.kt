/*
 * Holds a progress value with its range, rejects NaN at construction, and compares and hashes by
 * both fields.
 */
package app.semantics

import ranges.FloatRange

class ProgressBarRangeInfo(val current: Float, val range: FloatRange) {

    init {
        // A NaN value throws IllegalArgumentException. Excluding NaN keeps equals reflexive, since
        // NaN never compares equal to itself.
        require(!java.lang.Float.isNaN(current)) { "current must not be NaN" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is ProgressBarRangeInfo)) return false
        return current == other.current && range == other.range
    }

    override fun hashCode(): Int {
        return (current.hashCode() * 31 + range.hashCode()) * 31
    }

    override fun toString(): String {
        return "ProgressBarRangeInfo(current=$current, range=$range, steps=0)"
    }

    companion object {
        @JvmField
        val DEFAULT = ProgressBarRangeInfo(0.0f, FloatRange(0.0f, 0.0f))
    }
}
