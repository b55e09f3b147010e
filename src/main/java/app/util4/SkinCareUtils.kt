/*
 * Holds shared helpers and reusable Compose UI for the product scanner app. The helpers include
 * argument checks, JSON encode and decode error builders, Google ID credential parsing from a
 * Bundle, Hilt entry-point lookup, Parcel unmarshalling and string-resource reads. The JSON error
 * builders share abbreviateSource, which trims long input around an offset or to its tail.
 * VerifyCodeContent builds the code-entry screen from EditableField and ResendCodeSection, and
 * every user event goes to a single onAction callback. SkinMatchMotionHeader hosts
 * SkinMatchHeader, and ProgressSection draws GuessHintRow over a start hint. The only mutable
 * shared state is imageVectorCache, which buildIconVector fills on its first call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.constraintlayout.compose.ExperimentalMotionApi::class)
package app.util4

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.Transition
import app.hair.match.ProductRenraTorGroupEntity as RenraTorGroupEntity
import app.hair.match.ProductRenraTorIngredientEntity as RenraTorIngredientEntity
import app.hair.match.ProductRenraTorEntity as HairProductEntity
import app.hair.match.ProductRenraTorGroupOfIngredientsEntity
import app.skinmatch.ProductSkinMatchTag as SkinMatchTagEntity
import app.skinmatch.ProductSkinMatchEntity as SkinProductEntity
import product3.ProductItem
import product3.ProductWithFavorite
import app.list.SearchProductUi
import product.ui.AnalyzingScore
import scoremapping.toScoreItemState
import app.ui.components.AdBanner
import app.ui.components.AnimatedDescriptionText
import app.ui.components.AppButton
import app.ui.components.CodeTextField
import app.ui.components.GuessStartHint
import app.ui.components.HistoryItemRow
import app.ui.components.IngredientChip
import app.ui.components.InvalidCodeMessage
import app.ui.components.MatchRateBadge
import app.ui.components.ProductListContent
import app.ui.components.ResendCodeButton
import app.ui.components.SafetyScoreBar
import app.ui.components.SettingsEntry
import app.ui.components.SkinMatchTabs
import app.ui.model.AdFormat
import app.ui.model.AnimationTypeUi
import app.ui.model.BannerAction
import app.dialogs.BannerState
import app.device.DeviceSizeType
import history.HistoryItemUi
import app.ui.model.ImageSourceUi
import app.ingredient.risk.IngredientUi
import app.ui.model.ProductItemUi
import app.ui.model.ProductListAction
import app.ui.model.ProductListState
import app.ui.model.DalmeZoScore
import app.ui.model.SkinMatchAction
import ingredient.match.SkinMatchTab
import app.ui.model.StatusUi
import app.text2.TextSource
import app.ui.model.VerifyCodeAction
import verification.VerifyCodeState
import app.ui.model.toStatusUi
import app.ui.res.currentResources
import app.ui.skinmatch.skinMatchEndConstraints
import app.ui.skinmatch.skinMatchStartConstraints
import app.ui.skinmatch.skinMatchTransition
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import dagger.hilt.EntryPoints
import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.AbstractJsonLexer
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.internal.JsonEncodingException
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * Base type whose open members have inert defaults: a subclass that overrides nothing ignores
 * values, builds null and rejects every value.
 */
abstract class SkinCareUtils {

    open fun onValue(value: Any?) {}

    open fun buildItem(): Any? = null

    open fun accepts(value: Any?): Boolean = false

