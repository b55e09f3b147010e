package app.review.model

/** The stored review profile ([EntityBase]) as the review mappers name it. */
typealias UserReviewProfile = EntityBase

/** The stored review profile ([EntityBase]) as the review queries name it. */
typealias ReviewProfile = EntityBase

/** The "no profile shared" value ([EmptyProfile]) as the review mappers name it. */
typealias UserReviewProfileNone = EmptyProfile

/** The "no profile shared" value ([EmptyProfile]) as the profile serializer registry names it. */
typealias NoneProfile = EmptyProfile
