package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.locals.LocalIsPremiumUser
import app.ui.components.AppDivider
import app.ui.theme.AppTypography
import app.ui.theme.AppColors
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The base of an image size dimension (ui.dimension.PixelDimension holds a pixel count, UndefinedDimension stands
 * for "no constraint"); it has no members of its own.
 */
abstract class UiComponents {
    /** Common composables in compiled form (explicit composer, changed flags) that compiled-form code calls on UiComponents. */
    companion object {
        /** The review form's share-my-skin-profile row: checked [checked], read-only while [isLoading]; [onChange] gets the new Boolean. */
        private val navigationIconButton: @Composable (Modifier, Function0<*>, Boolean) -> Unit = { modifier, onClick, isClose ->
            IconButton(onClick = { onClick.invoke() }, modifier = modifier) {
                Icon(
                    painterResource(if (isClose) R.drawable.ic_close_outlined_regular else R.drawable.ic_arrow_left),
                    contentDescription = if (isClose) "Close" else "Back",
                    tint = AppColors.textPrimary,
                )
            }
        }

        /**
         * A top bar's navigation button: a back arrow, or a cross when [isClose]; a tap calls [onClick]. The defaults
         * mask covers [isClose] (bit 0, false) and [modifier] (bit 1, none).
         */
        @JvmStatic
        fun navigationIcon(changed: Int, default: Int, modifier: Modifier?, onClick: Function0<*>, composer: Composer, isClose: Boolean) {
            x1.cast<Function5<Any?, Any?, Any?, Composer, Int, Any?>>(navigationIconButton)(
                if (default and 2 != 0 || modifier == null) Modifier else modifier, onClick, default and 1 == 0 && isClose, composer, 0
            )
        }

        /** [navigationIcon] as the submit and brand screens name it. */
        @JvmStatic
        fun navigationButton(changed: Int, default: Int, modifier: Modifier?, onClick: Function0<*>, composer: Composer, isClose: Boolean) =
            navigationIcon(changed, default, modifier, onClick, composer, isClose)

        @OptIn(ExperimentalMaterial3Api::class)
        private val titleTopBar: @Composable (Array<Any?>) -> Unit = { a ->
            val isPremium = LocalIsPremiumUser.current
            val showPremiumBadge = a[4] as Boolean
            val onPremiumClick = a[7] as Function0<*>?
            Column(Modifier.background(Color((a[1] as Long).toULong()))) {
                TopAppBar(
                    title = { Text(a[0] as String, style = AppTypography.title) },
                    navigationIcon = { slot(a[5])?.invoke() },
                    actions = {
                        // The premium badge shows only to users without the subscription.
                        if (showPremiumBadge && !isPremium) {
                            IconButton(onClick = { onPremiumClick?.invoke() }) {
                                Icon(painterResource(R.drawable.ic_premium_diamond), contentDescription = "Premium", tint = Color.Unspecified)
                            }
                        }
                        rowSlot(a[6])?.invoke(this)
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color((a[1] as Long).toULong())),
                )
                Spacer(Modifier.height(8.dp))
                if (a[2] as Boolean) AppDivider()
            }
        }

        /**
         * The titled top bar of the app's screens (UiComponents.kt's TitleTopBar): [title], [navigationIcon] and
         * [actions] slots, a premium badge calling [onPremiumClick] when [showPremiumBadge] and the user has no
         * subscription, and a divider under it when [showDivider]. Defaults mask bits: 1 container colour (the theme's
         * surface), 2 showDivider (true), 3 showTitleExtra (false), 4 showPremiumBadge (false), 5 navigationIcon and
         * 6 actions (none), 7 onPremiumClick (nothing).
         */
        @JvmStatic
        fun topBar(
            title: String, containerColor: Long, showDivider: Boolean, showTitleExtra: Boolean, showPremiumBadge: Boolean,
            navigationIcon: Any?, actions: Any?, onPremiumClick: Function0<*>?, composer: Composer, changed: Int, default: Int,
        ) {
            val color = if (default and 2 != 0) x1.cast<Long>(surfaceColor(composer)) else containerColor
            x1.cast<Function3<Any?, Composer, Int, Any?>>(titleTopBar)(
                arrayOf(
                    title, color, default and 4 != 0 || showDivider, default and 8 == 0 && showTitleExtra,
                    default and 16 == 0 && showPremiumBadge, if (default and 32 != 0) null else navigationIcon,
                    if (default and 64 != 0) null else actions, if (default and 128 != 0) null else onPremiumClick,
                ),
                composer, 0
            )
        }

        /** [topBar] as the submit, brand and notification screens name it. */
        @JvmStatic
        fun toolbar(
            title: String, containerColor: Long, showDivider: Boolean, showTitleExtra: Boolean, showPremiumBadge: Boolean,
            navigationIcon: Any?, actions: Any?, onPremiumClick: Function0<*>?, composer: Composer, changed: Int, default: Int,
        ) = topBar(title, containerColor, showDivider, showTitleExtra, showPremiumBadge, navigationIcon, actions, onPremiumClick, composer, changed, default)

        /** [topBar] as the community and profile screens name it. */
        @JvmStatic
        fun TopBar(
            title: String, containerColor: Long, showDivider: Boolean, showTitleExtra: Boolean, showPremiumBadge: Boolean,
            navigationIcon: Any?, actions: Any?, onPremiumClick: Function0<*>?, composer: Composer, changed: Int, default: Int,
        ) = topBar(title, containerColor, showDivider, showTitleExtra, showPremiumBadge, navigationIcon, actions, onPremiumClick, composer, changed, default)

        private val horizontalLine: @Composable (Modifier, Float, Long) -> Unit = { modifier, thickness, color ->
            HorizontalDivider(modifier, thickness.dp, Color(color.toULong()))
        }

        /** A horizontal line [thickness] dp thick in the packed colour [color]; defaults mask bit 0: no modifier. */
        @JvmStatic
        fun separator(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) {
            x1.cast<Function5<Any?, Any?, Any?, Composer, Int, Any?>>(horizontalLine)(
                if (default and 1 != 0 || modifier == null) Modifier else modifier, thickness, color, composer, 0
            )
        }

        private val surface: @Composable () -> Long = { MaterialTheme.colorScheme.surface.value.toLong() }

        private fun surfaceColor(composer: Composer): Any? = x1.cast<Function2<Composer, Int, Any?>>(surface)(composer, 0)

        private fun slot(block: Any?): (@Composable () -> Unit)? =
            block?.let { x1.cast<@Composable () -> Unit>(x1.ComposerAdapter.adapt(it)) }

        private fun rowSlot(block: Any?): (@Composable RowScope.() -> Unit)? =
            block?.let { x1.cast<@Composable RowScope.() -> Unit>(x1.ComposerAdapter.adapt(it)) }

        @JvmStatic
        fun SkinCareTip(modifier: Modifier?, checked: Boolean, isLoading: Boolean, onChange: Function1<*, *>, composer: Composer, changed: Int) {
            app.ui.review.shareProfileToggle(modifier, checked, isLoading, onChange, composer)
        }
    }
}
