/*
 * Turns each ReviewEffect into one action. Most effects build a destination object, pass it
 * through r8.a_2.a and hand the result to emitter.e, NavigateBack calls emitter.d, and some
 * effects go to dialogHost.show. The converted dialog screens must be ContentSpec. The error
 * dialog gets a DialogDismissLambda over the store as onDismiss, and the questionnaire dialog's
 * result returns to the store as an action. OpenAddUserReviewScreen is the only case that launches
 * a coroutine.
 */
package app.effects3

import app.dalmezo.NavigateBack
import app.dalmezo.OpenAddUserReviewScreen
import app.dalmezo.OpenAllRecommendations
import app.dalmezo.OpenDefaultProvider
import app.dalmezo.OpenFallbackTarget
import app.dalmezo.OpenGallery
import app.dalmezo.OpenIngredientDetails
import app.dalmezo.OpenNextTarget
import app.dalmezo.OpenProductRenraTorGroupOfIngredient
import app.dalmezo.OpenProductMatchExplanationDialog
import app.dalmezo.OpenProductSkinMatchTagIngredientDialog
import app.dalmezo.OpenRecommendation
import app.dalmezo.OpenSeeAllIngredients
import app.dalmezo.OpenUserReviewForProductScreen
import app.dalmezo.ParseNotFilledQuestionnaireDialogResult
import app.dalmezo.ReviewEffect
import app.dalmezo.ShowErrorDialog
import app.dalmezo.ShowNotFilledQuestionnaireDialog
import app.dalmezo.ShowVelroVio
import androidx.lifecycle.viewModelScope
import app.common.WhereAuthorizationToDialogScreen
import app.navigation5.AddOrEditUserReviewScreen
import app.navigation5.AuthorizationDialogScreen
import kotlinx.coroutines.launch
import app.navigation5.ErrorBottomSheetDialogScreen
import app.navigation5.GroupOfIngredientScreen
import app.navigation5.AllRecommendations as AllRecommendationsScreen
import app.navigation5.GalleryScreen
import app.navigation5.IngredientDetailScreen
import app.navigation5.ProductMatchTypeExplanationDialogScreen
import app.navigation5.ProductMatchTypeIngredientDialogScreen
import app.navigation5.ProductReviewScreen
import app.navigation5.ProductScreen
import app.navigation5.VelroVioScreen
import app.navigation5.SeeAllIngredientsScreen
import app.dialog.ContentSpec
import app.dialog.DialogHost
import product2.AddToNotExist
import product2.ProductLink
import product2.Source
import w8.d
import w8.e
import r8.a

/**
 * Constructor order matters: defaultProvider and dialogProvider are both ContentSpec, and
 * fallbackTarget and nextTarget are both s8.a_2, so swapping either pair still compiles.
 */
class EffectHandler(
    private val store: ProductViewModel,
    private val emitter: w8.c_2,
    private val defaultProvider: ContentSpec,
    private val fallbackTarget: s8.a_2,
    private val dialogHost: DialogHost,
    private val dialogProvider: ContentSpec,
    private val nextTarget: s8.a_2,
) {
    fun handle(effect: ReviewEffect) {
        when (effect) {
            // The effects with no data hand a constructor value straight to emitter.e, without
            // r8.a_2.a.
            OpenDefaultProvider -> emitter.e(defaultProvider)
            OpenFallbackTarget -> emitter.e(fallbackTarget)
            is OpenSeeAllIngredients -> {
                emitter.e(r8.a_2.a(SeeAllIngredientsScreen(effect.productId)))
            }
            is OpenIngredientDetails -> {
                emitter.e(
                    r8.a_2.a(
                        IngredientDetailScreen(effect.ingredientId, effect.productId)
                    )
                )
            }
            is OpenRecommendation -> {
                emitter.e(r8.a_2.a(ProductScreen(effect.productId)))
            }
            is OpenAllRecommendations -> {
                emitter.e(r8.a_2.a(AllRecommendationsScreen(effect.productId)))
            }
            NavigateBack -> emitter.d()
            is OpenGallery -> {
                emitter.e(
                    r8.a_2.a(GalleryScreen(ProductLink(effect.imageUrl)))
                )
            }
            is ShowErrorDialog -> {
                val screen = ErrorBottomSheetDialogScreen(effect.dialogType)
                // If the converted screen is not a ContentSpec, an IllegalArgumentException naming
                // the screen is thrown and nothing is shown.
                val spec = r8.a_2.a(screen) as? ContentSpec
                    ?: throw IllegalArgumentException("Current provider=[$screen] does not support dialogs")
                // Of the dialogs here, only this one registers onDismiss.
                dialogHost.show(spec, onDismiss = DialogDismissLambda(store, 1))
            }
            is ShowVelroVio -> {
                emitter.e(r8.a_2.a(VelroVioScreen(effect.productId)))
            }
            ShowNotFilledQuestionnaireDialog -> {
                // dialogProvider is shown as given, without conversion. Its result reaches the
                // store as ParseNotFilledQuestionnaireDialogResult, the same call EffectLambda
                // kind 1 makes.
                dialogHost.show(dialogProvider, onResult = { store.onAction(ParseNotFilledQuestionnaireDialogResult(it)) })
            }
            OpenNextTarget -> emitter.e(nextTarget)
            is OpenProductMatchExplanationDialog -> {
                val screen = ProductMatchTypeExplanationDialogScreen(
                    productId = effect.productId,
                    matchType = effect.matchType,
                )
                // Same conversion and ContentSpec check as ShowErrorDialog, but shown with no
                // dismiss or result callback.
                val spec = r8.a_2.a(screen) as? ContentSpec
                    ?: throw IllegalArgumentException("Current provider=[$screen] does not support dialogs")
                dialogHost.show(spec)
            }
            is OpenProductSkinMatchTagIngredientDialog -> {
                val screen = ProductMatchTypeIngredientDialogScreen(
                    productId = effect.productId,
                    name = effect.name,
                )
                val spec = r8.a_2.a(screen) as? ContentSpec
                    ?: throw IllegalArgumentException("Current provider=[$screen] does not support dialogs")
                dialogHost.show(spec)
            }
            is OpenProductRenraTorGroupOfIngredient -> {
                emitter.e(
                    r8.a_2.a(GroupOfIngredientScreen(effect.productId, effect.groupName))
                )
            }
            is OpenAddUserReviewScreen -> store.viewModelScope.launch {
                // An anonymous user is asked to sign in first; signed in, the form opens.
                if (!store.isSignedIn()) {
                    // This branch uses a hard cast, so a non-ContentSpec result throws
                    // ClassCastException inside the coroutine instead of IllegalArgumentException.
                    dialogHost.show(r8.a_2.a(AuthorizationDialogScreen(WhereAuthorizationToDialogScreen.USER_REVIEW)) as ContentSpec)
                    return@launch
                }
                val source = Source.PRODUCT_DETAILS
                // isShampoo takes the effect's first flag; EffectCoroutine sets it from whether
                // the match type is a RenraTorTab.
                val spec = AddToNotExist(effect.isShampoo, effect.productId.value, effect.productName, effect.brandName, effect.productImage)
                emitter.e(r8.a_2.a(AddOrEditUserReviewScreen(spec)))
            }
            is OpenUserReviewForProductScreen -> {
                emitter.e(r8.a_2.a(ProductReviewScreen(effect.productId)))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
