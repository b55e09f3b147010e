package app.productreview

/** The edit state of the review button under the name the review flows use. */
typealias ReviewEdit = Edit

/** A row of the review list under the name the list's key and type lambdas use. */
typealias ReviewListItem = ListItem
