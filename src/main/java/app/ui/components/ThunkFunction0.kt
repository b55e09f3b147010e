/*
 * Bundles no-argument function bodies chosen by kind, each capturing a source and an argument.
 * Kinds 0 to 3 treat the source as a callback and forward a click event or value built from the
 * argument. The other kinds build a serializer, a descriptor or a collected result.
 */
package app.ui.components

import app.tasks2.ScopeFunctionLambda

import app.data.y0_2

import scanresult.ProductSelected

import app.product.result.ProductItem

import app.base.model.SelectionClicked

import app.profile.SelectionItem

import java.util.Collections

import app.util5.j0_2
import app.util5.w0_2

import app.questionnaire.items.OptionItem

import wa0.u_2

import za0.n_2
import za0.t_2

/** Several no-argument lambdas in one class; [kind] selects the body. */
class ThunkFunction0(
    val kind: Int,
    val source: Any?,
    val argument: Any?,
) : Function0<Any?> {

    /**
     * Reorders its parameters so that the descriptor becomes the argument.
     */
    constructor(descriptor: n_2, source: Any?, kind: Int) : this(kind, source, descriptor)

    /**
     * The casts throw ClassCastException when the source or argument does not fit the chosen kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val callback = source as Function1<Any?, Any?>
            val details = (argument as ProductItem).details
            callback.invoke(ProductSelected(details))
            Unit
        }

        1 -> {
            val callback = source as Function1<Any?, Any?>
            val item = argument as SelectionItem
            val id = item.id
            val type = item.type
            callback.invoke(SelectionClicked(id, type))
            Unit
        }

        2 -> {
            (source as Function1<Any?, Any?>).invoke(argument)
            Unit
        }

        3 -> {
            (source as Function1<Any?, Any?>).invoke((argument as OptionItem).value)
            Unit
        }

        4 -> {
            // The function held in y0_2.b maps the argument to a serializer, which is then wrapped
            // by xd0.j_2.
            val compute = (source as y0_2).b as Function1<Any?, Any?>
            val serializer = compute.invoke(argument as na0.c_2) as td0.a_2
            xd0.j_2(serializer)
        }

        5 -> {
            val attributes = j0_2.c
            val type = (argument as za0.h_2).x()
            val list: List<Nothing> = Collections.emptyList()
            // The scope lambda captures this thunk itself, with variant 2.
            val scope = ScopeFunctionLambda(this, 2)
            val storage = lc0.l_2.e
            mc0.d_2.p(fc0.j_2(storage, scope), list, attributes, type, false)
        }

        else -> {
            val result = wc0.f_2()
            // Each member from m() is converted using the source and appended in iteration order,
            // so an empty collection gives an empty result.
            for (member in (argument as t_2).m() as Collection<u_2>) {
                result.add(member.g_3(source as w0_2))
            }
            result
        }
    }
}
