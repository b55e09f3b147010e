/*
 * Holds a fixed set of four ContentTypes values: Get, Head, Options and one built from the TRACE
 * string.
 */
package app.ui.components3

object Protocols {
    val PROTOCOLS: Set<ContentTypes> =
        setOf(ContentTypes.Get, ContentTypes.Head, ContentTypes.Options, ContentTypes("TRACE"))
}
