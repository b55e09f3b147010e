/*
 * Stands for kotlinx.collections.immutable's List.toImmutableList() under its R8 name (K), as
 * app.coroutines4.SwitchingCollector calls it; hands on to the real function.
 */
package app.coroutines4

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

fun <T> List<T>.K(): ImmutableList<T> = toImmutableList()
