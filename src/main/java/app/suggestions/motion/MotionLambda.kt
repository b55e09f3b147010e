/*
 * Packs many small callbacks into one (Any?) -> Any? type: `$id` picks a branch of invoke, which
 * casts the input to the type that branch expects and either returns a value derived from it or
 * calls methods on it and returns Unit. Ids 0 to 28 each have a branch and every other id takes
 * the last one; an input of the wrong type makes that branch's cast throw. Branches reuse each
 * other by creating new instances: id 17 passes ids 18 and 19, these pass 16, 22, 24 and 25, id 26
 * passes 21 and 23, id 27 passes 20, and id 2 stores an id 3 instance.
 */
@file:OptIn(androidx.constraintlayout.compose.ExperimentalMotionApi::class)
package app.suggestions.motion

import app.anchors.AnchorLambda
import app.actions5.ChatEvent
import app.community6.CommunityMessageUi
import app.navigation5.DetailsScreen
import app.events.UiEvent
import app.items.ItemType
import app.navigation.DetailsProvider
import app.profile.ProfileEvent
import app.scenes.SceneLambda
import amplitude.identity.j_2
import j4.g0_2
import j4.g_2
import j4.h_2
import j4.k_2
import j4.l_2
import j4.n_2
import j4.o_2
import r8.a_2
import review.ui.ReviewDetailsState
import j4.a
import j4.b
import j4.c
import j4.d
import j4.e
import j4.f

