/*
 * Runs one of many suspendable jobs, chosen by the integer kind: drag-gesture setup, analytics
 * events, brand, ingredient and record storage, an ML Kit text-recognition bridge, a user-id save,
 * a subscription sync, or saving product analysis results. The constructor holds up to two
 * operands, first and second. invoke casts them, together with its own argument, to the types the
 * chosen job expects, so each kind must be paired with matching operands or a cast fails. Most
 * analytics jobs turn an input object into an analytics value through an exhaustive when and send
 * one event with a fixed name. Storage jobs convert remote or domain models into database entities
 * and hand them to a DAO in a single call. Two file-level helpers turn ingredient DTOs into
 * Ingredient models for the ingredient job.
 */
package app.animation

import analysis.AnalysisNote
import analysis.AnalysisSection
import analysis.IngredientRisk
import analysis.NoteType
import analysis.ProductAnalysis
import analysis.RiskLevel
import analytics.ActionValue
import analytics.AnalyzedMatchTypeValue
import analytics.Avatar10Value
import analytics.Avatar11Value
import analytics.Avatar12Value
import analytics.Avatar13Value
import analytics.Avatar14Value
import analytics.Avatar15Value
import analytics.Avatar16Value
import analytics.Avatar17Value
import analytics.Avatar1Value
import analytics.Avatar2Value
import analytics.Avatar3Value
import analytics.Avatar4Value
import analytics.Avatar5Value
import analytics.Avatar6Value
import analytics.Avatar7Value
import analytics.Avatar8Value
import analytics.Avatar9Value
import analytics.ComparedMatchTypeValue
import analytics.FifthHomeTransitionValue
import analytics.FifthSkinTypeValue
import analytics.FirstAccountOptionValue
import analytics.FirstExpandActionValue
import analytics.FirstGenderValue
import analytics.FirstHistoryTabValue
import analytics.FirstHomeTransitionValue
import analytics.FirstMysteryResultValue
import analytics.FirstNotFoundActionValue
import analytics.FirstPermissionResponseValue
import analytics.FirstPremiumStateValue
import analytics.FirstProfileSourceValue
import analytics.FirstQuestionSourceValue
import analytics.FirstRecognitionActionValue
import analytics.FirstScanSourceValue
import analytics.FirstSearchSourceValue
import analytics.FirstShakeResultValue
import analytics.FirstShowActionValue
import analytics.FirstSkinHelperSourceValue
import analytics.FirstSkinTypeValue
import analytics.FourthGenderValue
import analytics.FourthHomeTransitionValue
import analytics.FourthSkinTypeValue
import analytics.Gender
import analytics.ResultValue
import analytics.SecondAccountOptionValue
import analytics.SecondExpandActionValue
import analytics.SecondGenderValue
import analytics.SecondHistoryTabValue
import analytics.SecondHomeTransitionValue
import analytics.SecondMysteryResultValue
import analytics.SecondNotFoundActionValue
import analytics.SecondPermissionResponseValue
import analytics.SecondPremiumStateValue
import analytics.SecondProfileSourceValue
import analytics.SecondQuestionSourceValue
import analytics.SecondRecognitionActionValue
import analytics.SecondScanSourceValue
import analytics.SecondSearchSourceValue
import analytics.SecondShakeResultValue
import analytics.SecondShowActionValue
import analytics.SecondSkinHelperSourceValue
import analytics.SecondSkinTypeValue
import analytics.SelectionValue
import analytics.SeventhSkinTypeValue
import analytics.SixthHomeTransitionValue
import analytics.SixthSkinTypeValue
import analytics.SkinProfileInfo
import analytics.ThirdGenderValue
import analytics.ThirdHomeTransitionValue
import analytics.ThirdNotFoundActionValue
import analytics.ThirdQuestionSourceValue
import analytics.ThirdSearchSourceValue
import analytics.ThirdShowActionValue
import analytics.ThirdSkinTypeValue
import account.AccountOption
import account.FirstAccountOption
import account.SecondAccountOption
import android.graphics.BitmapFactory
import auth.UserId
import billing.PurchaseSync
import brand.Brand
import catalog.CatalogProduct
import catalog.ProductKind
import catalog.ReviewStatus
import category.BrandCategory
import com.google.mlkit.vision.common.InputImage
import common.SkinTypeModel
import comparison.ComparisonItem
import comparison.ProductComparison
import database.ProductMatch
import events.BasicEvent
import events.ExtendedEvent
import helper.FirstQuestionSource
import helper.FirstSkinHelperSource
import helper.QuestionSource
import helper.SecondQuestionSource
import helper.SecondSkinHelperSource
import helper.SkinHelperSource
import helper.ThirdQuestionSource
import history.FirstHistoryTab
import history.HistoryTab
import history.SecondHistoryTab
import home.FifthHomeTransition
import home.FirstHomeTransition
import home.FourthHomeTransition
import home.HomeTransition
import home.SecondHomeTransition
import home.SixthHomeTransition
import home.ThirdHomeTransition
import java.time.Instant
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import mappers.Mappers
import product3.Ingredient
import model.IngredientConcern
import model.IngredientTagModel
import mystery.ExpandAction
import mystery.FirstExpandAction
import mystery.FirstMysteryResult
import mystery.FirstPremiumState
import mystery.FirstShakeResult
import mystery.FirstShowAction
import mystery.MysteryOutcome
import mystery.SecondExpandAction
import mystery.SecondMysteryResult
import mystery.SecondPremiumState
import mystery.SecondShakeResult
import mystery.SecondShowAction
import mystery.ShakeResult
import mystery.ShowAction
import mystery.ThirdShowAction
import notification.FirstPermissionResponse
import notification.PermissionResponse
import notification.SecondPermissionResponse
import prefs.UserPreferences
import product.AdviceNote
import product.AnalyzedProduct
import product.BadNote
import product.ComparedProduct
import product.FullMatch
import product.NoMatch
import product.PartialMatch
import product.PerfectNote
import app.analytics.ProductResult
import product.ScannedProduct
import product.SubmittedProduct
import product.UndefinedNote
import product.WeakMatch
import profile.FifthSkinType
import profile.FirstProfileSource
import profile.FirstSkinType
import profile.FourthSkinType
import profile.SecondProfileSource
import profile.SecondSkinType
import profile.SeventhSkinType
import profile.SixthSkinType
import profile.SkinProfileState
import profile.ThirdSkinType
import rating.Rating
import relations.BrandCategoryCrossRef
import remote.ConcernType
import remote.IngredientDto
import repository.AnalyticsRepository
import app.tasks2.BrandRepository
import app.tasks2.IngredientRepository
import repository.ProductRepository
import repository.RecordRepository
import repository.ScanRepository
import repository.SessionRepository
import repository.UserRepository
import scan.FirstNotFoundAction
import scan.FirstRecognitionAction
import scan.FirstScanSource
import scan.NotFoundAction
import scan.RecognitionAction
import scan.ScanSource
import scan.SecondNotFoundAction
import scan.SecondRecognitionAction
import scan.SecondScanSource
import scan.ThirdNotFoundAction
import search.FirstSearchSource
import search.SearchSource
import search.SecondSearchSource
import search.ThirdSearchSource
import skin.SkinTypes
import skincare.SkinProductDto
import subscription.SubscriptionState
import user.Avatar
import user.SyncState

