package wc0

/** The neighbours of a node in a graph walk (R8 name wc0.a_2, after kotlin-reflect's DFS.Neighbors): c lists them. */
fun interface a_2 {
    fun c(node: Any?): Iterable<*>
}
