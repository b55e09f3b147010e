package forms

/** The keyboard's Done action of the brand search field (ActionDispatcher kind 25); BrandSearchViewModel handles it. */
typealias KeyboardDone = app.model.KeyboardDoneAction
