/*
 * Holds a tag and two untyped values and, when invoked, runs the small job that matches the tag.
 * Each branch casts first and second to the types that job needs. Most branches turn a clicked or
 * chosen item into an event and pass it to a callback. Others build observable Room-style queries,
 * launch a copy task, or bind a handler reference. A tag with no branch of its own, negative ones
 * included, falls through to the status click handler at the end.
 */
package app.tasks2

import account.AccountViewModel
import accountactions.ResetRequested
import actionhandlers.ActionReceiver
import actionhandlers.ActionSink
import android.net.Uri
import cardevents.CardClicked
import cards.Card
import com.google.firebase.messaging.s_2
import community.CommunityLocalSource
import coroutines.DefaultScope
import data.CommunityRepository
import data.TableQuery
import data.UserReviewDao
import app.account.dialog.DialogState
import errors.UnexpectedCaseError
import events.ProductEvent
import filters.FilterType
import handlers.HandlerBindings
import helpers.AppHelpers
import io.ktor.utils.io.h0_2
import io.ktor.utils.io.m_2
import items.ItemLoader
import links.LinkItem
import listeners.ListenerOwner
import listeners.OwnerCallback
import listeners.OwnerValueCallback
import listevents.FilterReset
import listevents.FilterSelected
import media.MediaItem
import media.PageInfo
import menus.MenuEntry
import menus.MenuEntryClicked
import messages.DiscussionMessage
import messages.MediaChosen
import messages.PageChosen
import offers.OfferRow
import optionevents.OptionClicked
import options.OptionItem
import panels.CloseRequested
import panels.EmptyContent
import panels.PanelState
import panels.ReadyContent
import posts.PostClicked
import posts.PostItem
import product.ProductDetails
import prompts.PromptController
import references.ActionReference
import reviewsource.ReviewLocalSource
import routineevents.RoutineClicked
import routines.RoutineItem
import screens.ScreenContext
import search.SearchEntry
import selection.SelectionItem
import state.MutableValue
import stateactions.ActivateAction
import stateactions.DeactivateAction
import states.ActiveState
import states.InactiveState
import states.ScreenState
import status.IdleStatus
import status.StartedStatus
import status.Status
import status.StoppedStatus
import statusactions.StartedClick
import statusactions.StoppedClick
import streams.ByteSource
import tileevents.TileClicked
import tiles.Tile
import toggleactions.FirstModeAction
import toggleactions.SecondModeAction
import toggles.FirstMode
import toggles.SecondMode
import toggles.ToggleRow
import tracking.Category
import tracking.Placement
import transfers.CopyTask
import util.ContextMappers
import kotlin.coroutines.CoroutineContext

