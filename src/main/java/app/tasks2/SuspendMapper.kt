/*
 * Maps one input value to one result per call, and the caseId fixed at construction picks which of
 * 30 bodies runs. The bodies convert between DTO, domain and UI models for brands, categories,
 * reviews and community content, test responses and states to a Boolean, or log a tag and flush
 * the log. invoke calls create, which builds a fresh SuspendMapper with the same caseId and stores
 * the argument in its input field, and then runs invokeSuspend on that copy with a successful Unit
 * result. invokeSuspend reads only caseId and input, and no body suspends, so each call finishes
 * in one pass and never touches the instance invoke was called on.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION")
package app.tasks2

import android.util.Log
import app.bridge.LoadedReview
import app.brand.BrandFilter
import app.brand.BrandIdSubstringFilter
import app.brand.BrandSearchSubstring
import app.brand.LetterBrandFilter
import app.category.CategorySearchSubstringUi
import app.category.CategoryUi
import app.chain.ChainItem
import app.chat.model.SkinHelperModel
import kotlinx.collections.immutable.toPersistentList
import app.community6.CommunityLikeUi
import app.community6.CommunityMessageItemUi
import app.community6.CommunityMessageUi
import app.community6.CommunityQuestionInfoUi
import app.community6.CommunityQuestionLoaded
import app.community6.CommunityQuestionUi
import app.community6.CommunityTextMessageUi
import app.community6.CommunityTopicUi
import app.community6.HiddenStyle
import app.community6.UiUtils
import app.content2.IdFormatter
import app.community6.NoCommunityMessageUi
import app.content.ContentBody
import app.content2.CommunityQuestions
import app.content2.IngredientItem
import app.content2.QuestionId
import app.coroutines.ServiceState
import app.datastore.DataStoreEmpty
import app.datastore.DataStoreResult
import app.debug.flushLog
import app.dispatch4.AppHelpers
import app.dispatch4.toItemType
import app.domain.toDomainIngredient
import app.domain.toDomainProduct
import app.dto.BrandFilterDto
import app.dto.BrandIdSubstringFilterDto
import app.dto.CategoryDto
import app.dto.LetterBrandFilterDto
import app.format.formatName
import app.lifecycle.LifecycleState
import app.logging.LogSink
import app.mapper.toTextSource
import app.mapper.toUi
import app.model2.toNodeChain
import app.product.ProductBase
import app.product.ProductLeaf
import app.productreview.ListItem
import app.productreview.MetricsUi
import app.productreview.ProductUi
import app.productreview.Review
import app.productreview.ReviewGroup
import app.productreview.ReviewTextUi
import app.productreview.SeeOriginalState
import app.productreview.SeeTranslationState
import app.productreview.UserUi
import app.review.CollapsedState
import app.review.ExpandedState
import app.review.MyReviewItem
import app.review.ProductWithMetrics
import app.review.ReviewLanguage
import app.review.ReviewSummary
import app.review.SeeOriginal
import app.review.UserReview
import app.search.brand.Brand
import app.search.brand.BrandSearchSubstringUi
import app.search.brand.Letter
import app.text2.FromResourceFormat
import app.text2.FromString
import app.text2.TextResourceSource
import app.ui.common2.toItemDescriptor
import app.user.UserAvatar
import community.anchored.CommunityDiscussionMessageWithAnchorEntity
import community.anchored.CommunityPopularQuestionWithAnchorEntity
import community.anchored.CommunitySavedQuestionWithAnchorEntity
import community.anchored.CommunityThreadMessageWithAnchorEntity
import community.anchored.CommunityTopicQuestionWithAnchorEntity
import community.anchored.CommunityTopicWithAnchorEntity
import continuation.Continuation2
import coroutine3.SuspendLambda
import http.attributes.CallAttributes
import http.client.HttpResponse
import http.status.HttpStatus
import ingredient.match.LoadState
import product.ui.ProductImageUi
import product.ui.SimpleProductItemUi
import product3.Category
import product3.ProductCategory
import product3.ProductCategorySearchSubstring

// Several suspend lambda bodies sharing one class; caseId selects the body.
@Suppress("UNCHECKED_CAST")
internal class SuspendMapper(arity: Int, completion: Continuation2<Any?>?, val caseId: Int) : SuspendLambda(arity, completion), Function2<Any?, Continuation2<Any?>, Any?> {
    /**
     * Each branch casts p1 to the type its body expects before calling create, so a wrong argument
     * type throws ClassCastException here, before any body runs. Every case except 19 returns
     * whatever invokeSuspend returns.
     */
    override fun invoke(p1: Any?, p2: Continuation2<Any?>): Any? = when (caseId) {
        0 -> (create(p1 as ProductBase, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
        1 -> (create(p1 as ProductLeaf, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
        2 -> (create(p1 as ChainItem, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
        3 -> (create(p1 as CommunityQuestions, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
        // The star projection accepts a DataStoreResult with any payload type, because case 4 only
        // tests which subtype it is.
        4 -> (create(p1 as DataStoreResult<*>, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
        5 -> (create(p1 as ReviewSummary, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
        6 -> (create(p1 as CommunityQuestions, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
        // The nullable cast lets a null argument through, and case 7 maps that null to false
        // instead of throwing.
        7 -> (create(p1 as ContentBody?, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
        8 -> (create(p1 as BrandFilter, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
        9 -> (create(p1 as BrandFilterDto, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
        10 -> (create(p1 as ServiceState, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
        11 -> (create(p1 as HttpResponse, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
        12 -> (create(p1 as CommunityTopicQuestionWithAnchorEntity, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
        13 -> (create(p1 as CommunityPopularQuestionWithAnchorEntity, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
        14 -> (create(
            p1 as CommunitySavedQuestionWithAnchorEntity,
            p2
        ) as SuspendMapper).invokeSuspend(Result.success(Unit))

        15 -> (create(p1 as CommunityTopicWithAnchorEntity, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
        16 -> (create(
            p1 as CommunityDiscussionMessageWithAnchorEntity,
            p2
        ) as SuspendMapper).invokeSuspend(Result.success(Unit))

        17 -> (create(
            p1 as CommunityThreadMessageWithAnchorEntity,
            p2
        ) as SuspendMapper).invokeSuspend(Result.success(Unit))

        18 -> (create(p1 as SkinHelperModel, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
        // Case 19 throws away the body's return value and always yields null, but the body still
        // runs, so its ClassCastException still reaches the caller.
        19 -> {
            (create(p1 as HttpResponse, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
            null
        }

        20 -> (create(p1 as CategoryDto, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
        // At runtime this cast only checks that p1 is a Map, so key and value types are not
        // verified and only case 21's toString relies on them.
        21 -> (create(p1 as Map<String, Any?>, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
        22 -> (create(
            p1 as IngredientItem,
            p2
        ) as SuspendMapper).invokeSuspend(Result.success(Unit))

        23 -> (create(p1 as MyReviewItem, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
        24 -> (create(p1 as String, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
        25 -> (create(p1 as LoadState, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
        // p1 must be a boxed Long, so an Int argument fails this cast even when the number would
        // fit.
        26 -> (create(p1 as Long, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
        27 -> (create(p1 as CommunityMessageItemUi, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
        28 -> (create(p1 as ProductCategory, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
        else -> (create(p1 as LifecycleState, p2) as SuspendMapper).invokeSuspend(Result.success(Unit))
    }

/**
 * Set only by create on the new copy, and read by every invokeSuspend body. On an instance that
 * create did not produce it stays null, so most bodies would throw at their cast, while case 7
 * would return false.
 */
var input: Any? = null

/**
 * The completion is cast to Continuation2<Any?> and arity is always 2. The else branch hardcodes
 * caseId 29, so an out-of-range id gives a copy whose id is 29, which still takes the else path in
 * invoke and invokeSuspend. For example, caseId 42 gives a copy with caseId 29 that runs the
 * LifecycleState body.
 */
override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> = when (caseId) {
    0 -> (SuspendMapper(2, completion as Continuation2<Any?>, 0)).also { it.input = value }
    1 -> (SuspendMapper(2, completion as Continuation2<Any?>, 1)).also { it.input = value }
    2 -> (SuspendMapper(2, completion as Continuation2<Any?>, 2)).also { it.input = value }
    3 -> (SuspendMapper(2, completion as Continuation2<Any?>, 3)).also { it.input = value }
    4 -> (SuspendMapper(2, completion as Continuation2<Any?>, 4)).also { it.input = value }
    5 -> (SuspendMapper(2, completion as Continuation2<Any?>, 5)).also { it.input = value }
    6 -> (SuspendMapper(2, completion as Continuation2<Any?>, 6)).also { it.input = value }
    7 -> (SuspendMapper(2, completion as Continuation2<Any?>, 7)).also { it.input = value }
    8 -> (SuspendMapper(2, completion as Continuation2<Any?>, 8)).also { it.input = value }
    9 -> (SuspendMapper(2, completion as Continuation2<Any?>, 9)).also { it.input = value }
    10 -> (SuspendMapper(2, completion as Continuation2<Any?>, 10)).also { it.input = value }
    11 -> (SuspendMapper(2, completion as Continuation2<Any?>, 11)).also { it.input = value }
    12 -> (SuspendMapper(2, completion as Continuation2<Any?>, 12)).also { it.input = value }
    13 -> (SuspendMapper(2, completion as Continuation2<Any?>, 13)).also { it.input = value }
    14 -> (SuspendMapper(2, completion as Continuation2<Any?>, 14)).also { it.input = value }
    15 -> (SuspendMapper(2, completion as Continuation2<Any?>, 15)).also { it.input = value }
    16 -> (SuspendMapper(2, completion as Continuation2<Any?>, 16)).also { it.input = value }
    17 -> (SuspendMapper(2, completion as Continuation2<Any?>, 17)).also { it.input = value }
    18 -> (SuspendMapper(2, completion as Continuation2<Any?>, 18)).also { it.input = value }
    19 -> (SuspendMapper(2, completion as Continuation2<Any?>, 19)).also { it.input = value }
    20 -> (SuspendMapper(2, completion as Continuation2<Any?>, 20)).also { it.input = value }
    21 -> (SuspendMapper(2, completion as Continuation2<Any?>, 21)).also { it.input = value }
    22 -> (SuspendMapper(2, completion as Continuation2<Any?>, 22)).also { it.input = value }
    23 -> (SuspendMapper(2, completion as Continuation2<Any?>, 23)).also { it.input = value }
    24 -> (SuspendMapper(2, completion as Continuation2<Any?>, 24)).also { it.input = value }
    25 -> (SuspendMapper(2, completion as Continuation2<Any?>, 25)).also { it.input = value }
    26 -> (SuspendMapper(2, completion as Continuation2<Any?>, 26)).also { it.input = value }
    27 -> (SuspendMapper(2, completion as Continuation2<Any?>, 27)).also { it.input = value }
    28 -> (SuspendMapper(2, completion as Continuation2<Any?>, 28)).also { it.input = value }
    else -> (SuspendMapper(2, completion as Continuation2<Any?>, 29)).also { it.input = value }
}

/**
 * Each branch runs to completion and returns directly, with no suspension points or saved state.
 * That is why one instance field, input, is enough to carry the argument.
 */
override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    when (caseId) {
        0 -> {
            // $result goes through AppHelpers.throwIfFailure before input is read. When entered
            // through invoke it is always Result.success(Unit), and every other body repeats this
            // check.
            AppHelpers.throwIfFailure(`$result`)
            val ap = input as ProductBase
            // Logs a fixed tag and then flushes. The result is Unit whatever the ProductBase
            // holds, and case 1 follows the same pattern for ProductLeaf.
            LogSink.instance.log("NOTIFICATION")
            ap.toString()
            flushLog()
            return Unit
        }

        1 -> {
            AppHelpers.throwIfFailure(`$result`)
            val ape = input as ProductLeaf
            LogSink.instance.log("NOTIFICATION")
            ape.toString()
            flushLog()
            return Unit
        }

        2 -> {
            AppHelpers.throwIfFailure(`$result`)
            // The return value is whatever toNodeChain produces for the ChainItem, so the type
            // callers receive is set by that function.
            return toNodeChain(input as ChainItem)
        }

        3 -> {
            AppHelpers.throwIfFailure(`$result`)
            val question = input as CommunityQuestions
            // The topic id is wrapped in IdFormatter. Case 22 builds CommunityTopicUi the same way
            // from an IngredientItem.
            val topicUi = CommunityTopicUi(
                IdFormatter(question.topicId),
                question.topicName,
                question.topicThumbnail,
            )
            val questionInfoUi = CommunityQuestionInfoUi(
                question.questionsId.id,
                question.questionName,
                question.image,
                question.thumbnail,
            )
            val likeUi = CommunityLikeUi(
                question.totalLikes.toItemDescriptor(),
                question.isLiked
            )
            val commentItemDescriptor = question.totalComments.toItemDescriptor()
            val isFollowed = question.isFollowed

            val messageDomain = question.messages
            // A question that has a message gets a text-message UI, and one with a null message
            // gets the shared NoCommunityMessageUi object. Case 14 sets messages to null when the
            // saved entity has no message, which leads to this fallback.
            val message: UiUtils = if (messageDomain != null) {
                CommunityTextMessageUi(
                    messageDomain.messageId,
                    messageDomain.text,
                    UserAvatar.findByIdOrDefault(
                        UserAvatar.entries.random(),
                        messageDomain.userId,
                    ),
                    messageDomain.text.length >= 144
                )
            } else {
                NoCommunityMessageUi
            }

            // The loaded wrapper repeats the question id beside the full UI model, so callers can
            // match results by id without opening the UI object.
            return CommunityQuestionLoaded(
                question.questionsId.id,
                CommunityQuestionUi(
                    topic = topicUi,
                    info = questionInfoUi,
                    like = likeUi,
                    totalComments = commentItemDescriptor,
                    isFollowed = isFollowed,
                    message = message
                )
            )
        }

        4 -> {
            AppHelpers.throwIfFailure(`$result`)
            // The as cast binds tighter than !is, so this reads (input as DataStoreResult<*>) !is
            // DataStoreEmpty and is true for any non-empty result.
            return input as DataStoreResult<*> !is DataStoreEmpty
        }

        5 -> {
            AppHelpers.throwIfFailure(`$result`)
            val reviewSummary = input as ReviewSummary
            // The when has no else branch, yet it is used as an expression, so ProductWithMetrics
            // and UserReview must cover every ReviewSummary. A new subtype would stop this from
            // compiling until a branch is added.
            val reviewSummaryUi: ListItem = when (reviewSummary) {
                is ProductWithMetrics -> {
                    ProductUi(
                        id = reviewSummary.productId.value,
                        isLoading = false,
                        simpleProductItem = SimpleProductItemUi(
                            productName = reviewSummary.productName.value,
                            brandName = reviewSummary.brandName.value,
                            image = reviewSummary.image.let {
                                ProductImageUi(
                                    it.imageUrl?.value,
                                    it.thumbnailUrl?.value
                                )
                            },
                        ),
                        metrics = reviewSummary.metrics.let {
                            MetricsUi(
                                rating = it.rating.toFloat(),
                                reviewCount = if (it.reviewCount == 1) {
                                    TextResourceSource(skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R.string.user_review_single_count_title)
                                } else {
                                    FromResourceFormat(
                                        skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R.string.user_review_plural_count_title,
                                        listOf(it.reviewCount)
                                    )
                                },
                                recommendationPercent = it.recommendationPercent.let {
                                    // The percentage is turned into display text directly. A value
                                    // of 87 becomes "87%".
                                    FromString("${it}%")
                                },
                                group = it.groups.map {
                                    // Each group's position and review count become strings, and
                                    // the percent is kept as it is. toPersistentList makes the
                                    // group list immutable.
                                    ReviewGroup(
                                        percentUserText = it.groupPosition.toString(),
                                        groupPercentValue = it.percent,
                                        reviewCount = it.groupReviewCount.toString()
                                    )
                                }.toPersistentList()
                            )
                        }
                    )
                }

                is UserReview -> {
                    val message = reviewSummary.message
                    val currentMessage = message.translationMode.let {
                        // In SeeOriginal mode the translated text is shown, or the original text
                        // if translatedText is null. In every other mode the original text is
                        // shown.
                        if (it == SeeOriginal) message.translatedText ?: message.text
                        else message.text
                    }
                    Review(
                        id = reviewSummary.reviewId.value,
                        isLoading = false,
                        productId = reviewSummary.productId,
                        user = reviewSummary.user.let {
                            UserUi(
                                name = it.name.formatName(),
                                avatar = it.userAvatar.toItemType(),
                                profile = it.profile.toUi()
                            )
                        },
                        rating = reviewSummary.rating.toFloat(),
                        reviewText = ReviewTextUi(
                            text = when (message.expansionState) {
                                // Collapsed text keeps at most the first 120 characters and then
                                // trims both ends. A 200-character review shows 120 characters or
                                // fewer, while a 50-character one is only trimmed.
                                CollapsedState -> currentMessage.take(120).trim()
                                ExpandedState -> currentMessage
                            },
                            reviewTextTranslationType = when (message.translationMode) {
                                // This when also has no else, so SeeOriginal and ReviewLanguage
                                // must be the only translation modes. It sets which state the
                                // toggle shows, separately from the text chosen above.
                                SeeOriginal -> SeeOriginalState.seeOriginal
                                ReviewLanguage -> SeeTranslationState.seeTranslation
                            },
                            isLoading = message.isLoading,
                            isCollapsed = message.expansionState == CollapsedState
                        ),
                        isRecommended = reviewSummary.isRecommended,
                        date = reviewSummary.updatedAt.toTextSource(),
                    )
                }
            }

            return reviewSummaryUi
        }

        6 -> {
            AppHelpers.throwIfFailure(`$result`)
            val question = input as CommunityQuestions
            val topicUi = CommunityTopicUi(
                IdFormatter(question.topicId),
                question.topicName,
                question.topicThumbnail,
            )
            val questionInfoUi = CommunityQuestionInfoUi(
                question.questionsId.id,
                question.questionName,
                question.image,
                question.thumbnail,
            )
            val likeUi = CommunityLikeUi(
                question.totalLikes.toItemDescriptor(),
                question.isLiked
            )
            val commentItemDescriptor = question.totalComments.toItemDescriptor()
            val isFollowed = question.isFollowed

            val messageDomain = question.messages
            val message: UiUtils = if (messageDomain != null) {
                CommunityTextMessageUi(
                    messageDomain.messageId,
                    messageDomain.text,
                    UserAvatar.findByIdOrDefault(
                        UserAvatar.entries.random(),
                        messageDomain.userId,
                    ),
                    messageDomain.text.length >= 144
                )
            } else {
                NoCommunityMessageUi
            }

            return CommunityQuestionLoaded(
                question.questionsId.id,
                CommunityQuestionUi(
                    topic = topicUi,
                    info = questionInfoUi,
                    like = likeUi,
                    totalComments = commentItemDescriptor,
                    isFollowed = isFollowed,
                    message = message
                )
            )
        }

        7 -> {
            AppHelpers.throwIfFailure(`$result`)
            // The result is true for any non-null body and false for null.
            val body = input as ContentBody?
            return (body != null)
        }

        8 -> {
            AppHelpers.throwIfFailure(`$result`)
            val brandFilter = input as BrandFilter
            // Turns the domain filter into its UI model. The search substring keeps only
            // startIndex and length and drops the query, the same as case 28 does for categories.
            return when (brandFilter) {
                is LetterBrandFilter -> Letter(letter = brandFilter.firstBrandLetter)
                is BrandIdSubstringFilter -> Brand(
                    id = brandFilter.id,
                    name = brandFilter.name,
                    searchSubstring = brandFilter.searchSubstring?.let {
                        BrandSearchSubstringUi(it.startIndex, it.length)
                    }
                )
            }
        }

        9 -> {
            AppHelpers.throwIfFailure(`$result`)
            val brandFilterDto = input as BrandFilterDto

            // Turns the DTO into the domain filter and copies the substring's query as well. Case
            // 8 can then map this result on to the UI.
            return when (brandFilterDto) {
                is LetterBrandFilterDto -> LetterBrandFilter(
                    firstBrandLetter = brandFilterDto.firstBrandLetter,
                )

                is BrandIdSubstringFilterDto -> BrandIdSubstringFilter(
                    id = brandFilterDto.id,
                    name = brandFilterDto.name,
                    searchSubstring = brandFilterDto.searchSubstring?.let {
                        BrandSearchSubstring(
                            startIndex = it.startIndex,
                            length = it.length,
                            query = it.query,
                        )
                    },
                )
            }
        }

        10 -> {
            AppHelpers.throwIfFailure(`$result`)

            // Only START gives false, and every other ServiceState gives true.
            return when (input as ServiceState) {
                ServiceState.START -> false
                else -> true
            }
        }

        11 -> {
            AppHelpers.throwIfFailure(`$result`)
            val httpResponse = input as HttpResponse
            // True only when the status equals HttpStatus.expected. Any other status gives false.
            return httpResponse.status == HttpStatus.expected
        }

        12 -> {
            AppHelpers.throwIfFailure(`$result`)
            val anchor = input as CommunityTopicQuestionWithAnchorEntity
            // Unwraps the anchored entity and converts its fullQuestion. Case 13 does the same for
            // popular questions, so both produce the same result type.
            return anchor.fullQuestion.toDomainIngredient()
        }

        13 -> {
            AppHelpers.throwIfFailure(`$result`)
            val anchor = input as CommunityPopularQuestionWithAnchorEntity
            return anchor.fullQuestion.toDomainIngredient()
        }

        14 -> {
            AppHelpers.throwIfFailure(`$result`)
            val anchor = input as CommunitySavedQuestionWithAnchorEntity
            // A saved question always comes out with isFollowed = true, whatever the question row
            // holds. All other fields are copied from the nested topic and question.
            val followedQuestion = anchor.followQuestion
            val topicQuestionMessage = followedQuestion.questionWithTopicAndMessage
            return CommunityQuestions(
                topicId = topicQuestionMessage.topic.topicId,
                topicName = topicQuestionMessage.topic.name,
                topicThumbnail = topicQuestionMessage.topic.thumbnail,
                questionsId = QuestionId(topicQuestionMessage.question.questionId),
                questionName = topicQuestionMessage.question.name,
                image = topicQuestionMessage.question.image,
                thumbnail = topicQuestionMessage.question.thumbnail,
                totalLikes = topicQuestionMessage.question.totalLikes,
                totalComments = topicQuestionMessage.question.totalComments,
                isLiked = topicQuestionMessage.question.isLiked,
                isFollowed = true,
                isNew = topicQuestionMessage.question.isNew,
                messages = topicQuestionMessage.message?.toDomainProduct(),
            )
        }

        15 -> {
            AppHelpers.throwIfFailure(`$result`)
            val anchor = input as CommunityTopicWithAnchorEntity
            // The topic's thumbnail becomes the item's image. Case 22 then turns an IngredientItem
            // into CommunityTopicUi, so a topic can go through case 15 and then case 22.
            return IngredientItem(
                id = anchor.topic.topicId,
                name = anchor.topic.name,
                image = anchor.topic.thumbnail,
            )
        }

        16 -> {
            AppHelpers.throwIfFailure(`$result`)
            val anchor = input as CommunityDiscussionMessageWithAnchorEntity
            return anchor.message.toDomainProduct()
        }

        17 -> {
            AppHelpers.throwIfFailure(`$result`)
            val anchor = input as CommunityThreadMessageWithAnchorEntity
            return anchor.message.toDomainProduct()
        }

        18 -> {
            AppHelpers.throwIfFailure(`$result`)
            val domain = input as SkinHelperModel
            // Logs the tag and flushes, then returns Unit. Case 26 logs the same tag for a Long
            // id.
            LogSink.instance.log("SKIN_HELPER")
            domain.toString()
            flushLog()
            return Unit
        }

        19 -> {
            AppHelpers.throwIfFailure(`$result`)
            // A stored attribute value can never have the expected type, so any value fails the cast.
            if ((input as HttpResponse).call.request.attributes.getOrNull(CallAttributes.methodAttributeKey) != null) {
                throw ClassCastException()
            }
            // This is reached only when no method attribute is stored. invoke returns null for
            // case 19 either way.
            return null
        }

        20 -> {
            AppHelpers.throwIfFailure(`$result`)
            val item = input as CategoryDto
            // The DTO's parentId becomes parentProductCategoryId. The search substring, when
            // present, is copied with its query, and a null substring stays null.
            return ProductCategory(
                category = Category(
                    id = item.id,
                    name = item.name,
                ),
                hasChildren = item.hasChildren,
                parentProductCategoryId = item.parentId,
                searchSubstring = item.searchSubstring?.let {
                    ProductCategorySearchSubstring(
                        startIndex = it.startIndex,
                        length = it.length,
                        query = it.query,
                    )
                }
            )
        }

        21 -> {
            AppHelpers.throwIfFailure(`$result`)
            val props = input as Map<String, Any?>
            val logSink = LogSink.instance
            // Logs a fixed tag and flushes, then returns Unit whatever the map holds.
            logSink.log("in_app_review")
            props.toString()
            flushLog()
            return Unit
        }

        22 -> {
            AppHelpers.throwIfFailure(`$result`)
            val item = input as IngredientItem
            return CommunityTopicUi(
                topicId = IdFormatter(item.id),
                topicName = item.name,
                topicImage = item.image,
            )
        }

        23 -> {
            AppHelpers.throwIfFailure(`$result`)
            val reviewItem = input as MyReviewItem
            // The product name and brand name are unwrapped from their .value holders. The image
            // is mapped the same way as in the ProductWithMetrics branch of case 5.
            return LoadedReview(
                reviewId = reviewItem.reviewId,
                productName = reviewItem.productName.value,
                brandName = reviewItem.brandName.value,
                image = reviewItem.image.let {
                    ProductImageUi(
                        it.imageUrl?.value,
                        it.thumbnailUrl?.value
                    )
                },
                rating = reviewItem.rating.toFloat(),
                dateTime = reviewItem.updatedAt.toTextSource(),
            )
        }

        24 -> {
            AppHelpers.throwIfFailure(`$result`)
            // Logs the input string at error level under a fixed tag. A non-String input fails the
            // cast first.
            Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: ${input as String}")
            return Unit
        }

        25 -> {
            AppHelpers.throwIfFailure(`$result`)
            val loadState = input as LoadState
            LogSink.instance.log("PRODUCT_MATCH")
            loadState.toString()
            flushLog()
            return Unit
        }

        26 -> {
            AppHelpers.throwIfFailure(`$result`)
            // Logs the tag and flushes, then returns Unit. The input only has to be a Long.
            val itemId = input as Long
            LogSink.instance.log("SKIN_HELPER")
            flushLog()
            return Unit
        }

        27 -> {
            AppHelpers.throwIfFailure(`$result`)
            // True for any message type except HiddenStyle.
            return (input as CommunityMessageItemUi)
                .type !is HiddenStyle
        }

        28 -> {
            AppHelpers.throwIfFailure(`$result`)
            val item = input as ProductCategory
            // The category id and name are unwrapped from .value. The query is dropped from the
            // search substring, so only the range reaches the UI.
            return CategoryUi(
                id = item.category.id.value,
                name = item.category.name.value,
                hasChildren = item.hasChildren,
                searchSubstring = item.searchSubstring?.let {
                    CategorySearchSubstringUi(
                        it.startIndex,
                        it.length
                    )
                }
            )
        }

        else -> {
            AppHelpers.throwIfFailure(`$result`)
            // True only for LifecycleState.ShutDown, and any other state gives false.
            return input as LifecycleState == LifecycleState.ShutDown
        }
    }
}
}
