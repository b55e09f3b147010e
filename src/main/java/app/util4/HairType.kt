package app.util4

import java.io.Serializable

/**
 * Base of the merged function objects under this name (app.state2.ThunkFunction): holds the function's arity,
 * as a compiled Kotlin lambda does; the subclass implements the FunctionN interface itself.
 */
abstract class HairType(val arity: Int) : Serializable
