/*
 * Acts as a zero-argument function whose result is chosen by the kind fixed at construction. owner
 * is cast to a different type for each kind, so an owner that does not match its kind throws
 * ClassCastException only when invoke runs, not at construction. Kind 0 reads a localized string,
 * kind 1 reads the screen state's content, and any other kind outside 0 to 3 returns owner itself
 * as a list.
 */
package app.tasks2

import android.content.Context
import database.ContextHolder
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import state.ScreenState

// Lazily computed values; kind selects which one.
class LazyProvider(private val owner: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val string = ((owner as ContextHolder).context as Context).getString(R.string.uv_location_unknown)
                return string
            }
            1 -> {
                // A null value gives null here rather than failing, because of the nullable cast
                // and the safe call.
                val value = (owner as x1.u0_2<*>).value as ScreenState?
                return value?.content()
            }
            2 -> {
                val holder = owner as fl.d_2
                return a0.e_2.z(
                    "Scope for type parameter " + (holder.b as vb0.f_2).b(),
                    (holder.c as za0.h_2).upperBounds
                )
            }
            3 -> {
                val scope = owner as za0.p_2
                // The HashSet merges both lookups for every name, so a result that appears more
                // than once is kept only once and no order is preserved.
                val collection = HashSet<Any?>()
                @Suppress("UNCHECKED_CAST")
                for (name in scope.e.w.invoke() as Set<vb0.f_2>) {
                    val location = eb0.c_2.FOR_NON_TRACKED_SCOPE
                    collection.addAll(scope.f(name, location))
                    collection.addAll(scope.e(name, location))
                }
                return collection
            }
            else -> return owner as List<*>
        }
    }
}
