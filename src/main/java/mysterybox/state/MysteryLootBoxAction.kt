package mysterybox.state

/**
 * Actions of the mystery loot box screen.
 */
sealed class MysteryLootBoxAction
