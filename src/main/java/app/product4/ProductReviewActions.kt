package app.product4

import app.ids.UserReviewId
import userreview.MoreButtonClick
import userreview.SeeOriginalClick
import userreview.SeeTranslationClick

// The review a review's own button was pressed on, under the name the product review list's view model reads it by.

internal val MoreButtonClick.reviewId: UserReviewId get() = id

internal val SeeTranslationClick.reviewId: UserReviewId get() = id

internal val SeeOriginalClick.reviewId: UserReviewId get() = id
