// Stands for com.amplitude.android.migration.AndroidStorageMigration (R8 name app.data.h3_2): the real
// class; c is execute.
package app.data

import com.amplitude.android.migration.AndroidStorageMigration

typealias h3_2 = AndroidStorageMigration

/** AndroidStorageMigration.execute. */
suspend fun AndroidStorageMigration.c() = execute()
