package a0

import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteProgram

/** An R8 outlined helper: c binds a string argument of a Room query and makes the android.os.CancellationSignal for it. */
object a0_2 {
    @JvmStatic fun c(query: SupportSQLiteProgram, index: Int, value: String): CancellationSignal {
        query.bindString(index, value)
        return CancellationSignal()
    }
}
