/*
 * Holds an immutable snapshot of a loot box screen: title and description texts, the animation and
 * button types, and flags for which parts are shown and whether animation plays.
 */
package mysterybox.state

import mysterybox.animation.AnimationType
import app.text2.TextSource
import ui.animation.ContentAnimationType
import ui.button.ButtonType

internal data class MysteryLootBoxState(
    val animationType: AnimationType,
    val title: TextSource,
    val description: TextSource,
    val isNeedToShowDescription: Boolean,
    val isNeedToShowStars: Boolean,
    val isNeedToShowAvatars: Boolean,
    val isNeedToShowDiamond: Boolean,
    val isPlayingAnimation: Boolean,
    val isNeedToShowButton: Boolean,
    val contentAnimationType: ContentAnimationType,
    val buttonType: ButtonType,
)
