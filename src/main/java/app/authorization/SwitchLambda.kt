/*
 * Bundles many unrelated one-argument function bodies into one class, with the body chosen by kind
 * at construction. Most kinds cast their argument and return a field, a class, or a changed copy
 * of a state. The rest register screen factories, set up a client or a request parameter, or just
 * return Unit. Kinds 3 and 5 install kinds 4 and 6 as factories, so those pairs work together.
 */
package app.authorization

import app.community.ArgumentScreen

import app.onboarding.NamePathScreen

import app.productreview.Review
import app.productreview.ReviewGroup
import app.productreview.ReviewListItem

import app.constraints.PipelineSuspendLambda

import verification.EmailAuthorizationState

import app.model.ContentState

import app.product.result.ProductItem

import app.coroutines.r_2

import app.community6.Question
import app.community6.QuestionListItem

import app.navigation5.ArgumentScreenProvider
import app.navigation5.NamePathScreenProvider

import app.animation3.s_2
import app.animation3.y
import g80.e
import g80.f
import r8.b

/** Several single-argument lambdas in one class; [kind] selects the body. */
class SwitchLambda(val kind: Int) : Function1<Any, Any> {

    /**
     * A wrong argument type throws ClassCastException at the cast. Kinds that return Unit without
     * a cast accept any argument. Any kind above 28 or below 0 falls to the last branch.
     */
    override fun invoke(p1: Any): Any = when (kind) {
        // Clears the entered code and turns off loading and resend together, keeping every other
        // field of the state unchanged.
        0 -> (p1 as EmailAuthorizationState).copy(code = "", isLoading = false, isCanResendCode = false)
        1 -> Unit
        2 -> (p1 as ProductItem).productId
        3 -> {
            val factory = SwitchLambda(4)
            // The factory is stored keyed by the provider's class, so kind 4 later receives an
            // ArgumentScreenProvider and builds the screen from its argument.
            val instances = r8.a_2.b
            instances.put(ArgumentScreenProvider::class, factory)
            Unit
        }
        4 -> {
            val provider = p1 as ArgumentScreenProvider
            ArgumentScreen(provider.argument)
        }
        5 -> {
            val factory = SwitchLambda(6)
            val instances = r8.a_2.b
            instances.put(NamePathScreenProvider::class, factory)
            Unit
        }
        6 -> {
            val provider = p1 as NamePathScreenProvider
            NamePathScreen(provider.namePath)
        }
        7 -> Unit
        8 -> Unit
        9 -> (p1 as ContentState).copy(isNeedToRetryOrRefresh = false)
        10 -> (p1 as ContentState).copy(isNeedToRetryOrRefresh = true)
        11 -> Unit
        12 -> (p1 as ReviewListItem).id
        13 -> (p1 as ReviewListItem).javaClass
        14 -> Unit
        15 -> (p1 as ReviewListItem).id
        16 -> (p1 as ReviewListItem).javaClass
        17 -> (p1 as ReviewGroup).groupPosition
        18 -> {
            // Enter uses the spec built from 1000 and exit uses the one built from 500; both are
            // passed to y with the same second argument, 2.
            val spec1 = e0.g_2.Y(1000, 0, null, 6)
            val enterTransition = y.c(spec1, 2)
            val spec2 = e0.g_2.Y(500, 0, null, 6)
            val exitTransition = y.d(spec2, 2)
            s_2(enterTransition, exitTransition)
        }
        19 -> (p1 as Review).text
        20 -> Unit
        21 -> {
            val client = p1 as g80.c_2
            val logger = m80.k_2.a
            // Installs one handler on client.e, then two on client.f under one shared phase, with
            // the client-aware r_2 registered first.
            client.e.f(s80.f_2.i, PipelineSuspendLambda(3, null, 2))
            val responsePipeline = client.f
            val phase = u80.e_2.g
            responsePipeline.f(phase, r_2(client, null, 1))
            responsePipeline.f(phase, PipelineSuspendLambda(3, null, 3))
            Unit
        }
        22 -> Unit
        23 -> Unit
        24 -> {
            val params = p1 as x80.d0_2
            // Sets per_page as a string value on the given parameters; this branch returns Unit.
            params.e("per_page", "1000")
            Unit
        }
        25 -> Unit
        26 -> (p1 as Question).depth
        27 -> (p1 as Question).javaClass
        28 -> (p1 as QuestionListItem).questionId
        else -> (p1 as QuestionListItem).javaClass
    }
}
