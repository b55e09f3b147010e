package mysterybox.animation

/**
 * The stage of the mystery loot-box animation (MysteryLootBoxState.animationType): the box at rest, shaking
 * (R.string.mystery_product_lootbox_shake_*), opened with a win or with no win (..._win_* / ..._no_win_*).
 */
enum class AnimationType { IDLE, SHAKE, WIN, NO_WIN }
