// Stands for androidx.sqlite.db.SupportSQLiteStatement (R8 name o7.j_2): the real interface (Java callers name
// it and its real members directly), with its R8-named members as extensions that hand on to the real ones.
package o7

import androidx.sqlite.db.SupportSQLiteStatement

typealias j_2 = SupportSQLiteStatement

/** bindLong. */
fun SupportSQLiteStatement.x(index: Int, value: Long) = bindLong(index, value)

/** bindLong of an int. */
fun SupportSQLiteStatement.x(index: Int, value: Int) = bindLong(index, value.toLong())

/** bindString. */
fun SupportSQLiteStatement.l(index: Int, value: String) = bindString(index, value)

/** bindNull. */
fun SupportSQLiteStatement.M(index: Int) = bindNull(index)

/** bindDouble. */
fun SupportSQLiteStatement.s(index: Int, value: Double) = bindDouble(index, value)

/** bindDouble of a float. */
fun SupportSQLiteStatement.s(index: Int, value: Float) = bindDouble(index, value.toDouble())

/** executeUpdateDelete. */
fun SupportSQLiteStatement.f(): Int = executeUpdateDelete()
