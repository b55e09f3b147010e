/*
 * DiModuleFunction is one function object whose [kind] picks a branch of its `when`. Kinds 0, 5
 * and 14 take a ScreenModule and fill its factories map, keyed by provider class. Each value is
 * another DiModuleFunction, or a DialogScreenFunction, that later receives the matching provider
 * and builds a screen from its fields. So a registering kind has to run on the module before a
 * provider of that class can be turned into a screen. The other kinds negate an Int, read a title,
 * turn map entries into ProviderEntry values, or copy a CommunityPopularState with one refresh
 * flag changed.
 */
package app.di.modules

// DiModuleFunction whole as the first commit has it: its screen-registration kinds (0, 1, 5-10, 12-29) name ~40
// screens and registry types of many parts that are out or written nowhere. DiModuleFunction.kt builds the kinds
// whose names compile (2, 3, 4, 11); out of the build.

import app.analytics2.CommunityPopularState
import co.ActionScreen
import app.collections.ProviderEntry
import app.di.dialogs.DialogScreenFunction
import app.flow3.UserProfileScreen
import app.belnolin.merge.ScanScreen
import app.gallery.GalleryImageScreen
import home.MatchTypeIngredientItem
import app.keys.ProviderKey
import mysteryproduct.MysteryProductGameQuitScreen
import app.navigation5.BarcodeNotFoundDialogScreen
import app.navigation5.BarcodeRecognitionDialogState
import app.navigation5.CameraAccessDeniedDialogState
import app.navigation5.ErrorBottomSheetDialogScreen
import app.navigation5.GalleryScreen
import app.navigation5.HomeScreen
import app.navigation5.ImageNotFoundDialogState
import app.navigation5.MysteryProductGameQuitDialogState
import app.navigation5.NotificationNoAccessDialogScreen
import app.navigation5.ProductAnalyzingDialogScreen
import app.navigation5.ProductMatchTypeExplanationDialogScreen
import app.navigation5.ProductMatchTypeIngredientDialogScreen
import app.navigation5.ProductRatingDialogScreen
import app.navigation5.ProductRatingUpdateDialogScreen
import app.navigation5.ProfileActionDialogScreen
import app.navigation5.QuitSubmitProductDialogScreen
import app.navigation5.PeltaViaNotFilledQuestionnaireDialogScreen
import app.navigation5.SkinHelperNewConversationDialogScreen
import app.navigation5.SunscreenTipsDialogScreen
import app.navigation5.TakeFrontOfProductDialogScreen
import app.navigation5.TakeIngredientsDialogScreen
import app.navigation5.UserReviewGotMoreToDialogScreen
import app.navigation5.UvIndexOverviewDialogScreen
import app.notify.NotificationScreen
import app.pipeline2.ProductScreen
import app.productphoto.TakeFrontOfProductScreen
import productrating.ProductRatingUpdateScreen
import app.productsubmit.ProductSubmitScreen
import app.questionnaire.PeltaViaProfileParameterInfo
import app.scan.barcode.SubmitProductScreen
import app.screen.VelroVioScreen
import app.screen5.ProductRatingScreen
import app.screens.wrapAsText
import settings.PresenterScreen
import app.shared.ScreenModule
import app.submitproduct.SubmitProductRoute
import app.tips.TipsScreen

