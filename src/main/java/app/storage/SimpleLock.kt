package app.storage

/** A lock taken and released around a critical section. */
interface SimpleLock {
    fun lock()

    fun unlock()
}
