/*
 * Packs many unrelated single-argument operations into one Function1: the constructor stores a
 * captured target and an index, and invoke switches on that index to cast target and the argument
 * to the types that branch expects. Most branches take one of a few shapes: build a view model
 * from a screen object and a factory's singleton-component providers, return a copy of a UI state
 * with some fields replaced, send an intent and return a pause-or-dispose result, or fill a
 * builder and return Unit. The only state is the two read-only constructor values, and each
 * view-model branch calls its providers' get() again on every invocation.
 */
package app.analytics.screen

import app.suggestion.ui.AllSuggestionsState
import barcode.BoundaryBox
import app.community8.CommunityViewModel
import communitystate.CommunityState
import communitystate.LoadCommunityPage
import contenttypes.SwitchContentTypeLambda
import app.inject.ProductReviewViewModelFactory
import app.inject.ProductViewModelFactory
import app.inject.VelroVioViewModelFactory
import app.inject.ReviewViewModelFactory
import app.inject.ScanViewModelFactory
import app.inject.DorbeLorQuestionViewModelFactory
import app.inject.ViewModelComponent
import disposal.SwitchDisposableEffectResult
import entity.IngredientEntity
import formatting.ReviewFormatting
import app.ingredient2.IngredientDetailStateUi
import app.ingredient2.IngredientRisk
import ingredient.IngredientTag
import itemcontent.SwitchItemContentLambda
import keys.SwitchKeyLambda
import mappers.AvatarMappers
import mappers.IngredientMappers
import product.ProductScreen
import app.product.screen.ProductViewModel
import productreview.ProductReviewScreen
import app.product4.ProductReviewViewModel
import productreviewstate.ProductReviewState
import app.login.UserInformationState
import app.questions.QuestionState
import productrating.ProductRatingUpdateScreen
import rating.ProductRatingUpdateViewModel
import recognition.RecognitionAnimationTextUi
import recognition.text.RecognitionText
import app.velrovio2.VelroVioScreen
import app.velrovio2.VelroVioViewModel
import resume.SwitchPauseOrDisposeResult
import app.review.MyDetailedReview
import review.ui.ProductInfoUi
import reviewdetails.ReviewDetailsResumed
import review.ui.ReviewDetailsState
import review.ui.ReviewInfoUi
import review.ui.UserInfoUi
import reviewscreen.ReviewScreen
import userreview.screen.ReviewViewModel
import app.productreview.PagingUserReviewUi
import app.productreview.ReviewButtonState
import app.ui5.ScanScreen
import app.ui5.ScanViewModel
import scanstate.ScanState
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import dorbelor.DorbeLorEditScreen
import app.network5.DorbeLorQuestionViewModel
import skinhelper.SkinHelperViewModel
import app.questionnaire.items.SuggestionUi
import tabs.TabItem
import user.LoggedInUser
import app.user.SyncType
import util.CommonHelpers
import uvindex.state.UvIndexOverviewState
import vd0.g
import vd0.k
import vd0.m
import x80.a
import x80.b

/**
 * Several single-argument lambdas in one class; [index] picks the body that runs with the captured [target].
 */
