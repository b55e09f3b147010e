package addbrand

/** The brand search's new-brand step: the screen where the user types a brand the list doesn't have. */
typealias AddBrandScreen = app.product.submit2.ProductSubmitScreen