// Several small functions merged into one class; [kind] selects which one runs.
// Some of them register screen factories on a screen module, keyed by provider class.
class DiModuleFunction(val kind: Int) : (Any?) -> Any? {
    /**
     * Every branch casts p1 with a plain `as`, so a p1 of another type, or null for these non-null
     * casts, throws ClassCastException or NullPointerException. The registering branches return
     * Unit, and the rest return the value they build.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val registry = p1 as ScreenModule
                val factories = registry.factories
                // This key's factory is kind 1 of the same class, which the next branch handles.
                factories[GalleryScreen::class] = DiModuleFunction(1)
                Unit
            }
            1 -> {
                val provider = p1 as GalleryScreen
                // Kind 1 passes the provider's image on unchanged as the gallery screen's state.
                GalleryImageScreen(
                    state = provider.image
                )
            }
            // Kinds 2 and 3 are the same negation: 5 gives -5 and -5 gives 5. Int.MIN_VALUE
            // overflows and comes back as itself.
            2 -> -(p1 as Int)
            3 -> -(p1 as Int)
            4 -> {
                // Kind 4 reads only the title field of the questionnaire parameter info.
                val info = p1 as PeltaViaProfileParameterInfo
                info.title
            }
            5 -> {
                val registry = p1 as ScreenModule
                val factories = registry.factories
                // HomeScreen providers are built by kind 6, below.
                factories[HomeScreen::class] = DiModuleFunction(6)
                Unit
            }
            6 -> {
                val provider = p1 as HomeScreen
                // The barcode value and its format are carried over field for field into the
                // submit screen.
                SubmitProductScreen(
                    barcode = provider.barcodeValue,
                    barcodeFormat = provider.barcodeFormat
                )
            }
            7 -> {
                val entry = p1 as Map.Entry<*, *>
                // Kind 7 requires a ProviderKey key and keeps the entry's value as it is; the
                // first argument is always 1. Kind 9 is the same key conversion on its own.
                ProviderEntry(1, (entry.key as ProviderKey).value, entry.value)
            }
            8 -> {
                val entry = p1 as Map.Entry<*, *>
                // Kind 8 is kind 7 for String keys, each wrapped with wrapAsText. Kind 10 does
                // that wrapping alone.
                ProviderEntry(1, (entry.key as String).wrapAsText(), entry.value)
            }
            9 -> {
                val key = p1 as ProviderKey
                key.value
            }
            10 -> {
                val text = p1 as String
                text.wrapAsText()
            }
            11 -> {
                // Kinds 11 to 13 each return a copy that differs in one flag only: 11 clears the
                // manual-refresh request, 12 stops the popular refresh and 13 starts it.
                val state = p1 as CommunityPopularState
                state.copy(isNeedToStartRefreshManually = false)
            }
            12 -> {
                val state = p1 as CommunityPopularState
                state.copy(isPopularRefreshing = false)
            }
            13 -> {
                val state = p1 as CommunityPopularState
                state.copy(isPopularRefreshing = true)
            }
            14 -> {
                val registry = p1 as ScreenModule
                val factories = registry.factories
                // Kind 14 registers 21 dialog provider classes. Fifteen point to DiModuleFunction
                // kinds 15 to 29 and six to DialogScreenFunction kinds 0 to 5. The kind numbers do
                // not follow the order of the keys, so check each pair against its branch below
                // when changing one.
                factories[ProductMatchTypeIngredientDialogScreen::class] = DiModuleFunction(25)
                factories[ProductMatchTypeExplanationDialogScreen::class] = DiModuleFunction(17)
                factories[ProductRatingUpdateDialogScreen::class] = DiModuleFunction(19)
                factories[ProfileActionDialogScreen::class] = DiModuleFunction(20)
                factories[ProductAnalyzingDialogScreen::class] = DiModuleFunction(21)
                factories[CameraAccessDeniedDialogState::class] = DiModuleFunction(22)
                factories[QuitSubmitProductDialogScreen::class] = DiModuleFunction(23)
                factories[TakeFrontOfProductDialogScreen::class] = DiModuleFunction(24)
                factories[TakeIngredientsDialogScreen::class] = DiModuleFunction(26)
                factories[BarcodeRecognitionDialogState::class] = DiModuleFunction(27)
                factories[ProductRatingDialogScreen::class] = DiModuleFunction(28)
                // Kind 29 has no branch of its own; it reaches the else branch, which expects
                // exactly this provider type.
                factories[NotificationNoAccessDialogScreen::class] = DiModuleFunction(29)
                factories[PeltaViaNotFilledQuestionnaireDialogScreen::class] = DialogScreenFunction(0)
                factories[BarcodeNotFoundDialogScreen::class] = DialogScreenFunction(1)
                factories[ImageNotFoundDialogState::class] = DialogScreenFunction(2)
                factories[ErrorBottomSheetDialogScreen::class] = DialogScreenFunction(3)
                factories[SkinHelperNewConversationDialogScreen::class] = DialogScreenFunction(4)
                factories[UvIndexOverviewDialogScreen::class] = DialogScreenFunction(5)
                factories[SunscreenTipsDialogScreen::class] = DiModuleFunction(15)
                factories[UserReviewGotMoreToDialogScreen::class] = DiModuleFunction(16)
                factories[MysteryProductGameQuitDialogState::class] = DiModuleFunction(18)
                Unit
            }
            15 -> {
                // The cast only checks the provider's type. No field is read, so every
                // SunscreenTipsDialogScreen gives an identical ProductRatingScreen, and the same
                // holds for the other branches that only cast.
                p1 as SunscreenTipsDialogScreen
                ProductRatingScreen()
            }
            16 -> {
                p1 as UserReviewGotMoreToDialogScreen
                VelroVioScreen()
            }
            17 -> {
                val provider = p1 as ProductMatchTypeExplanationDialogScreen
                // Kind 17 copies the provider's productId and matchType into the product screen.
                ProductScreen(
                    productId = provider.productId,
                    productMatchType = provider.matchType
                )
            }
            18 -> {
                val provider = p1 as MysteryProductGameQuitDialogState
                // The only value carried over is the premium-win flag.
                MysteryProductGameQuitScreen(
                    isWinPremium = provider.isWinPremium
                )
            }
            19 -> {
                val provider = p1 as ProductRatingUpdateDialogScreen
                // The update type is passed through as it is.
                ProductRatingUpdateScreen(
                    updateType = provider.updateType
                )
            }
            20 -> {
                val provider = p1 as ProfileActionDialogScreen
                // The profile action is handed to the user profile screen unchanged.
                UserProfileScreen(
                    action = provider.action
                )
            }
            21 -> {
                p1 as ProductAnalyzingDialogScreen
                ActionScreen()
            }
            22 -> {
                p1 as CameraAccessDeniedDialogState
                PresenterScreen()
            }
            23 -> {
                p1 as QuitSubmitProductDialogScreen
                SubmitProductRoute()
            }
            24 -> {
                p1 as TakeFrontOfProductDialogScreen
                TakeFrontOfProductScreen()
            }
            25 -> {
                val provider = p1 as ProductMatchTypeIngredientDialogScreen
                // The provider's name becomes the item's title, and productId is copied as it is.
                MatchTypeIngredientItem(
                    productId = provider.productId,
                    title = provider.name
                )
            }
            26 -> {
                p1 as TakeIngredientsDialogScreen
                ProductSubmitScreen()
            }
            27 -> {
                p1 as BarcodeRecognitionDialogState
                ScanScreen()
            }
            28 -> {
                p1 as ProductRatingDialogScreen
                NotificationScreen()
            }
            else -> {
                // The else branch serves kind 29, and it also catches any kind with no branch. For
                // such a kind this cast throws unless p1 happens to be a
                // NotificationNoAccessDialogScreen.
                p1 as NotificationNoAccessDialogScreen
                TipsScreen()
            }
        }
    }
}
