package app.item

/**
 * The screen type a home tab carries: KeyedItem.type, which the home screen sends back in
 * OnUpdateTabSelectionAction (app/actions/CaseLambda kind 27), so it is the same thing as [ItemType].
 */
typealias ScreenType = ItemType
