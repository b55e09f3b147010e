/*
 * Routes every value collected from a flow through one branch chosen by the fixed caseId, covering
 * branches 0 to 28 plus a fallback for any other id. Most branches cast delegate to the downstream
 * FlowCollector and source to the view model, mapper or holder they need, then build a UI model or
 * result and emit it downstream. Other branches emit nothing and act directly on delegate or
 * source instead, such as dispatching events, tracking interactions, updating node fields or
 * launching coroutines. The collector keeps no state of its own, so anything carried between
 * emissions lives in the objects passed as delegate or source, such as a Ref.BooleanRef, a
 * Ref.IntRef or a map of presses. Each caseId must be paired with delegate and source of exactly
 * the classes its branch casts to, or the first emit throws ClassCastException.
 */
package app.tasks2

import access.AccessInfo
import access.AccessStatus
import accesscheck.AccessManager
import accessrules.AccessRules
import accessstatus.AccessStatusRules
import android.content.Context
import android.os.Build
import android.util.Log
import avatar.AvatarUiMapper
import barcode.BarcodeResult
import camera.CameraViewModel
import chat.TextMessage
import community.CommunityViewModel
import communityui.CommunityState
import core.ContextProvider
import core.EventTarget
import details.ProductDetailsViewModel
import events.Event
import events.EventDispatcher
import feed.FeedItem
import hairlab.HairCombo
import hairlab.HairCurly
import hairlab.HairDandruff
import hairlab.HairDry
import hairlab.HairDyed
import hairlab.HairLabProgress
import hairlab.HairLoss
import hairlab.HairNormal
import hairlab.HairOily
import hairlabscreen.HairLabScreenState
import hairlabui.HairLabStepUi
import hairlabui.OptionKeyUi
import hairlabui.OptionUi
import app.domain.QuestionUi
import hairlabvm.HairLabViewModel
import helper.SkinHelperViewModel
import app.screen2.HomeViewModel
import indicator.NeutralColor
import indicator.NeutralIndicator
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.KnownPlace
import location.LocationFound
import app.location2.LocationLoading
import location.LocationNotAvailable
import location.LocationPermissionState
import location.LocationResult
import location.UnknownPlace
import locationui.LocationCoordinatesUi
import locationui.LocationUiFound
import locationui.LocationUiLoading
import locationui.LocationUiPermission
import locationui.LocationUiUnavailable
import lookup.LookupRequest
import lookup.ProductLookupViewModel
import lookupmodel.LookupType
import mapping.PagingItemMapper
import match.ProductMatchViewModel
import matchmodel.ConcernFactorUi
import matchmodel.CreateProfilePrompt
import matchmodel.DetailedMatch
import matchmodel.GoalFactorUi
import matchmodel.HairMatchHeader
import matchmodel.HighRiskCategory
import matchmodel.IngredientMatchItem
import matchmodel.IngredientRiskList
import matchmodel.IngredientRiskUi
import matchmodel.IngredientsMatch
import matchmodel.LowRiskCategory
import matchmodel.MatchFactorUi
import matchmodel.MatchHeader
import matchmodel.MatchSummary
import matchmodel.MatchType
import matchmodel.NoRiskCategory
import matchmodel.ProductTitle
import matchmodel.RiskBadge
import matchmodel.SensitivityFactorUi
import matchmodel.SkinMatchHeader
import matchmodel.SkinTypeFactorUi
import matchmodel.UndefinedRiskCategory
import matchui.ProductMatchState
import network.ConnectionStatus
import product.DetailedResult
import product.FactorConcern
import product.FactorGoal
import product.FactorSensitivity
import product.FactorSkinType
import product.IngredientsResult
import product.MatchPending
import product3.ProductId
import product.ProductResult
import product.ProfileMissing
import product.RiskHigh
import product.RiskLow
import product.RiskNone
import product.RiskUndefined
import product.SkinProfileId
import reviews.ReviewsViewModel
import reviewsui.ReviewsState
import risk.RiskUiMapper
import app.dispatch4.t5_2
import scan.ScanViewModel
import scanmode.ScanMode
import scanui.ScanState
import search.SearchQuery
import search.SearchViewModel
import selection.SelectionViewModel
import selectionui.SelectionState
import settings.SettingsTask
import settings.SettingsViewModel
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import sorting.MatchComparator
import startup.StartupTask
import startup.StartupViewModel
import startupstate.StartFallback
import startupstate.StartPending
import startupstate.StartState
import uimodel.StringResource
import uitext.PlainText
import user.OptionSelected
import user.ProfileChange
import app.user.UserAvatar
import user.UserProfile
import util.SelectionUtils
import x6.a
import x6.b
import x6.c
import p2.a
import p2.f
import p2.g
import p2.d
import p2.i
import c1.a
import y6.a

