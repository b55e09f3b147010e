/*
 * Packs many small callbacks into one class. Each instance is built with an index, and invoke
 * casts its argument to the type that index expects. Depending on the index, it returns a new
 * screen, a copied state, a serializer, an id, or Unit after side effects. The registration cases
 * hand the registry further instances with other indices: case 1 supplies instances 2 to 4, and
 * case 22 supplies 23, which later build screens from destinations. Other cases fill
 * ConstraintSetScope and TransitionScope for the product top bar, and any index outside 0 to 28
 * falls to the TransitionScope branch.
 */
package app.ui.nav

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.TransitionScope
import app.community6.CommunityTopicUi
import app.dorbelor.profile.FilterItem
import app.imagecrop.ImageCropScreen
import app.navigation.ImageCropDestination
import app.navigation.SkinHelperDestination
import app.navigation.SkinHelperHistoryDestination
import app.navigation.SkinHelperSuggestionsDestination
import app.network.model.UnprocessableDetail
import app.ui.layout.ProductTab
import app.product.details.TopBarConstraint
import app.product.details.TopBarRelativeConstraint
import app.product.state.ProductScreenState
import app.scan.ScanState
import app.navigation5.SkinHelperHistoryScreen
import app.skinhelper.main.SkinHelperScreen
import app.navigation5.SkinHelperAllSuggestionsDialog
import app.skinhelper.SkinHelperTabScreen
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull

/**
 * Single-argument function whose behaviour is selected by [index].
 */
class ProductScreenLambda(private val index: Int) : (Any?) -> Any? {

