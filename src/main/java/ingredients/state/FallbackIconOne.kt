package ingredients.state

/** Actions of the product ingredients screen. */
sealed class FallbackIconOne {
    data object Close : FallbackIconOne()

    companion object {
        @JvmField val INSTANCE: FallbackIconOne = Close
    }
}
