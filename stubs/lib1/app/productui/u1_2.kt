// Stands for R8-merged static helpers (R8 name app.productui.u1_2): L is androidx.compose.ui.materialize,
// y is Modifier.then, F and E are androidx.room.util getColumnIndexOrThrow and getColumnIndex. Each hands on
// to the real function.
package app.productui

import android.database.Cursor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow

object u1_2 {
    @JvmStatic
    fun L(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)

    @JvmStatic
    fun y(modifier: Modifier, other: Modifier): Modifier = modifier.then(other)

    @JvmStatic
    fun F(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)

    @JvmStatic
    fun E(cursor: Cursor, name: String): Int = getColumnIndex(cursor, name)
}
