/*
 * Packs several single-argument callbacks into one class. invoke casts first, second and the
 * argument to the types its branch expects, so a mismatched pairing throws when called. Kinds 0, 5
 * and 8 return a copied state. Kinds 1, 3 and 4 dispatch a view-model action. Kinds 2, 6, 9, 10,
 * 12, 14 and the fallback add content to the scope passed as the argument. Kind 7 sets up request
 * headers, 11 starts a billing flow, and 13 hooks an observer to an owner.
 */
package app.actions3

import androidx.lifecycle.n
import androidx.lifecycle.i
import android.app.Activity
import android.location.LocationManager
import android.text.TextUtils
import app.billing3.BillingManager
import callbacklambdas.CallbackContentLambda
import com.google.android.gms.internal.play_billing.zzbg
import contentlambdas.ItemContentLambda
import contentlambdas.StateContentLambda
import detail.DetailArgs
import detail.DetailViewModel
import detailactions.DetailArgsReceived
import dialogs.DialogSpec
import disposelambdas.ObserverDisposable
import grid.GridContent
import gridlambdas.GridKeySelector
import indexlambdas.IndexedKeyLambda
import itemlambdas.ListItemContent
import keylambdas.KeySelector
import lifecycleevents.LifecycleHandler
import listing.EntryItem
import app.list.HeaderItem
import listing.ListContent
import listing.SectionItem
import location.LocationViewModel
import locationactions.LocationEnabledChanged
import mappers.toOverlayDialog
import overlay.OverlayState
import overlayrequest.OverlayRequest
import paginglambdas.PagingItemContent
import premium.PremiumState
import premiumui.StageLoaded
import product.AboutSection
import product.CertificationsSection
import product.IngredientsSection
import product.ProductState
import product.UserRatingHidden
import product.UserRatingState
import productlambdas.ProductSectionLambda
import recommendations.RecommendationsSection
import screen.ScreenViewModel
import screenactions.ArgsReceived
import screenargs.DisposeCallback
import screenargs.ScreenArgs
import sectionlambdas.SectionContentLambda
import settings.SettingsDetailState
import settings.SettingsState
import typelambdas.ContentTypeLambda
import uitext.UiText
import web.WebState
import java.util.Locale
import y6.c
import y6.f

