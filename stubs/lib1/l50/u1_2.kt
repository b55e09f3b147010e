// Stands for androidx.room.util.CursorUtil (R8 name l50.u1_2): E is getColumnIndex, handed on to the real one; R8
// merged androidx.compose.ui.ComposedModifierKt into the same name: L is Composer.materialize(modifier).
package l50

import android.database.Cursor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.room.util.getColumnIndex

object u1_2 {
    @JvmStatic
    fun E(cursor: Cursor, name: String): Int = getColumnIndex(cursor, name)

    @JvmStatic
    fun L(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
