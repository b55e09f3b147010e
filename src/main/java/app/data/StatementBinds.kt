package app.data

import androidx.sqlite.db.SupportSQLiteStatement

/** Binds an Int column value (ids, counts, indexes) as SQLite INTEGER, as the adapters pass them. */
fun SupportSQLiteStatement.bindLong(index: Int, value: Int) = bindLong(index, value.toLong())
