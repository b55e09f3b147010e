/*
 * Adapts one flow collector into 29 numbered per-value steps plus a fallback, each of which
 * filters, maps or wraps a collected value before forwarding it. An instance fixes its step
 * through caseIndex at construction, and every call to emit or to any of its aliases runs only
 * that step, then suspends on the delegate's emit. Each step casts the untyped value to the type
 * it expects, so a value of another type throws ClassCastException instead of being skipped,
 * except in the steps that test with is. Filtering steps forward the same object unchanged or
 * nothing at all, while mapping steps forward exactly one new value per input.
 */
package app.resume2

import androidx.paging.PagingData
import androidx.paging.map
import app.account.AccountDialogType
import app.account.dialog.DeleteAccountState
import app.account.dialog.SignOutState
import app.barcode3.BarcodePerfectMatchResult
import app.chat.model.SkinHelperHistoryItem
import app.community6.CommunityLikeUi
import app.community6.CommunityMessageUi
import app.community6.ThreadStyle
import app.community6.ThreadTopicStyle
import app.content2.Avatar
import app.content2.CommunityQuestions
import app.environment.FullUvIndex
import app.environment.LocationFetched
import app.environment.LocationLoading
import app.environment.LocationState
import app.favorite.model.FavoriteStatus
import app.favorite.model.NotFavoriteStatus
import app.favorite.model.UvSunScreenProductUi
import app.markers.StepsAndAdvicesState
import app.model.ui.MessageType
import app.model.ui.QuestionInfoUi
import app.model.ui.UserUi
import app.questionnaire.PeltaViaTips
import app.review.ListenerHolder
import app.review.NoReview
import app.review.ReviewEdit
import app.review.ReviewOwnership
import app.review.ReviewOwnershipUnavailable
import app.text2.FromString
import app.text2.HtmlText
import app.text2.TextResourceSource
import app.text2.TextSource
import app.thread.ThreadTopicUi
import app.thread.ThreadUserUi
import app.ui.common2.toItemDescriptor
import app.ui.compose2.toDestinationIcon
import app.ui.compose6.IngredientChip
import app.user.LoggedIn
import app.user.UserIdentity
import barcode2.BarcodeResult
import barcode2.PerfectMatch
import city.CityPreferenceKeys
import city.CityRepository
import city.SelectedCity
import communityui.toCommunityMessageUi
import ingredient.match.LoadState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import location2.LocationPlaceUi
import preferences.PreferenceReader
import preferences.read
import product3.ProductError
import product3.ProductWithFavorite
import productui.toProductUi
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

// Filters or transforms each collected value according to caseIndex before passing it on to delegate.
class SwitchSuspendFunction(@JvmField val delegate: FlowCollector<Any?>, @JvmField val caseIndex: Int) : FlowCollector<Any?> {

    /**
     * Selects step 13, so each collected value must be a PreferenceReader, and it is turned into a
     * SelectedCity built from the selected-city preference it holds.
     */
    constructor(delegate: FlowCollector<Any?>, repository: CityRepository) : this(delegate, 13)

