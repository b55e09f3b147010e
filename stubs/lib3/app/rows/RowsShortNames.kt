// R8 short names of kotlinx.collections.immutable types that R8 placed in app.rows; Java callers name the
// real interfaces.
package app.rows

/** kotlinx.collections.immutable.ImmutableList */
typealias b_2<E> = kotlinx.collections.immutable.ImmutableList<E>
/** kotlinx.collections.immutable.PersistentList */
typealias d_2<E> = kotlinx.collections.immutable.PersistentList<E>
