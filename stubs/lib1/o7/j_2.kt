// Stands for androidx.sqlite.db.SupportSQLiteStatement (R8 name o7.j_2): a real statement; of() gives any
// statement this type, handing every member on to it.
package o7

import androidx.sqlite.db.SupportSQLiteStatement

interface j_2 : SupportSQLiteStatement {
    companion object {
        @JvmStatic
        fun of(statement: SupportSQLiteStatement): j_2 =
            statement as? j_2 ?: object : j_2, SupportSQLiteStatement by statement {}
    }
}
