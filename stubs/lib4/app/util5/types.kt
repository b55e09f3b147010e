package app.util5

// The app's copy of kotlin-reflect's type model under its R8 names (package app.util5), with the members
// its callers use: KotlinType (x_2), UnwrappedType (b1_2), SimpleType (b0_2), TypeConstructor (n0_2),
// TypeProjection (q0_2), TypeProjectionImpl (g0_2) and TypeConstructorSubstitution (o0_2).

/** A type (kotlin-reflect's KotlinType): F0 its constructor, Y its arguments, G0 whether it is marked nullable, I0 the unwrapped type. */
abstract class x_2 {
    abstract fun F0(): n0_2
    abstract fun Y(): List<q0_2>
    abstract fun G0(): Boolean
    abstract fun I0(): b1_2
}

/** A type that is not a wrapper of another (kotlin-reflect's UnwrappedType). */
abstract class b1_2 : x_2()

/** A simple (non-flexible) type (kotlin-reflect's SimpleType). */
abstract class b0_2 : b1_2()

/** The constructor of a type (kotlin-reflect's TypeConstructor): k its declaration, m its parameters. */
interface n0_2 {
    fun k(): Any?
    fun m(): List<*>
}

/** A type argument (kotlin-reflect's TypeProjection): a its variance, b its type, c whether it is a star. */
interface q0_2 {
    fun a(): c1_2
    fun b(): x_2
    fun c(): Boolean
}

/** A type argument of a given type and variance (kotlin-reflect's TypeProjectionImpl); never a star. */
open class g0_2(private val type: x_2, private val projection: c1_2) : q0_2 {
    constructor(type: x_2) : this(type, c1_2.INVARIANT)

    override fun a(): c1_2 = projection
    override fun b(): x_2 = type
    override fun c(): Boolean = false

    override fun toString(): String = if (projection == c1_2.INVARIANT) type.toString() else "$projection $type"
}

/** A substitution of type arguments by type constructor (kotlin-reflect's TypeConstructorSubstitution): h gives the argument for a constructor, or null. */
abstract class o0_2 {
    abstract fun h(key: n0_2): q0_2?
}
