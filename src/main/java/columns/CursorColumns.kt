package columns

import android.database.Cursor

/** Room's CursorUtil.getColumnIndex: the column's index, or -1 when the cursor has no such column. */
object CursorColumns {
    @JvmStatic
    fun getColumnIndex(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndex(cursor, name)
}
