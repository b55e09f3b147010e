/*
 * Implements one (Any?) -> Any? function object whose behaviour is picked by an integer kind. Each
 * branch casts the two captured values, first and second, and often the call argument to the types
 * it needs. Some branches return Unit after a side effect, some wrap the captures in an effect or
 * disposer object, some forward to an execute helper with arg as the Continuation, and some return
 * an updated copy of a state passed as arg. Any kind without its own branch reaches the else
 * branch, which sets a bearer Authorization header. The secondary constructor lets callers pass
 * the callback last.
 */
package app.ui

import android.content.Context
import android.graphics.RectF
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.l_2
import app.skinhelper.SkinHelperViewModel
import async.Continuation
import auth.BearerTokens
import app.authorization.EmailAuthorizationViewModel
import authorization.KeyFunction
import app.authorization.VerifyCodeDialogScreen
import authorization.VerifyCodeEffect
import verification.OnForeground
import verification.VerifyCodeState
import banner.BannerType
import app.barcode.camera.SetBarcodeScanningArea
import callbacks.CallbackAdapter
import chat.ChatMessageList
import chat.ChatViewModel
import app.text2.TextSource
import app.chat.list.UiHelpers
import app.chat.model.ChatItem
import app.chat.model.ChatQuestion
import chatmodel.ChatSuggestion
import app.chat.model.ChatWelcomeMessage
import app.questionnaire.items.AnswerItemUi
import app.questionnaire.items.ChatItemUi
import app.questionnaire.items.SuggestionUi
import classes.ClassRegistry
import classes.KeyLookup
import app.util5.AppUtils
import composable.ComposableLambda
import content.OutgoingBody
import coroutines.AppHelpers
import app.data.Holder
import dao.ListenerHolder
import dao.ProductDao
import dao.ProductMatchDao
import dao.Repository
import app.data.ReviewDao
import dispatch.Handler
import drawcache.DrawWithCache
import drawing.CacheDrawScope
import effects.EffectDisposer
import effects.NavigationEffect
import errors.UnmatchedBranchException
import forms.FormBuilder
import geometry.OffsetHelper
import graphics.ComposeColor
import graphics.LinearGradient
import helpers.DaoHelpers
import productHistory.HistoryScreenState
import http.EmptyHeaders
import http.Headers
import http.HeadersBuilder
import imagemapping.ImageMappers
import imageparts.ImageItemSpec
import scanresult.ImageResultState
import images.EmptyImage
import app.rows.ProductRowCollection
import app.base.model.State
import io.ktor.client.plugins.auth.h_2
import json.JsonFormat
import keys.KeyMapper
import kotlin.collections.CollectionsKt
import lazylist.LazyListScope
import listitems.ListContent
import listitems.ListItemContent
import app.action.LazyListItemContent
import lists.Immutables
import app.content2.MessageId
import metrics.ProductMetrics
import app.mistake.VelroVioDataRequest
import mysterycard.ActiveCardStyle
import mysterycard.CardAppearance
import mysterycard.ConfirmedAction
import mysterycard.InactiveCardStyle
import mysterycard.LockedAction
import mysterycard.MysteryCardStyles
import mysterycard.MysteryCardUi
import mysterycard.SelectAction
import app.game.MysteryGameState
import offsets.Offsets
import app.callbacks.DispatchingFunction
import app.pipeline2.ProductScreen
import product.ProductScreenEffect
import app.viewmodel.ScreenModelProvider
import app.ingredient.state.ProductViewModel
import app.productmatch.ProductIdMatchKey
import productimages.ProductImages
import productmatch.ProductMatch
import productname.ProductMetricsHolder
import productname.ProductNameEffect
import productname.ProductNameScreenModel
import productnameevents.ProductNameKey
import app.productui.ProductUiUtils
import profile.ProfileUpdate
import app.recommendation.AllRecommendationsStateUi
import recommendationui.CardItemContent
import registry.NavigationController
import repository.RepositoryHelpers
import request.RequestBuilder
import app.review.GuestProfile
import app.review.ProductWithMetrics
import app.review.UserReview
import app.review3.ReviewState
import reviewstate.ReviewStateHolder
import app.data.DataCoordinator
import app.rows.ProductRowList
import runtime.ComposeState
import app.barcode2.BarcodeAnalyzer
import scanresults.BarcodeListener
import app.util4.SkinCareUtils
import app.login2.SkinHelperState
import statereaders.StateReaders
import swipe.Direction
import app.tasks.DispatchingRunnable
import app.text2.FromString
import app.productui2.TextFieldValue
import app.preview.ColorPalette
import app.webview.BannerWebViewClient
import app.webview.OnboardingWebViewClient
import app.webview.WebViewDataBridge

