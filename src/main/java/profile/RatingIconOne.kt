package profile

/** A fixed click event of the profile rating (icons2.ScreenSelector kind 25). */
data object RatingIconOne
