package app.unsigned

/**
 * kotlin.ULong under the name compiled code gives it (a Color's packed value is an unsigned long):
 * COMPANION is its companion.
 */
class UnsignedLong private constructor() {
    companion object {
        @JvmField
        val COMPANION = UnsignedLongCompanion()
    }
}

/** kotlin.ULong.Companion under the name compiled code gives it. */
class UnsignedLongCompanion
