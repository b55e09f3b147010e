package tasks

import android.os.CancellationSignal

/**
 * Room's DBUtil.createCancellationSignal: a fresh signal for one query. CommunityDao passes the query and two flags
 * (the merged call's arguments); the signal does not depend on them.
 */
object CancellationHelper {
    @JvmStatic
    fun createSignal(query: Any?, flags: Int, mask: Int): CancellationSignal = CancellationSignal()
}
