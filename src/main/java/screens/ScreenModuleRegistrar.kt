/*
 * Implements a one-argument function chosen by kind. Registration kinds 0, 4, 7, 11, 17, 19 and 22
 * check that the argument is an r8.a_2. They then put into the map r8.a_2.b, keyed by destination
 * class, a new instance of this class whose kind builds the matching screen. Those factory kinds
 * create screens and pass the destination's arguments where the screen takes them. The remaining
 * kinds return Unit, map a value through b0_2.p, turn message ids into strings, set builder flags,
 * narrow types or copy ScreenState values.
 */
package screens

import account.ui.AccountScreen
import app.sync.b0_2
import app.community5.CommunityMessageEntity
import de0.e_2
import de0.f_2
import fd0.c0_2
import fd0.d1_2
import app.actions3.MysteryGameScreen
import imagepicker.ImagePickerScreen
import imageresult.ImageResultScreen
import kotlin.Unit
import app.lootbox.ui.MysteryLootboxScreen
import navigation.AccountDestination
import navigation.ImagePickerDestination
import navigation.ImageResultScreen2
import navigation.MysteryGameDestination
import navigation.MysteryLootboxDestination
import navigation.MysteryRewardDestination
import navigation.ProductDestination
import navigation.ScannerDestination
import navigation.PeltaViaProfileDestination
import navigation.SubmitProductDestination
import product.ProductScreen
import skinprofile.PeltaViaProfileScreen
import reward.MysteryRewardScreen
import app.effects.ScannerScreen
import app.pipeline.SubmitProductScreen
import uistate.ScreenState
import r8.b

class ScreenModuleRegistrar(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val factory = ScreenModuleRegistrar(1)
                // The cast only checks the argument type; the write goes to the map in r8.a_2.b,
                // and a later put for the same class replaces the earlier factory.
                o as r8.a_2
                (r8.a_2.b as MutableMap<Any, Any>).put(SubmitProductDestination::class, factory)
                return Unit
            }
            1 -> return SubmitProductScreen()
            2 -> return Unit
            3 -> {
                val entry = o as f_2
                e_2.e
                // Passes field a of the f_2 entry to b0_2.p and returns its result.
                return b0_2.p(entry.a)
            }
            4 -> {
                // Registers two factories, kinds 5 and 6, one for each destination class.
                val pickerFactory = ScreenModuleRegistrar(5)
                o as r8.a_2
                (r8.a_2.b as MutableMap<Any, Any>).put(ImagePickerDestination::class, pickerFactory)
                val resultFactory = ScreenModuleRegistrar(6)
                (r8.a_2.b as MutableMap<Any, Any>).put(ImageResultScreen2::class, resultFactory)
                return Unit
            }
            // Kinds 5 and 6 pass the destination's arguments on; a destination of any other type
            // throws ClassCastException.
            5 -> return ImagePickerScreen((o as ImagePickerDestination).arguments)
            6 -> return ImageResultScreen((o as ImageResultScreen2).arguments)
            7 -> {
                // Registers kinds 8, 9 and 10 for the lootbox, reward and game destinations.
                val lootboxFactory = ScreenModuleRegistrar(8)
                o as r8.a_2
                (r8.a_2.b as MutableMap<Any, Any>).put(MysteryLootboxDestination::class, lootboxFactory)
                val rewardFactory = ScreenModuleRegistrar(9)
                (r8.a_2.b as MutableMap<Any, Any>).put(MysteryRewardDestination::class, rewardFactory)
                val gameFactory = ScreenModuleRegistrar(10)
                (r8.a_2.b as MutableMap<Any, Any>).put(MysteryGameDestination::class, gameFactory)
                return Unit
            }
            8 -> return MysteryLootboxScreen()
            9 -> return MysteryRewardScreen()
            10 -> return MysteryGameScreen((o as MysteryGameDestination).arguments)
            11 -> {
                val factory = ScreenModuleRegistrar(12)
                o as r8.a_2
                (r8.a_2.b as MutableMap<Any, Any>).put(ScannerDestination::class, factory)
                return Unit
            }
            12 -> return ScannerScreen()
            13 -> return Unit
            // Both kinds map a message entity to the text of its id, so equal ids give equal keys.
            14 -> return (o as CommunityMessageEntity).id.toString()
            15 -> return (o as CommunityMessageEntity).id.toString()
            16 -> return Unit
            17 -> {
                val factory = ScreenModuleRegistrar(18)
                o as r8.a_2
                (r8.a_2.b as MutableMap<Any, Any>).put(AccountDestination::class, factory)
                return Unit
            }
            18 -> return AccountScreen()
            19 -> {
                val factory = ScreenModuleRegistrar(20)
                o as r8.a_2
                (r8.a_2.b as MutableMap<Any, Any>).put(PeltaViaProfileDestination::class, factory)
                return Unit
            }
            20 -> return PeltaViaProfileScreen()
            21 -> return Unit
            22 -> {
                val factory = ScreenModuleRegistrar(23)
                o as r8.a_2
                (r8.a_2.b as MutableMap<Any, Any>).put(ProductDestination::class, factory)
                return Unit
            }
            23 -> return ProductScreen((o as ProductDestination).arguments)
            24 -> {
                // Sets exactly four flags to true; nothing else on the builder is changed here.
                val builder = o as yd0.i
                builder.a = true
                builder.c = true
                builder.e = true
                builder.f = true
                return Unit
            }
            // Kinds 25 and 26 use safe casts: an argument of another type, or null, yields null
            // instead of an exception.
            25 -> {
                return o as? c0_2
            }
            26 -> {
                return o as? d1_2
            }
            27 -> {
                // Kind 27 and the fallback pass identical arguments, including mask 973, so every
                // unlisted kind behaves like kind 27.
                return ScreenState.copyWithDefaults(o as ScreenState, null, "", 0, false, false, false, false, 0, false, 973)
            }
            28 -> {
                // Differs from kind 27 by passing null instead of an empty string, true in the
                // fifth flag position, and mask 927.
                return ScreenState.copyWithDefaults(o as ScreenState, null, null, 0, false, true, false, false, 0, false, 927)
            }
            else -> return ScreenState.copyWithDefaults(o as ScreenState, null, "", 0, false, false, false, false, 0, false, 973)
        }
    }
}
