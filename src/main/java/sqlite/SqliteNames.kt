package sqlite

/** androidx.sqlite's query and program types under the names CallbackAdapter uses. */
typealias BindableQuery = androidx.sqlite.db.SupportSQLiteQuery

typealias ProgramStatement = androidx.sqlite.db.SupportSQLiteProgram
