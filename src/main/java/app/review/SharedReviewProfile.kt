package app.review

import app.review.profile.SealedOption

/** The author's skin or hair profile sent with a review when the user shares it (the request's profile). */
data class SharedReviewProfile(val profile: SealedOption) : UserProfile
