/*
 * a0.t_2 is an R8 holder of outlined helpers: d binds a long argument of a Room query and makes the
 * android.os.CancellationSignal for it; k and m are outlined string concatenations; r closes an empty
 * replace group and gives the kotlin.NoWhenBranchMatchedException of an exhaustive `when`.
 */
package a0

import android.os.CancellationSignal
import androidx.compose.runtime.Composer
import androidx.sqlite.db.SupportSQLiteProgram

object t_2 {
    @JvmStatic fun d(query: SupportSQLiteProgram, index: Int, value: Long): CancellationSignal {
        query.bindLong(index, value)
        return CancellationSignal()
    }

    @JvmStatic fun k(first: String?, second: String?): String = first + second

    @JvmStatic fun m(builder: StringBuilder, value: String?, suffix: String?): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic fun r(key: Int, composer: Composer, unused: Boolean): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}
