package mysterybox.state

/** The close button. */
data object CloseClicked : MysteryLootBoxAction()

/** The outcome's button (ClaimGift / Continue). */
data object ContinueClicked : MysteryLootBoxAction()

/** The screen asks for its texts. */
data object LoadRequested : MysteryLootBoxAction()

/** The screen is back in front: the motion sensors listen again. */
data object SensorsRefreshRequested : MysteryLootBoxAction()

/** "Try again": the box is put back to be shaken. */
data object RestartClicked : MysteryLootBoxAction()