    /**
     * The delegate is called inside each branch, so a dropped value returns without reaching it.
     * Any caseIndex outside 0 to 28, negative ones included, falls to the last branch, which
     * expects a String and forwards it trimmed, so "  x " becomes "x".
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Empty lists are dropped, and a non-empty list is forwarded as the same instance.
                if ((value as List<*>).isNotEmpty()) delegate.emit(value)
            }
            1 -> {
                // Each product keeps its input position and is paired with FavoriteStatus when
                // isFavorite is true, or with NotFavoriteStatus otherwise.
                val resultList = (value as List<ProductWithFavorite>).map { product ->
                    UvSunScreenProductUi(
                        product.toProductUi(),
                        if (product.isFavorite) FavoriteStatus.INSTANCE else NotFavoriteStatus.INSTANCE
                    )
                }.toImmutableList()
                delegate.emit(resultList)
            }
            2 -> {
                if ((value as Map<*, *>).isNotEmpty()) delegate.emit(value)
            }
            3 -> {
                // Any value that is not LoggedIn, null included, is dropped silently without a
                // cast.
                if (value is LoggedIn){
                   delegate.emit(value)
                }
            }
            4 -> {
                if (value is PerfectMatch) delegate.emit(value)
            }
            5 -> {
                // Unlike step 4, this step casts, so only PerfectMatch values are accepted. The
                // format and display value go into a BarcodeResult, and the box is converted to an
                // object boundary box.
                val match = value as PerfectMatch
                val result = BarcodePerfectMatchResult(BarcodeResult(match.barcodeFormat, match.displayValue), match.barcodeBox.toObjectBoundaryBox())
                delegate.emit(result)
            }
            6 -> {
                // PagingData.map applies filterInfo lazily to each chip as pages load, so what is
                // emitted is a new transformed PagingData, not a list.
                val ingredientPagingData = (value as PagingData<IngredientChip>)
                    .map { ingredientChip ->
                       ingredientChip.filterInfo()
                    }
                delegate.emit(ingredientPagingData)
            }
            7 -> {
                // Empty or whitespace-only strings are dropped, and the others pass untrimmed, so
                // " a " keeps its spaces.
                if ((value as String).isNotBlank()) delegate.emit(value)
            }
            8 -> {
                // valueOf needs the exact constant name, case included, and any other string
                // throws IllegalArgumentException, which ends collection.
                delegate.emit(AccountDialogType.valueOf(value as String))
            }
            9 -> {
                // This is exhaustive over both dialog types, and each one maps to its state with
                // the flag set to false.
                val finalObject = when (value as AccountDialogType) {
                    AccountDialogType.DeleteAccount -> DeleteAccountState(false)
                    AccountDialogType.SignOut -> SignOutState(false)
                }

                delegate.emit(finalObject)

            }
            10 -> {
                // Null input and an empty place name both fall back to the unknown-location
                // resource, while a place made only of spaces counts as non-empty and is shown as
                // it is.
                val uvIndex = value as FullUvIndex?
                val locationText: TextSource =
                    if (uvIndex != null && uvIndex.place.value.isNotEmpty()) FromString(uvIndex.place.value)
                    else TextResourceSource(R.string.uv_location_unknown)
                delegate.emit(LocationPlaceUi(locationText))
            }
            11 -> {
                // The cast applies before the comparison, so non-LocationState values throw. Only
                // LocationLoading and LocationFetched pass, and every other state is dropped.
                if (value as LocationState == LocationLoading || value is LocationFetched){
                    delegate.emit(value)
                }
            }
            12 -> {
                // Emits true only for LocationLoading and false for every other state.
                val finalResult = (value as LocationState) == LocationLoading
                delegate.emit(finalResult)
            }
            13 -> {
                    // Wraps whatever the reader returns for the selected-city key, without
                    // checking it.
                    val city = (value as PreferenceReader).read(CityPreferenceKeys.selectedCity)
                    delegate.emit( SelectedCity(city) )
            }
            14 -> {
                // Null or non-Int input throws at the cast.
                val result = ListenerHolder((value as Int))
                delegate.emit(result)
            }
            15 -> {
                    // There are three outcomes: null gives ReviewOwnershipUnavailable, a null
                    // reviewId gives NoReview, and a present id gives ReviewEdit with the isOwner
                    // flag.
                    val ownership = value as ReviewOwnership?
                    val finalResult = if (ownership == null) {
                        ReviewOwnershipUnavailable
                    } else {
                        val reviewId = ownership.reviewId
                        if (reviewId != null) ReviewEdit(reviewId, ownership.isOwner) else NoReview
                    }
                    delegate.emit(finalResult)
            }
            16 -> {
                // Never filters, so an empty list emits 0.
                delegate.emit((value as List<*>).size)
            }
            17 -> {
                val question = value as CommunityQuestions
                // Like and comment counts become item descriptors, and the last argument is always
                // false here.
                val result = QuestionInfoUi(
                    question.questionsId,
                    question.questionName,
                    question.image,
                    CommunityLikeUi(question.totalLikes.toItemDescriptor(), question.isLiked),
                    question.totalComments.toItemDescriptor(),
                    question.isFollowed,
                    false
                )
                delegate.emit(result)
            }
            18 -> {
                val identity = value as UserIdentity
                // The second field is true only when the identity is LoggedIn.
                val result = UserUi(identity.serverUserId, identity is LoggedIn)
                delegate.emit(result)
            }
            19 -> {
                delegate.emit((value as MessageType).toDestinationIcon())
            }
            20 -> {
                // Uses the same lazy PagingData mapping as step 6, but each chip goes through
                // removeIngredientInfo.
                val ingredientPagingData = (value as PagingData<IngredientChip>)
                    .map { ingredientChip ->
                       ingredientChip.removeIngredientInfo()
                    }
                delegate.emit(ingredientPagingData)
            }
            21 -> {
                // Non-ProductError values, null included, are dropped.
                if (value is ProductError) delegate.emit(value)
            }
            22 -> {
                // Values equal to LoadState.NONE are dropped, and null input throws at the cast.
                if (value as LoadState != LoadState.NONE) delegate.emit(value)
            }
            23 -> {
                // Applies the same rule as step 22, forwarding everything except NONE.
                if (value as LoadState != LoadState.NONE) delegate.emit(value)
            }
            24 -> {
                // Items with null text are removed, and the list is still emitted when that leaves
                // it empty.
                val list = (value as List<SkinHelperHistoryItem>)
                .filter { item -> item.text != null }
                delegate.emit(list)
            }
            25 -> {
                // Each step and advice string is wrapped in HtmlText, keeping its order.
                val finalState = (value as PeltaViaTips).let{ tips ->
                        StepsAndAdvicesState(
                            steps = tips.steps.map{ HtmlText(it) }.toImmutableList(),
                            advices = tips.advice.map{ HtmlText(it)}.toImmutableList(),
                        )
                    }
                delegate.emit(finalState)
            }
            26 -> {
                // isThread chooses ThreadStyle.THREAD, and otherwise ThreadTopicStyle.THREAD_TOPIC
                // is used for the conversion.
                val avatar = value as Avatar
                val communityMessageUi = avatar.toCommunityMessageUi(
                    style = if (avatar.isThread) ThreadStyle.THREAD else ThreadTopicStyle.THREAD_TOPIC
                )
                delegate.emit(communityMessageUi)
            }
            27 -> {
                // Wraps the message with the flag fixed to false.
                val result = ThreadTopicUi(value as CommunityMessageUi, false)
                delegate.emit(result)
            }
            28 ->{
                val identity = value as UserIdentity
                // Has the same shape as step 18 but builds a ThreadUserUi.
                val user = ThreadUserUi(identity.serverUserId, identity is LoggedIn)
                delegate.emit(user)

            }
            else -> delegate.emit((value as String).trim())
        }
    }

    // The same step under the names its compiled continuation frames re-enter it by (ResumeStateA/B call,
    // the flow3 frames process, SourceContinuation and LoaderContinuation invoke, ...).
    suspend fun call(value: Any?) = emit(value)

    /**
     * Like every alias here, this forwards to emit unchanged, so the step and casts chosen by
     * caseIndex apply whichever name is called.
     */
    suspend operator fun invoke(value: Any?) = emit(value)

    suspend fun process(value: Any?) = emit(value)

    suspend fun run(value: Any?) = emit(value)

    suspend fun resume(value: Any?) = emit(value)
}
