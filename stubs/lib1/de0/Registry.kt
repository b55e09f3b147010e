// R8 names of the screen registry of cafe.adriel.voyager.core.registry as compiled code uses them.
package de0

/** Stands for a registry entry (R8 name de0.f_2): a is the provider it holds. */
open class f_2(@JvmField val a: Any?)

/** Stands for the registry's holder object (R8 name de0.e_2), whose field e compiled code reads to load it. */
object e_2 {
    @JvmField
    val e: Any = Any()
}
