// R8 names of kotlinx.coroutines.flow types, kept as the real types.
package app.coroutines

/** Stands for kotlinx.coroutines.flow.Flow (R8 name app.coroutines.b2_2). */
typealias b2_2 = kotlinx.coroutines.flow.Flow<Any?>

/** Stands for kotlinx.coroutines.flow.SharedFlow (R8 name app.coroutines.d_2), the read-only view of a shared flow. */
typealias d_2 = kotlinx.coroutines.flow.SharedFlow<Any?>

/** Stands for kotlinx.coroutines.flow.Flow as a DAO returns it (R8 name app.coroutines.g1_2). */
typealias g1_2 = kotlinx.coroutines.flow.Flow<Any?>
