package buttons

/**
 * A lootbox result button (ClaimGift, Continue): the action it stands for, with its label text.
 */
abstract class ButtonAction(val text: Any)
