// Stands for androidx.room.util.CursorUtil (R8 name l50.u1_2): E is getColumnIndex, handed on to the real one.
package l50

import android.database.Cursor
import androidx.room.util.getColumnIndex

object u1_2 {
    @JvmStatic
    fun E(cursor: Cursor, name: String): Int = getColumnIndex(cursor, name)
}
