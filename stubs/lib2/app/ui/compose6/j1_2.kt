package app.ui.compose6

/**
 * The no-op cachedPageEvent of androidx.paging.PagingData (R8 name j1_2, one instance c): PagingData built from a
 * static list has no cached insert event, so it answers null.
 */
class j1_2 private constructor() : () -> Nothing? {
    override fun invoke(): Nothing? = null

    companion object {
        @JvmField
        val c = j1_2()
    }
}
