// Stand for kotlinx.collections.immutable's ImmutableList (the app's code names it app.rows.ProductRowList)
// and PersistentList (app.rows.ProductRowCollection, which is an ImmutableList), of any element.
package app.rows

typealias ProductRowList = kotlinx.collections.immutable.ImmutableList<*>

typealias ProductRowCollection = kotlinx.collections.immutable.PersistentList<*>
