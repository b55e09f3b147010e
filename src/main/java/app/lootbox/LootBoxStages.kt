package app.lootbox

import premiumui.PremiumStage

/** The shaken box opening: half way through, the outcome's title and description show (LootboxRevealJob). */
data object MysteryGameLoadingState : PremiumStage("Opening")

/** The box open: the prize shows at 65 % of the outcome's animation, the buttons at 80 % (LootboxRevealJob). */
data object MysteryLootBoxStage : PremiumStage("Opened")