    companion object {
    @JvmStatic
    fun checkEntryNotNull(key: Any?, value: Any?) {
        // The key is checked first, so an entry with both parts null reports the null key; key
        // null with value 5 gives "null key in entry: null=5".
        if (key == null) {
            // The 24 extra characters are the fixed text "null key in entry: null=", so the
            // builder is sized to the final length and never grows.
            throw NullPointerException(buildString(24 + value.toString().length) {
                append("null key in entry: ")
                append("null")
                append('=')
                append(value.toString())
            })
        } else if (value == null) {
            // The 26 is "null value in entry: " (21 characters) plus "=" and "null"; key "a" gives
            // "null value in entry: a=null".
            throw NullPointerException(buildString(26 + key.toString().length) {
                append("null value in entry: ")
                append(key.toString())
                append('=')
                append("null")
            })
        }
    }

    @JvmStatic
    fun checkNonNegative(value: Int, name: String) {
        // require throws IllegalArgumentException; zero passes, and value -1 with name "size"
        // gives "size cannot be negative but was: -1".
        require(value >= 0) { "$name cannot be negative but was: $value" }
    }

    @JvmStatic
    @Composable
    fun collectInteractionAsState(interactionSource: InteractionSource): MutableState<Boolean> {
        // The remembered state survives recomposition, and the same object is returned so the
        // caller reads it as it changes.
        val isActive = remember { mutableStateOf(false) }
        // Keyed on the source, so passing a new source cancels the old collection and starts again
        // with an empty press list.
        LaunchedEffect(interactionSource) {
            // Holds presses not yet ended; Release and Cancel carry the Press they end, so
            // removing that object matches the one added.
            val presses = mutableListOf<PressInteraction.Press>()
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> presses.add(interaction)
                    is PressInteraction.Release -> presses.remove(interaction.press)
                    is PressInteraction.Cancel -> presses.remove(interaction.press)
                }
                // True while at least one press is outstanding; two presses followed by one
                // release stays true. Other interaction kinds leave the list unchanged, although
                // the value is still reassigned.
                isActive.value = presses.isNotEmpty()
            }
        }
        return isActive
    }

    @JvmStatic
    fun parseGoogleIdCredential(data: Bundle): GoogleIdTokenCredential {
        try {
            val idArg = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
            val tokenArg = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
            val displayNameArg =
                data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
            val familyNameArg =
                data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
            val givenNameArg =
                data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
            // API 33 added the typed getParcelable; older releases fall back to the deprecated
            // untyped call.
            val profilePictureUriArg = if (Build.VERSION.SDK_INT >= 33) {
                data.getParcelable(
                    "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
                    Uri::class.java
                )
            } else @Suppress("DEPRECATION") {
                data.getParcelable<Uri?>(
                    "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI"
                )
            }
            val phoneNumberArg =
                data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")
            // A missing id or token makes !! throw NullPointerException, which the catch below
            // wraps.
            return GoogleIdTokenCredential(
                idArg!!,
                tokenArg!!,
                displayNameArg,
                familyNameArg,
                givenNameArg,
                profilePictureUriArg,
                phoneNumberArg
            )
        } catch (e: Exception) {
            // Every failure, including a bad parcelable type, reaches callers as this single
            // exception type with the cause attached.
            throw GoogleIdTokenParsingException(e)
        }
    }

    @JvmStatic
    fun <T> readCompositionLocal(
        node: CompositionLocalConsumerModifierNode,
        local: CompositionLocal<T>
    ): T {
        // Rejects detached nodes with a clear message, because a detached node is not in a
        // composition whose locals could be read.
        if (!(node as Modifier.Node).node.isAttached) {
            throw IllegalStateException(
                "Cannot read CompositionLocal because the Modifier node is not currently attached."
            )
        }
        // The value is the one provided at the point in the composition where this node's layout
        // node sits.
        return node.requireLayoutNode().compositionLocalMap[local]
    }

    @JvmStatic
    fun unmarshallParcelable(byteArray: ByteArray, creator: Parcelable.Creator<*>): SafeParcelable {
        // Fails on a null creator before any Parcel is taken from the pool.
        Preconditions.checkNotNull(creator)
        val parcel = Parcel.obtain()
        // unmarshall leaves the read position at the end of the data, so the position is reset to
        // 0 first or createFromParcel would read nothing.
        parcel.unmarshall(byteArray, 0, byteArray.size)
        parcel.setDataPosition(0)

        // Throws ClassCastException when the creator yields an object that is not a
        // SafeParcelable.
        val result = creator.createFromParcel(parcel) as SafeParcelable

        // The parcel goes back to the pool only after the object has been read from it.
        parcel.recycle()
        return result
    }

    @JvmStatic
    fun resolveEntryPoint(activity: ComponentActivity, entryPoint: Class<*>): Any {
        // Hilt returns the entry point from the activity's component; the caller casts the result
        // to the entryPoint interface.
        return EntryPoints.get(activity, entryPoint)
    }

    @JvmStatic
    fun resolveEntryPointFromContext(context: Context, entryPoint: Class<*>): Any {
        // Starts from the application context because Application-scoped entry points live on the
        // Application's component.
        val applicationContext = context.applicationContext
        val application =
            if (applicationContext is Application) {
                applicationContext
            } else {
                var current: Context? = applicationContext
                // Unwraps ContextWrapper layers until an Application appears; a context that is
                // not a wrapper, including null, ends the search with IllegalStateException.
                while (current !is Application) {
                    if (current is ContextWrapper) {
                        current = current.baseContext
                    } else {
                        throw IllegalStateException(
                            "Could not find an Application in the given context: " +
                                    applicationContext
                        )
                    }
                }
                current
            }
        return EntryPoints.get(application, entryPoint)
    }

    @JvmField
    var imageVectorCache: ImageVector? = null

    @JvmStatic
    fun buildIconVector(): ImageVector {
        // After the first build, each call returns the same ImageVector instance.
        imageVectorCache?.let { return it }
        // The viewport is 24 by 24 units at 24dp, so one path unit equals one dp at default size.
        val builder = ImageVector.Builder(
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        )

        // The path mixes absolute and relative segments and ends back at its start point before
        // closing.
        val pathData = PathBuilder().apply {
            moveTo(12.0f, 17.27f)
            lineToRelative(4.15f, 2.51f)
            curveToRelative(0.76f, 0.46f, 1.69f, -0.22f, 1.49f, -1.08f)
            lineToRelative(-1.1f, -4.72f)
            lineToRelative(3.67f, -3.18f)
            curveToRelative(0.67f, -0.58f, 0.31f, -1.68f, -0.57f, -1.75f)
            lineToRelative(-4.83f, -0.41f)
            lineToRelative(-1.89f, -4.46f)
            curveToRelative(-0.34f, -0.81f, -1.5f, -0.81f, -1.84f, 0.0f)
            lineTo(9.19f, 8.63f)
            lineTo(4.36f, 9.04f)
            curveToRelative(-0.88f, 0.07f, -1.24f, 1.17f, -0.57f, 1.75f)
            lineToRelative(3.67f, 3.18f)
            lineToRelative(-1.1f, 4.72f)
            curveToRelative(-0.2f, 0.86f, 0.73f, 1.54f, 1.49f, 1.08f)
            lineTo(12.0f, 17.27f)
            close()
        }.nodes

        // Drawn as a single solid black fill with no stroke, using the non-zero fill rule.
        return builder.addPath(
            pathData = pathData,
            pathFillType = PathFillType.NonZero,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f
        ).build().also {
            // Stored before returning so that later calls skip building the path.
            imageVectorCache = it
        }
    }

    @JvmStatic
    fun throwTrailingCommaError(lexer: AbstractJsonLexer, entity: String): Nothing {
        // The reported position is one before the current one, which points back at the comma;
        // fail throws, so this function never returns.
        lexer.fail(
            "Trailing comma before the end of JSON $entity",
            lexer.currentPosition - 1,
            "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them."
        )
    }

    @JvmStatic
    fun abbreviateSource(charSequence: CharSequence, offset: Int): CharSequence {
        // Input shorter than 200 characters is returned whole.
        if (charSequence.length < 200) {
            return charSequence
        }
        // With an offset, a window of 30 characters on each side is kept; offset 100 in 500
        // characters gives characters 70 to 129 with "....." on both ends, and offset 10 gives
        // characters 0 to 39 with no leading dots.
        if (offset != -1) {
            val start = offset - 30
            val end = offset + 30
            val prefix = if (start <= 0) "" else "....."
            val suffix = if (end >= charSequence.length) "" else "....."

            val subSequence = charSequence.subSequence(
                (if (start < 0) 0 else start),
                (if (end > charSequence.length) charSequence.length else end)
            ).toString()

            return StringBuilder(prefix).append(subSequence).append(suffix).toString()
        }
        // Without an offset, only the tail is kept; 250 characters give "....." followed by
        // characters 190 to 249.
        val start = charSequence.length - 60
        if (start > 0) {
            return "....." + charSequence.subSequence(start, charSequence.length).toString()
        }
        return charSequence
    }

    @JvmStatic
    @Composable
    fun stringResource(id: Int): String {
        // The string comes from currentResources, so the result follows the resources of the
        // current composition.
        return currentResources().getString(id)
    }

    /** The compiled form that callers holding a composer use: the string from the current context's resources. */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun stringResource(id: Int, composer: androidx.compose.runtime.Composer): String {
        // Read so that configuration changes are observed, as currentResources does.
        composer.consume(androidx.compose.ui.platform.LocalConfiguration)
        return composer.consume(LocalContext).resources.getString(id)
    }

    /** The same lookup under the short name some callers use. */
    @JvmStatic
    fun string(id: Int, composer: androidx.compose.runtime.Composer): String = stringResource(id, composer)

    @JvmStatic
    @Composable
    fun stringResource(id: Int, vararg formatArgs: Any?): String {
        // Format arguments are applied as Resources.getString does; VerifyCodeContent uses this to
        // put the email address into the description.
        return currentResources().getString(id, *formatArgs)
    }

    @JvmStatic
    fun throwNonFiniteNumberError(lexer: AbstractJsonLexer, result: Number): Nothing {
        // The hint is passed separately from the message, and no position is given here.
        lexer.fail(
            "Unexpected special floating-point value " + result + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification",
            hint = "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'"
        )
    }

    @JvmStatic
    fun nonFiniteNumberMessage(value: Number, key: String, currentOutput: String): String {
        return buildString {
            append("Unexpected special floating-point value ")
            append(value)
            append(" with key ")
            append(key)
            append(". By default, non-finite floating point values are prohibited because they do not conform JSON specification")
            append(". It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'")
            append('\n')
            append("Current output: ")
            append(abbreviateSource(currentOutput, -1))
        }
    }

    @JvmStatic
    fun formatCategoryId(value: String): String {
        // Produces data-class style text; "abc" gives "CategoryId(value=abc)".
        return "CategoryId(value=$value)"
    }

    @JvmStatic
    fun ProductWithFavorite.toProductUiModel(): ProductItemUi {
        // Prefers the thumbnail and falls back to the full image URL when the thumbnail is null or
        // blank; the fallback is not checked.
        val item = productItem
        val image = item.image
        var imageUrl = image.thumbnailUrl
        if (imageUrl == null || imageUrl.value.isBlank()) {
            imageUrl = image.imageUrl
        }
        val itemStatus = item.status
        // A product with no status shows StatusUi.Unknown.
        val statusUi = itemStatus?.let { toStatusUi(it, true) } ?: StatusUi.Unknown
        return ProductItemUi(
            item.productId,
            item.brandName,
            item.productName,
            imageUrl,
            statusUi,
            isFavorite
        )
    }

    /**
     * A catalog product (a ProductItem, or one with its favourite flag) as a search result row shows it: name,
     * brand, thumbnail (or the full image when there is none), its safety score badge (the analyzing badge while it has
     * no score) and whether it is a favourite.
     */
    @JvmStatic
    fun app.catalog.Product<*>.toProductUiModel(): SearchProductUi {
        // A ProductWithFavorite is unwrapped to its item; anything else must be a ProductItem, or
        // the cast throws ClassCastException.
        val withFavorite = this as? ProductWithFavorite
        val item = withFavorite?.productItem ?: this as product3.ProductItem
        val image = item.image
        // A blank thumbnail counts as missing, and the result is null when neither URL exists.
        val imageUrl = image.thumbnailUrl?.value?.takeIf { it.isNotBlank() } ?: image.imageUrl?.value
        // Products without a rating get AnalyzingScore, and products without a favourite wrapper
        // are never marked as favourites.
        return SearchProductUi(
            item.productId,
            item.productName.value,
            item.brandName.value,
            imageUrl,
            item.productRating?.toScoreItemState() ?: AnalyzingScore.INSTANCE,
            withFavorite?.isFavorite ?: false,
        )
    }

    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    @Composable
    fun IngredientsScreen(ingredients: ImmutableList<IngredientUi>, modifier: Modifier) {
        // The chips wrap onto new rows in list order.
        FlowRow(modifier = modifier) {
            ingredients.forEach { ingredient -> IngredientChip(ingredient) }
        }
    }

    @JvmStatic
    @Composable
    fun ProductTitleText(text: AnnotatedString) {
        Text(text, style = AppTypography.productTitle)
    }

    @JvmStatic
    @Composable
    fun PromoBanner(state: BannerState, onAction: (BannerAction) -> Unit) {
        Box(Modifier.fillMaxSize()) {
            // Banner actions are forwarded unchanged to onAction.
            AdBanner(state.urlToLoad, AdFormat.BANNER, { onAction(it) }, null)
            // Debug overlay: it shows the original URL (empty when null) 150dp from the top, and
            // tapping it sends DebugTextClicked.
            if (state.showDebugInfo) {
                Text(
                    text = state.originalUrl ?: "",
                    modifier = Modifier
                        .padding(start = 16.dp, top = 150.dp, end = 16.dp)
                        .background(AppColors.primary.copy(alpha = 0.2f), RoundedCornerShape(12.dp))
                        .padding(8.dp)
                        .align(Alignment.TopCenter)
                        .clickable { onAction(BannerAction.DebugTextClicked) }
                )
            }
        }
    }

    @JvmStatic
    @Composable
    fun AnimatedDescription(
        animationTypeUi: AnimationTypeUi,
        description: TextSource,
        isVisible: Boolean,
        deviceSizeType: DeviceSizeType
    ) {
        // Shown only for the FadeIn animation type while isVisible is true; the fade lasts 1500ms
        // after a 250ms delay, and any other type keeps the text hidden.
        AnimatedVisibility(
            visible = animationTypeUi == AnimationTypeUi.FadeIn && isVisible,
            enter = fadeIn(tween(durationMillis = 1500, delayMillis = 250))
        ) {
            AnimatedDescriptionText(description, deviceSizeType)
        }
    }

    @JvmStatic
    @Composable
    fun ContentCard(
        shape: Shape = RoundedCornerShape(30.dp),
        contentPadding: PaddingValues = PaddingValues(24.dp),
        content: @Composable ColumnScope.() -> Unit
    ) {
        // Modifier order matters: the outer padding sits outside the clip so the margin stays
        // transparent, the white background fills the clipped shape, and contentPadding is applied
        // inside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
                .padding(horizontal = 16.dp, vertical = 32.dp)
                .clip(shape)
                .background(AppColors.white, RectangleShape)
                .padding(contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content()
        }
    }

    @JvmStatic
    @Composable
    fun ProgressSection(value: Float, hint: ImageSourceUi?) {
        Box(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The start hint appears only at exactly 0 and fades out on the first change;
            // GuessHintRow shares the same Box and fades in with the same value.
            AnimatedVisibility(
                visible = value == 0.0f,
                enter = fadeIn(tween(500)),
                exit = fadeOut(tween(250))
            ) {
                GuessStartHint()
            }
            GuessHintRow(value, hint)
        }
    }

    @JvmStatic
    @Composable
    fun BoxScope.AnalyzingCard(
        deviceSizeType: DeviceSizeType,
        imageUrl: String?,
        dalmeZoScore: DalmeZoScore,
        isScored: Boolean,
        shape: Shape = RoundedCornerShape(30.dp)
    ) {
        // Sizes in dp by device class; a scored MEDIUM card is 190 by 208 and an unscored one is
        // 180 by 180, while LARGE takes the else branch for height (236 or 216).
        val cardWidth = when (deviceSizeType) {
            DeviceSizeType.SMALL -> 170
            DeviceSizeType.MEDIUM -> if (isScored) 190 else 180
            DeviceSizeType.LARGE -> 216
        }
        val cardHeight = when (deviceSizeType) {
            DeviceSizeType.SMALL -> if (isScored) 186 else 170
            DeviceSizeType.MEDIUM -> if (isScored) 208 else 180
            else -> if (isScored) 236 else 216
        }
        Column(
            modifier = Modifier
                .width(cardWidth.dp)
                .height(cardHeight.dp)
                .clip(shape)
                .border(1.dp, AppColors.outline, shape)
                .background(AppColors.white, RectangleShape)
                .animateContentSize()
                .align(Alignment.Center)
        ) {
            // The image takes all height the score bar leaves; the analyzing drawable is shown
            // while loading and on error.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize().weight(1.0f),
                placeholder = painterResource(R.drawable.ic_product_item_analyzing),
                error = painterResource(R.drawable.ic_product_item_analyzing),
                contentScale = ContentScale.Crop
            )
            // The score bar's 30dp bottom corners match the card's default shape.
            if (isScored) {
                SafetyScoreBar(
                    Modifier.fillMaxWidth(),
                    RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 30.dp, bottomStart = 30.dp),
                    dalmeZoScore
                )
            }
        }
    }

    @JvmStatic
    @Composable
    fun SkinMatchHeader(skinMatch: SkinMatchTab, onAction: (SkinMatchAction) -> Unit) {
        // MotionLayout places each child by its layoutId, so these ids tie the children to the
        // constraint sets used by SkinMatchMotionHeader.
        Spacer(Modifier.fillMaxWidth().height(1.dp).layoutId("segment_control_spacer"))
        Box(
            Modifier
                .fillMaxWidth()
                .height(116.dp)
                .clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                .background(Color(0xFFE6EFEB), RectangleShape)
                .layoutId("background")
        )
        Text(
            text = stringResource(R.string.product_skin_match_title),
            modifier = Modifier.fillMaxWidth().layoutId("title"),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.title
        )
        // Tab selections are wrapped in TabSelected before reaching onAction.
        SkinMatchTabs(
            Modifier.layoutId("header"),
            skinMatch.skinState,
            { onAction(SkinMatchAction.TabSelected(it)) }
        )
        MatchRateBadge(
            skinMatch.skinState.matchIcon,
            Modifier.layoutId("match_rate"),
            { onAction(SkinMatchAction.MatchRateClicked) }
        )
    }

    @JvmStatic
    @Composable
    fun HistoryList(
        historyItems: ArrayList<HistoryItemUi>,
        onItemClicked: (HistoryItemUi) -> Unit,
        onDeleteHistoryItem: (HistoryItemUi) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The top content padding of 20dp scrolls with the items.
        LazyColumn(
            modifier = modifier.fillMaxSize().animateContentSize(),
            contentPadding = PaddingValues(top = 20.dp)
        ) {
            items(historyItems) { item ->
                HistoryItemRow(item, onItemClicked, onDeleteHistoryItem)
            }
        }
    }

    @JvmStatic
    @Composable
    fun NumberedItem(iconRes: Int, number: Int, text: AnnotatedString) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painterResource(iconRes), contentDescription = "")
            Spacer(Modifier.width(8.dp))
            // The number precedes the text with a period and a space; 3 gives "3. ".
            Text("$number. ", color = AppColors.textSecondary, style = AppTypography.body)
            Text(text, color = AppColors.textSecondary, style = AppTypography.body)
        }
    }

    @JvmStatic
    fun nonFiniteValueException(value: Number, output: String): JsonEncodingException {
        // The encoding counterpart of nonFiniteNumberMessage, with the message and hint in one
        // string and the output abbreviated to its tail.
        return JsonEncodingException(
            "Unexpected special floating-point value " + value + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " +
                    abbreviateSource(output, -1)
        )
    }

    @JvmStatic
    fun invalidMapKeyException(keyDescriptor: SerialDescriptor): JsonEncodingException {
        // The message names the key's serial name and kind and suggests allowStructuredMapKeys.
        return JsonEncodingException("Value of type '${keyDescriptor.serialName}' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '${keyDescriptor.kind}'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.")
    }

    @JvmStatic
    fun unexpectedTokenException(position: Int, message: String): JsonDecodingException {
        // A negative position means no offset is known, so the message is used alone; position 5
        // with message "x" gives "Unexpected JSON token at offset 5: x".
        return JsonDecodingException(if (position >= 0) "Unexpected JSON token at offset $position: $message" else message)
    }

    /**
     * Appends the input, abbreviated around the same position; a position of -1 shows only the
     * tail of long input.
     */
    @JvmStatic
    fun unexpectedTokenWithInput(position: Int, message: String, input: CharSequence): JsonDecodingException =
        unexpectedTokenException(position, message + "\nJSON input: " + abbreviateSource(input, position))

    @JvmStatic
    @Composable
    fun SettingsButton(modifier: Modifier = Modifier, onSettingsClick: () -> Unit) {
        // A single-item list inside an outlined box with 18dp corners.
        LazyColumn(
            modifier = modifier
                .border(1.dp, AppColors.outline, RoundedCornerShape(18.dp))
                .padding(horizontal = 20.dp, vertical = 16.dp)
        ) {
            item { SettingsEntry(onSettingsClick) }
        }
    }

    @JvmStatic
    @Composable
    fun EditableField(
        code: String,
        isCodeInvalid: Boolean,
        attemptsLeft: Int,
        isLocked: Boolean,
        onAction: (VerifyCodeAction) -> Unit
    ) {
        // A local copy of the code, reset whenever the code parameter changes, so typed characters
        // appear before the state round-trips.
        val codeState = remember(code) { mutableStateOf(code) }
        val value = codeState.value
        CodeTextField(
            value,
            isCodeInvalid,
            !isLocked,
            isLocked,
            null,
            { newValue: String ->
                codeState.value = newValue
                // CodeChanged is sent only when the text differs from the code in the state, so
                // echoing the same value sends nothing.
                if (newValue != code) {
                    onAction(VerifyCodeAction.CodeChanged(newValue))
                }
            },
            { onAction(VerifyCodeAction.CodeSubmitted(it)) }
        )
        // The invalid-code message fades in under the field while the code is invalid.
        AnimatedVisibility(visible = isCodeInvalid, enter = fadeIn(), exit = fadeOut()) {
            InvalidCodeMessage(attemptsLeft, isLocked)
        }
        Spacer(Modifier.size(32.dp))
    }

    @JvmStatic
    @Composable
    fun ProductItemAction(
        modifier: Modifier = Modifier,
        iconRes: Int?,
        tint: Color,
        onClick: () -> Unit
    ) {
        // A null icon draws nothing and leaves no space.
        if (iconRes != null) {
            val painter = painterResource(iconRes)
            val interactionSource = remember { MutableInteractionSource() }
            // indication is null, so taps show no ripple.
            Icon(
                painter = painter,
                contentDescription = "Product Item Action",
                modifier = modifier
                    .size(24.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { onClick() }
                    ),
                tint = tint
            )
        }
    }

    @JvmStatic
    @Composable
    fun SkinMatchMotionHeader(skinMatch: SkinMatchTab, progress: Float, onAction: (SkinMatchAction) -> Unit) {
        // The constraint sets and transition are built once and reused; only progress changes
        // between recompositions.
        val start = remember { ConstraintSet { skinMatchStartConstraints() } }
        val end = remember { ConstraintSet { skinMatchEndConstraints() } }
        val transition = remember { Transition { skinMatchTransition() } }
        // progress 0 shows the start constraints and 1 shows the end constraints, with positions
        // in between blended.
        MotionLayout(
            start = start,
            end = end,
            transition = transition,
            progress = progress,
            modifier = Modifier.background(AppColors.skinMatchBackground, RectangleShape)
        ) {
            SkinMatchHeader(skinMatch, onAction)
        }
    }

    @JvmStatic
    @Composable
    fun ImagePreview(imageUri: Uri, onCloseClickListener: () -> Unit, modifier: Modifier = Modifier) {
        Box(modifier.padding(6.dp)) {
            val context = LocalContext.current
            val density = LocalDensity.current
            val imageSize = 34.dp
            // The image is decoded at its on-screen pixel size; at density 3 this gives a 102 by
            // 102 pixel request.
            val imageSizePx = with(density) { imageSize.toPx() }.toInt()
            val request = ImageRequest.Builder(context)
                .size(imageSizePx, imageSizePx)
                .data(imageUri)
                .build()
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier
                    .size(imageSize)
                    .clip(RoundedCornerShape(9.dp))
                    .border(1.dp, AppColors.border, RoundedCornerShape(9.dp))
            )
            // The remove badge is shifted 8dp right and 8dp up so it overlaps the thumbnail's
            // top-right corner.
            Image(
                painter = painterResource(R.drawable.ic_image_remove),
                contentDescription = "Remove Image",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(8.dp, (-8).dp)
                    .clip(CircleShape)
                    .clickable { onCloseClickListener() }
            )
        }
    }

    @JvmStatic
    @Composable
    fun ResendCodeSection(
        resendSeconds: Int,
        isLoading: Boolean,
        canResend: Boolean,
        onAction: (VerifyCodeAction) -> Unit
    ) {
        // The resend button is hidden while loading, but the spacer keeps its 32dp either way.
        AnimatedVisibility(visible = !isLoading, enter = fadeIn(), exit = fadeOut()) {
            ResendCodeButton(onAction, canResend, resendSeconds)
        }
        Spacer(Modifier.size(32.dp))
    }

    @JvmStatic
    @Composable
    fun GuessHintRow(value: Float, hint: ImageSourceUi?) {
        // A null hint gives empty text and no icon; Lower and MuchLower share one text and arrow,
        // as do Higher and MuchHigher.
        val text = when (hint) {
            null -> ""
            ImageSourceUi.MuchLower, ImageSourceUi.Lower ->
                stringResource(R.string.mystery_product_game_below_button)
            ImageSourceUi.Higher, ImageSourceUi.MuchHigher ->
                stringResource(R.string.mystery_product_game_above_button)
        }
        val icon = when (hint) {
            null -> null
            ImageSourceUi.MuchLower, ImageSourceUi.Lower -> painterResource(R.drawable.ic_arrow_down_36)
            ImageSourceUi.Higher, ImageSourceUi.MuchHigher -> painterResource(R.drawable.ic_arrow_up_36)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) {
                // The value also sets the row's alpha, so at 0 the row is invisible and only the
                // start hint shows.
                Icon(icon, contentDescription = null, modifier = Modifier.alpha(value), tint = AppColors.white)
                Spacer(Modifier.size(6.dp))
            }
            Text(
                text,
                Modifier.alpha(value),
                color = AppColors.white,
                style = AppTypography.label
            )
        }
    }

    @JvmStatic
    @Composable
    fun ProductListScreen(
        state: ProductListState,
        listState: LazyListState,
        onAction: (ProductListAction) -> Unit
    ) {
        // Surface supplies the themed background behind the list.
        Surface {
            ProductListContent(state, listState, onAction)
        }
    }

    @JvmStatic
    @Composable
    fun VerifyCodeContent(verifyCodeState: VerifyCodeState, onAction: (VerifyCodeAction) -> Unit) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.white, RectangleShape)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The sections appear top to bottom: title, description with the email, code field,
            // resend control and continue button.
            Text(stringResource(R.string.auth_login_via_email_title), style = AppTypography.headline)
            Spacer(Modifier.size(8.dp))
            Text(
                stringResource(R.string.auth_login_via_email_description, verifyCodeState.email),
                textAlign = TextAlign.Center,
                style = AppTypography.body
            )
            Spacer(Modifier.size(32.dp))
            // The state fields are passed by position; the blocked flag both disables the field
            // and selects the locked message.
            EditableField(
                verifyCodeState.code,
                verifyCodeState.isCodeInvalid,
                verifyCodeState.leftInvalidCodeAttempts,
                verifyCodeState.isAuthorizationBlocked,
                onAction
            )
            // The seconds until resend, loading state and resend availability come straight from
            // the state.
            ResendCodeSection(
                verifyCodeState.leftSecondsToResetText,
                verifyCodeState.isLoading,
                verifyCodeState.isCanResendCode,
                onAction
            )
            // Enabled only when the code is filled and authorization is not blocked; the loading
            // flag is passed separately.
            AppButton(
                stringResource(R.string.auth_continue_via_email_button),
                verifyCodeState.isCodeFilled && !verifyCodeState.isAuthorizationBlocked,
                verifyCodeState.isLoading,
                onClick = { onAction(VerifyCodeAction.Continue) }
            )
        }
    }

    }
}