/**
 * Dispatches a lambda by its kind.
 */
class LambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {
    /**
     * Every branch casts without checking, so each kind must be built with captures of the
     * matching types or the first bad cast throws ClassCastException. Kinds 0 to 28 have their own
     * branches, and every other value, negatives included, reaches the token-header branch.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            (first as Function1<Any?, Any?>).invoke(SetBarcodeScanningArea(second as RectF))
            Unit
        }
        // Only builds an EffectDisposer of variant 0 around the controller and effect and invokes
        // nothing itself. arg is ignored.
        1 -> EffectDisposer(0, first as NavigationController, second as NavigationEffect)
        2 -> {
            val utils = first as AppUtils
            val messageId = second as MessageId
            val builder = arg as ExtrasBuilderAlias
            // The segment count from the captured utils and the message id's value are written
            // under two fixed keys into the values of the builder passed as arg.
            builder.values.put("COMMUNITY_PARENT_ID", utils.getSegmentCount())
            builder.values.put("COMMUNITY_SERVER_MESSAGE_ID", messageId.value)
            Unit
        }
        // Kinds 3 to 8 share one shape: they hand both captures and arg, cast to Continuation, to
        // an execute helper and return whatever it returns, so the dispatcher does no work of its
        // own for them.
        3 -> DaoHelpers.execute(first as Holder, second as ProfileUpdate, arg as Continuation)
        4 -> UiHelpers.execute(first as ListenerHolder, second as ArrayList<*>, arg as Continuation)
        5 -> RepositoryHelpers.execute(first as Repository, second as ProductMetrics, arg as Continuation)
        6 -> SkinCareUtils.execute(first as ProductDao, second as ArrayList<*>, arg as Continuation)
        7 -> ProductUiUtils.execute(first as ReviewDao, second as String, arg as Continuation)
        8 -> ClassRegistry.execute(first as ProductMatchDao, second as ProductMatch, arg as Continuation)
        9 -> {
            (first as EmailAuthorizationViewModel).onEvent(OnForeground((second as VerifyCodeDialogScreen).email))
            VerifyCodeEffect()
        }
        10 -> {
            val code = first as String
            val viewModel = second as EmailAuthorizationViewModel
            val state = arg as VerifyCodeState
            // Length comes from the captured code, not from the state. The completeness flag below
            // is therefore true only for exactly four characters: 4 gives true, while 3 or 5 give
            // false.
            val length = code.length
            // Fails early unless the current state is a verify-code state.
            viewModel.currentState() as VerifyCodeState
            // The copy starts from the state passed as arg. The view model's current state is used
            // only for the type check above.
            VerifyCodeState.copy(state, null, code, 0, length == 4, false, false, false, 0, false, 941)
        }
        11 -> {
            val state = second as ImageResultState
            val onItemClick = first as Function1<*, *>
            val scope = arg as LazyListScope
            // Registers one lazy-list item per product item, keyed through a KeyFunction over the
            // same list. The click callback and the state travel into each item's content.
            val items = state.productItems
            val keyFunction = KeyFunction(2)
            val size = items.size
            val key = LazyListItemContent(17, keyFunction, items)
            val contentType = ListContent(0, items, false)
            val itemContent = ListItemContent(items, onItemClick, state, 0)
            // The item count is taken from the list as it is at registration time.
            scope.items(size, key, contentType, ComposableLambda(itemContent, true, -632812321))
            Unit
        }
        12 -> {
            (first as Handler).handler.removeCallbacks(second as DispatchingRunnable)
            Unit
        }
        13 -> {
            val screenModel = first as ScreenModelProvider
            val screen = second as ProductScreen
            // Sends the product id and the name of the match type enum to the screen model, then
            // returns a new ProductScreenEffect.
            screenModel.onEvent(ProductIdMatchKey(screen.productId, screen.matchType.name))
            ProductScreenEffect()
        }
        14 -> {
            val owner = first as LifecycleOwner
            val viewModel = second as ProductViewModel
            val observer = l_2(viewModel, 1)
            // The observer is attached to the owner's lifecycle before the disposer is built. Both
            // the owner and the observer are kept in the returned EffectDisposer of variant 4.
            owner.lifecycle.addObserver(observer)
            EffectDisposer(4, owner, observer)
        }
        15 -> {
            val repo = first as DataCoordinator
            val collection = second as ProductRowCollection
            val state = arg as HistoryScreenState
            // Fails early unless the coordinator is a row list.
            repo as ProductRowList
            // Replaces the rows of the incoming history state with a new ProductRowList wrapping
            // the captured collection. The coordinator is only type-checked and never read.
            HistoryScreenState.copy(state, false, null, ProductRowList(collection), false, false, 27)
        }
        16 -> {
            val bannerType = second as BannerType
            val callback = first as Function1<*, *>
            val context = arg as Context
            val view = WebView(context)
            // -1 is MATCH_PARENT for both dimensions, so the WebView fills its parent.
            view.layoutParams = ViewGroup.LayoutParams(-1, -1)
            view.setRendererPriorityPolicy(1, true)
            view.setWebViewClient(
                if (bannerType == BannerType.ONBOARDING) {
                    OnboardingWebViewClient(context, ListContentItems(callback, 22), CallbackAdapter(callback, 15))
                } else {
                    BannerWebViewClient(context, ListContentItems(callback, 23), CallbackAdapter(callback, 16), MultiCaseLambda(20))
                }
            )
            val dataCallback = ListContentItems(callback, 24)
            // Exposes a bridge object to page JavaScript under the name WebViewDataInterface. The
            // bridge is built around a third wrapper of the same callback.
            view.addJavascriptInterface(WebViewDataBridge(dataCallback), "WebViewDataInterface")
            // Settings are applied after the client and interface are attached and before the view
            // is returned, and nothing is loaded here. Text zoom 100 keeps page text at its
            // authored size.
            view.getSettings().setCacheMode(1)
            view.getSettings().setJavaScriptEnabled(true)
            view.getSettings().setTextZoom(100)
            view.getSettings().setAllowFileAccessFromFileURLs(false)
            view.getSettings().setAllowFileAccess(true)
            view
        }
        17 -> {
            val holder = first as ReviewStateHolder
            val direction = second as Direction
            val state = arg as MysteryGameState
            val productInfo = state.gameBoard.productInfo
            val isActive = holder.isActive
            // Colours depend only on whether the holder is active.
            val colors = if (isActive) MysteryCardStyles.activeColors else MysteryCardStyles.inactiveColors
            // Direction ordinals 0 and 3 give the vertical layout, and 1 and 2 give the horizontal
            // one. Any other ordinal throws.
            val layout = when (direction.ordinal) {
                0 -> MysteryCardStyles.verticalLayout
                1, 2 -> MysteryCardStyles.horizontalLayout
                3 -> MysteryCardStyles.verticalLayout
                else -> throw UnmatchedBranchException(0)
            }
            val appearance = CardAppearance(colors, layout)
            val cardStyle = if (isActive) ActiveCardStyle else InactiveCardStyle
            val product = holder.details.product
            // A null product yields EmptyImage instead of a mapped image.
            val image = product?.let { ImageMappers.toImage(it) } ?: EmptyImage
            val card = MysteryCardUi(appearance, productInfo, image, true, cardStyle, holder.isActive, holder.isActive, holder.isSelected)
            // The action is chosen in order. Inactive gives LockedAction whatever the
            // confirmation. Active and unconfirmed gives SelectAction carrying the selection flag.
            // Active and confirmed gives ConfirmedAction.
            val action = if (!isActive) {
                LockedAction
            } else if (!holder.isConfirmed) {
                SelectAction(holder.isSelected)
            } else {
                ConfirmedAction
            }
            // The new card and action are placed into a copy of the game state passed as arg.
            MysteryGameState.copy(state, false, card, action, false, false, false, 56)
        }
        18 -> {
            val utils = first as ProductUiUtils
            val text = second as String
            val messages = arg as ChatMessageList
            // The same captured object is also cast to ChatViewModel, so kind 18 needs a capture
            // that is both types. The result of updateDraft goes into a copy of the incoming
            // message list.
            val viewModel = utils as ChatViewModel
            val source = FromString(text)
            ChatMessageList.copy(messages, null, ChatViewModel.updateDraft(viewModel, TextSource(source, false), null, 2), 1)
        }
        19 -> {
            val requestHeaders = first as Headers
            val body = second as OutgoingBody
            val builder = arg as HeadersBuilder
            // The request's headers are appended before the body's own headers.
            builder.appendAll(requestHeaders)
            builder.appendAll(body.headers())
            Unit
        }
        20 -> {
            val state = second as AllRecommendationsStateUi
            val onCardClick = first as Function1<*, *>
            val scope = arg as LazyListScope
            val items = state.cards
            val size = items.size
            val contentType = ListContent(3, items, false)
            val itemContent = CardItemContent(items, onCardClick, 0)
            // Unlike kinds 11 and 24, no key is passed here. Each card's content gets the click
            // callback through CardItemContent variant 0.
            scope.items(size, null, contentType, ComposableLambda(itemContent, true, -632812321))
            Unit
        }
        21 -> {
            val data = first as VelroVioDataRequest
            val imageList = second as List<*>
            val form = arg as FormBuilder
            // The request is encoded as a JSON string into the data field before any image is
            // appended. The form therefore holds data first, then the images in list order.
            FormBuilder.appendValue(form, "data", JsonFormat.Default.encodeToString(VelroVioDataRequest.serializer(), data))
            imageList.forEachIndexed { index, content ->
                val bytes = content as ByteArray
                // Each part's headers are built from its own index: the first image gets 0, the
                // second 1.
                val headerSpec = ImageItemSpec(index, 5)
                val headers = HeadersBuilder()
                headerSpec.invoke(headers)
                form.append("images", bytes, headers.build())
            }
            Unit
        }
        22 -> {
            val screenModel = first as ProductNameScreenModel
            val holder = second as ProductMetricsHolder
            // Sends the holder's product id and name to the screen model, then returns a new
            // ProductNameEffect.
            screenModel.onEvent(ProductNameKey(holder.productId, holder.name))
            ProductNameEffect()
        }
        23 -> {
            val topColor = first as ComposeState
            val bottomColor = second as ComposeState
            val scope = arg as CacheDrawScope
            val size = OffsetHelper.height(scope.params.size())
            // The gradient starts at the drawing height scaled by the first state's float. For
            // example, 0.25 of a 400 px height starts it at y 100 and ends it at y 400.
            val end = StateReaders.floatValue(topColor) * size
            // The start colour is read from the second state's value at the moment this branch
            // runs.
            val startColor = (bottomColor.value as ComposeColor).value
            val endColor = ComposeColor.withAlpha(0f, ColorPalette.background)
            val colors = listOf(ComposeColor(startColor), ComposeColor(endColor))
            val gradientStart = Offsets.pack(0f, end)
            // The gradient runs from the start fraction of the height down to the full height, ending in the background colour
            // with zero alpha, so it fades to transparent at the bottom.
            val gradientEnd = Offsets.pack(0f, size)
            val gradient = LinearGradient(colors, null, gradientStart, gradientEnd)
            val brush = DispatchingFunction(gradient, 10)
            // Registers the gradient drawing behind the content and returns the result of
            // onDrawBehind.
            scope.onDrawBehind(DrawWithCache(brush, 4))
        }
        24 -> {
            val state = second as State
            val handler = first as Function1<*, *>
            val scope = arg as LazyListScope
            val items = state.cells
            val keyMapper = KeyMapper(18)
            val size = items.size
            // Works like kind 11 but over the state's cells. Keys come from a KeyLookup over a
            // KeyMapper, and content from CardItemContent variant 1.
            val key = KeyLookup(11, keyMapper, items)
            val contentType = ListContent(4, items, false)
            val itemContent = CardItemContent(items, handler, 1)
            scope.items(size, key, contentType, ComposableLambda(itemContent, true, -632812321))
            Unit
        }
        25 -> {
            val input = first as TextFieldValue
            val text = second as String
            val state = arg as SkinHelperState
            // The text goes into the captured field value. The send flag is true only for
            // non-empty text while not loading: "hi" when idle gives true, but empty text, or any
            // text while loading, gives false.
            SkinHelperState.copy(state, false, null, null, false, false, TextFieldValue.withText(input, text), text.length > 0 && !state.isLoading, 31)
        }
        26 -> {
            val chat = first as List<*>
            val viewModel = second as SkinHelperViewModel
            val state = arg as SkinHelperState
            val chatItems = CollectionsKt.Z(chat).flatMapIndexed { index, item ->
                val chatItem = item as ChatItem
                // Each chat item expands into UI rows that keep the item's index. A question gives
                // a question row when its text is non-null and always an answer row, so a question
                // at index 2 gives two rows both carrying 2. An id of 0 is passed as null.
                buildList<Any> {
                    if (chatItem is ChatQuestion) {
                        val id = chatItem.id
                        val question = chatItem.question
                        if (question != null) {
                            add(ChatItemUi(if (id == 0L) null else id, index, question))
                        }
                        add(AnswerItemUi(if (id == 0L) null else id, index, chatItem.answer, chatItem.isLoading))
                    } else {
                        if (chatItem !is ChatWelcomeMessage) {
                            // Anything that is neither a ChatQuestion nor a ChatWelcomeMessage
                            // throws here.
                            throw UnmatchedBranchException(0)
                        }
                        // Welcome rows use a fixed id instead of one taken from the item.
                        add(ChatItemUi(-912588L, index, chatItem.text))
                    }
                }
            }
            val chatList = Immutables.toImmutableList(chatItems)
            // Suggestions are taken from the view model's current list, passed through g0 with 3,
            // and mapped to their text.
            val suggestions = (CollectionsKt.g0(viewModel.suggestions.current(), 3) as Iterable<ChatSuggestion>)
                .map { SuggestionUi(it.text) }
            // The size check is true for an empty chat or a chat with a single item.
            SkinHelperState.copy(state, false, Immutables.toImmutableList(suggestions), chatList, false, chat.size <= 1, null, false, 105)
        }
        27 -> {
            val product = first as ProductWithMetrics
            val review = second as UserReview
            val state = arg as ReviewState
            val image = ProductImages.toImage(product)
            val rating = review.rating
            val isRecommended = review.isRecommended
            // Characters left are 400 minus the comment length. A 150-character comment leaves
            // 250, and a comment longer than 400 gives a negative count.
            val comment = review.comment.text
            // The author flag is true for every profile other than GuestProfile.
            ReviewState.copy(
                state, null, null, false, image, rating, isRecommended, comment, 400 - comment.length,
                !review.author.profile.equals(GuestProfile), product.isEditable, false, false, false, 7175
            )
        }
        28 -> {
            val analyzer = first as BarcodeAnalyzer
            val listener = second as BarcodeListener
            // A null list throws NullPointerException here, before anything is launched.
            val barcodes = (arg as List<*>?)!!
            // Barcode processing is handed to AppHelpers.launch with the analyzer's own scope and
            // dispatcher, and the branch returns Unit straight after.
            AppHelpers.launch(analyzer.scope, analyzer.dispatcher, null, ProductPipeline(barcodes, analyzer, listener, null, 9), 2)
            Unit
        }
        else -> {
            val tokens = first as BearerTokens
            val request = second as RequestBuilder
            val headers = arg as HeadersBuilder
            val authorizationHeader = "Bearer ${tokens.accessToken}"
            // Any existing Authorization header is removed first, so at most one bearer value
            // remains. When the request attributes contain h_2.b, the header is removed and not
            // added back, and the request leaves with no Authorization header.
            if (headers.contains("Authorization")) {
                headers.remove("Authorization")
            }
            if (!request.attributes.contains(h_2.b)) {
                headers.append("Authorization", authorizationHeader)
            }
            Unit
        }
    }

    /** Takes the callback last and stores it as [first]. */
    constructor(kind: Int, second: Any?, function: Function1<*, *>) : this(kind, function, second)
}

/**
 * Gives the kind 2 branch a short name for work.ExtrasBuilder. The alias is visible only in this
 * file.
 */
private typealias ExtrasBuilderAlias = work.ExtrasBuilder
