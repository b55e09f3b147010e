/*
 * Builds a TwoLevelCache whose backing store is wrapped by a size-bounded store or a plain
 * forwarding one. The size is a fraction of the app's memory class, and that fraction drops from
 * 0.2 to 0.15 on low-RAM devices. Each build() call makes a new backing store and passes it both
 * inside the bounded store and alongside it, so the two levels share it.
 */
package cache

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.core.content.ContextCompat
import app.sync.SourceAdapter
import pointer.PointerIdSet
import store.SizedStore
import wrappers.ForwardingStore

class CacheSizer(val context: Context) {

    /**
     * Read at each build(), so a change made before build() takes effect; zero or negative means
     * no size limit is applied.
     */
    var memoryFraction: Double = 0.2

    val memoryCacheEnabled: Boolean = true

    val useLruCache: Boolean = true

    /**
     * A null service makes !! throw, and the catch then keeps the 0.2 default.
     */
    init {
        try {
            val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
            if (manager.isLowRamDevice) {
                memoryFraction = 0.15
            }
        } catch (e: Exception) {
        }
    }

    fun build(): TwoLevelCache {
        val backing: BackingCache = if (useLruCache) PointerIdSet(6) else SourceAdapter(24)
        val bounded: BoundedCache
        if (memoryCacheEnabled) {
            val fraction = memoryFraction
            val size: Int
            if (fraction > 0.0) {
                // Memory class in megabytes; 256 when it cannot be read.
                var memoryClassMb = 256
                try {
                    val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                    // Apps with the large-heap flag use largeMemoryClass; a failure leaves 256.
                    memoryClassMb = if (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0)
                        manager.largeMemoryClass
                    else
                        manager.memoryClass
                } catch (e: Exception) {
                }
                val bytesPerUnit = 1024.0
                // Converts megabytes to bytes: 0.2 * 256 * 1024 * 1024 = 53687091.2, truncated to
                // 53687091. Results past Int.MAX_VALUE clamp to it through toInt().
                size = (fraction * memoryClassMb * bytesPerUnit * bytesPerUnit).toInt()
            } else {
                size = 0
            }
            // A size of 0 falls back to ForwardingStore, which has no limit.
            bounded = if (size > 0) SizedStore(size, backing) else ForwardingStore(backing, 1)
        } else {
            bounded = ForwardingStore(backing, 1)
        }
        return TwoLevelCache(bounded, backing)
    }
}