// One class for several screen callbacks; `kind` selects which one runs.
class ScreenLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

    /**
     * Builds a kind 11 callback, the billing branch, with billingManager as first and activity as
     * second.
     */
    constructor(billingManager: BillingManager, label: String, activity: Activity) : this(11, billingManager, activity)

    override fun invoke(arg: Any?): Any? {
        val first = this.first
        val second = this.second
        when (kind) {
            // Moves PremiumState to StageLoaded and fills the two text fields after the stage from
            // first and second. Every other field is carried over.
            0 -> {
                val title = first as UiText
                val subtitle = second as UiText
                return (arg as PremiumState).copy(StageLoaded, title, subtitle)
            }
            // Dispatches ArgsReceived with the args' value and returns DisposeCallback(0). Kind 3
            // does the same for the detail screen and returns DisposeCallback(1).
            1 -> {
                val viewModel = first as ScreenViewModel
                val args = second as ScreenArgs
                viewModel.dispatch(ArgsReceived(args.value))
                return DisposeCallback(0)
            }
            2 -> {
                val content = first as ListContent
                val function = second as (Any?) -> Unit
                val scope = arg as e1.i
                // Items are walked by index, so the scope gets one entry per item in list order.
                // HeaderItem is matched by equality and goes through scope.T. SectionItem and
                // EntryItem go through scope.P with ItemContentLambda selectors 25 and 26. Any
                // other item class throws NoWhenBranchMatchedException, so a new item type needs a
                // branch here.
                val size = content.items.size
                for (index in 0 until size) {
                    val item = content.items[index]
                    if (item == HeaderItem) {
                        val key = item.key
                        val contentType = item.contentType
                        val itemContent = CallbackContentLambda(function, 17)
                        scope.T(key, contentType, f2.d_2(itemContent, true, 1851434442))
                    } else if (item is SectionItem) {
                        val key = item.key
                        val contentType = item.contentType
                        val itemContent = ItemContentLambda(25, item, function)
                        scope.P(key, contentType, f2.d_2(itemContent, true, -2141958940))
                    } else {
                        if (item !is EntryItem) {
                            throw NoWhenBranchMatchedException()
                        }
                        val key = item.key
                        val contentType = item.contentType
                        val itemContent = ItemContentLambda(26, item, function)
                        scope.P(key, contentType, f2.d_2(itemContent, true, -2063837851))
                    }
                }
                return Unit
            }
            3 -> {
                val viewModel = first as DetailViewModel
                val args = second as DetailArgs
                viewModel.dispatch(DetailArgsReceived(args.value))
                return DisposeCallback(1)
            }
            4 -> {
                val viewModel = first as LocationViewModel
                val locationManager = second as LocationManager
                // Reads the location-enabled flag at call time, dispatches it and returns Unit.
                viewModel.dispatch(LocationEnabledChanged(locationManager.isLocationEnabled()))
                return Unit
            }
            5 -> {
                val data = second as String
                val state = arg as WebState
                // For data {"a":1}, the url becomes javascript:injectdata = {"a":1}. Every other
                // WebState field is kept.
                val url = "javascript:injectdata = " + data
                return state.copy(url = url)
            }
            6 -> {
                val gridContent = first as GridContent
                val function = second as (Any?) -> Unit
                val scope = arg as f1.h_2
                val items = gridContent.items
                // The key, content-type and content lambdas all wrap the same items list. The size
                // handed to scope.f.b is read once from that list.
                val keySelector = GridKeySelector(5)
                val size = items.size
                val keyLambda = IndexedKeyLambda(7, keySelector, items)
                val contentTypeLambda = ContentTypeLambda(8, items, false)
                val itemContent = ListItemContent(items, function, 7)
                val content = f2.d_2(itemContent, true, 699646206)
                scope.f.b(size, f1.f_2(keyLambda, f1.g_2.b, contentTypeLambda, content))
                return Unit
            }
            7 -> {
                val baseUrl = first as String
                val userAgent = second as String?
                val builder = arg as m80.e_2
                val headers = builder.a
                x80.h0_2.b(builder.b, baseUrl)
                // x80.h0_2.b gets builder.b and the base URL before any header is set.
                // Accept-Language takes only the default locale's language code, for example en
                // for en_US. User-Agent is added only when second is non-null.
                val language = Locale.getDefault().getLanguage()
                if (language != null) {
                    headers.e("Accept-Language", language.toString())
                }
                if (userAgent != null) {
                    headers.e("User-Agent", userAgent.toString())
                }
                return Unit
            }
            8 -> {
                val dialogSpec = first as DialogSpec
                val request = second as OverlayRequest
                // Only the dialog, built from first, and the two actions from the request change.
                // Every other OverlayState field carries over.
                return (arg as OverlayState).copy(
                    dialog = toOverlayDialog(dialogSpec),
                    primaryAction = request.primaryAction,
                    secondaryAction = request.secondaryAction
                )
            }
            9 -> {
                val state = first as SettingsState
                val function = second as (Any?) -> Unit
                val scope = arg as e1.i
                val sectionContent = SectionContentLambda(9, state, function)
                e1.i.Q(scope, f2.d_2(sectionContent, true, -1707303713), 3)
                return Unit
            }
            10 -> {
                val state = first as SettingsDetailState
                val function = second as (Any?) -> Unit
                val scope = arg as e1.i
                // The header content from StateContentLambda selector 10 goes to the scope before
                // the section content from SectionContentLambda selector 11.
                val headerContent = StateContentLambda(state, 10)
                e1.i.Q(scope, f2.d_2(headerContent, true, -744763723), 3)
                val sectionContent = SectionContentLambda(11, state, function)
                e1.i.Q(scope, f2.d_2(sectionContent, true, -1207563412), 3)
                return Unit
            }
            11 -> {
                val billingManager = first as BillingManager
                val activity = second as Activity
                val productDetails = arg as z10.r_2?
                if (productDetails != null) {
                    val offers = productDetails.j
                    val offerDetails = (if (offers != null) offers.firstOrNull() else null) as z10.q_2?
                    val offerToken = if (offerDetails != null) offerDetails.c else null
                    BillingManager.prepareBillingFlow()
                    val paramsBuilder = z10.h_2()
                    paramsBuilder.a(productDetails)
                    if (offerToken != null) {
                        if (TextUtils.isEmpty(offerToken)) {
                            throw IllegalArgumentException("offerToken can not be empty")
                        }
                        paramsBuilder.b = offerToken
                    }
                    zzbg.zzc(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.")
                    // The flow params hold a one-element product list and update params with a set
                    // to 0 and b set to true. billingClient.c receives them together with the
                    // activity.
                    val productParams = listOf(z10.i(paramsBuilder))
                    val flowBuilder = z10.g_2()
                    val updateParams = e1.a_2()
                    updateParams.a = 0
                    updateParams.b = true
                    flowBuilder.b = updateParams
                    flowBuilder.a = ArrayList(productParams)
                    val flowParams = flowBuilder.a()
                    billingManager.billingClient.c(activity, flowParams)
                }
                return Unit
            }
            12 -> {
                val state = first as ProductState
                val function = second as (Any?) -> Unit
                val scope = arg as e1.i
                // Sections are added in a fixed order, each under a literal key with its section
                // class as content type. Rating is added unless UserRatingHidden, certifications
                // when non-empty or loading, and about when non-null. Recommendations are added
                // only when non-empty, even while loading.
                val userRating = state.userRating
                val isLoading = state.isLoading
                if (userRating != UserRatingHidden) {
                    scope.P("UserReviewRating", UserRatingState::class.java, f2.d_2(ProductSectionLambda(state, function, 0), true, -280419704))
                }
                if (!state.certifications.isEmpty() || isLoading) {
                    scope.P("ProductCertificationsSection", CertificationsSection::class.java, f2.d_2(ProductSectionLambda(state, function, 1), true, -1469556225))
                }
                if (state.about != null) {
                    scope.P("ProductAbout", AboutSection::class.java, f2.d_2(StateContentLambda(state, 11), true, -1583166720))
                }
                val ingredients = state.ingredients
                // Only the list matching isExpanded counts. For example, with isExpanded false,
                // collapsedItems empty, three expandedItems and isLoading false, the ingredients
                // section is dropped.
                if (!(if (ingredients.isExpanded) ingredients.expandedItems else ingredients.collapsedItems).isEmpty() || isLoading) {
                    scope.P("ProductIngredients", IngredientsSection::class.java, f2.d_2(ProductSectionLambda(state, function, 2), true, -1696777215))
                }
                if (!state.recommendations.isEmpty()) {
                    scope.P("ProductRecommendations", RecommendationsSection::class.java, f2.d_2(ProductSectionLambda(state, function, 3), true, -1810387710))
                }
                // The scoring-method entry is always added, always last, and uses its key string
                // as its content type.
                val scoringContent = CallbackContentLambda(function, 29)
                scope.P("ProductScoringMethod", "ProductScoringMethod", f2.d_2(scoringContent, true, 2041852461))
                return Unit
            }
            13 -> {
                val owner = first as androidx.lifecycle.u_2
                val handler = second as LifecycleHandler
                // The observer wraps handler with selector 3 and is passed to owner.i().n. The
                // returned ObserverDisposable keeps both owner and observer.
                val observer = androidx.lifecycle.l_2(handler, 3)
                owner.i().n(observer)
                return ObserverDisposable(14, owner, observer)
            }
            14 -> {
                val items = first as List<*>
                val function = second as (Any?) -> Unit
                val scope = arg as e1.i
                // Built like kind 6 but for a plain list. KeySelector(17) feeds the key lambda,
                // content types use selector 14, and scope.R gets the size read once.
                val keySelector = KeySelector(17)
                val size = items.size
                val keyLambda = x1.l1_2(16, keySelector, items)
                val contentTypeLambda = ContentTypeLambda(14, items, false)
                val itemContent = ListItemContent(items, function, 11)
                scope.R(size, keyLambda, contentTypeLambda, f2.d_2(itemContent, true, -632812321))
                return Unit
            }
            else -> {
                // Every kind not matched above, negative values included, lands here as paging
                // content instead of being rejected. The count comes from pagingItems.c() and the
                // keys from x80.w_2.k with KeySelector(19).
                val pagingItems = first as y6.c_2
                val function = second as (Any?) -> Unit
                val scope = arg as e1.i
                val count = pagingItems.c()
                val key = x80.w_2.k(pagingItems, KeySelector(19))
                val itemContent = PagingItemContent(8, function, pagingItems)
                e1.i.S(scope, count, key, f2.d_2(itemContent, true, 527876323), 4)
                return Unit
            }
        }
    }
}