class SwitchingThunk(private val tag: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    /**
     * The returned value depends on the branch: a built object, a match, a job handle, or Unit
     * once a callback has run.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun invoke(): Any? =
        when (tag) {
            // Builds a loader from the owner's dependency, with second as its string key.
            0 -> ItemLoader((first as LoaderOwner).dependency, second as String)

            // Builds an observable query for one product's user reviews, newest updated_at first.
            // It watches both user_review_message and user_review, so a change in either table
            // should trigger a new result.
            1 -> (first as s_2).b.let { source ->
                val productId = second as String

                source as ReviewLocalSource
                val userReviewDao = source.dao as UserReviewDao
                val query =
                    AppHelpers.obtainQuery(
                        1,
                        "\n            SELECT * FROM user_review\n            WHERE product_id = ?\n            ORDER BY updated_at DESC\n        ",
                    )
                var _argIndex = 1
                query.bindString(_argIndex, productId)

                TableQuery(
                    userReviewDao,
                    query,
                    userReviewDao.database,
                    arrayOf("user_review_message", "user_review"),
                    6,
                )
            }

            // The action runs only while the dialog is not dismissed, and Unit is returned either
            // way.
            2 -> (first as DialogState).let { state ->
                val action = second as () -> Unit

                if (!state.dismissed) {
                    action()
                }

                Unit
            }

            3 -> (first as (Uri) -> Unit)(second as Uri)

            // Loads the thread anchors for one discussion message, ordered by page and then by
            // position on the page. The message id is bound as a Long.
            4 -> (first as CommunityRepository).let { repository ->
                val message = second as DiscussionMessage

                val localSource = repository.localSource as CommunityLocalSource
                val discussionMessageId = message.id
                val dao = localSource.dao
                val query =
                    AppHelpers.obtainQuery(
                        1,
                        "\n            SELECT * FROM community_thread_message_anchor\n            WHERE server_discussion_message_id = ?\n            ORDER BY page ASC, position_on_page ASC\n        ",
                    )
                var _argIndex = 1
                query.bindLong(_argIndex, discussionMessageId.toLong())

                TableQuery(
                    dao,
                    query,
                    dao.database,
                    arrayOf("community_message", "community_thread_message_anchor"),
                    5,
                )
            }

            5 -> (first as (Any?) -> Unit)((second as SelectionItem).value)

            // Builds a product event for the screen's mapped source, with the general category and
            // the standard placement.
            6 -> (first as ScreenContext).let { screen ->
                val details = second as ProductDetails
                val source = ContextMappers.map(screen)
                val placement = Placement.standard
                val brand = details.item.brand

                // A blank displayName counts as missing. A displayName of " " with a name of "X"
                // gives "X", and a blank displayName with a null name gives "".
                val label =
                    (
                        brand.displayName?.takeIf { text ->
                            text.isNotBlank()
                        }
                            ?: brand.name
                        )
                        ?: ""

                ProductEvent(source, Category.general, label, placement)
            }

            // Turns the row's mode into an action that carries the row id, and throws for any mode
            // other than the two known ones.
            7 -> (first as ToggleRow).let {
                val onAction = second as (Any?) -> Unit
                val state = it.state
                val id = it.id
                val mode = state.mode

                if (mode == FirstMode.instance) {
                    onAction(FirstModeAction(id))
                } else if (mode == SecondMode.instance) {
                    onAction(SecondModeAction(id))
                } else {
                    throw UnexpectedCaseError(
                        0,
                    )
                }
            }

            8 -> (first as PromptController).let { controller ->
                val owner = second as ListenerOwner

                // All three callbacks wrap the same owner, with variants 0, 0 and 1 for the first
                // and third.
                controller.show(
                    OwnerCallback(owner, 0),
                    OwnerValueCallback(owner, 0),
                    OwnerCallback(owner, 1),
                )
                Unit
            }

            9 -> (first as (Any) -> Unit)(CardClicked(second as Card))

            // Launches a copy of the byte source on the default scope with the given context, and
            // returns the b field of the result as an m_2.
            10 -> {
                val context = first as CoroutineContext

                val task = CopyTask(second as ByteSource, null, 18)

                h0_2.d(DefaultScope.instance, context, task, 2).b as m_2
            }

            // Returns the first match at or after the start of the text, or null when nothing
            // matches.
            11 -> (first as Regex).find(second as CharSequence, 0)

            // Clears the value first, then emits a reset before selecting FAVORITE, so the
            // favorite filter is applied after the other filters are cleared.
            12 -> (first as (Any) -> Unit).let { emitter ->
                val value = second as MutableValue
                value.setValue(false)
                emitter(FilterReset.instance)
                emitter(FilterSelected(FilterType.FAVORITE))
            }

            13 -> (first as (Any?) -> Unit)((second as SearchEntry).value)

            14 -> (first as (Any?) -> Unit)((second as OfferRow).target)

            15 -> (first as (Any?) -> Unit)(second as LinkItem)

            // Ready content asks to close only when it is not loading and its request is not
            // blocked. Empty content always asks to close, and any other content throws.
            16 -> (first as PanelState).let {
                val onResult = second as (Any?) -> Unit
                when (val content = it.content) {
                    is ReadyContent -> {
                        if (!content.status.loading && !content.request.blocked) {
                            onResult(CloseRequested.instance)
                        }
                    }

                    is EmptyContent -> {
                        onResult(CloseRequested.instance)
                    }

                    else -> throw UnexpectedCaseError(
                        0,
                    )
                }
                Unit
            }

            17 -> (first as (Any) -> Unit)(TileClicked(second as Tile))

            // The value is cleared before ResetRequested is sent to the view model.
            18 -> (first as AccountViewModel).let { viewModel ->
                val handler: ActionSink = viewModel
                val value = second as MutableValue

                value.setValue(null)
                handler.onAction(ResetRequested.instance)
                Unit
            }

            // A null message calls nothing, and Unit is returned in both cases.
            19 -> {
                val message = first as DiscussionMessage?
                val onMessage = second as (DiscussionMessage) -> Unit
                if (message != null) {
                    onMessage(message)
                }
                Unit
            }

            20 -> (first as (Any?) -> Unit)(MediaChosen((second as MediaItem).toPayload()))

            21 -> (first as (Any?) -> Unit)(PageChosen((second as PageInfo).index))

            22 -> (first as (Any?) -> Unit)(MenuEntryClicked((second as MenuEntry).key))

            23 -> (first as (Any?) -> Unit)(OptionClicked(second as OptionItem))

            // Active states map to ActivateAction and inactive states to DeactivateAction; any
            // other state throws before onState is called.
            24 -> (first as (Any) -> Unit).let { onState ->
                val effect = second as ScreenState

                onState(
                    when (effect) {
                        is ActiveState -> ActivateAction.instance
                        is InactiveState -> DeactivateAction.instance
                        else -> throw UnexpectedCaseError(
                            0,
                        )
                    },
                )
            }

            25 -> (first as (Any?) -> Unit)(PostClicked((second as PostItem).id))

            26 -> (first as (Any?) -> Unit)(RoutineClicked((second as RoutineItem).id))

            // Builds a reference to the receiver's onAction(Object) method and binds it with
            // first. Tag 28 does the same for an ActionSink.
            27 -> (second as ActionReceiver).let {
                val reference = ActionReference(
                    1,
                    it,
                    ActionReceiver::class.java,
                    "onAction",
                    "onAction(Ljava/lang/Object;)V",
                    0,
                    13,
                )

                HandlerBindings.bind(reference, first)
            }

            28 -> (second as ActionSink).let {
                val reference = ActionReference(
                    1,
                    it,
                    ActionSink::class.java,
                    "onAction",
                    "onAction(Ljava/lang/Object;)V",
                    0,
                    14,
                )

                HandlerBindings.bind(reference, first)
            }

            else -> (first as Status).let { status ->
                val onClick = second as (Any) -> Unit

                when (status) {
                    is StartedStatus -> onClick(StartedClick.instance)

                    is StoppedStatus -> onClick(StoppedClick.instance)

                    IdleStatus.instance -> throw IllegalArgumentException(
                        "Idle status can't have a listener on the click",
                    )

                    else -> throw UnexpectedCaseError(
                        0,
                    )
                }
            }
        }
}
