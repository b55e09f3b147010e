/*
 * Bundles twenty-nine unrelated lambdas behind one Function1<Any, Any> and picks one by kind, with
 * any other kind falling to the final State branch. Each branch casts its argument with as, so an
 * argument of the wrong type throws ClassCastException. Some branches issue g_2 or n_2 calls.
 * Kinds 9 and 10 register new LambdaDispatcher instances with o_2 at integer positions, and kind
 * 26 passes a kind-27 dispatcher on. The rest return a list key, a Java class, a negated Int or a
 * copied State.
 */
@file:OptIn(androidx.constraintlayout.compose.ExperimentalMotionApi::class)
package app.ui.layout

import app.brand2.BrandAction
import app.chat.events.State
import app.core.ext.ScopeReceiver
import app.login2.LoginEvent
import app.dalmezo.ReviewEvent
import app.questionnaire.items.AnswerItemUi
import app.questionnaire.items.ChatItemUi
import app.questionnaire.items.QuestionItemUi
import app.ui.nav.ProductScreenLambda
import app.ui.transition.TransitionLambda
import amplitude.identity.j_2
import amplitude.identity.s_2
import j4.g_2
import j4.n_2
import j4.o_2
import app.animation3.k_2
import app.animation3.y
import j4.a
import j4.b
import j4.c
import j4.d
import j4.e
import j4.f

// Each kind selects one of the small lambdas merged into this class.
class LambdaDispatcher(
    val kind: Int,
) : Function1<Any, Any> {
    /**
     * The result type depends on kind: Unit for most kinds, a String for 21, a Class for 22, an
     * Int for 27, a State for 28 and the final branch, and whatever w0.s_2 returns for 26.
     */
    override fun invoke(p1: Any): Any =
        when (kind) {
            // Kinds 0 and 5 have identical bodies, as do 2 and 7, and 3 and 8.
            0 -> (p1 as g_2).run {
                j_2.k(d, b.c, 0.0f, 6)
                Unit
            }

            1 -> (p1 as g_2).run {
                j_2.k(f, b.e, 0.0f, 6)
                Unit
            }

            2 -> (p1 as g_2).run {
                j_2.k(d, b.c, 8f, 4)
                s_2.f(c, b.b, 4f, 4)
                Unit
            }

            3 -> (p1 as g_2).run {
                j_2.k(d, b.c, 8f, 4)
                s_2.f(e, b.d, 12f, 4)
                Unit
            }

            4 -> (p1 as n_2).run {
                // Kinds 4, 11, 12 and 13 pass -5, -10, -15 and -25 to d, and kind 9 attaches them
                // at 25, 50, 80 and 100 in that order.
                d(-5f)
                Unit
            }

            5 -> (p1 as g_2).run {
                j_2.k(d, b.c, 0.0f, 6)
                Unit
            }

            6 -> (p1 as g_2).run {
                j_2.k(d, b.e, 0.0f, 6)
                Unit
            }

            7 -> (p1 as g_2).run {
                j_2.k(d, b.c, 8f, 4)
                s_2.f(c, b.b, 4f, 4)
                Unit
            }

            8 -> (p1 as g_2).run {
                j_2.k(d, b.c, 8f, 4)
                s_2.f(e, b.d, 12f, 4)
                Unit
            }

            9 -> (p1 as o_2).run {
                // Positions rise from 0 to 100, and fresh dispatcher instances are created on
                // every invoke of this branch.
                a(ProductScreenLambda(26), 0)
                a(LambdaDispatcher(4), 25)
                a(LambdaDispatcher(11), 50)
                a(LambdaDispatcher(12), 80)
                a(LambdaDispatcher(13), 100)
                Unit
            }

            10 -> (p1 as o_2).run {
                // Kinds 14 and 15, at 0 and 62, both set d to 0 and c to 0. One step later, at 63,
                // the values jump to -4 and 0.75, and at 100 they reach -63 and 1.0.
                a(LambdaDispatcher(14), 0)
                a(LambdaDispatcher(15), 62)
                a(LambdaDispatcher(16), 63)
                a(LambdaDispatcher(17), 100)
                Unit
            }

            11 -> (p1 as n_2).run {
                d(-10f)
                Unit
            }

            12 -> (p1 as n_2).run {
                d(-15f)
                Unit
            }

            13 -> (p1 as n_2).run {
                d(-25f)
                Unit
            }

            14 -> (p1 as n_2).run {
                d(0f)
                c(0.0f)
                Unit
            }

            15 -> (p1 as n_2).run {
                d(0f)
                c(0.0f)
                Unit
            }

            16 -> (p1 as n_2).run {
                d(-4f)
                c(0.75f)
                Unit
            }

            17 -> (p1 as n_2).run {
                d(-63f)
                c(1.0f)
                Unit
            }

            // Kinds 18, 19, 20, 23, 24 and 25 only check the argument's type and return Unit, so a
            // mismatched argument throws ClassCastException.
            18 -> {
                p1 as ReviewEvent
                Unit
            }

            19 -> {
                p1 as ReviewEvent
                Unit
            }

            20 -> {
                p1 as LoginEvent
                Unit
            }

            // Item key: id when present, else position, joined with the text
            21 -> when (val item = p1 as ChatItemUi) {
                is AnswerItemUi -> item.id?.let { "${it}_${item.text}" } ?: "${item.position}_${item.text}"
                is QuestionItemUi -> item.id?.let { "${it}_${item.text}" } ?: "${item.position}_${item.text}"
            }

            // Items of the same subtype give the same Class. Two AnswerItemUi instances yield
            // equal values, while an AnswerItemUi and a QuestionItemUi yield different ones.
            22 -> (p1 as ChatItemUi).javaClass

            23 -> {
                p1 as BrandAction
                Unit
            }

            24 -> {
                p1 as ScopeReceiver
                Unit
            }

            25 -> {
                p1 as ScopeReceiver
                Unit
            }

            26 -> {
                p1 as k_2
                // The result comes from w0.s_2, given y.m built with TransitionLambda(17) and y.q
                // built with a kind-27 dispatcher.
                w0.s_2(y.m(null, TransitionLambda(17), 1), y.q(LambdaDispatcher(27), 1))
            }

            // Kind 27 flips the sign of its Int, so 40 gives -40 and -12 gives 12. Int.MIN_VALUE
            // overflows back to itself.
            27 -> -(p1 as Int)

            // Kind 28 clears question. Any kind above 28 or below 0 takes the branch below, which
            // clears isNeedToScrollToTop.
            28 -> (p1 as State).copy(question = null)

            else -> (p1 as State).copy(isNeedToScrollToTop = false)
        }
}
