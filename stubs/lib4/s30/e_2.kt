package s30

import android.database.Cursor
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Stands for androidx.room.util.DBUtil (R8 name s30.e_2): R hands on to the real query. R8 merged Compose helpers
 * here too, each handed on to the real one: W throws, g is foundation's BoxWithConstraints reached with an explicit
 * composer, L is invalidateDraw of a draw node.
 */
object e_2 {
    /** DBUtil.query(db, query, maybeCopy) */
    @JvmStatic
    fun R(db: RoomDatabase?, query: SupportSQLiteQuery?, maybeCopy: Boolean): Cursor = query(db!!, query!!, maybeCopy, null)

    /** Compose's throwIllegalStateException, merged here by R8. */
    @JvmStatic
    fun W(message: String): Nothing = throw IllegalStateException(message)

    private val boxWithConstraints: @Composable (Modifier, Alignment, Boolean, Any) -> Unit = { modifier, alignment, propagate, content ->
        BoxWithConstraints(modifier, alignment, propagate, x1.cast<@Composable BoxWithConstraintsScope.() -> Unit>(x1.ComposerAdapter.adapt(content)))
    }

    /** BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content); the content is a compiled-form lambda. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun g(modifier: Modifier?, alignment: Alignment?, propagateMinConstraints: Boolean, content: Any, composer: Composer, changed: Int, default: Int) {
        x1.cast<Function6<Any?, Any?, Boolean, Any?, Composer, Int, Any?>>(boxWithConstraints)(
            modifier ?: Modifier, alignment ?: Alignment.TopStart, propagateMinConstraints, content, composer, 0,
        )
    }

    /** invalidateDraw of a DrawModifierNode. */
    @JvmStatic
    fun L(node: DrawModifierNode) = node.invalidateDraw()
}
