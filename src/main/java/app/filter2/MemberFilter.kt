/*
 * Implements a member filter whose extra-member hooks all return empty lists, so it adds no
 * supertypes, function names, constructors or functions. Only allowFunction depends on kind.
 */
package app.filter2

class MemberFilter(val kind: Int) : FunctionLookup, VisibilityChecker {

    override fun getExtraSupertypes(classDescriptor: wa0.f_2): Collection<Any> {
        return emptyList()
    }

    override fun getExtraFunctionNames(classDescriptor: wa0.f_2): Collection<Any> {
        return emptyList()
    }

    override fun getExtraConstructors(classDescriptor: wa0.f_2): Collection<Any> {
        return emptyList()
    }

    // Kind 1 accepts every function; the other kinds reject functions carrying the excluded annotation.
    override fun allowFunction(classDescriptor: wa0.f_2, functionDescriptor: kc0.s_2): Boolean {
        return when (kind) {
            1 -> true
            else -> !functionDescriptor.annotations.o(ExcludedAnnotation.fqName)
        }
    }

    override fun getExtraFunctions(name: vb0.f_2, classDescriptor: wa0.f_2): Collection<Any> {
        return emptyList()
    }

    /**
     * These are shared instances for kinds 0, 1 and 2; any kind other than 1 goes through the
     * annotation check.
     */
    companion object {
        val DEFAULT = MemberFilter(0)
        val ALLOW_ALL = MemberFilter(1)
        val ALLOW_NONE = MemberFilter(2)
    }
}
