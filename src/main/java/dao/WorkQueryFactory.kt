package dao

import androidx.work.WorkQuery

/** WorkManager queries under the name the my-reviews view model builds them by. */
object WorkQueryFactory {
    /** The works enqueued under the unique name [name]. */
    @JvmStatic
    fun uniqueWork(name: String): WorkQuery = WorkQuery.fromUniqueWorkNames(name)
}
