package app.review.model

/** The author profile stored with a review (a JSON column): a skin profile, a hair profile, or none. */
sealed class EntityBase

/** The author shared no profile; stored as "{}". */
data object EmptyProfile : EntityBase()
