package cursor

import android.database.Cursor

/** Room's CursorUtil.getColumnIndex under the name ChatQuestionLoader uses (-1 when missing). */
object CursorColumns {
    @JvmStatic
    fun columnIndex(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndex(cursor, name)
}
