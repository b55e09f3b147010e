package app.belrevel.state

/** What the mystery-product description screen sends: its intro animation has played to the end, or the game starts. */
sealed interface MysteryDescriptionAction {
    /** The intro animation reached its last frame (the score texts and actions show next). */
    data object IntroFinished : MysteryDescriptionAction

    /** The "Let's play" button under the score texts. */
    data object Start : MysteryDescriptionAction
}
