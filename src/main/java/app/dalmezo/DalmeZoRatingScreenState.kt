package app.dalmezo

/** The product page's screen state under the name its view model and screens use; the one class is [State]. */
typealias DalmeZoRatingScreenState = State
