package app.util4

/** Resolves the instance registered for a class key (LayoutUtils.resolveInstance compares it for recomposition). */
fun interface TypeResolver {
    fun resolve(key: Class<*>): Any?
}
