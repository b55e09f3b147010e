/*
 * Implements a three-argument function whose branch is chosen by kind; each branch casts arg and
 * its inputs to the types it needs and throws ClassCastException on any other. Most branches run
 * between composer.R or composer.S with a fixed key and composer.p(false). They reuse the value
 * from composer.H() unless a composer.f or composer.h check reports true or the value is the empty
 * marker; in that case they build a new value and pass it to composer.b0. Kind 4 wraps its l1.r1_2
 * measurer in a kind 3 instance, whose measure step reads the measurer's packed f field.
 */
package layout

import d4.a_3
import d4.b
import d4.k
import d4.i
import d4.j
import d4.h
import kotlin.Unit
import app.dispatch4.o2_2
import app.dispatch4.v4_2
import app.dispatch4.z4_2
import x1.f2_2
import d4.a
import app.dispatch4.a
import app.dispatch4.b
import v3.b

class ComposeLambda(
    val arg: Any?,
    val kind: Int,
) : ga0.t_2(3), fa0.l_2<Any?, Any?, Any?, Any?> {
    override fun f(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Marker compared by identity with each value from composer.H(); a match means nothing is
        // stored yet, so the branch must build and store a value.
        val empty = x1.l_2.a
        when (kind) {
            0 -> {
                val composer = arg2 as x1.o_2
                composer.R(114694318)
                val source = arg as d1.h1_2
                val changed = composer.f(source)
                var cached = composer.H()
                // A new d1.i1_2 is built only when composer.f reports the source as changed or
                // nothing is stored; otherwise the stored wrapper is returned as is, and kind 1
                // follows the same rule for d1.x0_2.
                if (changed || cached === empty) {
                    cached = d1.i1_2(source)
                    composer.b0(cached)
                }
                val result = cached as d1.i1_2
                composer.p(false)
                return result
            }
            1 -> {
                val composer = arg2 as x1.o_2
                composer.R(-1415685722)
                val source = arg as d1.y1_2
                val changed = composer.f(source)
                var cached = composer.H()
                if (changed || cached === empty) {
                    cached = d1.x0_2(source)
                    composer.b0(cached)
                }
                val result = cached as d1.x0_2
                composer.p(false)
                return result
            }
            2 -> {
                val composer = (arg1 as x1.s1_2).a
                val outerComposer = arg2 as x1.o_2
                // The hash comes from the outer composer arg2, while the group and the calls below
                // run on the composer taken from arg1.
                val compositeKeyHash = outerComposer.P
                val modifier = l50.u1_2.L(arg as j2.q_2, outerComposer)
                composer.S(509942095)
                h3.k_2.S
                x1.p_2.j(modifier, h3.j_2.d, composer)
                val setKeyHash = h3.j_2.g
                // s4.e_2.m runs only when composer.O is set or the value from composer.H() differs
                // from the hash read above.
                if (composer.O || composer.H() != compositeKeyHash) {
                    s4.e_2.m(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                composer.p(false)
                return Unit
            }
            3 -> {
                val scope = arg1 as f3.j0_2
                val measurable = arg2 as f3.g0_2
                val constraints = (arg3 as d4.a_2).a_3
                // Example: f = (120 shl 32) or 48 yields 120 from the high half and 48 from the
                // low half; each value is passed to ma0.p_2.c with the two constraint bounds for
                // its axis.
                val size = (arg as l1.r1_2).f
                // Width and height are packed into the high and low 32 bits and clamped to the constraints.
                val placeable = measurable.v(
                    d4.a_2.b(
                        constraints,
                        ma0.p_2.c((size shr 32).toInt(), d4.a_2.k(constraints), d4.a_2.i(constraints)),
                        0,
                        ma0.p_2.c((size and 0xffffffffL).toInt(), d4.a_2.j(constraints), d4.a_2.h(constraints)),
                        0,
                        10
                    )
                )
                return f3.j0_2.l0(scope, placeable.a_3, placeable.b, d1.j_2(placeable, 8))
            }
            4 -> {
                val composer = arg2 as x1.o_2
                composer.R(1582736677)
                // Density, resolver and layout direction are read through i3.h1_2 keys, and they
                // drive every reuse check below.
                val density = composer.k(i3.h1_2.f) as d4.b_2
                val resolver = composer.k(i3.h1_2.i) as v3.h_2
                val layoutDirection = composer.k(i3.h1_2.l) as d4.k_2
                val style = arg as q3.n0_2
                // Uses a non-short-circuit or, so composer.f is called for both style and
                // direction on every pass, even when the first call already reports a change.
                val styleChanged = composer.f(style) or composer.f(layoutDirection)

                var resolvedSlot = composer.H()
                // The style is rebuilt by oi.a0_2.O from the raw style and the layout direction
                // only when either one changed or nothing is stored.
                if (styleChanged || resolvedSlot === empty) {
                    resolvedSlot = oi.a0_2.O(style, layoutDirection)
                    composer.b0(resolvedSlot)
                }

                val resolvedStyle = resolvedSlot as q3.n0_2
                val resolverChanged = composer.f(resolver) or composer.f(resolvedStyle)

                var typefaceSlot = composer.H()
                if (resolverChanged || typefaceSlot === empty) {
                    val spanStyle = resolvedStyle.a
                    val family = spanStyle.f
                    // Missing span fields fall back to defaults: weight to v3.r_2.f, the style
                    // flag to 0 and synthesis to 1, so the resolver call never receives null for
                    // these three.
                    val weight = spanStyle.c ?: v3.r_2.f
                    val styleFlag = spanStyle.d
                    val styleValue = if (styleFlag != null) styleFlag.a else 0

                    val synthesis = spanStyle.e
                    val synthesisValue = if (synthesis != null) synthesis.a else 1
                    typefaceSlot = (resolver as v3.j_2).b(family, weight, styleValue, synthesisValue)
                    composer.b0(typefaceSlot)
                }
                val typeface = typefaceSlot as f2_2<*>

                var measurerSlot = composer.H()
                // The measurer is created only when nothing is stored; later passes change its
                // fields in place instead of replacing it.
                if (measurerSlot === empty) {
                    val value = typeface.value
                    val created = l1.r1_2()
                    measurerSlot = created
                    created.a = layoutDirection
                    created.b = density
                    created.c = resolver
                    created.d = style
                    created.e = value
                    created.f = l1.h1_2.b(style, density, resolver)

                    composer.b0(measurerSlot)
                }

                val measurer = measurerSlot as l1.r1_2
                val typefaceValue = typeface.value
                // Layout direction is compared by identity and the other four inputs by equality;
                // any difference overwrites all five fields and recomputes the packed size f.
                if (layoutDirection !== measurer.a || density != measurer.b || resolver != measurer.c || resolvedStyle != measurer.d || typefaceValue != measurer.e) {
                    measurer.a = layoutDirection
                    measurer.b = density
                    measurer.c = resolver
                    measurer.d = resolvedStyle
                    measurer.e = typefaceValue

                    measurer.f = l1.h1_2.b(resolvedStyle, density, resolver)
                }

                val measurerChanged = composer.h(measurer)
                var layoutSlot = composer.H()
                if (measurerChanged || layoutSlot === empty) {
                    layoutSlot = ComposeLambda(measurer, 3)
                    composer.b0(layoutSlot)
                }

                val measureBlock = layoutSlot as fa0.l_2<*, *, *, *>
                val modifier = androidx.compose.ui.layout.b_2.a(j2.n_2.a, measureBlock)
                composer.p(false)
                return modifier
            }
            5 -> {
                val composer = arg2 as x1.o_2
                val state = arg as p1.h0_2
                composer.R(1980580247)
                val density = composer.k(i3.h1_2.f) as d4.b_2
                var sizeSlot = composer.H()
                // The size holder starts from d4.j_2(0L) and is created only once, so the callback
                // and the update function below share the same instance across passes.
                if (sizeSlot === empty) {
                    sizeSlot = x1.u_2.z(d4.j_2(0L), x1.p0_2.f)
                    composer.b0(sizeSlot)
                }

                val size = sizeSlot as x1.u0_2<*>
                val stateChanged = composer.h(state)
                var callbackSlot = composer.H()
                // The callback is rebuilt when composer.h reports that state changed, and the
                // update function when composer.f reports that density changed; each keeps its own
                // stored value.
                if (stateChanged || callbackSlot === empty) {
                    callbackSlot = e6.b_2(27, state, size)
                    composer.b0(callbackSlot)
                }
                val callback = callbackSlot as Function0<*>

                val densityChanged = composer.f(density)
                var updateSlot = composer.H()
                if (densityChanged || updateSlot === empty) {
                    updateSlot = p1.l0_2(density, size, 1)
                    composer.b0(updateSlot)
                }
                val update = updateSlot as Function1<*, *>
                p1.z_2.a
                val modifier = l50.u1_2.y(arg1 as j2.q_2, a1.q0_2(3, callback, update))
                composer.p(false)
                return modifier
            }

            6 -> {
                val composer = arg2 as x1.o_2
                composer.R(-1541271084)
                val offsets = arg as v4_2
                val secondValue = offsets.b
                val spec: x0.h1_2 = z4_2.a
                val animatedSecond = x0.f_2.a(secondValue, spec, composer, 0, 12)
                val animatedFirst = x0.f_2.a(offsets.a, spec, composer, 0, 12)
                val base = androidx.compose.foundation.layout.f_2.q(
                    androidx.compose.foundation.layout.f_2.d(arg1 as j2.q_2, 1.0f), j2.b_2.i, 2
                )
                val changed = composer.f(animatedFirst)
                var offsetSlot = composer.H()
                // The function built from the animated a component is rebuilt only when composer.f
                // reports that this animated state changed.
                if (changed || offsetSlot === empty) {
                    offsetSlot = o2_2(animatedFirst, 1)
                    composer.b0(offsetSlot)
                }
                // Applies the offset function to the base modifier, then passes field a of the
                // animated b value, cast to d4.e_2, to f_2.n.
                val modifier = androidx.compose.foundation.layout.f_2.n(
                    androidx.compose.foundation.layout.e_2.a(base, offsetSlot as Function1<*, *>),
                    (animatedSecond.value as d4.e_2).a
                )
                composer.p(false)
                return modifier
            }
            7 -> {
                val scope = arg1 as f3.j0_2
                // Measures with the incoming constraints unchanged, reports the placeable's own
                // size and places it through q2.o_2 with the captured state.
                val placeable = (arg2 as f3.g0_2).v((arg3 as d4.a_2).a_3)
                val width = placeable.a_3
                val height = placeable.b
                val state = arg as w0.s_2
                return f3.j0_2.l0(scope, width, height, q2.o_2(21, placeable, state))
            }
            8 -> {
                val composer = arg2 as x1.o_2
                composer.R(438406499)
                val spec = arg as x0.h1_2
                composer.p(false)
                return spec
            }
            else -> {
                val navigator = arg1 as w8.c_2
                val composer = arg2 as x1.o_2
                val changedFlags = (arg3 as Number).toInt()
                // When changedFlags has no bits of 0xe, 4 or 2 is ORed in from
                // composer.f(navigator). Example: changedFlags 16 with the navigator unchanged
                // gives dirty 18, and 18 and 0x5b is 18, so the branch may skip. With the
                // navigator changed, dirty is 20, which masks to 16, so the branch runs.
                val dirty = if ((changedFlags and 0xe) == 0) changedFlags or (if (composer.f(navigator)) 4 else 2) else changedFlags
                // Nothing changed and the composer may skip this group.
                if ((dirty and 0x5b) == 18 && composer.y()) {
                    composer.L()
                } else {
                    composer.S(1157296644)
                    val changed = composer.f(navigator)
                    var saverSlot = composer.H()
                    // The saver wrapping the navigator is rebuilt only when composer.f reports
                    // that the navigator changed or when nothing is stored.
                    if (changed || saverSlot === empty) {
                        saverSlot = z8.c_2(navigator)
                        composer.b0(saverSlot)
                    }
                    composer.p(false)

                    val saver = saverSlot as z8.c_2
                    composer.S(-262480216)
                    composer.p(false)
                    val provided = z8.e_2.a.a(saver)
                    val content = arg as f2.d_2
                    // The content is wrapped with the saver by a1.o0_2 under key -324189156 and
                    // passed, together with the value derived from the saver, to w3.n_2.F with
                    // flags 56.
                    w3.n_2.F(provided, f2.e_2.b(-324189156, a1.o0_2(25, content, saver), composer), composer, 56)
                }
                return Unit
            }
        }
    }
}
