package product

import account.ui.AccountScreen
import app.gallery.GalleryImageScreen
import app.navigation5.GalleryScreen
import app.navigation5.ManageAccountScreen
import app.navigation5.MyReviewScreen
import app.navigation5.ProductRatingDialogScreen
import app.notify.NotificationScreen
import cafe.adriel.voyager.core.registry.ScreenRegistry
import userreview.screen.ReviewComposable
import app.navigation5.ProductScreen as ProductDestination
import product.screen.ProductScreen

/**
 * This version's screen-module switch under the name the Application calls (OnSkinApplication runs kind 28 on
 * Voyager's registry, r8.ScreenModule; product/ScreenFactory.kt is another version's object and stays out).
 * Kind 28 is the root module: it registers each destination whose screen is in the build, paired as the first
 * commit's screen modules pair them (DiModuleFunction: the product image and the rate-the-app dialog;
 * ScreenModuleRegistrar: the account and product pages, under its own destination names; the product page's
 * "see all" recommendations, which app/ui3's module pairs under another version's names); the modules whose
 * screens are still out register nothing yet.
 */
class ScreenFactory(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        28 -> {
            val registry = p1 as ScreenRegistry
            // the History tab as the tab host's AppTab, the analysing sheet and the error
            // sheet, which the History tab and the dialog host open
            registry.register<navigation.HistoryTabDestination> { app.tabbar.ScreenTab(app.ingredient.state.HistoryTabScreen) }
            registry.register<app.navigation5.ProductAnalyzingDialogScreen> { co.ActionScreen() }
            registry.register<app.navigation5.ErrorBottomSheetDialogScreen> {
                errordialog.ErrorBottomDialogScreen(it.errorDialogType as? product2.ErrorDialogType ?: product2.ErrorDialogType.Default)
            }
            // the product details page.
            registry.register<ProductDestination> { app.effects3.ProductDetailsScreen(it.productId.value) }
            registry.register<GalleryScreen> { GalleryImageScreen(it.galleryImage) }
            registry.register<MyReviewScreen> { ReviewComposable(it.reviewId.value) }
            registry.register<ManageAccountScreen> { AccountScreen() }
            registry.register<ProductRatingDialogScreen> { NotificationScreen() }
            registry.register<app.navigation5.OnboardingScreen> { app.onboarding.OnboardingScreen(it.inBuildNamePath) }
            registry.register<app.navigation5.BannerScreen> { app.onboarding2.BannerScreen(it.bannerEntryPoint) }
            registry.register<app.navigation5.AllRecommendations> { app.job.continuation.ProductScreen(it.productId.value) }
            registry.register<app.navigation5.TabsState> { app.screen2.SkinScreen() }
            // the profile tab as the tab host's AppTab.
            registry.register<app.navigation5.ProfileTab> { app.tabbar.KeyedTab(app.product.submit.ProfileTabScreen) }
            registry.register<app.navigation5.SearchScreen> { app.effect.ManualSearchScreen(it.manualSearchScreenOpenFrom) }
            // the UV location destination (the UV index's "update place") is the location-permission screen.
            registry.register<app.navigation5.UvLocationScreen> { app.location.permission.LocationPermissionScreen() }
            // the barcode scanner: the manual search's Scan / Photo buttons push RecognitionCameraScreen,
            // the History tab resolves ScannerScreen(PRODUCT) (scanning a product's barcode); the scan screen resolves its
            // dialogs as it composes (no event of its view model opens them): the lookup's wait is the analysing sheet, no
            // network and the used-up free scans the error sheet's kinds; its result screen is the manual search.
            registry.register<app.navigation5.RecognitionCameraScreen> { app.ui5.ScanScreen(it.cameraScanType) }
            registry.register<app.navigation.ScannerScreen> { app.ui5.ScanScreen(recognition.text.CameraType.BARCODE) }
            registry.register<app.navigation5.WaitDialog> { co.ActionScreen() }
            registry.register<app.navigation5.WaitNetworkDialog> {
                errordialog.ErrorBottomDialogScreen(product2.ErrorDialogType.NoConnection)
            }
            registry.register<app.navigation5.LimitsDialog> { errordialog.ErrorBottomDialogScreen(product2.ErrorDialogType.Unavailable) }
            registry.register<app.navigation5.ResultScreen> { app.effect.ManualSearchScreen(search.FirstSearchSource) }
            registry.register<app.navigation5.BarcodeNotFoundDialogScreen> {
                dispatch.BarcodeNotFoundDialogScreen(it.barcodeValue, it.barcodeFormat)
            }
            // the camera's "access denied, open settings" dialog.
            registry.register<app.navigation5.CameraAccessDeniedDialogState> { settings.PresenterScreen() }
            // the photo search's result list for a stored search.
            registry.register<app.navigation5.ImageResultScreen> { app.navigation.ImageResultScreen(it.searchId) }
            // the image crop step for its crop type.
            registry.register<app.navigation5.ImageCropScreen> { app.actions4.ImageCropScreen(it.imageCropType) }

            // the skin & hair questionnaire, its analyzer, the profile details and
            // the edit of one answer.
            registry.register<navigation.PeltaViaProfileDestination> { skinprofile.PeltaViaProfileScreen() }
            registry.register<app.navigation5.AnalyzerScreen> { app.renrator.ui.ProductRenraTorIngredientsScreen() }
            registry.register<app.navigation5.DetailsScreen> { app.peltavia.screen.PeltaViaDetailsScreen(it.peltaViaDetailsBackType) }
            registry.register<app.navigation5.EditScreen> { app.network5.PeltaViaEditScreen(it.questionId) }

            // the authorization dialog that the history, community and submit flows push, and its code step.
            registry.register<app.navigation5.AuthorizationDialogScreen> { app.network.AuthorizationDialogScreen(it.whereAuthorizationToDialogScreen) }
            registry.register<app.navigation5.VerifyCodeDialogScreen> {
                app.authorization.VerifyCodeDialogScreen(it.email, app.authorization.VerifyCodeDialogScreenModel.sourceOf(it.whereVerifyCodeDialogScreen))
            }

            // the write / edit review screen, for a product with or without reviews, or the user's review.
            registry.register<app.navigation5.AddOrEditUserReviewScreen> { app.ui.review.UserReviewScreen(it.addOrEditUserReviewType) }
            // the submitted product's rating-update dialog, scored or rejected.
            registry.register<app.navigation5.ProductRatingUpdateDialogScreen> { productrating.ProductRatingUpdateScreen(it.productRatingUpdateType) }
            // the "got more to say?" dialog destination, as the first commit's module pairs it (DiModuleFunction kind 16).
            registry.register<app.navigation5.UserReviewGotMoreToDialogScreen> { app.screen.VelroVioScreen() }

            // the product page's sub-pages: the ingredient detail and the all-ingredients list (the
            // AllIngredientsStateUi page, product.screen.ProductScreen).
            registry.register<app.navigation5.IngredientDetailScreen> { app.ingredient2.IngredientDetailScreen(it.ingredientId, it.productId.value) }
            registry.register<app.navigation5.SeeAllIngredientsScreen> { ProductScreen(it.productId.value) }
            // the certifications sheet, the list of all certifications (GET brands/certs).
            registry.register<app.navigation5.AllCertificationScreen> { app.ui.providers.CertificationScreen() }
            // the about-scoring page.
            registry.register<app.navigation5.AboutScoringMethodScreen> { app.scoring.AboutScoringMethodPage() }

            // the Home tab as the tab host's AppTab
            registry.register<navigation.HomeTabDestination> { app.tabbar.ScreenTab(hometab.HomeTabScreen) }
            // the mystery game's board, where its intro (app.lootbox.ui.MysteryLootboxScreen) goes on to
            registry.register<app.navigation.DestinationScreenProvider> { app.product2.ProductScreen() }
            // the game's quit dialog, as the first commit's module pairs it (DiModuleFunction kind 18).
            registry.register<app.navigation5.MysteryProductGameQuitDialogState> { mysteryproduct.MysteryProductGameQuitScreen(it.isWinPremium) }
            // the tab host's own providers: the tab it starts on (the Home tab), the page it pushes as the
            // scanner (PageType.PRODUCT: the barcode scanner, as ScannerScreen), the product-analysis sheet (the
            // analysing sheet) and its info dialog (the one info sheet of the code, the same sheet); PaywallDestination is
            // BannerScreen, registered above. StickerListDestination: no sticker list screen is written anywhere (README).
            registry.register<navigation.StartTabDestination> { app.tabbar.ScreenTab(hometab.HomeTabScreen) }
            registry.register<navigation.PageDestination> {
                when (it.type) {
                    pages.PageType.PRODUCT -> app.ui5.ScanScreen(recognition.text.CameraType.BARCODE)
                }
            }
            registry.register<navigation.ProductAnalysisDestination> { co.ActionScreen() }
            registry.register<navigation.DialogDestination> { co.ActionScreen() }
            // the sticker list the tab host looks up while it composes (written nowhere, nothing opens it).
            registry.register<navigation.StickerListDestination> { navigation.StickerListScreen }

            // the UV index screen (the UV warning's notification click opens it) and its overview dialog.
            registry.register<app.navigation5.UvIndexScreen> { app.uv.UvIndexScreen() }
            registry.register<app.navigation5.UvIndexOverviewDialogScreen> { app.screen3.ModelScreen() }
            // the sunscreen picks' tips dialog.
            registry.register<app.navigation5.SunscreenTipsDialogScreen> { app.screen5.ProductRatingScreen() }

            // the skin helper chat as the tab host's AppTab (tab index 1), under its destination,
            // and its all-suggestions dialog.
            registry.register<app.navigation5.SkinHelperScreen> { app.skinhelper.SkinHelperTabScreen }
            registry.register<app.navigation5.SkinHelperAllSuggestionsDialog> { app.skinhelper2.SkinHelperScreen() }

            // a product's review list, which the product page's reviews open.
            registry.register<app.navigation5.ProductReviewScreen> { app.product4.ProductScreen(it.productId.value) }
            // the user's own reviews, the profile tab's "My reviews".
            registry.register<app.navigation5.MyReviewsScreen> { app.coroutine6.ProductSearchScreen() }

            // the name-and-avatar screen and the avatar picker it opens.
            registry.register<app.navigation5.UserInformationScreen> { app.flow7.ProfileScreen() }
            registry.register<app.navigation5.AvatarScreen> { avatar.AvatarScreen() }
            // the manage-account screen's sign-out / delete-account confirmation.
            registry.register<app.navigation5.ProfileActionDialogScreen> { app.flow3.UserProfileScreen(it.userProfileAction) }

            // the topic page, which the account page's and the community's topic taps push.
            registry.register<app.navigation5.CommunityTopicDescription> { app.community.CommunityScreen(it.topicId) }
            // the question discussion, which the topic page's and the account page's question taps push.
            registry.register<app.navigation5.CommunityDiscussionScreen> { app.community7.QuestionScreen(it.parentQuestionId) }
            // the message thread, which the discussion's reply taps push.
            registry.register<app.navigation5.CommunityThreadScreen> { app.screen4.ParentMessageScreen(it.parentMessageId) }
            // the community tab's topics segment, whose topic taps push the topic page.
            registry.register<app.navigation5.CommunityTopicScreen> { app.navigation3.CommunityTopicsScreen() }
            // the community tab's popular and saved segments, as the first commit's module pairs them
            // (app/modules DispatchLambda1 kinds 24, 25); their question taps push the discussion.
            registry.register<app.navigation5.CommunityPopularScreen> { app.popular.PopularScreen() }
            registry.register<app.navigation5.CommunitySavedScreen> { app.belnolin.LoginForm() }
            // the community guidelines page: app.device2's screen, whose view model opens its links (the
            // module's kind 23 names a topics.TopicsScreen that no file defines).
            registry.register<app.navigation5.CommunityGuidelinesScreen> { app.device2.DeviceScreen() }

            // the product page's report-a-mistake form, as the first commit's module pairs it
            // (app/modules DispatchLambda1 kind 29).
            registry.register<app.navigation5.VelroVioScreen> { app.dalmezo.VelroVioScreenContent(it.productId) }

            // the community tab as the tab host's AppTab, for the bottom bar's community item.
            registry.register<navigation.CommunityTabDestination> { app.tabbar.KeyedTab(app.community8.CommunityTab) }

            // the profile tab's notifications row: the notification permission and switch.
            registry.register<app.navigation5.NotificationsScreen> { app.notification.NotificationPermissionScreen() }

            // the submit flow's steps: its category list (from the top for Category(null, null), the
            // submit page's next step) and its quit dialog.
            registry.register<app.navigation5.Category> {
                app.coroutines4.SubmitProductCategoryScreen(it.parentCategoryId.orEmpty(), it.parentCategoryName.orEmpty())
            }
            registry.register<app.navigation5.QuitSubmitProductDialogScreen> { app.submitproduct.SubmitProductRoute() }
            // the camera step's front-of-product tip.
            registry.register<app.navigation5.TakeFrontOfProductDialogScreen> { app.productphoto.TakeFrontOfProductScreen() }
            // the submit page for a barcode the catalog does not know (the not-found dialog's "add
            // product"), the flow's camera step (SubmitProductCameraScreen) and its ingredients tip.
            registry.register<app.navigation5.SubmitProductScreen> { navigation.SubmitProductScreen(it.barcodeValue, it.barcodeFormat) }
            registry.register<app.navigation5.SubmitProductCameraScreen> { app.callbacks.CameraScreen(it.submitFromCameraType) }
            registry.register<app.navigation5.TakeIngredientsDialogScreen> { app.productphoto.TakeIngredientsScreen() }
            // the category step's category dialog, which the step resolves as it composes.
            registry.register<app.navigation5.SubmitProductCategoryDialog> { app.submitcategory.SubmitProductCategoryDialogScreen() }

            // the notifications "no access" dialog, as the first commit's module pairs it
            // (app/di/modules DiModuleFunction kind 29).
            registry.register<app.navigation5.NotificationNoAccessDialogScreen> { app.tips.TipsScreen() }

            // the product page's skin-match tag dialog, as the first commit's module pairs it
            // (app/di/modules DiModuleFunction kind 25).
            registry.register<app.navigation5.ProductMatchTypeIngredientDialogScreen> {
                home.MatchTypeIngredientItem(it.productId.value, it.name.value)
            }
            // the hair tab's group page: the group's stored ingredients.
            registry.register<app.navigation5.GroupOfIngredientScreen> { mysterybox.ui.MysteryLootBoxScreen(it.productId.value, it.groupName) }
            // the product page's "profile not filled" dialog (DialogScreenFunction kind 0 in that module).
            registry.register<app.navigation5.PeltaViaNotFilledQuestionnaireDialogScreen> { app.effects3.NotFilledQuestionnaireDialog() }

            // the match-type explanation dialog, as the first commit's module pairs it
            // (app/di/modules DiModuleFunction kinds 14 and 17).
            registry.register<app.navigation5.ProductMatchTypeExplanationDialogScreen> { app.pipeline2.ProductScreen(it.productId.value, it.matchType) }

            // the profile tab's sign-in screen, as the first commit's module pairs it
            // (app/di/modules2/ModuleBindingLambda key 4).
            registry.register<app.navigation5.AuthorizationScreen> { app.viewmodel2.AuthorizationContentScreen() }
            Unit
        }
        else -> throw AssertionError(kind)
    }
}
