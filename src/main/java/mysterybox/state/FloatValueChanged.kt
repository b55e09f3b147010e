package mysterybox.state

/** The loot box animation's progress value changed. */
data class FloatValueChanged(val value: Float) : MysteryLootBoxAction()
