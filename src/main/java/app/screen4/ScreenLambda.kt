/*
 * Packs many small function bodies into one callable class: invoke switches on id, casts the
 * untyped argument to the type that case expects, and returns a result or Unit. Some cases return
 * modified copies of state. Cases 3, 12, 14 and 16 register providers, using other ScreenLambda
 * instances as the factories. The remaining cases fill a lazy list, build layout anchors and set
 * frame values. An argument of the wrong type fails the cast with ClassCastException, and any id
 * not listed, such as 29, runs the last branch.
 */
@file:OptIn(androidx.constraintlayout.compose.ExperimentalMotionApi::class)
package app.screen4

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.navigation5.ContentScreen
import app.itemevents.ItemEvent
import app.layout.AnchorLambda
import app.listevents.ListEvent
import app.liststate.ListState
import app.messagestate.ParentMessageState
import app.navigation.ContentScreenProvider
import app.navigation.DetachedScreenProvider
import app.navigation.ObjectScreenProvider
import app.navigation.PlainScreenProvider
import app.navigation.QuestionScreenProvider
import app.objectscreen.ObjectScreen
import app.plainscreen.PlainScreen
import app.community7.QuestionScreen
import app.review.Review
import app.staticlist.StaticListHeader
import app.staticlist.StaticListItem
import app.staticlist.staticListItems
import app.tabevents.TabEvent
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import d4.e_2
import amplitude.identity.j_2
import j4.g_2
import j4.h_2
import j4.k_2
import j4.l_2
import j4.n_2
import j4.o_2
import d4.a
import j4.a
import j4.b
import j4.c
import j4.d
import j4.e
import j4.f

/**
 * Lambda bodies for state updates, screen registration and layout constraints, chosen by [id].
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda(val id: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (id) {
        // Starts a send in a single copy: it clears the input text, turns off isSendEnabled and
        // sets isSending.
        0 -> (value as ParentMessageState).copy(inputText = "", isSendEnabled = false, isSending = true)

        1 -> (value as ParentMessageState).copy(isInputFocused = false)

        2 -> (value as ParentMessageState).copy(isSending = true)

        // Each factory is another ScreenLambda cast to the typed function the registry expects;
        // the cast is unchecked, which works because invoke accepts Any?.
        3 -> {
            val registry = value as ScreenRegistry
            registry.register<ObjectScreenProvider>(ScreenLambda(4) as (ObjectScreenProvider) -> Screen)
            registry.register<PlainScreenProvider>(ScreenLambda(5) as (PlainScreenProvider) -> Screen)
            Unit
        }

        4 -> {
            value as ObjectScreenProvider
            ObjectScreen
        }

        5 -> {
            value as PlainScreenProvider
            PlainScreen()
        }

        6 -> {
            value as ListEvent
            Unit
        }

        7 -> (value as ListState).copy(selectedItem = null)

        // Adds one header item, then one item for each entry in staticListItems, in that order.
        8 -> {
            val scope = value as LazyListScope
            scope.item { StaticListHeader() }
            scope.items(staticListItems) { item -> StaticListItem(item) }
            Unit
        }

        9 -> {
            value as Review
            Unit
        }

        10 -> {
            value as ItemEvent
            Unit
        }

        // Unlike the neighbouring Review case, this one returns a value: the review's id rather
        // than Unit.
        11 -> (value as Review).id

        12 -> {
            val registry = value as ScreenRegistry
            registry.register<DetachedScreenProvider>(ScreenLambda(13) as (DetachedScreenProvider) -> Screen)
            Unit
        }

        13 -> {
            if (value == null) {
                throw NullPointerException("provider")
            }
            throw ClassCastException()
        }

        14 -> {
            val registry = value as ScreenRegistry
            registry.register<QuestionScreenProvider>(ScreenLambda(15) as (QuestionScreenProvider) -> Screen)
            Unit
        }

        // Builds the question screen from the provider's questionId; cases 16 and 17 pair a
        // registration with a factory in the same way.
        15 -> {
            val provider = value as QuestionScreenProvider
            QuestionScreen(provider.questionId)
        }

        16 -> {
            val registry = value as ScreenRegistry
            registry.register<ContentScreenProvider>(ScreenLambda(17) as (ContentScreenProvider) -> Screen)
            Unit
        }

        17 -> {
            val provider = value as ContentScreenProvider
            ContentScreen(provider.content)
        }

        18 -> {
            value as TabEvent
            Unit
        }

        19 -> {
            val frame = value as n_2
            frame.d(0f)
            frame.c(1.0f)
            Unit
        }

        // Chains the anchors: case 21 places the spacer, the title anchors to the spacer, the
        // header to the title and match_rate to the header, while case 22 places the background.
        // The spacer, title and header are each created once and held in a val, so later anchors
        // point at the same object.
        20 -> {
            val scope = value as k_2
            val spacer = h_2("segment_control_spacer")
            scope.a(spacer, ScreenLambda(21))
            val title = h_2("title")
            scope.a(title, AnchorLambda(spacer, 4))
            val header = h_2("header")
            scope.a(header, AnchorLambda(title, 5))
            scope.a(h_2("match_rate"), AnchorLambda(header, 6))
            scope.a(h_2("background"), ScreenLambda(22))
            Unit
        }

        21 -> {
            val scope = value as g_2
            j_2.k(scope.d, scope.b.c, 72f, 4)
            Unit
        }

        22 -> {
            val scope = value as g_2
            j_2.k(scope.f, scope.b.e, 0.0f, 6)
            scope.a(l_2(null, "wrap"))
            Unit
        }

        // Same body as case 21.
        23 -> {
            val scope = value as g_2
            j_2.k(scope.d, scope.b.c, 72f, 4)
            Unit
        }

        24 -> {
            val frame = value as n_2
            frame.d(-250f)
            frame.c(0.0f)
            Unit
        }

        // Makes the same call as case 22; the two differ only in the argument passed to scope.a.
        25 -> {
            val scope = value as g_2
            j_2.k(scope.f, scope.b.e, 0.0f, 6)
            scope.a(l_2(e_2(28f), null))
            Unit
        }

        // Pairs case 19 with 0 and case 24 with 100.
        26 -> {
            val scope = value as o_2
            scope.a(ScreenLambda(19), 0)
            scope.a(ScreenLambda(24), 100)
            Unit
        }

        // Same shape as case 26, but the second body is ScreenLambda(29), which no case matches,
        // so it runs the else branch with -400f and 0.0f.
        27 -> {
            val scope = value as o_2
            scope.a(ScreenLambda(28), 0)
            scope.a(ScreenLambda(29), 100)
            Unit
        }

        28 -> {
            val frame = value as n_2
            frame.d(0f)
            frame.c(1.0f)
            Unit
        }

        else -> {
            val frame = value as n_2
            frame.d(-400f)
            frame.c(0.0f)
            Unit
        }
    }
}
