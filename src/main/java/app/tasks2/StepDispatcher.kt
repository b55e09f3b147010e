/*
 * Acts as one collector whose behaviour is fixed at construction by an integer step. Each value
 * passed to j is cast to the type that step expects, then mapped, filtered or unwrapped, and the
 * result is forwarded to the wrapped downstream collector. Because StepDispatcher implements the
 * same id0.j_2 interface it wraps, instances can be chained. No state changes between calls: the
 * only fields are the downstream and the step, and both are fixed. A value of the wrong type for
 * the step throws ClassCastException at its cast, and any step not listed falls to the else
 * branch.
 */
package app.tasks2

import d4.a_3
import d4.l
import d4.e
import d4.i
import d4.d
import d4.h
import app.base2.BaseHolder
import app.base2.BoundaryOverLap
import app.base2.Initial
import app.base2.OutOfBoundary
import app.base2.PerfectMatch
import app.chat.list.UiHelpers
import app.community.entity.CommunityFullTopicEntity
import app.community.entity.CommunityQuestionFullEntity
import app.community5.CommunityMessageEntity
import app.content2.IngredientExtra
import app.content2.IngredientItem
import app.content2.IngredientPair
import app.domain.AnswerIdUi
import app.domain.RenreNo
import app.domain.QuestionUi
import app.domain.QuestionsUi
import app.domain.hair.RawHairQuestion
import app.topic.TopicInfoUi
import app.topic.TopicTextUi
import app.questionnaire.Combo
import app.questionnaire.Curly
import app.questionnaire.Dandruff
import app.questionnaire.Dry
import app.questionnaire.Dyed
import app.questionnaire.Loss
import app.questionnaire.Normal
import app.questionnaire.Oily
import app.ui.common.ComposeUtils
import barcode2.BarcodeFormatMapper
import app.user.Anonymous
import app.user.LoggedIn
import app.user.UserEmail
import app.user.UserIdentity
import imagesource.CameraSource
import imagesource.GallerySource
import model.LocationModel
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import p2.a
import p2.d
import p2.b
import b6.b

/**
 * Maps or filters each received value according to [stepId] and passes the result on to [downstream].
 */
