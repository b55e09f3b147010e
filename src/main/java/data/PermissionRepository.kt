package data

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * How many times each permission prompt (1, 2, 3) has been shown, kept in the app's preferences;
 * PermissionChecker reads and writes the counts on [dispatcher].
 */
class PermissionRepository(context: Context) {
    private val preferences = context.getSharedPreferences("permission_requests", Context.MODE_PRIVATE)

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    fun requestCount(permission: Int): Int = preferences.getInt(key(permission), 0)

    fun setRequestCount(permission: Int, count: Int) {
        preferences.edit().putInt(key(permission), count).apply()
    }

    private fun key(permission: Int) = "permission_request_count_$permission"
}
