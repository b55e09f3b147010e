package app.util

import android.database.Cursor

/** Room's cursor helpers under the name the DAO code imports. */
object CursorUtils {
    /** The index of [name] in [cursor]; throws IllegalArgumentException when the column is missing. */
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
