package premiumui

import app.lootbox.ClaimGift
import app.lootbox.Continue
import app.lootbox.NotWinPremium
import app.lootbox.WinPremium

/**
 * The loot box animation's stage: nothing loaded ([StageInitial]), the box waiting for a shake ([StageLoaded]),
 * the shaken box opening (app.lootbox.MysteryGameLoadingState), the box open showing its outcome
 * (app.lootbox.MysteryLootBoxStage).
 */
abstract class PremiumStage(private val name: String) {
    override fun toString(): String = name
}

data object StageInitial : PremiumStage("Initial")

data object StageLoaded : PremiumStage("Loaded")

/** The outcome's animation and button when premium was won. */
@JvmField val WinPremiumTheme: h7.u_2 = WinPremium.INSTANCE

@JvmField val WinPremiumStyle: buttons.ButtonAction = ClaimGift.INSTANCE

/** The outcome's animation and button when nothing was won. */
@JvmField val DefaultPremiumTheme: h7.u_2 = NotWinPremium.INSTANCE

@JvmField val DefaultPremiumStyle: buttons.ButtonAction = Continue.INSTANCE