    /**
     * The unchecked casts let an instance declared as (Any?) -> Any? be registered as a typed
     * function such as (SkinHelperDestination) -> Screen; erasure lets those casts succeed at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalMotionApi::class, InternalSerializationApi::class)
    override fun invoke(arg: Any?): Any? {
        return when (index) {
            0 -> SkinHelperTabScreen()

            1 -> {
                // Each registered factory is an instance of this class that the registry later
                // calls with the destination object; cases 2 to 4 ignore that object.
                val registry = arg as ScreenRegistry
                registry.register<SkinHelperDestination>(
                    ProductScreenLambda(2) as (SkinHelperDestination) -> Screen
                )
                registry.register<SkinHelperHistoryDestination>(
                    ProductScreenLambda(3) as (SkinHelperHistoryDestination) -> Screen
                )
                registry.register<SkinHelperSuggestionsDestination>(
                    ProductScreenLambda(4) as (SkinHelperSuggestionsDestination) -> Screen
                )
                Unit
            }

            // This returns SkinHelperScreen itself without a constructor call, so every request
            // gets the same value.
            2 -> SkinHelperScreen

            3 -> SkinHelperHistoryScreen()

            4 -> SkinHelperAllSuggestionsDialog()

            // Only the loading flag is cleared, on a copy; every other field of the given
            // ScanState is kept.
            5 -> (arg as ScanState).copy(isLoading = false)

            6 -> {
                // A generated serializer is looked up first. When there is none, a
                // PolymorphicSerializer is returned only if xd0.q1.e accepts the class, and
                // otherwise the result is null.
                val kClass = arg as KClass<Any>
                kClass.serializerOrNull()
                    ?: if (xd0.q1.e(kClass)) PolymorphicSerializer(kClass) else null
            }

            7 -> {
                val kClass = arg as KClass<Any>
                val serializer = kClass.serializerOrNull()
                    ?: if (xd0.q1.e(kClass)) PolymorphicSerializer(kClass) else null
                // This is the same lookup as case 6, but the result also accepts null values. A
                // failed lookup stays null rather than becoming a nullable serializer.
                serializer?.nullable
            }

            8 -> (arg as UnprocessableDetail).message

            9 -> Unit

            10 -> Unit

            // Cases 11 and 13 both return the topic id, and cases 12 and 14 both return its
            // runtime class.
            11 -> (arg as CommunityTopicUi).id

            12 -> (arg as CommunityTopicUi).javaClass

            13 -> (arg as CommunityTopicUi).id

            14 -> (arg as CommunityTopicUi).javaClass

            // Cases 15 and 17 both hide the sheet, while 16 and 18 switch the selected tab; each
            // works on a copy of the given state.
            15 -> (arg as ProductScreenState).copy(isSheetVisible = false)

            16 -> (arg as ProductScreenState).copy(selectedTab = ProductTab.SKIN_HAIR_MATCH)

            17 -> (arg as ProductScreenState).copy(isSheetVisible = false)

            18 -> (arg as ProductScreenState).copy(selectedTab = ProductTab.SAFETY_RATING)

            19 -> Unit

            20 -> (arg as FilterItem).id

            21 -> Unit

            22 -> {
                val registry = arg as ScreenRegistry
                registry.register<ImageCropDestination>(
                    ProductScreenLambda(23) as (ImageCropDestination) -> Screen
                )
                Unit
            }

            // Builds the crop screen from the destination's image URI for the factory that case 22
            // registers.
            23 -> ImageCropScreen((arg as ImageCropDestination).imageUri)

            24 -> Unit

            25 -> {
                // The given builder is changed in place: three flags are set to true, and nothing
                // is returned but Unit.
                val builder = arg as yd0.i
                builder.c = true
                builder.b = true
                builder.d = true
                Unit
            }

            26 -> {
                (arg as j4.n_2).d(0)
                Unit
            }

            // The four fixed top bar elements get TopBarConstraint specs 0 to 3. The title and
            // score are placed relative to the back button and divider with relative specs 0 and
            // 1. Case 28 repeats this layout with specs 5 to 8 and relative specs 2 and 3.
            27 -> {
                val scope = arg as ConstraintSetScope
                scope.constrain(ConstrainedLayoutReference("product_top_bar_background"), TopBarConstraint(0))
                // The divider and back button are kept in locals because later constraints are
                // placed against them. These id strings must match the layout ids given to the
                // composables.
                val divider = ConstrainedLayoutReference("product_top_bar_divider")
                scope.constrain(divider, TopBarConstraint(1))
                val backButton = ConstrainedLayoutReference("product_top_bar_back_button")
                scope.constrain(backButton, TopBarConstraint(2))
                scope.constrain(ConstrainedLayoutReference("product_top_bar_favorite_icon"), TopBarConstraint(3))
                scope.constrain(ConstrainedLayoutReference("product_top_bar_title"), TopBarRelativeConstraint(backButton, 0))
                scope.constrain(ConstrainedLayoutReference("product_top_bar_score"), TopBarRelativeConstraint(divider, 1))
                Unit
            }

            28 -> {
                val scope = arg as ConstraintSetScope
                scope.constrain(ConstrainedLayoutReference("product_top_bar_background"), TopBarConstraint(5))
                val divider = ConstrainedLayoutReference("product_top_bar_divider")
                scope.constrain(divider, TopBarConstraint(6))
                val backButton = ConstrainedLayoutReference("product_top_bar_back_button")
                scope.constrain(backButton, TopBarConstraint(7))
                scope.constrain(ConstrainedLayoutReference("product_top_bar_favorite_icon"), TopBarConstraint(8))
                scope.constrain(ConstrainedLayoutReference("product_top_bar_title"), TopBarRelativeConstraint(backButton, 2))
                scope.constrain(ConstrainedLayoutReference("product_top_bar_score"), TopBarRelativeConstraint(divider, 3))
                Unit
            }

            else -> {
                // Adds key attributes to the title and score for the motion transition, using
                // specs 9 and 10.
                val transition = arg as TransitionScope
                transition.keyAttributes(
                    ConstrainedLayoutReference("product_top_bar_title"),
                    keyAttributesContent = TopBarConstraint(9)
                )
                transition.keyAttributes(
                    ConstrainedLayoutReference("product_top_bar_score"),
                    keyAttributesContent = TopBarConstraint(10)
                )
                Unit
            }
        }
    }
}
