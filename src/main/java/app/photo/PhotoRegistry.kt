package app.photo

/**
 * the photos the submit flow's camera step has taken, recorded as soon as each is captured, in
 * the order taken: the cache files the crop step reads.
 */
object PhotoRegistry {
    private val taken = mutableListOf<String>()

    /** The photos taken so far. */
    val photos: List<String> get() = synchronized(taken) { taken.toList() }

    fun register(photo: String) {
        synchronized(taken) { taken += photo }
    }
}
