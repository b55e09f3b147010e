// Stands for androidx.sqlite.db.SupportSQLiteStatement (R8 name o7.j_2): the real interface (Java callers name
// it directly).
package o7

typealias j_2 = androidx.sqlite.db.SupportSQLiteStatement
