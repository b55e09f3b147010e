// R8-named suspending sources (package eg) that app.adapter.Adapter hands on to; their library is not known,
// so only the called members stand here.
package eg

/** A source fetched by a key (Adapter.fetchSuspend): b gives the fetched value. */
interface m_2 {
    suspend fun b(key: String?): Any?
}

/** A source computed from two coordinates (Adapter.calculateSuspend): A gives the result. */
interface k_2 {
    suspend fun A(first: Double, second: Double): Any?
}
