/*
 * Holds an abstract base with a view lookup and a readiness check, and in its companion static
 * entry points for this package's composables, two domain mappers and a batched database fetch.
 * Each composable entry point puts its arguments into an array or passes them directly, then
 * invokes a composable lambda stored once in the companion as a plain function, appending the
 * caller's composer and 0 in place of the changed flags. Where the target composable has defaults,
 * the mask is forwarded and the lambda takes the default for every set bit, otherwise casting the
 * array entry. The order in which each entry point fills its array must match the indices its
 * lambda reads.
 */
package app.ui.common

import android.view.View
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import app.community6.CommunityLikeUi
import app.domain.toDomainIngredient as questionToDomain
import app.domain.toDomainProduct as messageToDomain
import app.ui.components.AppDivider
import app.ui.like.LikeOrientation
import app.ui.settings.SettingsItem
import app.ui.theme.AppColors
import app.ui.theme.AppTypography

abstract class ComposeUtils {
    abstract fun findViewByIndex(displayId: Int): View

    abstract fun isReady(): Boolean

    /**
     * The common composables in the compiled form that compiled-form code calls on ComposeUtils: an explicit
     * composer, the changed flags and (where the composable has defaults) the defaults mask, bit i standing for
     * parameter i. Dp values come as Float and colours as packed Long. StyledText (10 parameters), ExpandableText,
     * settingsItem and textButton are [SettingsCell], StyledButton and StyledText (13 parameters) are [PrimaryButton], ExpandableSection is [ButtonContent].
     */
    companion object {
        /**
         * Tests bit i of a mask: infix and binds tighter than !=, so this reads (this and (1 shl
         * i)) != 0; for a mask of 10 (binary 1010) bits 1 and 3 are set and bit 2 is not.
         */
        private fun Int.bit(i: Int) = this and (1 shl i) != 0

        /** Room's chunked relation fetch (dbsupport.QueryUtils.fetchInBatches) as CommunityDao calls it. */
        @JvmStatic
        fun forEachChunkedLongMap(map: collection.LongKeyMap<*>, isRelationCollection: Boolean, fetch: Function1<*, *>) =
            dbsupport.QueryUtils.fetchInBatches(map, isRelationCollection) { (fetch as Function1<Any?, Any?>).invoke(it) }

        /** A stored community message as the app holds it (app.domain.toDomainProduct). */
        @JvmStatic
        fun toDomainProduct(entity: app.community5.CommunityMessageEntity): app.content2.Avatar =
            entity.messageToDomain()

        /** A stored question with its topic, message and follow record (app.domain.toDomainIngredient). */
        @JvmStatic
        fun toDomainIngredient(entity: app.community.entity.CommunityQuestionFullEntity): app.content2.CommunityQuestions =
            entity.questionToDomain()

        /**
         * A null block stays null, so an absent optional slot reaches the composable as no slot;
         * otherwise the block goes through x1.ComposerAdapter.adapt and x1.cast to be used as a
         * composable slot.
         */
        @Suppress("UNCHECKED_CAST")
        private fun slot(block: Any?): (@Composable () -> Unit)? =
            block?.let { x1.cast<@Composable () -> Unit>(x1.ComposerAdapter.adapt(it)) }

        /**
         * Same as slot but for a Row-scoped block; only SettingsCell's endContent uses it.
         */
        private fun rowSlot(block: Any?): (@Composable RowScope.() -> Unit)? =
            block?.let { x1.cast<@Composable RowScope.() -> Unit>(x1.ComposerAdapter.adapt(it)) }

        /**
         * Stored once in the companion, so every call invokes the same lambda instance; the
         * CellIcon entry point calls it as a four-argument function whose last two arguments are
         * the composer and the changed value.
         */
        private val cellIcon: @Composable (Int?, Boolean) -> Unit = { icon, loading -> CellIcon(icon, loading) }

        /**
         * Forwards icon and isLoading with the given composer; the changed argument is not passed
         * on, and 0 goes in its place.
         */
        @JvmStatic
        fun CellIcon(icon: Int?, isLoading: Boolean, composer: Composer, changed: Int) {
            x1.cast<Function4<Any?, Any?, Composer, Int, Any?>>(cellIcon)(icon, isLoading, composer, 0)
        }

        private val sectionTitle: @Composable (String, Boolean) -> Unit = { title, loading -> SectionTitle(title, loading) }

        /**
         * Same pattern as CellIcon, for SectionTitle.
         */
        @JvmStatic
        fun SectionTitle(title: String, isLoading: Boolean, composer: Composer, changed: Int) {
            x1.cast<Function4<Any?, Any?, Composer, Int, Any?>>(sectionTitle)(title, isLoading, composer, 0)
        }

        private val itemRow: @Composable (SettingsItem, (SettingsItem) -> Unit) -> Unit = { item, onClick -> ItemRow(item, onClick) }

        /**
         * onClick arrives star-projected and is passed through untyped; the stored lambda hands it
         * to ItemRow as its (SettingsItem) -> Unit callback.
         */
        @JvmStatic
        fun ItemRow(item: SettingsItem, onClick: Function1<*, *>, composer: Composer, changed: Int) {
            x1.cast<Function4<Any?, Any?, Composer, Int, Any?>>(itemRow)(item, onClick, composer, 0)
        }

        private val divider: @Composable (Modifier) -> Unit = { modifier -> AppDivider(modifier) }

        /** [AppDivider] with the given modifier (the changed flags come first). */
        @JvmStatic
        fun divider(changed: Int, modifier: Modifier, composer: Composer) {
            // The divider lambda takes one argument, so it is called as a three-argument function:
            // modifier, composer, then 0.
            x1.cast<Function3<Any?, Composer, Int, Any?>>(divider)(modifier, composer, 0)
        }

        /**
         * Converts the raw values on each call: Dp(iconSize) and Dp(spacing) wrap the Float, e.g.
         * 20f becomes 20.dp, and Color(textColor.toULong()) reads the Long as a packed colour
         * value.
         */
        private val likeButton: @Composable (CommunityLikeUi, Float, TextStyle, Long, Float, Alignment.Horizontal) -> Unit =
            { like, iconSize, style, color, spacing, alignment -> LikeButton(like, Dp(iconSize), style, Color(color.toULong()), Dp(spacing), alignment) }

        @JvmStatic
        fun LikeButton(
            like: CommunityLikeUi, iconSize: Float, textStyle: TextStyle, textColor: Long, spacing: Float,
            horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int,
        ) {
            // Six arguments plus composer and changed give the Function8 shape.
            x1.cast<Function8<Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>>(likeButton)(
                like, iconSize, textStyle, textColor, spacing, horizontalAlignment, composer, 0
            )
        }

        /**
         * Reads the mask at bits 0, 3, 4, 5 and 6 only, so questionId, like, spacing and
         * onLikeClick always come from the array; e.g. a mask of 120 (bits 3 to 6) yields
         * HORIZONTAL, an unspecified icon size, LabelSmall and TextPrimary, while a null modifier
         * also falls back to plain Modifier.
         */
        private val questionLikeRow: @Composable (Array<Any?>, Int) -> Unit = { a, d ->
            QuestionLikeRow(
                modifier = if (d.bit(0) || a[0] == null) Modifier else a[0] as Modifier,
                questionId = a[1] as Int?,
                like = a[2] as CommunityLikeUi,
                orientation = if (d.bit(3)) LikeOrientation.HORIZONTAL else a[3] as LikeOrientation,
                iconSize = if (d.bit(4)) Dp.Unspecified else Dp(a[4] as Float),
                textStyle = if (d.bit(5)) AppTypography.LabelSmall else a[5] as TextStyle,
                textColor = if (d.bit(6)) AppColors.TextPrimary else Color((a[6] as Long).toULong()),
                spacing = Dp(a[7] as Float),
                onLikeClick = x1.cast(a[8]),
            )
        }

        /**
         * Packs the nine arguments in the order the lambda reads them, index 0 the modifier
         * through index 8 the click callback; default goes through unchanged as the lambda's mask.
         */
        @JvmStatic
        fun QuestionLikeRow(
            modifier: Modifier?, questionId: Int?, like: CommunityLikeUi, orientation: LikeOrientation?, iconSize: Float,
            textStyle: TextStyle?, textColor: Long, spacing: Float, onLikeClick: Function1<*, *>,
            composer: Composer, changed: Int, default: Int,
        ) {
            x1.cast<Function4<Any?, Any?, Composer, Int, Any?>>(questionLikeRow)(
                arrayOf(modifier, questionId, like, orientation, iconSize, textStyle, textColor, spacing, onLikeClick), default, composer, 0
            )
        }

        /**
         * Masked Booleans take SettingsCell's own defaults: a set bit 1 makes isLoading false and
         * a set bit 2 makes showDivider true, e.g. mask 6 with isLoading true and showDivider
         * false still gives false and true; text, onClick and endContent ignore the mask, and a
         * set bit 7 reads the theme's surface colour during composition.
         */
        private val settingsCell: @Composable (Array<Any?>, Int) -> Unit = { a, d ->
            SettingsCell(
                text = a[0] as String,
                isLoading = !d.bit(1) && a[1] as Boolean,
                showDivider = d.bit(2) || a[2] as Boolean,
                icon = if (d.bit(3)) null else a[3] as Int?,
                onClick = x1.cast(a[4]),
                trailingContent = if (d.bit(5)) null else slot(a[5]),
                endContent = rowSlot(a[6]),
                backgroundColor = if (d.bit(7)) MaterialTheme.colorScheme.surface else Color((a[7] as Long).toULong()),
                shape = if (d.bit(8) || a[8] == null) RectangleShape else a[8] as Shape,
                modifier = if (d.bit(9) || a[9] == null) Modifier else a[9] as Modifier,
            )
        }

        /**
         * Ten arguments go into the array from text to modifier; any change here must keep the
         * indices that settingsCell reads.
         */
        @JvmStatic
        fun StyledText(
            text: String, isLoading: Boolean, showDivider: Boolean, icon: Int?, onClick: Function0<*>, trailingContent: Any?,
            endContent: Any?, backgroundColor: Long, shape: Shape?, modifier: Modifier?, composer: Composer, changed: Int, default: Int,
        ) {
            // The lambda takes two arguments, so it is called as a Function4: array, mask,
            // composer, then 0.
            x1.cast<Function4<Any?, Any?, Composer, Int, Any?>>(settingsCell)(
                arrayOf(text, isLoading, showDivider, icon, onClick, trailingContent, endContent, backgroundColor, shape, modifier),
                default, composer, 0
            )
        }

        /**
         * Same parameters and result as the ten-argument StyledText above, to which every argument
         * is passed unchanged.
         */
        @JvmStatic
        fun ExpandableText(
            text: String, isLoading: Boolean, showDivider: Boolean, icon: Int?, onClick: Function0<*>, trailingContent: Any?,
            endContent: Any?, backgroundColor: Long, shape: Shape?, modifier: Modifier?, composer: Composer, changed: Int, default: Int,
        ) = StyledText(text, isLoading, showDivider, icon, onClick, trailingContent, endContent, backgroundColor, shape, modifier, composer, changed, default)

        /** [SettingsCell] as the settings screens name it (a settings row). */
        @JvmStatic
        fun settingsItem(
            text: String, isLoading: Boolean, showDivider: Boolean, icon: Int?, onClick: Function0<*>, trailingContent: Any?,
            endContent: Any?, backgroundColor: Long, shape: Shape?, modifier: Modifier?, composer: Composer, changed: Int, default: Int,
        ) = StyledText(text, isLoading, showDivider, icon, onClick, trailingContent, endContent, backgroundColor, shape, modifier, composer, changed, default)

        /** [SettingsCell] as the account rows of the settings screen name it. */
        @JvmStatic
        fun textButton(
            text: String, isLoading: Boolean, showDivider: Boolean, icon: Int?, onClick: Function0<*>, trailingContent: Any?,
            endContent: Any?, backgroundColor: Long, shape: Shape?, modifier: Modifier?, composer: Composer, changed: Int, default: Int,
        ) = StyledText(text, isLoading, showDivider, icon, onClick, trailingContent, endContent, backgroundColor, shape, modifier, composer, changed, default)

        /**
         * Bits 1 to 12 select the defaults, and bit 0 is never read because text is required;
         * enabled falls back to true and isLoading to false, a null colors, padding, modifier or
         * onClick also falls back, and onClick's fallback is a lambda that does nothing.
         */
        private val primaryButton: @Composable (Array<Any?>, Int) -> Unit = { a, d ->
            PrimaryButton(
                text = a[0] as String,
                enabled = d.bit(1) || a[1] as Boolean,
                isLoading = !d.bit(2) && a[2] as Boolean,
                leadingSpacing = if (d.bit(3)) 8.dp else Dp(a[3] as Float),
                trailingSpacing = if (d.bit(4)) 8.dp else Dp(a[4] as Float),
                pressedScale = if (d.bit(5)) 0.95f else a[5] as Float,
                colors = if (d.bit(6) || a[6] == null) {
                    // Built inside the lambda because buttonColors is composable and reads the
                    // current theme; it matches PrimaryButton's own default colours.
                    ButtonDefaults.buttonColors(disabledContainerColor = AppColors.Primary.copy(alpha = 0.3f))
                } else a[6] as ButtonColors,
                contentColor = if (d.bit(7)) MaterialTheme.colorScheme.onPrimary else Color((a[7] as Long).toULong()),
                contentPadding = if (d.bit(8) || a[8] == null) ButtonDefaults.ContentPadding else a[8] as PaddingValues,
                modifier = if (d.bit(9) || a[9] == null) Modifier else a[9] as Modifier,
                onClick = if (d.bit(10) || a[10] == null) ({}) else x1.cast(a[10]),
                leadingIcon = if (d.bit(11)) null else slot(a[11]),
                trailingIcon = if (d.bit(12)) null else slot(a[12]),
            )
        }

        /**
         * Thirteen arguments go into the array; neither changed nor changed1 reaches the lambda,
         * and only default is forwarded as the mask.
         */
        @JvmStatic
        fun StyledButton(
            text: String, enabled: Boolean, isLoading: Boolean, leadingSpacing: Float, trailingSpacing: Float, pressedScale: Float,
            colors: ButtonColors?, contentColor: Long, contentPadding: PaddingValues?, modifier: Modifier?, onClick: Function0<*>?,
            leadingIcon: Any?, trailingIcon: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
        ) {
            // Called as a Function4 with the array, the mask, the composer and 0, as the
            // settings-cell entry point does.
            x1.cast<Function4<Any?, Any?, Composer, Int, Any?>>(primaryButton)(
                arrayOf(text, enabled, isLoading, leadingSpacing, trailingSpacing, pressedScale, colors, contentColor, contentPadding,
                    modifier, onClick, leadingIcon, trailingIcon),
                default, composer, 0
            )
        }

        /** StyledText in [PrimaryButton]'s form (the callers of another version name the button so). */
        @JvmStatic
        fun StyledText(
            text: String, enabled: Boolean, isLoading: Boolean, leadingSpacing: Float, trailingSpacing: Float, pressedScale: Float,
            colors: ButtonColors?, contentColor: Long, contentPadding: PaddingValues?, modifier: Modifier?, onClick: Function0<*>?,
            leadingIcon: Any?, trailingIcon: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
        ) = StyledButton(
            text, enabled, isLoading, leadingSpacing, trailingSpacing, pressedScale, colors, contentColor, contentPadding, modifier,
            onClick, leadingIcon, trailingIcon, composer, changed, changed1, default
        )

        /**
         * The receiver comes in as the first argument and with(row) makes ButtonContent callable
         * as a RowScope extension; bits 0 to 4 select the defaults, e.g. mask 27 (bits 0, 1, 3, 4)
         * gives 0dp spacings, a 32dp indicator with 4dp stroke and isLoading from a[2]; content is
         * required and a null a[5] throws at the !!, while the icons go through slot with no mask.
         */
        private val buttonContent: @Composable (RowScope, Array<Any?>, Int) -> Unit = { row, a, d ->
            with(row) {
                ButtonContent(
                    leadingSpacing = if (d.bit(0)) 0.dp else Dp(a[0] as Float),
                    trailingSpacing = if (d.bit(1)) 0.dp else Dp(a[1] as Float),
                    isLoading = !d.bit(2) && a[2] as Boolean,
                    indicatorSize = if (d.bit(3)) 32.dp else Dp(a[3] as Float),
                    indicatorStrokeWidth = if (d.bit(4)) 4.dp else Dp(a[4] as Float),
                    content = x1.cast(x1.ComposerAdapter.adapt(a[5]!!)),
                    leadingIcon = slot(a[6]),
                    trailingIcon = slot(a[7]),
                )
            }
        }

        /** [ButtonContent] of a row (the receiver comes first; the defaults mask counts from the first spacing). */
        @JvmStatic
        fun ExpandableSection(
            row: RowScope, leadingSpacing: Float, trailingSpacing: Float, isLoading: Boolean, indicatorSize: Float,
            indicatorStrokeWidth: Float, content: Any, leadingIcon: Any?, trailingIcon: Any?,
            composer: Composer, changed: Int, default: Int,
        ) {
            // Called as a five-argument function: receiver, argument array, mask, composer, then
            // 0.
            x1.cast<Function5<Any?, Any?, Any?, Composer, Int, Any?>>(buttonContent)(
                row, arrayOf(leadingSpacing, trailingSpacing, isLoading, indicatorSize, indicatorStrokeWidth, content, leadingIcon, trailingIcon),
                default, composer, 0
            )
        }
    }
}
