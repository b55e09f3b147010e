/*
 * Implements a two-argument function whose behaviour is chosen in invoke by the integer type given
 * at construction. Types 0 and 1 write the first argument as a float into a state flow and return
 * Unit. Type 2 returns the result of u_2.d. Type 3 maps an error type string to a q5 result. Any
 * other value computes a boolean flag, stores it in a holder and returns it.
 */
package app.header

import app.util4.q_2
import app.functions.u_2
import kotlinx.coroutines.flow.MutableStateFlow
import o2.b_2
import p2.d_2
import app.storage2.n_2
import p2.b
import p2.d
import vd0.h
import vd0.m
import vd0.n

class AdaptedFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val type: Int
) : q_2(arity, flags, owner, receiver, name, signature), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                val value = (p1 as Number).toFloat()
                (b as MutableStateFlow<Float>).value = value
            }
            1 -> {
                val value = (p1 as Number).toFloat()
                (b as MutableStateFlow<Float>).value = value
            }
            2 -> {
                val delta = p1 as b_2
                val velocity = p2 as d_2
                return u_2.d(b as u_2, delta, velocity)
            }
            3 -> {
                // Inside this branch, type means the first argument, which shadows the constructor
                // field.
                val type = p1 as String?
                val message = p2 as String?
                return if (type == "GET_NO_CREDENTIALS") {
                    q5.d_2(message)
                } else if (type == "GET_INTERRUPTED") {
                    q5.b_2(message, 1)
                } else if (type == "GET_CANCELED_TAG") {
                    q5.a_2(message)
                } else {
                    // Any other string, and null, falls through to code 3.
                    q5.b_2(message, 3)
                }
            }
            else -> {
                val desc = p1 as vd0.g_2
                val index = (p2 as Number).toInt()
                val holder = b as n_2
                val flag = !desc.n(index) && desc.m(index).h()
                holder.b = flag
                return flag
            }
        }
        return Unit
    }
}
