/*
 * Applies one of twenty-four fixed sets of calls, chosen by kind, to the g_2 receiver it is
 * invoked with, and any other kind, negative ones included, takes the final branch. Most branches
 * call j_2.k for d and s_2.f for c and e, each with a target, a float and an integer flag, and a
 * few also call j_2.k for f or pass an l_2 to a and b. Targets come either from the h_2 held in
 * constraints or from b. kind and constraints are both vals, so each instance always runs the same
 * branch with the same captured reference, however often it is invoked.
 */
package app.ui.layout

import d4.e_2
import amplitude.identity.j_2
import amplitude.identity.s_2
import j4.g_2
import j4.h_2
import j4.l_2
import j4.a
import j4.b
import j4.c
import j4.d
import j4.e
import j4.f

// Each kind selects one constrain block; some link against the captured reference.
class ConstraintBlock(
    val constraints: h_2,
    val kind: Int,
) : Function1<g_2, Unit> {
    /**
     * Only the branch for kind runs, and nothing is returned. In every call in this file the flag
     * is 4 where the float is nonzero and 6 where it is 0.0f.
     */
    override fun invoke(p1: g_2) {
        when (kind) {
            // Kinds 0 and 2 differ only in the float for d, which is 21f here and 0.0f in kind 2.
            // Both link c to constraints.d with 4f.
            0 -> p1.run {
                j_2.k(d, b.c, 21f, 4)
                s_2.f(c, constraints.d, 4f, 4)
            }

            // Kinds 1, 7, 8, 10 and 11 run these same three calls with zero floats. The final
            // branch adds a fourth call for f.
            1 -> p1.run {
                j_2.k(d, constraints.e, 0.0f, 6)
                s_2.f(c, b.b, 0.0f, 6)
                s_2.f(e, b.d, 0.0f, 6)
            }

            2 -> p1.run {
                j_2.k(d, b.c, 0.0f, 6)
                s_2.f(c, constraints.d, 4f, 4)
            }

            3 -> p1.run {
                j_2.k(d, constraints.e, 0.0f, 6)
                s_2.f(c, b.b, 0.0f, 6)
                s_2.f(e, b.d, 0.0f, 6)
                // Kind 3 repeats the kind-1 calls, then gives b and a each an l_2 built from a
                // number (112f and 46f) with null as the second argument.
                b(l_2(e_2(112f), null))
                a(l_2(e_2(46f), null))
            }

            // Kinds 4 and 14 have identical bodies, as do 5, 15, 19 and 23 with 20f, so editing
            // one branch leaves its twins unchanged.
            4 -> p1.run {
                j_2.k(d, constraints.e, 4f, 4)
                s_2.f(c, b.b, 0.0f, 6)
                s_2.f(e, b.d, 0.0f, 6)
            }

            5 -> p1.run {
                j_2.k(d, constraints.e, 20f, 4)
                s_2.f(c, b.b, 0.0f, 6)
                s_2.f(e, b.d, 0.0f, 6)
            }

            // Kinds 6 and 16 are identical. Unlike most branches, they take the c and e targets
            // from constraints, and they add f against b.e with 16f.
            6 -> p1.run {
                j_2.k(d, constraints.e, 8f, 4)
                s_2.f(c, constraints.b, 0.0f, 6)
                s_2.f(e, constraints.d, 0.0f, 6)
                j_2.k(f, b.e, 16f, 4)
            }

            7 -> p1.run {
                j_2.k(d, constraints.e, 0.0f, 6)
                s_2.f(c, b.b, 0.0f, 6)
                s_2.f(e, b.d, 0.0f, 6)
            }

            8 -> p1.run {
                j_2.k(d, constraints.e, 0.0f, 6)
                s_2.f(c, b.b, 0.0f, 6)
                s_2.f(e, b.d, 0.0f, 6)
            }

            9 -> p1.run {
                j_2.k(d, constraints.e, 0.0f, 6)
                s_2.f(c, b.b, 16f, 4)
                s_2.f(e, b.d, 16f, 4)
                j_2.k(f, b.e, 20f, 4)
                // Kinds 9 and 12 are identical. Here l_2 gets null for the number and the string
                // "spread", the reverse of the l_2 values built in kinds 3, 17 and 21.
                b(l_2(null, "spread"))
            }

            10 -> p1.run {
                j_2.k(d, constraints.e, 0.0f, 6)
                s_2.f(c, b.b, 0.0f, 6)
                s_2.f(e, b.d, 0.0f, 6)
            }

            11 -> p1.run {
                j_2.k(d, constraints.e, 0.0f, 6)
                s_2.f(c, b.b, 0.0f, 6)
                s_2.f(e, b.d, 0.0f, 6)
            }

            12 -> p1.run {
                j_2.k(d, constraints.e, 0.0f, 6)
                s_2.f(c, b.b, 16f, 4)
                s_2.f(e, b.d, 16f, 4)
                j_2.k(f, b.e, 20f, 4)
                b(l_2(null, "spread"))
            }

            13 -> p1.run {
                // Kind 13 makes no c or e call, only calls for d and f and an l_2 passed to a.
                j_2.k(d, constraints.e, 8f, 4)
                j_2.k(f, b.e, 0.0f, 6)
                a(l_2(null, "spread"))
            }

            14 -> p1.run {
                j_2.k(d, constraints.e, 4f, 4)
                s_2.f(c, b.b, 0.0f, 6)
                s_2.f(e, b.d, 0.0f, 6)
            }

            15 -> p1.run {
                j_2.k(d, constraints.e, 20f, 4)
                s_2.f(c, b.b, 0.0f, 6)
                s_2.f(e, b.d, 0.0f, 6)
            }

            16 -> p1.run {
                j_2.k(d, constraints.e, 8f, 4)
                s_2.f(c, constraints.b, 0.0f, 6)
                s_2.f(e, constraints.d, 0.0f, 6)
                j_2.k(f, b.e, 16f, 4)
            }

            17 -> p1.run {
                j_2.k(d, constraints.e, 20f, 4)
                s_2.f(c, b.b, 0.0f, 6)
                s_2.f(e, b.d, 0.0f, 6)
                b(l_2(e_2(190f), null))
                a(l_2(e_2(160f), null))
            }

            18 -> p1.run {
                // Kinds 18 and 22 match kinds 6 and 16 except for the float on d (4f instead of
                // 8f) and the missing f call.
                j_2.k(d, constraints.e, 4f, 4)
                s_2.f(c, constraints.b, 0.0f, 6)
                s_2.f(e, constraints.d, 0.0f, 6)
            }

            19 -> p1.run {
                j_2.k(d, constraints.e, 20f, 4)
                s_2.f(c, b.b, 0.0f, 6)
                s_2.f(e, b.d, 0.0f, 6)
            }

            20 -> p1.run {
                j_2.k(d, constraints.e, 12f, 4)
                // In kind 20 the f call comes before c and e, and it is the only branch other than
                // 6, 9, 12, 13, 16 and the final one that sets f.
                j_2.k(f, b.e, 20f, 4)
                s_2.f(c, b.b, 0.0f, 6)
                s_2.f(e, b.d, 0.0f, 6)
            }

            21 -> p1.run {
                j_2.k(d, constraints.e, 20f, 4)
                s_2.f(c, b.b, 0.0f, 6)
                s_2.f(e, b.d, 0.0f, 6)
                b(l_2(e_2(190f), null))
                // Kinds 17 and 21 differ only in the value handed to a, which is 160f in kind 17
                // and 0f here.
                a(l_2(e_2(0f), null))
            }

            22 -> p1.run {
                j_2.k(d, constraints.e, 4f, 4)
                s_2.f(c, constraints.b, 0.0f, 6)
                s_2.f(e, constraints.d, 0.0f, 6)
            }

            23 -> p1.run {
                j_2.k(d, constraints.e, 20f, 4)
                s_2.f(c, b.b, 0.0f, 6)
                s_2.f(e, b.d, 0.0f, 6)
            }

            else -> p1.run {
                // Any kind above 23 or below 0 lands here. This is the only branch that gives zero
                // floats to all four of d, f, c and e.
                j_2.k(d, constraints.e, 0.0f, 6)
                j_2.k(f, b.e, 0.0f, 6)
                s_2.f(c, b.b, 0.0f, 6)
                s_2.f(e, b.d, 0.0f, 6)
            }
        }
    }
}
