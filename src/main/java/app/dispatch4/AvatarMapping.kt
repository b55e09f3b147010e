/*
 * Maps each UserAvatar value to the AvatarBase singleton of the same animal. UserAvatar is an enum
 * (other code reads its entries), and this when is an expression with no else branch, so it must
 * cover every entry. Adding a UserAvatar value stops this file compiling until it gets its own
 * branch here.
 */
package app.dispatch4

import app.text2.AvatarBase
import app.text2.BearAvatar
import app.text2.CatAvatar
import app.text2.CatLightAvatar
import app.text2.DeerAvatar
import app.text2.DogAvatar
import app.text2.DogLightAvatar
import app.text2.FoxAvatar
import app.text2.HedgehogAvatar
import app.text2.HippopotamusAvatar
import app.text2.LamaAvatar
import app.text2.LamaLightAvatar
import app.text2.LionAvatar
import app.text2.PandaAvatar
import app.text2.PigAvatar
import app.text2.SheepAvatar
import app.text2.TigerAvatar
import app.text2.ZebraAvatar
import app.user.UserAvatar

/** The avatar a reviewer picked, as the icon and label the review list shows. */
fun UserAvatar.toItemType(): AvatarBase = when (this) {
    UserAvatar.BEAR -> BearAvatar.INSTANCE
    UserAvatar.CAT -> CatAvatar.INSTANCE
    // Each light variant maps to its own singleton, not to the base animal's, so CAT and CAT_LIGHT
    // show different icons.
    UserAvatar.CAT_LIGHT -> CatLightAvatar.INSTANCE
    UserAvatar.DEER -> DeerAvatar.INSTANCE
    UserAvatar.DOG -> DogAvatar.INSTANCE
    UserAvatar.DOG_LIGHT -> DogLightAvatar.INSTANCE
    UserAvatar.FOX -> FoxAvatar.INSTANCE
    UserAvatar.HEDGEHOG -> HedgehogAvatar.INSTANCE
    UserAvatar.HIPPOPOTAMUS -> HippopotamusAvatar.INSTANCE
    UserAvatar.LAMA -> LamaAvatar.INSTANCE
    UserAvatar.LAMA_LIGHT -> LamaLightAvatar.INSTANCE
    UserAvatar.LION -> LionAvatar.INSTANCE
    UserAvatar.PANDA -> PandaAvatar.INSTANCE
    UserAvatar.PIG -> PigAvatar.INSTANCE
    UserAvatar.SHEEP -> SheepAvatar.INSTANCE
    UserAvatar.TIGER -> TigerAvatar.INSTANCE
    UserAvatar.ZEBRA -> ZebraAvatar.INSTANCE
}
