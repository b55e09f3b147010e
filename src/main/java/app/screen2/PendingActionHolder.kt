package app.screen2

/**
 * A screen that keeps a result it was handed (a banner's or the mystery game's, as an [ActionHandler]) until its
 * content passes it on to the tab shown: the tab host (SkinScreen) is one.
 */
interface PendingActionHolder {
    var state: ActionHandler?
}
