package app.item2

/*
 * The base types of the app's reflection model (Classifier, TypeConstructor, TypeParameter and the
 * Nullary/Unary/Binary members and accessors build on them). No caller reads a member of these bases,
 * so they declare none of their own.
 */

/** A declaration that holds members (a class, a package). */
interface DeclarationContainer

/** Something a type can be made from: a class or a type parameter. */
interface HitPointerData

/** A callable member: a function or a property. */
interface Invokable

/** A property member; its accessors are the Nullary/Unary/Binary functions. */
interface PropertyMember : Invokable

/** A property member that can also be set. */
interface SettableMember : PropertyMember

/** A property's getter or setter. */
interface AccessorFunction : Invokable

/** Variance of a type parameter, in the order the switch maps of TypeVarianceMap number them. */
enum class Variance { INVARIANT, IN, OUT }

/** A type used as a type argument; resolve() gives its classifier (a class or a type parameter), or null when it has none. */
interface TypeArgument {
    fun resolve(): HitPointerData?
}
