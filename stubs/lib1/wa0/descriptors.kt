// The app's R8-named copy of the Kotlin reflection descriptors (package wa0; kotlin-reflect is not a dependency
// here): only the names that compiled code implements or reads.
package wa0

/** Stands for DeclarationDescriptor (R8 name wa0.l_2): a declaration that owns or is owned by others. */
interface l_2

/** Stands for FunctionDescriptor (R8 name wa0.u_2). */
interface u_2 : l_2

/** Stands for CallableMemberDescriptor.Kind (R8 name wa0.c_2). */
enum class c_2 { DECLARATION, FAKE_OVERRIDE, DELEGATION, SYNTHESIZED }

/** Stands for Modality (R8 name wa0.y). */
enum class y { FINAL, SEALED, OPEN, ABSTRACT }

/**
 * Stands for FunctionDescriptor.CopyBuilder (R8 name wa0.t_2): each setter gives the builder back, build() the
 * copied function. u sets the owner, t the modality, b the visibility, o the kind, i the name, d the value
 * parameters, c the type parameters, n the return type, r a receiver parameter, q extra annotations; the
 * argument-less ones switch a flag of the copy.
 */
interface t_2 {
    fun b(visibility: app.util3.q_2): t_2
    fun build(): u_2
    fun c(parameters: kotlin.collections.j0_2): t_2
    fun d(parameters: List<*>): t_2
    fun g(): t_2
    fun i(name: vb0.f_2): t_2
    fun k(): t_2
    fun l(): t_2
    fun n(type: mc0.x_2): t_2
    fun o(kind: c_2): t_2
    fun p(): t_2
    fun q(additionalAnnotations: xa0.h_2): t_2
    fun r(value: za0.u_2): t_2
    fun s(): t_2
    fun t(modality: y): t_2
    fun u(owner: l_2): t_2
    fun x(): t_2
}
