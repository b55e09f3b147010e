package premium

/** The loot box screen's actions: mysterybox.state's MysteryLootBoxAction, under the names the premium view model uses. */
typealias PremiumAction = mysterybox.state.MysteryLootBoxAction

/** The animation's progress changed (0..1). */
typealias ValueChanged = mysterybox.state.FloatValueChanged

typealias CloseClicked = mysterybox.state.CloseClicked

typealias ContinueClicked = mysterybox.state.ContinueClicked

typealias LoadRequested = mysterybox.state.LoadRequested

typealias SensorsRefreshRequested = mysterybox.state.SensorsRefreshRequested

typealias RestartClicked = mysterybox.state.RestartClicked
