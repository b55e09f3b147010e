package preferences

/**
 * The mystery-product game's flags (game active, game ended) that the product local source (TaskHolder's product
 * role) holds beside its DAO: the one DataStore holder is coroutine2.MysteryProductStore.
 */
typealias MysteryProductPreferences = coroutine2.MysteryProductStore
