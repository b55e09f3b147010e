/*
 * Tests whether a resolved type's constructor classifier is a type parameter or an alias,
 * returning the answer as a Boolean from invoke; the two companion instances select the narrow or
 * the broad test.
 */
package app.filter

import descriptors.TypeAliasDescriptor
import descriptors.TypeParameterDescriptor
import app.util4.t_2
import types.ResolvedType

class ItemFilter(arity: Int, val kind: Int) : t_2(arity), Function1<Any?, Any> {

    companion object {
        @JvmField
        val wrappedFilter = ItemFilter(1, 0)

        @JvmField
        val directFilter = ItemFilter(1, 1)
    }

    override fun invoke(p1: Any?): Any {
        // Kind 0 also requires the type parameter's containing declaration to be an alias; every
        // other kind takes the broader branch.
        when (kind) {
            // Type parameter whose containing declaration is an alias
            0 -> {
                val item = p1 as ResolvedType
                val lastGroup = item.typeConstructor().classifier()
                return lastGroup != null && lastGroup is TypeParameterDescriptor && lastGroup.containingDeclaration() is TypeAliasDescriptor
            }

            // Classifier is an alias or a type parameter
            else -> {
                val item = p1 as ResolvedType
                val lastGroup = item.typeConstructor().classifier()
                return lastGroup != null && (lastGroup is TypeAliasDescriptor || lastGroup is TypeParameterDescriptor)
            }
        }
    }
}