/**
 * Flow collector whose behaviour is selected by [caseId]; [delegate] and [source]
 * hold the objects that the selected branch works with.
 */
@Suppress("UNCHECKED_CAST")
class ProductFlowCollector(
    val caseId: Int,
    val delegate: Any?,
    val source: Any?,
) : FlowCollector<Any?> {

    /**
     * Fixes caseId at 7 with the collector as delegate and the flag as source, so every emission
     * goes to startOnFirstSubscriber. Because the same BooleanRef is read and written on each
     * call, START goes out at most once for as long as that ref is shared.
     */
    constructor(started: Ref.BooleanRef, collector: FlowCollector<SharingCommand>) : this(7, collector, started)

    /**
     * Reads userUi from the community state at the moment each page arrives, so every page is
     * mapped with the state current at that time. The paging data and a PagingItemMapper built
     * from that userUi are passed to w3.n_2.j0, that result and x6.e_2(2, null, 2) go to
     * w3.n_2.g0, and whatever comes back is emitted.
     */
    private suspend fun emitCommunityUsers(value: Any?) {
        val collector = delegate as FlowCollector<Any?>
        val pagingData = value as x6.k1_2
        val userUi = ((source as CommunityViewModel).currentState() as CommunityState).userUi
        val mapped = w3.n_2.g0(w3.n_2.j0(pagingData, PagingItemMapper(userUi, null, 13)), x6.e_2(2, null, 2))
        collector.emit(mapped)
    }

    /**
     * Looks up a product id for the query's source and text and emits it wrapped in ProductId, or
     * emits null.
     */
    private suspend fun emitProductId(value: Any?) {
        val collector = delegate as FlowCollector<Any?>
        val query = value as SearchQuery
        val repository = (source as SearchViewModel).repository
        val result = (repository as ProductRepositoryImpl).findProductId(query.source, query.text)
        // A failed lookup and a successful lookup with no value both end as null, so downstream
        // cannot tell the two cases apart.
        val found = if (result.exceptionOrNull() == null) result.getOrNull()?.value?.let { ProductId(it) } else null
        val productIdValue = found?.value
        collector.emit(productIdValue?.let { ProductId(it) })
    }

    /**
     * Logs each paging event when allowed, then hands it to the presenter's context and does not
     * return until that work finishes.
     */
    private suspend fun collectPageEvent(value: Any?) {
        val event = value as x6.l0_2
        // The message string is built only when the Paging tag is loggable at VERBOSE, so nothing
        // is formatted otherwise.
        if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
            val message = "Collected $event"
            Log.v("Paging", message, null)
        }
        val presenter = delegate as y6.b_2
        // withContext suspends this emit until rd.g_2 completes, and the flow does not deliver the
        // next event before then, so events are handled strictly one at a time in arrival order.
        withContext(presenter.a, rd.g_2(event, presenter, source as x6.k1_2, null, 23))
    }

    /**
     * Each event goes through the transformer's a, and the return value is emitted unchanged.
     */
    private suspend fun emitTransformedEvent(value: Any?) {
        val collector = delegate as FlowCollector<Any?>
        val event = value as x6.l0_2
        val transformer = source as x6.n2_2
        collector.emit(transformer.a(event))
    }

    /**
     * Turns the current Hair Lab progress into a screen state, or emits null when there is no
     * progress.
     */
    private suspend fun emitHairLabState(value: Any?) {
        val collector = delegate as FlowCollector<Any?>
        val progress = value as HairLabProgress?
        val screenState = if (progress != null) {
            val step = progress.step
            // The saved selection is read fresh on each emission and is the baseline used to
            // decide whether Continue is enabled.
            val savedSelection = (source as HairLabViewModel).savedSelection.value as List<*>
            // The question index is zero-based, so it is shifted by one for display: index 2 with
            // totalSteps 5 gives stepNumber "3" and totalSteps "5".
            val stepNumber = (step.question.index + 1).toString()
            val totalSteps = progress.totalSteps.toString()
            val options = step.options
            val question = step.question
            // Keeps the keys of the selected options in the same order as the options themselves.
            val selectedKeys = options.filter { it.isSelected }
                .map { OptionKeyUi(it.key.questionId, it.key.optionId) }
            val anySelected = options.any { it.isSelected }
            // SelectionUtils.hasChanged decides from the current keys, whether anything is
            // selected, and the saved selection whether the user may continue.
            val canContinue = SelectionUtils.hasChanged(selectedKeys, anySelected, savedSelection)
            val isMultiSelect = question.isMultiSelect
            val questionUi = QuestionUi(question.id, question.title, question.subtitle)
            val optionUis = options.map { option ->
                val key = OptionKeyUi(option.key.questionId, option.key.optionId)
                val concern = option.concern
                // Both icon lookups cover the same eight concerns, so a concern outside them gets
                // null for both the normal and the selected icon rather than an error.
                val icon = when (concern) {
                    HairCombo -> R.drawable.ic_hair_lab_combo_not_selected
                    HairCurly -> R.drawable.ic_hair_lab_curly_not_selected
                    HairDandruff -> R.drawable.ic_hair_lab_dandruff_not_selected
                    HairDry -> R.drawable.ic_hair_lab_dry_not_selected
                    HairDyed -> R.drawable.ic_hair_lab_dyed_not_selected
                    HairLoss -> R.drawable.ic_hair_lab_loss_not_selected
                    HairNormal -> R.drawable.ic_hair_lab_normal_not_selected
                    HairOily -> R.drawable.ic_hair_lab_oily_not_selected
                    else -> null
                }
                val selectedIcon = when (concern) {
                    HairCombo -> R.drawable.ic_hair_lab_combo_selected
                    HairCurly -> R.drawable.ic_hair_lab_curly_selected
                    HairDandruff -> R.drawable.ic_hair_lab_dandruff_selected
                    HairDry -> R.drawable.ic_hair_lab_dry_selected
                    HairDyed -> R.drawable.ic_hair_lab_dyed_selected
                    HairLoss -> R.drawable.ic_hair_lab_loss_selected
                    HairNormal -> R.drawable.ic_hair_lab_normal_selected
                    HairOily -> R.drawable.ic_hair_lab_oily_selected
                    else -> null
                }
                // Each option also carries its display position and the index of its question.
                OptionUi(
                    key,
                    option.title,
                    option.description,
                    icon,
                    selectedIcon,
                    option.isSelected,
                    option.order.position,
                    question.index,
                )
            }
            // Options keep the order of step.options; they pass through a8.t_2.G before going into
            // HairLabStepUi.
            HairLabScreenState(
                stepNumber,
                totalSteps,
                HairLabStepUi(questionUi, a8.t_2.G(optionUis)),
                canContinue,
                isMultiSelect,
            )
        } else {
            // Null progress is still emitted as null rather than being skipped, so collectors must
            // handle an absent screen state.
            null
        }
        collector.emit(screenState)
    }

    /**
     * Works out whether access is restricted and, if so, clears the access manager cache before
     * emitting.
     */
    private suspend fun emitAccessStatus(value: Any?) {
        val collector = delegate as FlowCollector<Any?>
        val info = value as AccessInfo
        val restricted = AccessRules.isRestricted(info)
        if (restricted) {
            (source as AccessManager).clearCache()
        }
        // The cache is cleared before this emit, so a collector that reacts to a restricted status
        // already sees the cleared cache.
        collector.emit(AccessStatus(info.value, restricted))
    }

    /**
     * Forwards a barcode only while the scan screen is in BARCODE mode and has no result yet; any
     * other barcode is dropped silently.
     */
    private suspend fun emitBarcodeWhenScanning(value: Any?) {
        val viewModel = source as ScanViewModel
        val collector = delegate as FlowCollector<Any?>
        // The cast serves only as a type check; a value that is not a BarcodeResult throws here.
        value as BarcodeResult
        if ((viewModel.currentState() as ScanState).mode == ScanMode.BARCODE &&
            (viewModel.currentState() as ScanState).result == null
        ) {
            collector.emit(value)
        }
    }

    /** Emits [SharingCommand.START] once, as soon as there is at least one subscriber. */
    suspend fun startOnFirstSubscriber(count: Int) {
        // Zero or negative subscriber counts never start anything. For counts 0, 1, 0, 2 only the
        // 1 produces START.
        if (count <= 0) return
        val started = source as Ref.BooleanRef
        // Once the flag is set, every later count is ignored, even if subscribers drop to zero and
        // come back.
        if (started.element) return
        // The flag is set before emitting, so if the emit throws, START is not tried again on the
        // next count.
        started.element = true
        (delegate as FlowCollector<SharingCommand>).emit(SharingCommand.START)
    }

    /**
     * Chooses the branch by caseId on every value; ids with no branch fall through to the paging
     * footer handling in else.
     */
    override suspend fun emit(value: Any?) {
        when (caseId) {
            // Puts the welcome message ahead of the incoming messages, so two messages come out as
            // three items with the welcome text first.
            0 -> {
                val collector = delegate as FlowCollector<Any?>
                val messages = value as List<*>
                val items = buildList<Any?> {
                    // The welcome string is resolved through the view model's context on every
                    // emission rather than cached.
                    val welcome = (((source as SkinHelperViewModel).resources as ContextProvider).context as Context)
                        .getString(R.string.skin_helper_welcome_message)
                    add(TextMessage(welcome))
                    addAll(messages)
                }
                collector.emit(items)
            }
            1 -> {
                val collector = delegate as FlowCollector<Any?>
                val location = value as LocationResult
                // The label is created on every emission but invoked only when the place is
                // UnknownPlace.
                val unknownLocationText = UnknownLocationLabel(source as HomeViewModel, 0)
                val uiState: Any = if (location == LocationLoading) {
                    LocationUiLoading
                } else if (location == LocationNotAvailable) {
                    LocationUiUnavailable
                } else if (location is LocationFound) {
                    val coordinates = LocationCoordinatesUi(location.coordinates.latitude, location.coordinates.longitude)
                    val place = location.place
                    val placeName = if (place is KnownPlace) {
                        place.name
                    } else {
                        // A place that is neither KnownPlace nor UnknownPlace throws instead of
                        // being shown.
                        if (place != UnknownPlace) throw NoWhenBranchMatchedException()
                        unknownLocationText.invoke() as String
                    }
                    LocationUiFound(coordinates, placeName)
                } else {
                    // Only a LocationPermissionState may reach this point; any other result type
                    // throws NoWhenBranchMatchedException.
                    if (location !is LocationPermissionState) throw NoWhenBranchMatchedException()
                    // The permission UI keeps both flags, so the screen can tell a missing
                    // permission apart from disabled location services.
                    LocationUiPermission(location.hasPermission, location.isServiceEnabled)
                }
                collector.emit(uiState)
            }
            // Sends each event to the dispatcher with source as the target; nothing is emitted
            // downstream.
            2 -> {
                val event = value as Event
                (delegate as EventDispatcher).dispatch(source as EventTarget, event)
            }
            3 -> {
                val repository = (source as ProductLookupViewModel).repository
                val collector = delegate as FlowCollector<Any?>
                val request = value as LookupRequest
                val type = request.type
                val lookupValue = request.value
                // LookupType.valueOf throws IllegalArgumentException when type is not a constant
                // name. The first constant runs ProductLookupTask with id 5 and the second with id
                // 4, both on the repository's IO dispatcher; any further constant throws.
                val result = when (LookupType.valueOf(type).ordinal) {
                    0 -> {
                        val repositoryImpl = repository as ProductRepositoryImpl
                        withContext(repositoryImpl.ioDispatcher, ProductLookupTask(repositoryImpl, lookupValue, null, 5))
                    }
                    1 -> {
                        val repositoryImpl = repository as ProductRepositoryImpl
                        withContext(repositoryImpl.ioDispatcher, ProductLookupTask(repositoryImpl, lookupValue, null, 4))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The task result must be a ProductResult, or the cast throws before anything is
                // emitted.
                collector.emit(result as ProductResult)
            }
            4 -> {
                val permissionsState = value as d20.b_2
                val permissions = permissionsState.b as Iterable<d20.e_2>
                // Counts the permissions for which ra.b_2.C holds for their b(); if even one does,
                // only delegate is invoked.
                val count = permissions.count { ra.b_2.C(it.b()) }
                if (count > 0) {
                    (delegate as Function0<*>).invoke()
                } else {
                    // When none match, permissionsState.a() runs first and then the source
                    // callback, in that order.
                    permissionsState.a()
                    (source as Function0<*>).invoke()
                }
            }
            5 -> {
                // The Boolean is cast but not used; every emission, true or false, launches a new
                // SettingsTask.
                value as Boolean
                val scope = delegate as CoroutineScope
                val viewModel = source as SettingsViewModel
                // launch returns at once, so this emit does not wait for the task, and tasks from
                // quick successive emissions can overlap.
                scope.launch(block = SettingsTask(viewModel, null, 12))
            }
            6 -> {
                val collector = delegate as FlowCollector<Any?>
                // Applies the transform to each value and emits its result, whatever type it is.
                val transform = source as FlowTransform
                collector.emit(transform.invoke(value))
            }
            // The value must be a Number, which is narrowed to Int as the subscriber count.
            7 -> startOnFirstSubscriber((value as Number).toInt())
            8 -> {
                val collector = delegate as FlowCollector<Any?>
                // The pair must hold a ProductId first and a SkinProfileId second; either cast
                // throws otherwise.
                val pair = value as Pair<*, *>
                val productId = (pair.first as ProductId).value
                val profileId = (pair.second as SkinProfileId).value
                val repository = (source as ProductDetailsViewModel).repository as ProductRepositoryImpl
                // The lookup for the product and profile pair runs on the repository's IO
                // dispatcher, and emit waits for it to finish.
                val result = withContext(repository.ioDispatcher, ProductPairTask(repository, productId, profileId, null, 1))
                collector.emit(result)
            }
            9 -> {
                val interaction = value as c1.j_2
                val node = source as l1.x0_2
                val interactions = delegate as u0.x_2
                // c1.h_2, c1.d_2 and c1.n_2 are passed to interactions.a, while c1.i, c1.e_2,
                // c1.o_2 and c1.m_2 pass their own a to interactions.c; any other type changes
                // nothing.
                if (interaction is c1.h_2 || interaction is c1.d_2 || interaction is c1.n_2) {
                    interactions.a(interaction)
                } else if (interaction is c1.i) {
                    interactions.c(interaction.a)
                } else if (interaction is c1.e_2) {
                    interactions.c(interaction.a)
                } else if (interaction is c1.o_2) {
                    interactions.c(interaction.a)
                } else if (interaction is c1.m_2) {
                    interactions.c(interaction.a)
                }
                val content = interactions.a
                val size = interactions.b
                // The flags are rebuilt from scratch on every interaction, from the first b
                // entries of interactions.a: c1.d_2 sets 1, c1.h_2 sets 2 and c1.n_2 sets 4, so
                // one c1.h_2 and one c1.n_2 held together give 6.
                var flags = 0
                for (index in 0 until size) {
                    val current = content[index] as c1.j_2
                    if (current is c1.h_2) {
                        flags = flags or 2
                    } else if (current is c1.d_2) {
                        flags = flags or 1
                    } else if (current is c1.n_2) {
                        flags = flags or 4
                    }
                }
                // The combined flags are pushed to node.a.i even when the interaction changed
                // nothing.
                node.a.i(flags)
            }
            10 -> {
                val collector = delegate as FlowCollector<Any?>
                value as UserProfile
                // The profile is forwarded only while the camera is scanning; at any other time it
                // is dropped.
                if ((source as CameraViewModel).isScanning) {
                    collector.emit(value)
                }
            }
            11 -> {
                val collector = delegate as FlowCollector<Any?>
                val optionId = (value as ProfileChange).option.id
                val options = ((source as SelectionViewModel).currentState() as SelectionState).options.toMutableList()
                // Only the first option with the matching id is marked selected, and options
                // already selected are not cleared.
                val selected = options.firstOrNull { it.id == optionId }
                // When no option matches, firstOrNull gives null, indexOf(null) gives -1, and the
                // list is left unchanged.
                val index = options.indexOf(selected)
                if (index != -1) {
                    options[index] = options[index].copy(isSelected = true)
                }
                // The pair is emitted even when no option matched, so downstream still gets the
                // OptionSelected event with the unchanged list.
                collector.emit(Pair(OptionSelected(optionId), a8.t_2.G(options)))
            }
            12 -> {
                val target = (value as p2.c_2).a
                val animatable = delegate as x0.c_2
                // A coroutine is launched only when ee0.a_2.Y holds for both the current value and
                // the target and their p2.c_2.g values differ.
                if (ee0.a_2.Y((animatable.d() as p2.c_2).a) && ee0.a_2.Y(target) &&
                    p2.c_2.g((animatable.d() as p2.c_2).a) != p2.c_2.g(target)
                ) {
                    (source as CoroutineScope).launch(block = b3.i0_2(animatable, target, null, 3))
                } else {
                    // Otherwise the target, wrapped in p2.c_2, goes straight to animatable.f
                    // without launching anything.
                    animatable.f(p2.c_2(target))
                }
            }
            13 -> {
                val interaction = value as c1.j_2
                val node = delegate as r1.a_2
                if (interaction is c1.n_2) {
                    // The container is created from node.i on the first c1.n_2 and kept in node.v,
                    // so later interactions reuse it.
                    var container = node.v
                    if (container == null) {
                        container = r1.t_2.a(node.i)
                        node.v = container
                    }
                    val ripple = container.a(node)
                    ripple.b(
                        interaction,
                        node.c,
                        node.Y,
                        node.Z,
                        (node.e.value as q2.v_2).a,
                        (node.f.value as r1.f_2).d,
                        node.e0,
                    )
                    // The ripple is stored in node.w so that a later c1.o_2 or c1.m_2 can reach
                    // it.
                    node.w.value = ripple
                } else if (interaction is c1.o_2) {
                    // For c1.o_2 and c1.m_2, d() is called on the stored ripple if there is one;
                    // node.w is not cleared afterwards.
                    val ripple = node.w.value as r1.n_2?
                    ripple?.d()
                } else if (interaction is c1.m_2) {
                    val ripple = node.w.value as r1.n_2?
                    ripple?.d()
                } else {
                    val scope = source as CoroutineScope
                    // Any other interaction type is passed with the scope to node.b.d.
                    node.b.d(interaction, scope)
                }
            }
            14 -> {
                val interaction = value as c1.j_2
                val node = delegate as r1.p_2
                if (interaction is c1.p_2) {
                    // A c1.p_2 goes to O0 when node.n0 is set and is otherwise handed to
                    // node.o0.a.
                    if (node.n0) {
                        node.O0(interaction)
                    } else {
                        node.o0.a(interaction)
                    }
                } else {
                    val scope = source as CoroutineScope
                    var stateLayer = node.k0
                    // The state layer is built once from node.j0 and node.g0, and s30.e_2.L(node)
                    // runs only at that moment, before the layer is cached in node.k0.
                    if (stateLayer == null) {
                        val bounded = node.g0
                        val color = node.j0
                        stateLayer = b3.x_2(color, bounded)
                        s30.e_2.L(node)
                        node.k0 = stateLayer
                    }
                    // Every non-c1.p_2 interaction, including the one that triggered creation, is
                    // then passed to the cached layer.
                    stateLayer.d(interaction, scope)
                }
            }
            15 -> {
                val interaction = value as c1.j_2
                val pressCount = delegate as Ref.IntRef
                if (interaction is c1.n_2) {
                    // A c1.n_2 raises the count, and a c1.o_2 or c1.m_2 lowers it. For n, n, o the
                    // counts go 1, 2, 1 and pressed stays true throughout.
                    pressCount.element++
                } else if (interaction is c1.o_2) {
                    pressCount.element--
                } else if (interaction is c1.m_2) {
                    pressCount.element--
                }
                val pressed = pressCount.element > 0
                val node = source as t5_2
                // node.h0 is written, and uv.e_2.O is called, only when the pressed state actually
                // flips, so repeated values cause no extra calls.
                if (node.h0 != pressed) {
                    node.h0 = pressed
                    uv.e_2.O(node)
                }
            }
            16 -> {
                val collector = delegate as FlowCollector<Any?>
                val pagingData = value as x6.k1_2
                val userUi = ((source as ReviewsViewModel).currentState() as ReviewsState).userUi
                // Same path as the community list, but reads the reviews state and combines the
                // result with PagingItemFilter(2, null, 27).
                val mapped = w3.n_2.g0(w3.n_2.j0(pagingData, PagingItemMapper(userUi, null, 3)), PagingItemFilter(2, null, 27))
                collector.emit(mapped)
            }
            17 -> {
                val collector = delegate as FlowCollector<Any?>
                val result = value as ProductResult
                val viewModel = source as ProductMatchViewModel
                // The profile is fetched on every emission. Without one, the avatar is picked at
                // random from UserAvatar entries, so it may differ from one emission to the next.
                val profile = (viewModel.userRepository as UserRepositoryImpl).getUserProfile() as UserProfile?
                val avatar = profile?.avatar ?: UserAvatar.entries.random(Random.Default)
                // Name, brand and image come from the product in the view model's current state,
                // not from the result.
                val productName = (viewModel.currentState() as ProductMatchState).product.name
                val productBrandName = (viewModel.currentState() as ProductMatchState).product.brandName
                val productImageUrl = (viewModel.currentState() as ProductMatchState).product.image.url
                // The match type comes from the saved state and may be null; the branches below
                // treat null as SKIN.
                val matchType = viewModel.savedStateHandle.get<MatchType>("PRODUCT_MATCH_TYPE")
                val matchUi: Any = if (result is IngredientsResult) {
                    val avatarUi = AvatarUiMapper.toImageSource(avatar)
                    val risk = result.overallRisk
                    val indicator = RiskUiMapper.toIndicator(risk)
                    val color = RiskUiMapper.toColor(risk)
                    val header = MatchHeader(avatarUi, color, productImageUrl, indicator)
                    val title = ProductTitle(productName, productBrandName)
                    val items = result.ingredients.map { ingredient ->
                        val category = if (ingredient.risk == RiskLow) {
                            LowRiskCategory
                        } else if (ingredient.risk == RiskNone) {
                            NoRiskCategory
                        } else if (ingredient.risk == RiskHigh) {
                            HighRiskCategory
                        } else {
                            // A risk outside the four known values throws, unlike the detailed
                            // branch below, which maps it to UNDEFINED.
                            if (ingredient.risk != RiskUndefined) throw NoWhenBranchMatchedException()
                            UndefinedRiskCategory
                        }
                        IngredientMatchItem(category, ingredient.name, ingredient.description)
                    }
                    // Ingredients without a known risk are not shown.
                    val visible = items.filter { it.category != UndefinedRiskCategory }
                    // Visible items are sorted with MatchComparator(6) before being passed to
                    // a8.t_2.G.
                    IngredientsMatch(header, title, a8.t_2.G(visible.sortedWith(MatchComparator(6))))
                } else if (result is DetailedResult) {
                    val avatarUi = AvatarUiMapper.toImageSource(avatar)
                    val summary = result.summary
                    val indicator = RiskUiMapper.toIndicator(summary.risk)
                    val color = RiskUiMapper.toColor(summary.risk)
                    val header = MatchHeader(avatarUi, color, productImageUrl, indicator)
                    val summaryText = summary.text
                    val factors = summary.factors.map { factor ->
                        val type = factor.type
                        val typeUi = if (type == FactorSkinType) {
                            SkinTypeFactorUi
                        } else if (type == FactorConcern) {
                            ConcernFactorUi
                        } else if (type == FactorGoal) {
                            GoalFactorUi
                        } else {
                            // A factor type outside the four known ones throws
                            // NoWhenBranchMatchedException.
                            if (type != FactorSensitivity) throw NoWhenBranchMatchedException()
                            SensitivityFactorUi
                        }
                        MatchFactorUi(typeUi, factor.text)
                    }
                    val matchSummary = MatchSummary(summaryText, a8.t_2.G(factors.sortedWith(MatchComparator(4))))
                    val ingredients = result.ingredients.map { ingredient ->
                        val badge = if (ingredient.risk == RiskLow) {
                            RiskBadge.LOW_RISK
                        } else if (ingredient.risk == RiskNone) {
                            RiskBadge.NO_RISK
                        } else if (ingredient.risk == RiskHigh) {
                            RiskBadge.HIGH_RISK
                        } else {
                            RiskBadge.UNDEFINED
                        }
                        IngredientRiskUi(ingredient.name, ingredient.description, badge)
                    }
                    // UNDEFINED badges are dropped, and the rest are ordered by MatchComparator(3)
                    // before any preview is taken.
                    val sorted = ingredients.filter { it.badge != RiskBadge.UNDEFINED }.sortedWith(MatchComparator(3))
                    // Preview shows the risky ingredients, or at least the first four.
                    var preview: List<IngredientRiskUi> = sorted.takeWhile { it.badge != RiskBadge.NO_RISK }
                    // takeWhile stops at the first NO_RISK in sorted order. With badges HIGH, LOW,
                    // NO, NO, NO, NO it yields 2 items, which is under 4, so the first four are
                    // used instead.
                    if (preview.size < 4) {
                        preview = sorted.take(4)
                    }
                    val previewList = a8.t_2.G(preview)
                    val allList = a8.t_2.G(sorted)
                    // showsAll holds only when the preview already covers the whole list. Three
                    // NO_RISK items give a preview of 3 from take(4), so showsAll is true; the
                    // six-item example gives 4 against 6, so it is false.
                    val showsAll = preview.size == sorted.size
                    DetailedMatch(header, matchSummary, IngredientRiskList(allList, previewList, showsAll))
                } else if (result is ProfileMissing) {
                    // With a null match type, the skin tab title is used and the prompt is created
                    // with SKIN.
                    val tabTitle = if (matchType == MatchType.HAIR) {
                        StringResource(R.string.product_tab_hair_match)
                    } else {
                        StringResource(R.string.product_tab_skin_match)
                    }
                    CreateProfilePrompt(tabTitle, matchType ?: MatchType.SKIN)
                } else {
                    // Only MatchPending may remain here; any other result type throws.
                    if (result !is MatchPending) throw NoWhenBranchMatchedException()
                    val avatarUi = AvatarUiMapper.toImageSource(avatar)
                    val header = MatchHeader(avatarUi, NeutralColor, productImageUrl, NeutralIndicator)
                    // A pending hair match shows the header alone, while skin or a null type also
                    // shows the product title.
                    if (matchType == MatchType.HAIR) {
                        HairMatchHeader(header)
                    } else {
                        SkinMatchHeader(header, ProductTitle(productName, productBrandName))
                    }
                }
                collector.emit(matchUi)
            }
            18 -> {
                val offsetMapper = source as u1.x_2
                val presses = offsetMapper.b
                val collector = delegate as FlowCollector<Any?>
                var interaction = value as c1.j_2
                if (interaction is c1.n_2) {
                    // A c1.n_2 is rebuilt with its a combined with offsetMapper.a through
                    // p2.c_2.i, and the rebuilt press is what gets emitted.
                    val press = c1.n_2(p2.c_2.i(interaction.a, offsetMapper.a))
                    // The map is keyed by the incoming c1.n_2, while later lookups use the a of a
                    // c1.m_2 or c1.o_2, so an end is translated only when its a is that same
                    // object.
                    presses.put(interaction, press)
                    interaction = press
                } else if (interaction is c1.m_2) {
                    // When the map holds no matching entry, the original c1.m_2 is emitted
                    // unchanged; removing the entry keeps the map from growing with finished
                    // presses.
                    val press = presses.remove(interaction.a) as c1.n_2?
                    if (press != null) {
                        interaction = c1.m_2(press)
                    }
                } else if (interaction is c1.o_2) {
                    val press = presses.remove(interaction.a) as c1.n_2?
                    if (press != null) {
                        interaction = c1.o_2(press)
                    }
                }
                // Interaction types other than these three pass through unchanged.
                collector.emit(interaction)
            }
            19 -> {
                val collector = delegate as FlowCollector<Any?>
                var startState = value as StartState
                val viewModel = source as StartupViewModel
                val access = viewModel.accessManager.currentAccess() as AccessStatus
                // A pending start with access needing a check, or with no network, launches
                // StartupTask and emits StartFallback. This condition is tested before the
                // restricted check.
                if (startState == StartPending &&
                    (AccessStatusRules.requiresCheck(access) || viewModel.network.monitor.status.value == ConnectionStatus.NOT_CONNECTED)
                ) {
                    viewModel.scope.launch(block = StartupTask(viewModel, null, 1))
                    startState = StartFallback
                } else if (startState == StartPending && access.isRestricted) {
                    startState = StartFallback
                }
                // Any state other than StartPending is emitted as it came.
                collector.emit(startState)
            }
            20 -> {
                val checked = value as Boolean
                val callback = delegate as ((Boolean, PlainText?) -> Any?)?
                if (callback != null) {
                    val text = source as String?
                    callback.invoke(checked, if (text != null) PlainText(text) else null)
                }
            }
            21 -> emitCommunityUsers(value)
            22 -> emitProductId(value)
            23 -> {
                val state = value as x6.s_2
                // Passes the state, with source, to x6.e1_2.b on the delegate; nothing is emitted
                // from here.
                x6.e1_2.b(delegate as x6.e1_2, source as x6.b0_2, state)
            }
            24 -> collectPageEvent(value)
            25 -> emitTransformedEvent(value)
            26 -> emitHairLabState(value)
            27 -> emitAccessStatus(value)
            28 -> emitBarcodeWhenScanning(value)
            else -> {
                // The paging data always comes from source and the value is only the footer, so
                // every emission emits the same source data, rebuilt when a footer is present.
                var pagingData = source as x6.k1_2
                val collector = delegate as FlowCollector<Any?>
                val footer = value as FeedItem?
                if (footer != null) {
                    // Appends the item once the source has no more data to load.
                    val generator = ax.a_2(footer, null, 29)
                    val transformer = x6.n2_2(bb.c1_2(generator, null, 18))
                    // Builds new paging data whose a is combined with the footer transformer,
                    // keeps b and c unchanged, and sets the last part to x6.j1_2.b.
                    pagingData = x6.k1_2(c4_2(pagingData.a, transformer, 16), pagingData.b, pagingData.c, x6.j1_2.b)
                }
                // A null footer emits the source paging data untouched.
                collector.emit(pagingData)
            }
        }
    }
}
