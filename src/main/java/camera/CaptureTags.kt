package camera

/** Tags attached to a captured camera frame, by key. */
class CaptureTags(val tags: Map<String, Any?>) {
    fun getTag(key: String): Any? = tags[key]

    companion object {
        @JvmField val EMPTY = CaptureTags(emptyMap())
    }
}