class MotionLambda(@JvmField val `$id`: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (this.`$id`) {
            0 -> {
                val `$this$ConstraintSet` =
                    input as k_2
                val segment_control_spacer = h_2("segment_control_spacer")
                `$this$ConstraintSet`.a(segment_control_spacer, SceneLambda(23))
                // Title, header and match_rate are each given an AnchorLambda tied to the same
                // segment_control_spacer reference, with selectors 7, 8 and 9, while background
                // gets SceneLambda(25) instead.
                `$this$ConstraintSet`.a(h_2("title"), AnchorLambda(segment_control_spacer, 7))
                `$this$ConstraintSet`.a(h_2("header"), AnchorLambda(segment_control_spacer, 8))
                `$this$ConstraintSet`.a(h_2("match_rate"), AnchorLambda(segment_control_spacer, 9))
                `$this$ConstraintSet`.a(h_2("background"), SceneLambda(25))
                return Unit
            }
            1 -> {
                val `$this$Transition` =
                    input as g0_2
                // Id 1 has the same shape as id 17 but hands header and title to SceneLambda(26)
                // and SceneLambda(27) rather than to MotionLambda(18) and MotionLambda(19).
                `$this$Transition`.a(arrayOf(h_2("header")), SceneLambda(26))
                `$this$Transition`.a(arrayOf(h_2("title")), SceneLambda(27))
                return Unit
            }
            2 -> {
                // Registers the factory that builds the details screen from its provider.
                val factory = MotionLambda(3)
                input as a_2
                // The id 3 instance is stored under the DetailsProvider::class key, and when
                // invoked it turns a DetailsProvider into a DetailsScreen carrying that provider's
                // id.
                a_2.b.put(DetailsProvider::class, factory)
                return Unit
            }
            3 -> {
                val provider =
                    input as DetailsProvider
                return DetailsScreen(provider.id)
            }
            4 -> {
                // Ids 4, 10, 28 and the last branch only check the input's type and return Unit,
                // so for a value of the right type they do nothing.
                input as String
                return Unit
            }
            5 -> {
                val `$this$updateState` =
                    input as ReviewDetailsState
                // Ids 5 and 7 give the same result, a copy with isLoading false; id 6 gives a copy
                // with it true.
                return `$this$updateState`.copy(isLoading = false)
            }
            6 -> {
                val `$this$updateState` =
                    input as ReviewDetailsState
                return `$this$updateState`.copy(isLoading = true)
            }
            7 -> {
                val `$this$updateState` =
                    input as ReviewDetailsState
                return `$this$updateState`.copy(isLoading = false)
            }
            8 -> {
                val it =
                    input as Pair<*, *>
                val first = it.first as String
                val second = it.second
                // Joins the pair as key=value, or keeps only the key when the value is null:
                // ("page", 2) gives "page=2" and ("page", null) gives "page". The first element
                // must be a String or the cast throws.
                return if (second != null) "$first=$second" else first
            }
            9 -> {
                val it =
                    input as Byte
                // Formats the byte as two lowercase hex digits padded with a zero: 10 gives "0a",
                // and a negative byte is shown unsigned, so -1 gives "ff".
                return "%02x".format(it)
            }
            10 -> {
                input as ChatEvent
                return Unit
            }
            11 -> {
                val item =
                    input as CommunityMessageUi
                // Ids 11 and 13 both return the message's data.id and ids 12 and 14 both return
                // its runtime class, so two messages of different subclasses differ under 12 and
                // 14 even when their ids match.
                return item.data.id
            }
            12 -> {
                val item =
                    input as CommunityMessageUi
                return item.javaClass
            }
            13 -> {
                val message =
                    input as CommunityMessageUi
                return message.data.id
            }
            14 -> {
                val message =
                    input as CommunityMessageUi
                return message.javaClass
            }
            15 -> {
                val item =
                    input as ItemType
                return item.name
            }
            16 -> {
                val `$this$frame` =
                    input as n_2
                // Ids 16 and 24 set the same values, d 0 and c 1.0; ids 22 and 25 both set c to
                // 0.0 and differ only in d, -250 against -400.
                `$this$frame`.d(0f)
                `$this$frame`.c(1.0f)
                return Unit
            }
            17 -> {
                val `$this$Transition` =
                    input as g0_2
                `$this$Transition`.a(arrayOf(h_2("header")), MotionLambda(18))
                `$this$Transition`.a(arrayOf(h_2("title")), MotionLambda(19))
                return Unit
            }
            18 -> {
                val `$this$keyAttributes` =
                    input as o_2
                // Id 18 gives the header the id 16 values at 0 and the id 22 values at 100; id 19
                // does the same for the title with ids 24 and 25.
                `$this$keyAttributes`.a(MotionLambda(16), 0)
                `$this$keyAttributes`.a(MotionLambda(22), 100)
                return Unit
            }
            19 -> {
                val `$this$keyAttributes` =
                    input as o_2
                `$this$keyAttributes`.a(MotionLambda(24), 0)
                `$this$keyAttributes`.a(MotionLambda(25), 100)
                return Unit
            }
            20 -> {
                val `$this$constrain` =
                    input as g_2
                j_2.k(`$this$constrain`.d, `$this$constrain`.b.c, 72f, 4)
                return Unit
            }
            21 -> {
                val `$this$constrain` =
                    input as g_2
                j_2.k(`$this$constrain`.d, `$this$constrain`.b.c, 72f, 4)
                return Unit
            }
            22 -> {
                val `$this$frame` =
                    input as n_2
                `$this$frame`.d(-250f)
                `$this$frame`.c(0.0f)
                return Unit
            }
            23 -> {
                val `$this$constrain` =
                    input as g_2
                j_2.k(`$this$constrain`.f, `$this$constrain`.b.e, 0.0f, 6)
                `$this$constrain`.a(l_2(null, "wrap"))
                return Unit
            }
            24 -> {
                val `$this$frame` =
                    input as n_2
                `$this$frame`.d(0f)
                `$this$frame`.c(1.0f)
                return Unit
            }
            25 -> {
                val `$this$frame` =
                    input as n_2
                `$this$frame`.d(-400f)
                `$this$frame`.c(0.0f)
                return Unit
            }
            26 -> {
                val `$this$ConstraintSet` =
                    input as k_2
                val segment_control_spacer = h_2("segment_control_spacer")
                `$this$ConstraintSet`.a(segment_control_spacer, MotionLambda(21))
                val title = h_2("title")
                // Unlike id 27, this set chains the anchors: title is tied to the spacer, header
                // to title and match_rate to header, and background uses MotionLambda(23).
                `$this$ConstraintSet`.a(title, AnchorLambda(segment_control_spacer, 14))
                val header = h_2("header")
                `$this$ConstraintSet`.a(header, AnchorLambda(title, 15))
                `$this$ConstraintSet`.a(h_2("match_rate"), AnchorLambda(header, 16))
                `$this$ConstraintSet`.a(h_2("background"), MotionLambda(23))
                return Unit
            }
            27 -> {
                val `$this$ConstraintSet` =
                    input as k_2
                val segment_control_spacer = h_2("segment_control_spacer")
                `$this$ConstraintSet`.a(segment_control_spacer, MotionLambda(20))
                // Here title, header and match_rate all hang off the spacer with selectors 10, 11
                // and 12, and background hangs off match_rate.
                `$this$ConstraintSet`.a(h_2("title"), AnchorLambda(segment_control_spacer, 10))
                `$this$ConstraintSet`.a(h_2("header"), AnchorLambda(segment_control_spacer, 11))
                val match_rate = h_2("match_rate")
                `$this$ConstraintSet`.a(match_rate, AnchorLambda(segment_control_spacer, 12))
                `$this$ConstraintSet`.a(h_2("background"), AnchorLambda(match_rate, 13))
                return Unit
            }
            28 -> {
                input as ProfileEvent
                return Unit
            }
            else -> {
                input as UiEvent
                return Unit
            }
        }
    }
}