class StepDispatcher(
    val downstream: id0.j_2,
    val stepId: Int,
) : id0.j_2 {

    /**
     * The call suspends for as long as downstream.j does in the branch taken. Filtering branches
     * return without calling downstream, so a dropped value produces no emission at all.
     */
    override suspend fun j(value: Any?) {
        when (stepId) {
            0 -> {
                // Step 0 casts to a nullable LocationModel, so a null location is forwarded as
                // null rather than converted.
                val v = value as LocationModel?
                downstream.j(if (v != null) app.dispatch4.UiHelpers.toLocationModel(v) else null)
            }
            1 -> {
                val v = value as UserIdentity
                // Step 1 sends CameraSource for Anonymous and GallerySource for LoggedIn. This
                // when has no else branch, so another UserIdentity subtype would have to be
                // handled here before the code compiles again.
                val r = when (v) {
                    is Anonymous -> CameraSource
                    is LoggedIn -> GallerySource
                }
                downstream.j(r)
            }
            2 -> {
                val v = value as b6.l0_2<*>
                // Step 2 unwraps a b6.l0_2. An f0_2 rethrows its stored b, a d_2 forwards its b,
                // and d0_2 or n0_2 fail with an IllegalStateException from error.
                when (v) {
                    is b6.f0_2<*> -> throw v.b
                    is b6.d_2<*> -> downstream.j(v.b)
                    is b6.d0_2<*>, is b6.n0_2<*> -> error(
                        "This is a bug in DataStore. Please file a bug at: " +
                                "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
            }
            3 -> {
                // Steps 3, 4, 5, 7, 8, 9, 12, 13, 15 and the else branch share one shape: the
                // x6.k1_2 value goes through w3.n_2.j0 with a FlowBuilder. Only the third argument
                // differs: 16 for steps 3, 4 and 7, then 17, 14, 13, 12, 15 and 6 for steps 5, 8,
                // 9, 12, 13 and 15, and 8 for the else branch.
                val v = value as x6.k1_2
                downstream.j(w3.n_2.j0(v, FlowBuilder(2, null, 16)))
            }
            4 -> {
                val v = value as x6.k1_2
                downstream.j(w3.n_2.j0(v, FlowBuilder(2, null, 16)))
            }
            5 -> {
                val v = value as x6.k1_2
                downstream.j(w3.n_2.j0(v, FlowBuilder(2, null, 17)))
            }
            6 -> {
                val v = value as CommunityMessageEntity
                downstream.j(ComposeUtils.toDomainProduct(v))
            }
            7 -> {
                val v = value as x6.k1_2
                downstream.j(w3.n_2.j0(v, FlowBuilder(2, null, 16)))
            }
            8 -> {
                val v = value as x6.k1_2
                downstream.j(w3.n_2.j0(v, FlowBuilder(2, null, 14)))
            }
            9 -> {
                val v = value as x6.k1_2
                downstream.j(w3.n_2.j0(v, FlowBuilder(2, null, 13)))
            }
            10 -> {
                val v = value as CommunityQuestionFullEntity
                downstream.j(ComposeUtils.toDomainIngredient(v))
            }
            11 -> {
                val v = value as CommunityFullTopicEntity
                // Step 11 always builds the item from the preview. The extra stays null when
                // details is null, so consumers of the pair must handle a missing extra.
                val p = v.preview
                downstream.j(
                    IngredientPair<IngredientItem, IngredientExtra?>(
                        item = IngredientItem(p.topicId, p.name, p.thumbnail),
                        extra = v.details?.let { IngredientExtra(it.topicId, it.image, it.description) }
                    )
                )
            }
            12 -> {
                val v = value as x6.k1_2
                downstream.j(w3.n_2.j0(v, FlowBuilder(2, null, 12)))
            }
            13 -> {
                val v = value as x6.k1_2
                downstream.j(w3.n_2.j0(v, FlowBuilder(2, null, 15)))
            }
            14 -> {
                val v = value as UserIdentity
                // Step 14 reduces the identity to a Boolean that is true only for LoggedIn.
                downstream.j(v is LoggedIn)
            }
            15 -> {
                val v = value as x6.k1_2
                downstream.j(w3.n_2.j0(v, FlowBuilder(2, null, 6)))
            }
            16 -> {
                // Step 16 builds a TopicInfoUi from the same IngredientPair shape that step 11
                // emits. The name counts as loading when it is empty. The description falls back
                // to an empty string and counts as loading when it is missing or blank. For
                // example, a description of two spaces is sent as text with isLoading true. The
                // image URL comes from extra.name.
                val v = value as IngredientPair<IngredientItem, IngredientExtra?>
                downstream.j(
                    TopicInfoUi(
                        name = TopicTextUi(v.item.name, v.item.name.isEmpty()),
                        description = TopicTextUi(
                            text = v.extra?.description ?: "",
                            isLoading = v.extra?.description.isNullOrBlank()
                        ),
                        imageUrl = v.extra?.name
                    )
                )
            }
            17 -> {
                // Step 17 turns a packed p2.f_2 value into a coil size and forwards it only when
                // that size is not null.
                val packed = (value as p2.f_2).a
                // 9205357640488583168 packs NaN into both the width and the height
                val size = if (packed == 9205357640488583168L) {
                    coil.size.Size.ORIGINAL
                } else if (p2.f_2.d(packed) >= 0.5f && p2.f_2.b(packed) >= 0.5f) {
                    val width = p2.f_2.d(packed)
                    // An infinite side becomes n9.b_2.a instead of an n9.a_2 built from ia0.c_2.b
                    // of that side. For example, width Infinity with height 200 yields n9.b_2.a
                    // for the width and n9.a_2 for the height.
                    val widthDimension: coil.size.Dimension =
                        if (!width.isInfinite() && !width.isNaN()) n9.a_2(ia0.c_2.b(p2.f_2.d(packed)))
                        else n9.b_2.a
                    val height = p2.f_2.b(packed)
                    val heightDimension: coil.size.Dimension =
                        if (!height.isInfinite() && !height.isNaN()) n9.a_2(ia0.c_2.b(p2.f_2.b(packed)))
                        else n9.b_2.a
                    n9.g_2(widthDimension, heightDimension)
                } else {
                    null
                }
                if (size != null) downstream.j(size)
            }
            18 -> {
                // Step 18 does the same for a packed d4.a_2. When l holds, nothing is sent.
                // Otherwise each side is n9.a_2 of i or h when e or d holds, and n9.b_2.a when it
                // does not.
                val packed = (value as d4.a_2).a_3
                val size = if (d4.a_2.l(packed)) {
                    null
                } else {
                    val widthDimension: coil.size.Dimension =
                        if (d4.a_2.e(packed)) n9.a_2(d4.a_2.i(packed)) else n9.b_2.a
                    val heightDimension: coil.size.Dimension =
                        if (d4.a_2.d(packed)) n9.a_2(d4.a_2.h(packed)) else n9.b_2.a
                    n9.g_2(widthDimension, heightDimension)
                }
                if (size != null) downstream.j(size)
            }
            19 -> {
                val v = value as BaseHolder
                downstream.j(
                    when (v) {
                        // Step 19 maps each BaseHolder state to its barcode2 counterpart, passing
                        // the position box through UiHelpers.toMapRegion. Any other subtype throws
                        // NoWhenBranchMatchedException.
                        Initial -> barcode2.Initial
                        is BoundaryOverLap -> barcode2.BoundaryOverlap(UiHelpers.toMapRegion(v.barcodePositionBox))
                        is OutOfBoundary -> barcode2.OutOfBoundary(UiHelpers.toMapRegion(v.barcodePositionBox))
                        is PerfectMatch -> barcode2.PerfectMatch(
                            barcodeFormat = BarcodeFormatMapper.toBarcodeFormat(v.barcodeFormatMl),
                            displayValue = v.displayValue,
                            barcodeBox = UiHelpers.toMapRegion(v.barcodePositionBox)
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            }
            20 -> {
                // Steps 20 and 21 are type filters that silently drop everything else, including
                // null. Step 22, by contrast, casts and throws for anything that is not LoggedIn.
                if (value is Anonymous) downstream.j(value)
            }
            21 -> {
                if (value is LoggedIn) downstream.j(value)
            }
            22 -> {
                val v = value as LoggedIn
                downstream.j(v.email)
            }
            23 -> {
                val v = value as List<*>
                // Steps 23 and 25 drop empty lists. A null value throws at the cast because
                // List<*> is non-nullable.
                if (v.isNotEmpty()) downstream.j(v)
            }
            24 -> {
                val v = value as List<RawHairQuestion>
                // Step 24 converts each raw question and its answers, in order, into QuestionsUi
                // and RenreNo entries. It wraps the outer list and each inner list with a8.t_2.G,
                // as step 26 does for a plain list.
                downstream.j(
                    a8.t_2.G(
                        v.map { qe ->
                            QuestionsUi(
                                QuestionUi(
                                    id = qe.question.questionId,
                                    title = qe.question.title,
                                    subTitle = qe.question.subTitle.takeIf { it != null },
                                ),
                                a8.t_2.G(
                                    qe.answers.map { ae ->
                                        RenreNo(
                                            id = AnswerIdUi(
                                                answerId = ae.answerGlobalId.answerId,
                                                questionId = ae.answerGlobalId.questionId,
                                            ),
                                            title = ae.title,
                                            subTitle = ae.subTitle?.takeIf { it != null },
                                            notSelectedIcon = when (ae.icon) {
                                                // An icon outside the eight listed yields null here
                                                // and in the selected block below. A new icon value
                                                // therefore needs an entry in both when blocks.
                                                Combo -> R.drawable.ic_hair_lab_combo_not_selected
                                                Curly -> R.drawable.ic_hair_lab_curly_not_selected
                                                Dandruff -> R.drawable.ic_hair_lab_dandruff_not_selected
                                                Dry -> R.drawable.ic_hair_lab_dry_not_selected
                                                Dyed -> R.drawable.ic_hair_lab_dyed_not_selected
                                                Loss -> R.drawable.ic_hair_lab_loss_not_selected
                                                Normal -> R.drawable.ic_hair_lab_normal_not_selected
                                                Oily -> R.drawable.ic_hair_lab_oily_not_selected
                                                else -> null
                                            },
                                            selectedIcon = when (ae.icon) {
                                                Combo -> R.drawable.ic_hair_lab_combo_selected
                                                Curly -> R.drawable.ic_hair_lab_curly_selected
                                                Dandruff -> R.drawable.ic_hair_lab_dandruff_selected
                                                Dry -> R.drawable.ic_hair_lab_dry_selected
                                                Dyed -> R.drawable.ic_hair_lab_dyed_selected
                                                Loss -> R.drawable.ic_hair_lab_loss_selected
                                                Normal -> R.drawable.ic_hair_lab_normal_selected
                                                Oily -> R.drawable.ic_hair_lab_oily_selected
                                                else -> null
                                            },
                                            isSelected = ae.selected,
                                            answerLevel = ae.level.value,
                                            questionLevel = qe.question.level,
                                        )
                                    }
                                ),
                            )
                        }
                    )
                )
            }
            25 -> {
                val v = value as List<*>
                if (v.isNotEmpty()) downstream.j(v)
            }
            26 -> {
                val v = value as List<*>
                // Step 26 forwards every list after wrapping it with a8.t_2.G, empty lists
                // included.
                downstream.j(a8.t_2.G(v))
            }
            // Steps 27 and 28 delegate to private helpers, and both require a non-null String.
            27 -> trimAndForward(value)
            28 -> nullIfShort(value)
            else -> {
                // Any step number not matched above, negative or above 28, lands here.
                downstream.j(w3.n_2.j0(value as x6.k1_2, FlowBuilder(2, null, 8)))
            }
        }
    }

    /** The step under the name its compiled continuations re-enter it by (dispatch(value, continuation)). */
    suspend fun dispatch(value: Any?): Any? = j(value)

    /**
     * Leading and trailing whitespace is removed before forwarding, so "  ab " is sent as "ab".
     */
    private suspend fun trimAndForward(value: Any?) {
        val text = value as String
        downstream.j(text.trim())
    }

    /**
     * Texts shorter than three characters are sent as null, measured without trimming. For
     * example, "ab" gives null, while "abc" and " a " are forwarded unchanged.
     */
    private suspend fun nullIfShort(value: Any?) {
        val text = value as String
        downstream.j(if (text.length < 3) null else text)
    }
}
