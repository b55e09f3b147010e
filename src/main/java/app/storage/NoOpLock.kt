/*
 * A SimpleLock whose lock and unlock do nothing, shared as two ready-made instances.
 */
package app.storage

internal class NoOpLock : SimpleLock {
    companion object {
        @JvmField
        val Primary = NoOpLock()
        @JvmField
        val Secondary = NoOpLock()
    }

    /**
     * Throws e itself, so no value is ever returned.
     */
    fun rethrow(e: Throwable): RuntimeException {
        throw e
    }

    override fun lock() {}
    override fun unlock() {}
}