class SwitchFunction1(
    val target: Any?,
    val index: Int,
) : Function1<Any?, Any?> {

    /**
     * Wraps a no-argument function as index 14, whose branch ignores the argument and returns
     * whatever the function returns.
     */
    constructor(function: Function0<*>) : this(function, 14)

    /**
     * The owner parameter is not stored; only option is kept, as index 13, which formats a
     * name=value string from the argument.
     */
    constructor(owner: y80.b_2, option: y80.a_2) : this(option, 13)

    /**
     * Each branch casts target and arg without checks, so a wrong type for the chosen index throws
     * ClassCastException; any index not listed, including negatives and 29 or above, reaches the
     * final else branch.
     */
    override fun invoke(arg: Any?): Any? {
        // Local copy shadows the property so every branch reads the same captured value.
        val target = target
        return when (index) {
            0 -> SwitchDisposableEffectResult(target as DisposableOwner, 19)
            1 -> {
                val screen = target as ProductScreen
                val factory = arg as ProductViewModelFactory
                // The product id and slot come from the screen; the ingredient interactor is
                // fetched from the factory's singleton component.
                ProductViewModel(
                    screen.productId,
                    screen.slot,
                    factory.switchingProvider.singletonComponent.ingredientInteractorProvider.get(),
                )
            }
            // Converts an ingredient entity into the detail UI state: name, risk, tags, HTML
            // content and source URLs.
            2 -> {
                val ingredient = target as IngredientEntity
                val title = ingredient.name
                // The branch uses only the risk level's ordinal, e.g. ordinal 2 becomes LOW_RISK;
                // an ordinal above 4 throws NoWhenBranchMatchedException.
                val risk = when (IngredientMappers.riskLevelOf(ingredient).ordinal) {
                    0 -> IngredientRisk.HAZARDOUS
                    1 -> IngredientRisk.MODERATE_RISK
                    2 -> IngredientRisk.LOW_RISK
                    3 -> IngredientRisk.NO_RISK
                    4 -> IngredientRisk.ANALYZING
                    else -> throw NoWhenBranchMatchedException()
                }
                // Null flags give null tags rather than an empty list; each flag maps to one tag
                // with no de-duplication, so flags with ordinals 0 and 1 yield two identical
                // carcinogen tags.
                val tags = ingredient.flags?.map { flag ->
                    when (flag.ordinal) {
                        // Ordinals are handled in pairs (0-1, 2-3, 4-5) sharing one drawable and
                        // string; 6 stands alone, and 7 or more throws.
                        0, 1 -> IngredientTag(
                            R.drawable.probable_carcinogen,
                            R.string.product_ingredient_questionable_carcinogen,
                        )
                        2, 3 -> IngredientTag(
                            R.drawable.possible_allergen,
                            R.string.product_ingredient_possible_allergen,
                        )
                        4, 5 -> IngredientTag(
                            R.drawable.possible_endocrine_disraption,
                            R.string.product_ingredient_possible_endocrine_disraption,
                        )
                        6 -> IngredientTag(
                            R.drawable.unsafe_in_hight_amounts,
                            R.string.product_ingredient_unsafe_in_hight_amounts,
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                val content = ingredient.html
                // Null refs give null sources; otherwise only each reference's url is kept, in
                // order.
                val sources = ingredient.refs?.map { it.url }
                IngredientDetailStateUi(title, risk, tags, content, sources)
            }
            3 -> {
                val screen = target as ReviewScreen
                val factory = arg as ReviewViewModelFactory
                // The new view model gets the screen's review id and a translation manager from
                // the singleton component.
                ReviewViewModel(
                    screen.reviewId,
                    factory.switchingProvider.singletonComponent.reviewTranslationManagerProvider.get(),
                )
            }
            4 -> {
                val viewModel = target as ReviewViewModel
                // Side effect on every call: the view model receives ReviewDetailsResumed before
                // the result object is returned.
                viewModel.sendIntent(ReviewDetailsResumed)
                SwitchPauseOrDisposeResult(4)
            }
            // Only productInfo changes; every other field of the incoming state is copied as is.
            5 -> (arg as ReviewDetailsState).copy(productInfo = target as ProductInfoUi)
            6 -> {
                val detailedReview = target as MyDetailedReview
                val state = arg as ReviewDetailsState
                // The user name passes through CommonHelpers.userNameText before it goes into the
                // UI model.
                val userName = CommonHelpers.userNameText(detailedReview.review.user.userName)
                val review = detailedReview.review
                val user = review.user
                val userInfo = UserInfoUi(
                    userName,
                    AvatarMappers.toAvatarUi(user.userAvatar),
                    ReviewFormatting.toProfileUi(user.profile),
                )
                val rating = review.rating
                val updatedAt = ReviewFormatting.toUpdatedAtUi(review.updatedAt)
                val isRecommended = review.isRecommended
                // A missing review text, or one whose text is null, becomes an empty string.
                val reviewText = review.reviewDataText?.text ?: ""
                val isEditable = review.isEditable
                // Clearing isLoading here means the state stops loading once a detailed review is
                // mapped.
                state.copy(
                    isLoading = false,
                    userInfo = userInfo,
                    reviewInfo = ReviewInfoUi(rating, updatedAt, isRecommended, reviewText, isEditable),
                )
            }
            7 -> {
                val serializer = target as xd0.x0_2
                val builder = arg as vd0.a_2
                // Copies the serializer's b into the builder and returns Unit, so the result
                // carries no value.
                builder.b = serializer.b
                Unit
            }
            8 -> {
                val elementIndex = arg as Int
                val descriptor = target as vd0.g_2
                // Produces one text line per element index: the value of k, then ": ", then the
                // result of g on m's value for the same index.
                descriptor.k(elementIndex) + ": " + descriptor.m(elementIndex).g()
            }
            9 -> {
                val triple = target as xd0.p1_2
                val builder = arg as vd0.a_2
                // Adds three entries to the builder in a fixed order, named first, second and
                // third, each from the triple's a, b and c.
                vd0.a_2.a(builder, "first", triple.a.a())
                vd0.a_2.a(builder, "second", triple.b.a())
                vd0.a_2.a(builder, "third", triple.c.a())
                Unit
            }
            // Only the screen's updateType is passed in; the branch ignores the argument.
            10 -> ProductRatingUpdateViewModel((target as ProductRatingUpdateScreen).updateType)
            11 -> {
                val uiState = target as UvIndexOverviewState
                val scope = arg as e1.i
                val overviews = uiState.overviews
                val key = SwitchKeyLambda(15)
                // The item count and every lambda below capture the same overviews list object, so
                // keys, content types and item content are computed from one list.
                val count = overviews.size
                val keyForIndex = x1.l1_2(10, key, overviews)
                val contentType = SwitchContentTypeLambda(12, overviews, false)
                val itemContent = SwitchItemContentLambda(8, overviews)
                scope.R(count, keyForIndex, contentType, f2.d_2(itemContent, true, -632812321))
                Unit
            }
            // Builds suggestions from at most the last three questions the interactor returns.
            12 -> {
                val viewModel = target as SkinHelperViewModel
                val state = arg as AllSuggestionsState
                val interactor = viewModel.interactor
                val questions = interactor.getQuestions()
                // The drop count is clamped at zero: with 5 questions it drops 2 and keeps the
                // last 3; with 2 it drops 0 and keeps both.
                val suggestions = questions.drop((interactor.getQuestions().size - 3).coerceAtLeast(0)).map { SuggestionUi(it.text) }
                state.copy(suggestions = suggestions)
            }
            13 -> {
                val option = target as y80.a_2
                val parameter = arg as x80.m_2
                // Output is the parameter's name, then '=', then its value encoded according to
                // the option.
                val builder = StringBuilder().append(parameter.a).append('=')
                val value = parameter.b
                // Ordinal 0 encodes only when x80.n_2.a accepts the value and otherwise keeps it
                // raw, ordinal 1 always uses x80.n_2.b, ordinal 2 uses x80.b_2.e with false, and
                // any other ordinal throws.
                val encoded = when (option.ordinal) {
                    0 -> {
                        x80.n_2.a
                        if (x80.n_2.a(value)) x80.n_2.b(value) else value
                    }
                    1 -> x80.n_2.b(value)
                    2 -> x80.b_2.e(value, false)
                    else -> throw NoWhenBranchMatchedException()
                }
                builder.append(encoded).toString()
            }
            // Calls the wrapped function and ignores arg.
            14 -> (target as Function0<*>).invoke()
            15 -> {
                val viewModel = target as CommunityViewModel
                // These two calls run before LoadCommunityPage is sent, each time the branch is
                // invoked.
                na0.h0_2.N(me0.a_2.a, "COMMUNITY")
                b0.l_2.o()
                viewModel.sendIntent(LoadCommunityPage)
                SwitchPauseOrDisposeResult(5)
            }
            // Only selectedTab is replaced in the community state.
            16 -> (arg as CommunityState).copy(selectedTab = target as TabItem)
            17 -> {
                val screen = target as DorbeLorEditScreen
                val factory = arg as DorbeLorQuestionViewModelFactory
                DorbeLorQuestionViewModel(
                    screen.questionId,
                    factory.switchingProvider.singletonComponent.questionRepositoryProvider.get(),
                )
            }
            // Returns the captured state as is and ignores the argument.
            18 -> target as QuestionState
            19 -> {
                val encoder = target as zd0.t_2
                val node = arg as yd0.n_2
                // Passes the last element of encoder.a, cast to String, to N along with the node.
                encoder.N(encoder.a.last() as String, node)
                Unit
            }
            20 -> {
                (target as ga0.k0_2).a = arg as yd0.n_2
                Unit
            }
            21 -> {
                val screen = target as ScanScreen
                val factory = arg as ScanViewModelFactory
                val scanType = screen.scanType
                val component = factory.switchingProvider.singletonComponent
                val barcodeScanner = component.barcodeScannerProvider.get()
                val analyticsRepository = component.analyticsRepositoryProvider.get()
                val permissionChecker = component.permissionCheckerProvider.get()
                val productScanRepository = component.productScanRepositoryProvider.get()
                val stepsCalculator = component.stepsCalculatorProvider.get()
                val dispatcher = fd0.s0_2.a
                // The dispatcher is checked through requireProvided before it is passed into the
                // view model.
                CommonHelpers.requireProvided(dispatcher)
                ScanViewModel(
                    scanType,
                    barcodeScanner,
                    analyticsRepository,
                    permissionChecker,
                    productScanRepository,
                    stepsCalculator,
                    dispatcher,
                )
            }
            22 -> {
                (target as d.j_2).T("image/*")
                Unit
            }
            23 -> (arg as ScanState).copy(boundaryBox = target as BoundaryBox)
            // The recognition text is wrapped in an animation UI model before it is stored in the
            // scan state.
            24 -> (arg as ScanState).copy(recognitionText = RecognitionAnimationTextUi(target as RecognitionText))
            25 -> {
                val screen = target as VelroVioScreen
                val factory = arg as VelroVioViewModelFactory
                val productId = screen.productId
                val provider = factory.switchingProvider
                val repository = provider.singletonComponent.velroVioRepositoryProvider.get()
                // The factory's view model component must be a ViewModelComponent, or the cast
                // throws; its saved state handle goes to the view model.
                val savedStateHandle = (provider.viewModelComponent as ViewModelComponent).savedStateHandle
                VelroVioViewModel(productId, repository, savedStateHandle)
            }
            26 -> {
                val user = target as LoggedInUser
                (arg as UserInformationState).copy(
                    isUserLoadingInformation = user.synchronizationType == SyncType.NOT_SYNC,
                    avatar = AvatarMappers.toAvatarUi(user.userAvatar),
                    name = user.name,
                )
            }
            27 -> {
                val screen = target as ProductReviewScreen
                val factory = arg as ProductReviewViewModelFactory
                val productId = screen.productId
                val provider = factory.switchingProvider
                // The saved state handle comes from the view model component, and the translation
                // manager from the singleton component.
                val savedStateHandle = (provider.viewModelComponent as ViewModelComponent).savedStateHandle
                val translationManager = provider.singletonComponent.reviewTranslationManagerProvider.get()
                val dispatcher = fd0.s0_2.a
                CommonHelpers.requireProvided(dispatcher)
                ProductReviewViewModel(savedStateHandle, productId, translationManager, dispatcher)
            }
            28 -> {
                val viewModel = target as ProductReviewViewModel
                val state = arg as ProductReviewState
                // Wraps the view model's userReviews in a paging UI model and replaces only that
                // field.
                state.copy(userReviews = PagingUserReviewUi(viewModel.userReviews))
            }
            else -> (arg as ProductReviewState).copy(actionButton = target as ReviewButtonState)
        }
    }
}
