package ui.button

/** The lootbox result button a state shows (ClaimGift, Continue): buttons.ButtonAction under the name the states use. */
typealias ButtonType = buttons.ButtonAction