/**
 * Holds only the two operands and the kind selector, none of them mutable, so the same instance
 * can be invoked again and re-runs the selected job with the same operands.
 */
class SuspendTask(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int
) {
    /**
     * Leaves first null. That only suits kinds whose job never reads first: 0, 25 and 26 never
     * cast it, and kind 20 accepts a null id and returns null without touching the repository. Any
     * other kind fails its cast of first.
     */
    constructor(second: Any?, kind: Int) : this(null, second, kind)

    /** Runs the block selected by [kind]; [argument] is the receiver or parameter handed to the block. */
    suspend fun invoke(argument: Any?): Any? = when (kind) {
        // Only kinds 0 and 25 read argument; every other branch ignores it. invoke returns Unit
        // for jobs with no result, a Brand or null for kind 20, and the recognition task's result
        // for kind 22.
        0 -> handleDrag(argument as b3.l0_2, second as DragState)
        1 -> logHistoryTab(first as AnalyticsRepository, second as HistoryTab)
        2 -> logHomeTransition(first as AnalyticsRepository, second as HomeTransition)
        3 -> logManageAccount(first as AnalyticsRepository, second as AccountOption)
        4 -> logMysteryExpanded(first as AnalyticsRepository, second as ExpandAction)
        5 -> logMysteryResult(first as AnalyticsRepository, second as MysteryOutcome)
        6 -> logMysteryShow(first as AnalyticsRepository, second as ShowAction)
        7 -> logShakeResult(first as AnalyticsRepository, second as ShakeResult)
        8 -> logNotFoundAction(first as AnalyticsRepository, second as NotFoundAction)
        9 -> logManualSearch(first as AnalyticsRepository, second as SearchSource)
        // Kind 10 reverses the usual operand order: the product result comes in first and the
        // analytics repository in second.
        10 -> logSkinMatch(first as ProductResult, second as AnalyticsRepository)
        11 -> logIngredientLabel(first as AnalyticsRepository, second as ScannedProduct)
        12 -> logProductSubmission(first as AnalyticsRepository, second as SubmittedProduct)
        13 -> logNotificationPermission(first as AnalyticsRepository, second as PermissionResponse)
        14 -> logQuestion(first as AnalyticsRepository, second as QuestionSource)
        15 -> logProfilePicture(first as AnalyticsRepository, second as Avatar)
        16 -> logSkinHelper(first as AnalyticsRepository, second as SkinHelperSource)
        17 -> logPeltaViaProfile(first as AnalyticsRepository, second as SkinProfileState)
        18 -> logProductScan(first as AnalyticsRepository, second as ScanSource)
        19 -> logPhotoRecognition(first as AnalyticsRepository, second as RecognitionAction)
        20 -> loadBrand(first as Int?, second as BrandRepository)
        21 -> saveBrandCategories(first as Brand, second as BrandRepository)
        22 -> analyzeBitmap(first as String, second as ScanRepository)
        23 -> saveRecords(first as RecordRepository, second as ArrayList<*>)
        24 -> saveIngredients(first as IngredientRepository, second as ArrayList<*>)
        // Kind 25 takes the user id from argument rather than from first, so first is unused here.
        25 -> refreshOrder(argument as UserId, second as SessionRepository)
        // Kind 26 reads only second, so first may be anything, including null.
        26 -> syncOrderStatus(second as PurchaseSync)
        27 -> saveSkinProduct(first as ProductRepository, second as SkinProductDto)
        // Any kind outside 0 through 28, negative values included, falls through to the comparison
        // save. A wrong kind therefore shows up as a cast failure on its operands, not as an
        // unknown-kind error.
        28 -> saveAnalysisResults(first as ProductRepository, second as AnalyzedProduct)
        else -> saveProductComparison(first as ProductRepository, second as ComparedProduct)
    }

    /**
     * Builds five callbacks around the given state and passes them to DragGestureBlock in one
     * call. Nothing here waits for a gesture; the work happens inside the block that is handed to
     * d0.p_2.G.
     */
    private suspend fun handleDrag(scope: b3.l0_2, state: DragState) {
        // A new instance is created on every call and shared by the start, drag and release
        // callbacks, so all three work on the same object while the two state callbacks do not
        // receive it.
        val velocityTracker = c3.c_2()
        val onDragStart = DragStartCallback(0, state, velocityTracker)
        val onDrag = DragCallback(1, velocityTracker, state)
        // The same callback type is built twice, with selector 0 passed in the end position and
        // selector 1 in the cancel position of the block.
        val onDragEnd = DragStateCallback(state, 0)
        val onDragCancel = DragStateCallback(state, 1)
        val onRelease = DragEndCallback(0, velocityTracker, state)
        // The constructor arguments are positional and four of the callbacks share parameter
        // types, so a swapped pair would still compile. The trailing null fills the block's last
        // parameter.
        d0.p_2.G(DragGestureBlock(state, scope, onDragStart, onDrag, onDragEnd, onDragCancel, onRelease, null))
    }

    /**
     * Maps the tab to its analytics value and records a History Tab event under the key tap. A
     * HistoryTab value other than the two listed throws NoWhenBranchMatchedException before
     * anything is tracked. The same rule holds for every exhaustive when in the logging jobs
     * below.
     */
    private fun logHistoryTab(logger: AnalyticsRepository, tab: HistoryTab) {
        val historyScreenTab: SelectionValue = when (tab) {
            FirstHistoryTab -> FirstHistoryTabValue
            SecondHistoryTab -> SecondHistoryTabValue
            else -> throw NoWhenBranchMatchedException()
        }
        logger.historyAnalytics.tracker.track(
            BasicEvent("Screen: History Tab", mapOf("tap" to historyScreenTab.value))
        )
    }

    /**
     * Six transitions map one to one onto their analytics values. The chosen value's string goes
     * to the home tracker under tap.
     */
    private fun logHomeTransition(logger: AnalyticsRepository, transition: HomeTransition) {
        val homeTransition: ActionValue = when (transition) {
            ThirdHomeTransition -> ThirdHomeTransitionValue
            FourthHomeTransition -> FourthHomeTransitionValue
            FifthHomeTransition -> FifthHomeTransitionValue
            FirstHomeTransition -> FirstHomeTransitionValue
            SixthHomeTransition -> SixthHomeTransitionValue
            SecondHomeTransition -> SecondHomeTransitionValue
            else -> throw NoWhenBranchMatchedException()
        }
        logger.homeAnalytics.tracker.track(
            BasicEvent("Screen: Main Screen", mapOf("tap" to homeTransition.value))
        )
    }

    /**
     * Account options are reported as an ExtendedEvent on the account tracker, unlike the history
     * and home taps, which use BasicEvent.
     */
    private fun logManageAccount(logger: AnalyticsRepository, option: AccountOption) {
        val selection: SelectionValue = when (option) {
            FirstAccountOption -> FirstAccountOptionValue
            SecondAccountOption -> SecondAccountOptionValue
            else -> throw NoWhenBranchMatchedException()
        }
        logger.accountAnalytics.tracker.track(
            ExtendedEvent("Screen: Manage Account", mapOf("tap" to selection.value))
        )
    }

    /**
     * Reports whether the mystery view was expanded through one of two actions, on the mystery
     * tracker under the key action.
     */
    private fun logMysteryExpanded(logger: AnalyticsRepository, expandAction: ExpandAction) {
        val action: ActionValue = when (expandAction) {
            FirstExpandAction -> FirstExpandActionValue
            SecondExpandAction -> SecondExpandActionValue
            else -> throw NoWhenBranchMatchedException()
        }
        logger.mysteryAnalytics.tracker.track(
            BasicEvent("Screen: Mystery expanded", mapOf("action" to action.value))
        )
    }

    /**
     * Builds one event from three fields of the outcome. The result and the premium state are each
     * mapped, and productId is passed through unchanged. Both mappings run before tracking, so an
     * unknown value in either one aborts the whole event.
     */
    private fun logMysteryResult(logger: AnalyticsRepository, outcome: MysteryOutcome) {
        val result: ResultValue = when (outcome.result) {
            FirstMysteryResult -> FirstMysteryResultValue
            SecondMysteryResult -> SecondMysteryResultValue
            else -> throw NoWhenBranchMatchedException()
        }
        val productId = outcome.productId
        val premium: ActionValue = when (outcome.premium) {
            FirstPremiumState -> FirstPremiumStateValue
            SecondPremiumState -> SecondPremiumStateValue
            else -> throw NoWhenBranchMatchedException()
        }
        logger.mysteryAnalytics.tracker.track(
            BasicEvent(
                "Screen: Mystery Product result",
                mapOf("result" to result.value, "product_ID" to productId, "premium" to premium.value)
            )
        )
    }

    /**
     * Three show actions are accepted; the chosen value's string is sent under action.
     */
    private fun logMysteryShow(logger: AnalyticsRepository, showAction: ShowAction) {
        val action: SelectionValue = when (showAction) {
            FirstShowAction -> FirstShowActionValue
            SecondShowAction -> SecondShowActionValue
            ThirdShowAction -> ThirdShowActionValue
            else -> throw NoWhenBranchMatchedException()
        }
        logger.mysteryAnalytics.tracker.track(
            BasicEvent("Screen: Mystery Product show", mapOf("action" to action.value))
        )
    }

    /**
     * Shake outcomes share the mystery tracker with the other mystery events but use their own
     * event name and the key result.
     */
    private fun logShakeResult(logger: AnalyticsRepository, shakeResult: ShakeResult) {
        val result: ResultValue = when (shakeResult) {
            FirstShakeResult -> FirstShakeResultValue
            SecondShakeResult -> SecondShakeResultValue
            else -> throw NoWhenBranchMatchedException()
        }
        logger.mysteryAnalytics.tracker.track(
            BasicEvent("Screen: Shake phone result", mapOf("result" to result.value))
        )
    }

    /**
     * Reports which button was used when no product was found, as the event No_photo with the key
     * buttons on the scan tracker.
     */
    private fun logNotFoundAction(logger: AnalyticsRepository, notFoundAction: NotFoundAction) {
        val notFoundButtonAction: ActionValue = when (notFoundAction) {
            FirstNotFoundAction -> FirstNotFoundActionValue
            SecondNotFoundAction -> SecondNotFoundActionValue
            ThirdNotFoundAction -> ThirdNotFoundActionValue
            else -> throw NoWhenBranchMatchedException()
        }
        logger.scanAnalytics.tracker.track(
            ExtendedEvent("No_photo", mapOf("buttons" to notFoundButtonAction.value))
        )
    }

    /**
     * The search source becomes the source property of a Manual Search event on the search
     * tracker.
     */
    private fun logManualSearch(logger: AnalyticsRepository, searchSource: SearchSource) {
        val type: SelectionValue = when (searchSource) {
            SecondSearchSource -> SecondSearchSourceValue
            ThirdSearchSource -> ThirdSearchSourceValue
            FirstSearchSource -> FirstSearchSourceValue
            else -> throw NoWhenBranchMatchedException()
        }
        logger.searchAnalytics.tracker.track(
            BasicEvent("Screen: Manual Search", mapOf("source" to type.value))
        )
    }

    /**
     * Reports a skin-match level only for analyzed or compared products; any other ProductResult
     * returns without an event. The level is sent as a string: FullMatch gives "0", PartialMatch
     * "1", WeakMatch "2" and NoMatch Int.MAX_VALUE, that is "2147483647".
     */
    private fun logSkinMatch(result: ProductResult, logger: AnalyticsRepository) {
        val productMatch: ProductMatch
        // An AnalyzedProduct carries its match in summary.skinMatch, while a ComparedProduct
        // carries it directly. The match type records which of the two the event came from.
        if (result is AnalyzedProduct) {
            val level = when (result.summary.skinMatch) {
                FullMatch -> 0
                PartialMatch -> 1
                WeakMatch -> 2
                NoMatch -> Int.MAX_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
            productMatch = ProductMatch(result.id, level.toString(), AnalyzedMatchTypeValue)
        } else {
            // Tested only after the AnalyzedProduct check fails, so a value of both types would be
            // logged as analyzed.
            if (result !is ComparedProduct) {
                return
            }
            val level = when (result.skinMatch) {
                FullMatch -> 0
                PartialMatch -> 1
                WeakMatch -> 2
                NoMatch -> Int.MAX_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
            productMatch = ProductMatch(result.id, level.toString(), ComparedMatchTypeValue)
        }
        logger.productAnalytics.tracker.track(
            ExtendedEvent(
                "Screen: Skin match",
                mapOf(
                    "product_id" to productMatch.productId,
                    "match_result" to productMatch.matchResult,
                    "match_type" to productMatch.matchType.value
                )
            )
        )
    }

    /**
     * Takes product id, brand, category and score from SkinTypeModel.productResultOf, called with
     * null as its second argument, and sends them on the product tracker.
     */
    private fun logIngredientLabel(logger: AnalyticsRepository, scannedProduct: ScannedProduct) {
        val productResult = SkinTypeModel.productResultOf(scannedProduct, null)
        val properties = mutableMapOf<String, Any?>(
            "product_id" to productResult.productId,
            "brand" to productResult.brand,
            "category" to productResult.category
        )
        val score = productResult.score
        // The key depends on the score kind. An intermittent score with value 7 is sent as
        // "intermittent score" = 7, and any other score as "safety score" = 7. With no score,
        // neither key is present.
        if (score != null) {
            properties[if (score.isIntermittent) "intermittent score" else "safety score"] = score.value
        }
        logger.productAnalytics.tracker.track(ExtendedEvent("Screen: Ingredient label", properties))
    }

    /**
     * Sends the submitted product's brand, name, gender and categories as one finish event on the
     * submission tracker.
     */
    private fun logProductSubmission(logger: AnalyticsRepository, submittedProduct: SubmittedProduct) {
        val brandName = submittedProduct.brand
        val productName = submittedProduct.name
        // Gender is chosen by ordinal position, so reordering the gender enum changes what is
        // reported, and ordinals past 3 throw. The Gender object itself goes into the map, not a
        // .value string as in the other properties.
        val gender: Gender = when (submittedProduct.gender.ordinal) {
            0 -> FirstGenderValue
            1 -> SecondGenderValue
            2 -> ThirdGenderValue
            3 -> FourthGenderValue
            else -> throw NoWhenBranchMatchedException()
        }
        val categories = submittedProduct.categories.map { it.name }
        val properties = mutableMapOf<String, Any?>(
            "brand_name" to brandName,
            "product_name" to productName,
            "gender" to gender
        )
        // The first category is the main one, the rest are numbered sub-categories.
        val categoryProperties = LinkedHashMap<String, String>()
        // For categories Face, Serum and Night this yields main_category = Face, sub_category_1 =
        // Serum and sub_category_2 = Night. Numbering starts at 1 for the first sub-category, and
        // an empty list adds no category keys.
        categories.forEachIndexed { index, category ->
            if (index == 0) {
                categoryProperties["main_category"] = category
            } else {
                categoryProperties["sub_category_$index"] = category
            }
        }
        // The category keys are copied after the fixed fields. None of them can equal brand_name,
        // product_name or gender, so no earlier entry is overwritten.
        for ((key, value) in categoryProperties) {
            properties[key] = value
        }
        // toMap hands the event a separate read-only copy, so later changes to properties would
        // not reach it.
        logger.submissionAnalytics.tracker.track(ExtendedEvent("SP:Add product finish", properties.toMap()))
    }

    /**
     * Reports the answer to the notification permission prompt under response, on the submission
     * tracker rather than a notification-specific one.
     */
    private fun logNotificationPermission(logger: AnalyticsRepository, response: PermissionResponse) {
        val permissionRequest: ResultValue = when (response) {
            FirstPermissionResponse -> FirstPermissionResponseValue
            SecondPermissionResponse -> SecondPermissionResponseValue
            else -> throw NoWhenBranchMatchedException()
        }
        logger.submissionAnalytics.tracker.track(
            ExtendedEvent("SP:Notification permission", mapOf("response" to permissionRequest.value))
        )
    }

    /**
     * Question sources go to the skin helper tracker as a Question event with the key type.
     */
    private fun logQuestion(logger: AnalyticsRepository, questionSource: QuestionSource) {
        val questionSourceAnalytic: SelectionValue = when (questionSource) {
            FirstQuestionSource -> FirstQuestionSourceValue
            SecondQuestionSource -> SecondQuestionSourceValue
            ThirdQuestionSource -> ThirdQuestionSourceValue
            else -> throw NoWhenBranchMatchedException()
        }
        logger.skinHelperAnalytics.tracker.track(
            ExtendedEvent("Question", mapOf("type" to questionSourceAnalytic.value))
        )
    }

    /**
     * Avatars are chosen by ordinal, offset by one from the value names: ordinal 0 gives
     * Avatar1Value and ordinal 4 gives Avatar5Value. Ordinals 0 through 16 are covered, and
     * anything higher throws.
     */
    private fun logProfilePicture(logger: AnalyticsRepository, avatar: Avatar) {
        val avatarValue: ResultValue = when (avatar.ordinal) {
            0 -> Avatar1Value
            1 -> Avatar2Value
            2 -> Avatar3Value
            3 -> Avatar4Value
            4 -> Avatar5Value
            5 -> Avatar6Value
            6 -> Avatar7Value
            7 -> Avatar8Value
            8 -> Avatar9Value
            9 -> Avatar10Value
            10 -> Avatar11Value
            11 -> Avatar12Value
            12 -> Avatar13Value
            13 -> Avatar14Value
            14 -> Avatar15Value
            15 -> Avatar16Value
            16 -> Avatar17Value
            else -> throw NoWhenBranchMatchedException()
        }
        logger.accountAnalytics.tracker.track(
            ExtendedEvent("Set profile picture", mapOf("avatar" to avatarValue.value))
        )
    }

    /**
     * Two helper sources are reported as a Skin Helper screen event under source.
     */
    private fun logSkinHelper(logger: AnalyticsRepository, helperSource: SkinHelperSource) {
        val skinHelperFromAnalytic: ActionValue = when (helperSource) {
            SecondSkinHelperSource -> SecondSkinHelperSourceValue
            FirstSkinHelperSource -> FirstSkinHelperSourceValue
            else -> throw NoWhenBranchMatchedException()
        }
        logger.skinHelperAnalytics.tracker.track(
            ExtendedEvent("Screen: Skin Helper", mapOf("source" to skinHelperFromAnalytic.value))
        )
    }

    /**
     * Builds a SkinProfileInfo summary and passes it to the profile analytics' logSkinProfile,
     * rather than tracking a plain event map.
     */
    private fun logPeltaViaProfile(logger: AnalyticsRepository, state: SkinProfileState) {
        // The source is fixed to SecondProfileSource, so the when below always yields
        // SecondProfileSourceValue on this path.
        val peltaViaProfileFrom: Any = SecondProfileSource
        // stepIndex is zero-based and one is added, so index 2 is reported as step 3.
        val step = state.details.stepIndex + 1
        val source: ActionValue = when (peltaViaProfileFrom) {
            FirstProfileSource -> FirstProfileSourceValue
            SecondProfileSource -> SecondProfileSourceValue
            else -> throw NoWhenBranchMatchedException()
        }
        // SkinTypes.fromId resolves the stored id. Only the seven listed types map to a value, and
        // anything else it yields throws.
        val skinType: ResultValue = when (SkinTypes.fromId(state.details.skinTypeId)) {
            FirstSkinType -> FirstSkinTypeValue
            SecondSkinType -> SecondSkinTypeValue
            ThirdSkinType -> ThirdSkinTypeValue
            FourthSkinType -> FourthSkinTypeValue
            FifthSkinType -> FifthSkinTypeValue
            SixthSkinType -> SixthSkinTypeValue
            SeventhSkinType -> SeventhSkinTypeValue
            else -> throw NoWhenBranchMatchedException()
        }
        // Only concerns flagged as selected contribute their ids, in list order. With none
        // selected, an empty list is sent.
        val concernIds = state.concerns.filter { it.isSelected }.map { it.concern.id }
        logger.profileAnalytics.logSkinProfile(SkinProfileInfo(step, source, skinType, concernIds))
    }

    /**
     * Maps one of two scan sources and sends it as the source property of a Product scan event on
     * the scan tracker.
     */
    private fun logProductScan(logger: AnalyticsRepository, scanSource: ScanSource) {
        val source: ResultValue = when (scanSource) {
            FirstScanSource -> FirstScanSourceValue
            SecondScanSource -> SecondScanSourceValue
            else -> throw NoWhenBranchMatchedException()
        }
        logger.scanAnalytics.tracker.track(
            ExtendedEvent("Screen: Product scan", mapOf("source" to source.value))
        )
    }

    /**
     * Reports which of two actions was taken on the photo recognition screen, under the key
     * action.
     */
    private fun logPhotoRecognition(logger: AnalyticsRepository, recognitionAction: RecognitionAction) {
        val type: ActionValue = when (recognitionAction) {
            FirstRecognitionAction -> FirstRecognitionActionValue
            SecondRecognitionAction -> SecondRecognitionActionValue
            else -> throw NoWhenBranchMatchedException()
        }
        logger.scanAnalytics.tracker.track(
            ExtendedEvent("Screen: photo_recognition", mapOf("action" to type.value))
        )
    }

    /**
     * Returns null both for a null id and for an id with no stored brand, so callers cannot tell
     * those two cases apart.
     */
    private suspend fun loadBrand(brandId: Int?, brandRepository: BrandRepository): Brand? {
        if (brandId == null) {
            return null
        }
        val brandDao = brandRepository.brandSource.brandDao
        // The DAO returns the brand together with its categories; a missing row ends the lookup
        // with null instead of an exception.
        val stored = brandDao.getBrandWithCategories(brandId) ?: return null
        // Each stored category is copied field by field (id, name, icon URL, parent id) into a
        // BrandCategory, which keeps the category hierarchy through parentId.
        val categories = stored.categories.map { category ->
            BrandCategory(category.id, category.name, category.iconUrl, category.parentId)
        }
        return Brand(stored.brand.id, categories)
    }

    /**
     * Links the brand to each of its categories through cross-reference rows. For brand 5 with
     * categories 2 and 9, the rows (5, 2) and (5, 9) are inserted. An empty list skips the DAO
     * call.
     */
    private suspend fun saveBrandCategories(brand: Brand, brandRepository: BrandRepository) {
        val categories = brand.categories
        if (categories.isNotEmpty()) {
            val crossRefs = categories.map { BrandCategoryCrossRef(brand.id, it.id) }
            brandRepository.brandSource.brandDao.insertBrandCategories(crossRefs)
        }
    }

    /**
     * Decodes an image file, starts recognition on it and suspends until the recognition task
     * finishes.
     */
    private suspend fun analyzeBitmap(imagePath: String, scanRepository: ScanRepository): Any? {
        // decodeFile returns null when the path cannot be decoded, and the !! below then throws
        // NullPointerException before recognition starts.
        val bitmap = BitmapFactory.decodeFile(imagePath)
        val recognitionClient = scanRepository.recognitionClient
        // A rotation of 0 degrees is given, so the image is analysed in the orientation it was
        // decoded in.
        val mlImage = InputImage.fromBitmap(bitmap!!, 0)
        // The recognizer is cast to a concrete type before q is called on it; a recognizer of any
        // other type fails the cast.
        val task = (recognitionClient.recognizer as o70.e_2).q(mlImage)
        // The coroutine resumes with the task's result on success, with its exception on failure,
        // and is cancelled if the task is cancelled.
        return suspendCancellableCoroutine { continuation ->
            task.addOnSuccessListener { result -> continuation.resume(result) }
                .addOnCanceledListener { continuation.cancel() }
                .addOnFailureListener { error -> continuation.resumeWithException(error) }
        }
    }

    /**
     * Converts the whole list through Mappers in one batch, then hands all entities to
     * replaceRecords in a single call.
     */
    private suspend fun saveRecords(recordRepository: RecordRepository, records: ArrayList<*>) {
        val entities = Mappers.toRecordEntities(records)
        recordRepository.recordCache.recordDao.replaceRecords(entities)
    }

    /**
     * Each element must be an IngredientDto or the cast inside map throws, before anything is
     * inserted. The converted list then goes to the DAO in one call.
     */
    private suspend fun saveIngredients(ingredientRepository: IngredientRepository, records: ArrayList<*>) {
        val dataSource = ingredientRepository.dataSource
        val ingredients = records.map { ingredientFromEntity(it as IngredientDto) }
        dataSource.ingredientDao.insertIngredients(ingredients)
    }

    /**
     * Stores the raw value of the user id in the preferences. The preferences object must be a
     * UserPreferences or the cast fails.
     */
    private suspend fun refreshOrder(uid: UserId, pRepo: SessionRepository) {
        val preferences = pRepo.settingsSource.preferences as UserPreferences
        preferences.saveUserId(uid.value)
    }

    /**
     * Resolves the current subscription state and hands it to the state collector. It requires a
     * synced user, then fetches the subscription and publishes it if present. Otherwise it
     * confirms the latest order, fetches again and publishes that result, falling back to a
     * placeholder state when nothing is found.
     */
    private suspend fun syncOrderStatus(orderRepository: PurchaseSync) {
        val user = (orderRepository.userSource as UserRepository).getCurrentUser()
        // A missing user and a NOT_SYNC user both stop the sync with IllegalStateException before
        // any fetch.
        if (user == null || user.syncState() == SyncState.NOT_SYNC) {
            throw IllegalStateException("User not found or has not been synced")
        }
        val subscriptionSource = orderRepository.subscriptionSource
        val stateCollector = orderRepository.stateCollector

        // fetchSubscription returns a Result. On failure, the sync-failed callback runs on the
        // logger's dispatcher and the original exception is then rethrown; withContext waits for
        // that call to finish first.
        val firstResult = subscriptionSource.fetchSubscription()
        val firstError = firstResult.exceptionOrNull()
        if (firstError != null) {
            val logger = orderRepository.eventLogger as AnalyticsRepository
            withContext(logger.dispatcher) { logger.onSubscriptionSyncFailed() }
            throw firstError
        }
        val subscription = firstResult.getOrNull()
        // An existing subscription is mapped and published immediately, and no order lookup
        // happens.
        if (subscription != null) {
            stateCollector.S(Mappers.toSubscriptionState(subscription))
            return
        }

        val order = orderRepository.orderSource.getLatestOrder()
        if (order == null) {
            // With no subscription and no stored order, a placeholder is published whose first
            // argument is false and whose instant is now plus 300 seconds, five minutes ahead.
            stateCollector.S(SubscriptionState(false, null, Instant.now().plusSeconds(300L), null))
            return
        }
        // An order without an id stops the sync with IllegalStateException. The purchase token is
        // passed on as it is.
        val orderId = order.orderId ?: throw IllegalStateException("Order id is null")
        // getOrThrow rethrows a failed confirmation, so the second fetch only runs after the order
        // has been confirmed.
        orderRepository.confirmOrder(orderId, order.purchaseToken).getOrThrow()

        // The second fetch repeats the first one's error handling, so a failure at either point is
        // reported and rethrown the same way.
        val secondResult = subscriptionSource.fetchSubscription()
        val secondError = secondResult.exceptionOrNull()
        if (secondError != null) {
            val logger = orderRepository.eventLogger as AnalyticsRepository
            withContext(logger.dispatcher) { logger.onSubscriptionSyncFailed() }
            throw secondError
        }
        val confirmed = secondResult.getOrNull()
        if (confirmed != null) {
            stateCollector.S(Mappers.toSubscriptionState(confirmed))
            return
        }
        // Reached when the order was confirmed but no subscription came back; the same five-minute
        // placeholder is published.
        stateCollector.S(SubscriptionState(false, null, Instant.now().plusSeconds(300L), null))
    }

    /**
     * Saves one skin product from the remote DTO as a catalog entry.
     */
    private suspend fun saveSkinProduct(orderRepository: ProductRepository, skin: SkinProductDto) {
        val images = skin.images
        // Arguments are positional. Id, brand, name, both image URLs and rating come from the DTO,
        // the review status is APPROVED and the kind is SKIN. The remaining slots are fixed null,
        // empty-string or false values.
        val catalogProduct = CatalogProduct(
            skin.id,
            null,
            skin.brand,
            skin.name,
            null,
            "",
            null,
            ReviewStatus.APPROVED,
            images.imageUrl,
            images.thumbnailUrl,
            false,
            null,
            null,
            ProductKind.SKIN,
            skin.rating
        )
        // The product is wrapped in a one-element list because saveProducts takes a list.
        orderRepository.store.saveProducts(listOf(catalogProduct))
    }

    /**
     * Splits an analyzed product into a summary row, one row per section and one row per
     * ingredient, then saves all three together.
     */
    private suspend fun saveAnalysisResults(orderRepository: ProductRepository, foundProduct: AnalyzedProduct) {
        val store = orderRepository.store
        val summary = foundProduct.summary
        // Each note kind maps to a NoteType and keeps its text. An unlisted kind throws, and
        // nothing is saved.
        val notes = summary.notes.map { note ->
            val type = when (note.kind) {
                AdviceNote -> NoteType.ADVICE
                BadNote -> NoteType.BAD
                PerfectNote -> NoteType.PERFECT
                UndefinedNote -> NoteType.UNDEFINED
                else -> throw NoWhenBranchMatchedException()
            }
            AnalysisNote(type, note.text)
        }
        val analysis = ProductAnalysis(foundProduct.id, Mappers.toRating(summary.skinMatch), summary.description, notes)
        val productId = foundProduct.id
        val sections = foundProduct.sections.map { section ->
            val skinMatch = section.skinMatch
            // A section without its own skin match is stored as UNSUPPORTED rather than failing.
            val rating = if (skinMatch != null) Mappers.toRating(skinMatch) else Rating.UNSUPPORTED
            AnalysisSection(productId, section.id, section.title, rating)
        }
        // Every item of every section becomes one IngredientRisk carrying its section id and the
        // product id, and flatten merges the per-section lists. For example, sections with 3 and 2
        // items give 5 risks.
        val risks = foundProduct.sections.map { section ->
            section.items.map { item ->
                val level = when (item.risk.ordinal) {
                    0 -> RiskLevel.HAZARDOUS
                    1 -> RiskLevel.MODERATE_RISK
                    2 -> RiskLevel.LOW_RISK
                    3 -> RiskLevel.NO_RISK
                    4 -> RiskLevel.ANALYZING
                    else -> throw NoWhenBranchMatchedException()
                }
                IngredientRisk(item.id, section.id, productId, item.name, item.position, level)
            }
        }.flatten()
        // Summary, sections and risks are passed in one DAO call, so they are written together
        // instead of in three separate writes.
        store.analysisDao.saveAnalysis(analysis, sections, risks)
    }

    /**
     * Stores a compared product's overall rating and one row per compared item.
     */
    private suspend fun saveProductComparison(orderRepository: ProductRepository, comparedProduct: ComparedProduct) {
        val store = orderRepository.store
        val comparison = ProductComparison(
            comparedProduct.id,
            comparedProduct.name,
            Mappers.toRating(comparedProduct.skinMatch)
        )
        val productId = comparedProduct.id
        // Each item row repeats the parent product id so it can be linked back to the comparison.
        val items = comparedProduct.items.map { item ->
            ComparisonItem(productId, item.id, item.name, Mappers.toRating(item.skinMatch), item.note)
        }
        store.analysisDao.saveComparison(comparison, items)
    }

}

/**
 * Maps a concern type to the local concern enum by ordinal. Positions 0 through 6 map in order to
 * the seven constants below, and any higher position throws, so reordering ConcernType changes the
 * result silently.
 */
private fun mapCarcinogen(value: ConcernType): IngredientConcern {
    return when (value.ordinal) {
        0 -> IngredientConcern.QUESTIONABLE_CARCINOGEN
        1 -> IngredientConcern.POTENTIAL_CARCINOGEN
        2 -> IngredientConcern.POTENTIAL_ALLERGEN
        3 -> IngredientConcern.ALLERGEN
        4 -> IngredientConcern.POTENTIAL_ENDOCRINE_DISRUPTOR
        5 -> IngredientConcern.ENDOCRINE_DISRUPTOR
        6 -> IngredientConcern.HARMFUL_IN_HIGH_CONCENTRATION
        else -> throw NoWhenBranchMatchedException()
    }
}

private fun ingredientFromEntity(ingredient: IngredientDto): Ingredient {
    // The safe calls keep null tags or concerns as null instead of turning them into empty lists,
    // so the Ingredient can tell absent data apart from an empty list.
    val tags = ingredient.tags?.map { IngredientTagModel(it.value) }
    val concerns = ingredient.concerns?.map { mapCarcinogen(it) }
    return Ingredient(
        ingredient.id,
        ingredient.name,
        ingredient.score,
        ingredient.hazardLevel,
        ingredient.description,
        ingredient.function,
        tags,
        concerns
    )
}
