/*
 * Gathers unrelated static helpers in the companion of an abstract class. Layout constraints
 * travel as packed longs: createConstraints checks the bounds and createConstraintsUnchecked packs
 * them, sizing each axis with bitsNeededForSize. The constrain, offset and satisfy helpers read
 * the bounds back through ConstraintsBits. User helpers query the user table through the DAO, and
 * each activation helper runs resetLoggedInUsers first. optionsOf sorts and prunes byte strings
 * before buildTrieRecursive writes an int trie, and buildCharTree grows a character tree through
 * addChildren. Composables that open a restart group fold parameter changes into a dirty mask,
 * skip when nothing changed, and register a restart block.
 */
package helpers

import actions.SizeLambda
import activityresult.ResultRegistry
import android.content.Context
import android.content.ContextWrapper
import android.location.Location
import android.media.ImageReader
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import animation.DecayAnimations
import animation.Transitions
import bytes.ByteAccumulator
import bytes.ByteOptions
import bytes.ByteValue
import camera.CameraBottomPanelRestart
import camera.CameraTypeTabs
import camera.PanelBody
import cameraui.CameraBottomPanelUi
import cameraui.CameraTypeUi
import chartrees.CharTreeMatcher
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.n0_2
import com.google.android.gms.tasks.TaskCompletionSource
import composeops.KeyHashUpdate
import composeutil.ModifierMaterializer
import contracts.ResultContract
import database.DatabaseHandle
import datastore.InitializerApi
import dbquery.QueryPool
import descriptors.ClassRef
import descriptors.TypeParameterRef
import dividers.Dividers
import flows.DataFlow
import fqnames.FqNames
import geometry.IntPairs
import gestures.DefaultFling
import gestures.FlingBehaviorRef
import gestures.GridSlotsCalculator
import gestures.ItemProviderBuilder
import gestures.MigrationStep
import gestures.ScrollAxis
import graphics.ColorValues
import graphics.GraphicsContextRef
import gridlayout.LazyGrids
import holders.SharedHolder
import images.ImageUi
import inlineclasses.InlineClassChecks
import interaction.InteractionSourceRef
import java.lang.reflect.Field
import java.time.Instant
import jvmsupport.Preconditions
import jvmsupport.PropertyRef
import kerrors.NoBranchMatchedError
import kerrors.Suppression
import kotlin.coroutines.EmptyCoroutineContext
import kotlintypes.KotlinTypeRef
import lambdas.ComposableLambdas
import launcher.LauncherHolder
import launcher.LauncherKeys
import launcher.LauncherLocals
import launcher.LauncherRegistration
import launcher.ResultLauncher
import layout.Arrangements
import layout.ColumnPolicies
import layout.GridPadding
import layout.HorizontalArrangement
import layout.ListPadding
import layout.RowPolicies
import layout.Spacers
import layout.VerticalArrangement
import lazygrid.GridCells
import lazygrid.GridRestart
import lazygrid.GridSlotsProvider
import lazygrid.GridState
import lazygrid.GridStateFactory
import lazylayout.LazyLayouts
import lazylayout.SemanticsState
import lazylist.IntervalContentProvider
import lazylist.ItemProviderReference
import lazylist.LazyListRestart
import lazylist.ListBeyondBoundsState
import lazylist.ListMeasurePolicy
import lazylist.ListSemanticState
import lazylist.ListState
import locals.UiLocals
import material.Scaffolds
import material.SegmentedPanels
import material.Texts
import mathutil.Clamp
import modifier.Alignments
import modifier.EmptyModifier
import modifier.HorizontalAlignment
import modifier.UiModifier
import app.fold.VerticalAlignment
import modifiers.ScrollModifiers
import names.KnownNames
import outlined.Outlines
import panels.PanelContent
import panels.PanelRestart
import prefkeys.NamedKey
import productimage.ProductImageRequest
import product.ui.ProductImageUi
import products.ProductImageRestart
import refs.Containers
import refs.ObjectHolder
import resultowner.RegistryOwner
import roomx.RoomCalls
import runtime.ComposerEmpty
import runtime.DisposableEffectImpl
import runtime.ReadableState
import runtime.RuntimeFunctions
import runtime.ScopeHolder
import runtime.StateFunctions
import runtime.StatePolicy
import runtime.UiComposer
import saveable.Saveables
import scaling.ScaleMode
import screens.MessageBannerRestart
import screens.MessageContent
import screens.StatusScreenRestart
import session.ExpiringToken
import settings.SettingsData
import shapes.RoundedShapes
import statepanel.PanelState
import sunscreen.SunscreenTip
import support.ImageComposables
import support.ImageReaderProxy
import support.QueryBinding
import theme.AppPalette
import theme.AppTypography
import tips.SunscreenTipRestart
import transactions.DaoTransaction
import transactions.SettingsTransaction
import trees.CharNode
import trees.SegmentCallback
import typemapping.TypeMapping
import uinode.NodeOps
import unit.ConstraintsBits
import unit.LayoutDirectionValue
import userdata.SettingsDaoImpl
import userdata.UserDaoImpl
import userdata.UserListTransaction
import userdata.UserQueryCallable
import users.User
import users.UserStatus
import widgets.ClickAction
import widgets.TopBarContent

abstract class AppHelpers
{
    companion object
    {
        // Caches Location's mFieldsMask field after its first reflective lookup in
        // getFieldsMaskField; it stays null until then.
        @JvmField
        var fieldsMaskField: Field? = null

        // Each of these three holds the static mask read by its getter; null means that mask has
        // not been read yet.
        @JvmField
        var speedAccuracyMask: Int? = null

        @JvmField
        var bearingAccuracyMask: Int? = null

        @JvmField
        var verticalAccuracyMask: Int? = null

        @JvmField
        var sharedHolder: SharedHolder? = null

        const val NINE = 9
        const val SIX = 6
        const val TEN = 10
        const val FIVE = 5
        const val FIFTEEN = 15
        const val FORTY_EIGHT = 48

        // Coerces every bound of `other` into the matching axis range of `constraints`, with mins
        // and maxes alike checked against that axis's min..max, then repacks through
        // createConstraints, which re-runs its checks. Example: constraints width 10..100 and
        // other width 0..200 give width 10..100; other width 50..60 stays 50..60.
        @JvmStatic
        fun constrain(constraints: Long, other: Long): Long
        {
            return createConstraints(
                Clamp.coerce(ConstraintsBits.minWidth(other), ConstraintsBits.minWidth(constraints), ConstraintsBits.maxWidth(constraints)),
                Clamp.coerce(ConstraintsBits.maxWidth(other), ConstraintsBits.minWidth(constraints), ConstraintsBits.maxWidth(constraints)),
                Clamp.coerce(ConstraintsBits.minHeight(other), ConstraintsBits.minHeight(constraints), ConstraintsBits.maxHeight(constraints)),
                Clamp.coerce(ConstraintsBits.maxHeight(other), ConstraintsBits.minHeight(constraints), ConstraintsBits.maxHeight(constraints))
            )
        }

        // Coerces height into the constraint's minHeight..maxHeight; for example 500 against
        // 0..300 gives 300.
        @JvmStatic
        fun constrainHeight(height: Int, constraints: Long): Int
        {
            return Clamp.coerce(height, ConstraintsBits.minHeight(constraints), ConstraintsBits.maxHeight(constraints))
        }

        // Width counterpart of constrainHeight, using the minWidth..maxWidth range.
        @JvmStatic
        fun constrainWidth(width: Int, constraints: Long): Int
        {
            return Clamp.coerce(width, ConstraintsBits.minWidth(constraints), ConstraintsBits.maxWidth(constraints))
        }

        // Packs the four bounds into one long; the low two bits select how the bits are split between width and height.
        @JvmStatic
        fun createConstraintsUnchecked(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long
        {
            // An Int.MAX_VALUE max does not decide the bit width, so the min is sized instead;
            // heightValue and widthValue are the largest finite value each axis must hold.
            val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = bitsNeededForSize(heightValue)
            val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = bitsNeededForSize(widthValue)
            // Both the min pair and the max pair share 31 bits between the two axes, so the split
            // is rejected when the axes need more. Example: 100 x 100 needs 13 + 13 = 26 bits and
            // fits; 40000 x 40000 needs 16 + 16 = 32 and throws; any size of 262143 or more gets
            // 255 bits and always throws.
            if (heightBits + widthBits > 31)
            {
                throw IllegalArgumentException("Can't represent a width of $widthValue and height of $heightValue in Constraints")
            }
            // Maxima are stored as value + 1, with Int.MAX_VALUE mapping to 0. For Int.MAX_VALUE
            // the +1 overflows to Int.MIN_VALUE, shr 31 gives -1, its inverse is 0 and the and
            // yields 0. For a finite max such as 99 the shift gives 0, the inverse is -1 and 100
            // is kept.
            val maxWidthPlusOne = maxWidth + 1
            val maxWidthValue = maxWidthPlusOne and (maxWidthPlusOne shr 31).inv()
            val maxHeightPlusOne = maxHeight + 1
            val maxHeightValue = maxHeightPlusOne and (maxHeightPlusOne shr 31).inv()
            // focus records the width's bit count (13, 15, 16 and 18 map to 0, 1, 2 and 3). The
            // height gets the rest of the 31 bits: 18, 16, 15 or 13.
            val focus = when (widthBits)
            {
                13 -> 0
                18 -> 3
                15 -> 1
                16 -> 2
                else -> 0
            }
            // bitOffset is the width's bit count minus 13: focus 0, 1, 2 and 3 give 0, 2, 3 and 5,
            // which moves the height fields up past a wider width field.
            val bitOffset = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
            // Layout from the low end: focus in bits 0-1, minWidth from bit 2, minHeight from bit
            // 15 + bitOffset, maxWidth + 1 from bit 33 and maxHeight + 1 from bit 46 + bitOffset.
            // Example for focus 0: minWidth fills bits 2-14, minHeight 15-32, maxWidth 33-45 and
            // maxHeight 46-63.
            return (maxWidthValue.toLong() shl 33) or (focus.toLong() or (minWidth.toLong() shl 2)) or
                (minHeight.toLong() shl (bitOffset + 15)) or (maxHeightValue.toLong() shl (bitOffset + 46))
        }

        @JvmStatic
        fun newImageReaderProxy(width: Int, height: Int, format: Int, maxImages: Int): ImageReaderProxy
        {
            // Creates a platform ImageReader with the given size, format and image count and wraps
            // it in ImageReaderProxy.
            val reader = ImageReader.newInstance(width, height, format, maxImages)
            return ImageReaderProxy(reader)
        }

        // Runs the reset transaction only when at least one user row has type LOGGED_IN; with none
        // it returns without opening a transaction. Each activation helper below calls it before
        // changing any status.
        @JvmStatic
        suspend fun resetLoggedInUsers(dao: UserDaoImpl)
        {
            // QueryPool.acquire gets a statement for one bound argument, and index 1 fills its
            // single ? placeholder, since SQLite bind indexes start at 1.
            val query = QueryPool.acquire(
                1,
                "\n        SELECT * FROM user\n        WHERE type IN (?)\n        ORDER BY created_timestamp DESC\n    "
            )
            val signal = QueryBinding.bindWithSignal(query, 1, "LOGGED_IN")
            // The fetched rows serve only the emptiness test; the cast to List throws
            // ClassCastException if the callable yields anything else.
            val users = RoomCalls.execute(dao.database as DatabaseHandle, false, signal, UserQueryCallable(dao, query, 0))
            if ((users as List<*>).isEmpty())
            {
                return
            }
            runResetTransaction(dao)
        }

        @JvmStatic
        suspend fun runResetTransaction(dao: UserDaoImpl): Any?
        {
            // Runs DaoTransaction with argument 7 inside one Room transaction on the DAO's
            // database and returns whatever runInTransaction returns.
            return RoomCalls.runInTransaction(dao.database as DatabaseHandle, DaoTransaction(dao, 7))
        }

        // Blends two ARGB colors in linear light.
        @JvmStatic
        fun blendColors(fraction: Float, startColor: Int, endColor: Int): Int
        {
            // Equal colors and fractions at or below 0 return startColor untouched, and fractions
            // at or above 1 return endColor, so the endpoints come back exactly, without rounding
            // drift from the gamma round trip below.
            if (startColor == endColor || fraction <= 0.0f)
            {
                return startColor
            }
            if (fraction >= 1.0f)
            {
                return endColor
            }
            // Alpha is scaled to 0..1 but stays as it is, while each color channel is moved from
            // sRGB encoding to linear light with srgbToLinear before blending.
            val startAlpha = (startColor shr 24 and 0xff) / 255.0f
            val startRed = srgbToLinear((startColor shr 16 and 0xff) / 255.0f)
            val startGreen = srgbToLinear((startColor shr 8 and 0xff) / 255.0f)
            val startBlue = srgbToLinear((startColor and 0xff) / 255.0f)
            val endRed = srgbToLinear((endColor shr 16 and 0xff) / 255.0f)
            val endGreen = srgbToLinear((endColor shr 8 and 0xff) / 255.0f)
            val endBlue = srgbToLinear((endColor and 0xff) / 255.0f)
            // Each channel goes to Outlines.interpolate as end value, start value, fraction and
            // start value, in that order; alpha is blended without any gamma step.
            val alpha = Outlines.interpolate((endColor shr 24 and 0xff) / 255.0f, startAlpha, fraction, startAlpha)
            val red = Outlines.interpolate(endRed, startRed, fraction, startRed)
            val green = Outlines.interpolate(endGreen, startGreen, fraction, startGreen)
            val blue = Outlines.interpolate(endBlue, startBlue, fraction, startBlue)
            // Blended channels return to sRGB through linearToSrgb and are scaled back to 0..255;
            // Math.round then picks the nearest integer for each.
            val redValue = linearToSrgb(red) * 255.0f
            val greenValue = linearToSrgb(green) * 255.0f
            val blueValue = linearToSrgb(blue) * 255.0f
            // Alpha shifted into bits 24-31 may set the sign bit, which is the normal ARGB int
            // layout and does not disturb the or-combination.
            val alphaBits = Math.round(alpha * 255.0f) shl 24
            val colorBits = (Math.round(redValue) shl 16) or alphaBits or (Math.round(greenValue) shl 8)
            return Math.round(blueValue) or colorBits
        }

        @JvmStatic
        suspend fun getActiveUsers(dao: UserDaoImpl): Any?
        {
            val query = QueryPool.acquire(
                1,
                "\n        SELECT * FROM user\n        WHERE status IN (?)\n        ORDER BY created_timestamp DESC\n    "
            )
            val signal = QueryBinding.bindWithSignal(query, 1, "ACTIVE")
            return RoomCalls.execute(dao.database as DatabaseHandle, false, signal, UserQueryCallable(dao, query, 2))
        }

        @JvmStatic
        fun observeActiveUsers(dao: UserDaoImpl): DataFlow
        {
            val query = QueryPool.acquire(
                1,
                "\n        SELECT * FROM user\n        WHERE status IN (?)\n        ORDER BY created_timestamp DESC\n    "
            )
            query.bindString(1, "ACTIVE")
            return RoomCalls.createFlow(dao.database as DatabaseHandle, false, arrayOf("user"), UserQueryCallable(dao, query, 1))
        }

        @JvmStatic
        suspend fun getAnonymousUsers(dao: UserDaoImpl): Any?
        {
            val query = QueryPool.acquire(
                1,
                "\n        SELECT * FROM user\n        WHERE type IN (?)\n        ORDER BY created_timestamp DESC\n    "
            )
            val signal = QueryBinding.bindWithSignal(query, 1, "ANONYMOUS")
            return RoomCalls.execute(dao.database as DatabaseHandle, false, signal, UserQueryCallable(dao, query, 3))
        }

        @JvmStatic
        fun getFieldsMaskField(): Field?
        {
            if (fieldsMaskField == null)
            {
                fieldsMaskField = Location::class.java.getDeclaredField("mFieldsMask")
                fieldsMaskField!!.isAccessible = true
            }
            return fieldsMaskField
        }

        @JvmStatic
        fun getBearingAccuracyMask(): Int
        {
            var mask = bearingAccuracyMask
            if (mask == null)
            {
                val declaredField = Location::class.java.getDeclaredField("HAS_BEARING_ACCURACY_MASK")
                declaredField.isAccessible = true
                mask = declaredField.getInt(null)
                bearingAccuracyMask = mask
            }
            return mask
        }

        @JvmStatic
        fun getSpeedAccuracyMask(): Int
        {
            var mask = speedAccuracyMask
            if (mask == null)
            {
                val declaredField = Location::class.java.getDeclaredField("HAS_SPEED_ACCURACY_MASK")
                declaredField.isAccessible = true
                mask = declaredField.getInt(null)
                speedAccuracyMask = mask
            }
            return mask
        }

        @JvmStatic
        fun getVerticalAccuracyMask(): Int
        {
            var mask = verticalAccuracyMask
            if (mask == null)
            {
                val declaredField = Location::class.java.getDeclaredField("HAS_VERTICAL_ACCURACY_MASK")
                declaredField.isAccessible = true
                mask = declaredField.getInt(null)
                verticalAccuracyMask = mask
            }
            return mask
        }

        @JvmStatic
        fun preferenceKey(name: String): NamedKey
        {
            return NamedKey(name)
        }

        @JvmStatic
        fun ExpiringToken.isExpired(): Boolean
        {
            return expiresAt.isBefore(Instant.now())
        }

        @JvmStatic
        fun isSatisfiedBy(constraints: Long, size: Long): Boolean
        {
            val minWidth = ConstraintsBits.minWidth(constraints)
            val maxWidth = ConstraintsBits.maxWidth(constraints)
            val width = (size shr 32).toInt()
            if (minWidth <= width && width <= maxWidth)
            {
                val minHeight = ConstraintsBits.minHeight(constraints)
                val maxHeight = ConstraintsBits.maxHeight(constraints)
                val height = (size and 0xffffffffL).toInt()
                if (minHeight <= height && height <= maxHeight)
                {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun multiplyAlpha(alpha: Float, color: Long): Long
        {
            if (!alpha.isNaN() && !(alpha >= 1.0f))
            {
                return ColorValues.withAlpha(ColorValues.alpha(color) * alpha, color)
            }
            return color
        }

        // Builds the option list and the trie used to select among the given byte strings.
        @JvmStatic
        fun optionsOf(vararg byteStrings: ByteValue): ByteOptions
        {
            // No options yields a two-int trie: a select node with zero choices and -1 as its
            // prefix index.
            if (byteStrings.isEmpty())
            {
                return ByteOptions(arrayOf(), intArrayOf(0, -1))
            }
            // Works on a sorted copy, so options that share a prefix are adjacent and a prefix
            // sorts directly before the strings that extend it.
            val list = ArrayList<ByteValue>(byteStrings.asList())
            list.sort()
            val size = list.size
            val indexes = ArrayList<Int>(size)
            for (i in 0 until size)
            {
                indexes.add(-1)
            }
            // indexes maps each sorted position back to the caller's position. Example: caller [b,
            // a] sorts to [a, b], and indexes becomes [1, 0].
            var callerIndex = 0
            for (byteString in byteStrings)
            {
                indexes[list.binarySearch(byteString)] = callerIndex
                callerIndex++
            }
            // An empty string would sort first, so checking list[0] covers every option.
            require(list[0].size() > 0) { "the empty byte string is not a supported option" }
            // For each option, later options that start with it are scanned, and equal length
            // there means a duplicate and throws. A longer option the caller listed after its
            // prefix is dropped; one listed before it is kept. Example: caller [ab, abc] drops
            // abc, while caller [abc, ab] keeps both.
            var a = 0
            while (a < list.size)
            {
                val prefix = list[a]
                var b = a + 1
                while (b < list.size)
                {
                    val byteString = list[b]
                    if (!byteString.rangeEquals(0, prefix, prefix.size()))
                    {
                        break
                    }
                    require(byteString.size() != prefix.size()) { "duplicate option: $byteString" }
                    if (indexes[b] > indexes[a])
                    {
                        // After removeAt the next candidate slides into position b, so b is not
                        // advanced.
                        list.removeAt(b)
                        indexes.removeAt(b)
                        continue
                    }
                    b++
                }
                a++
            }
            // The trie is written as 4-byte ints into a ByteAccumulator and then read back into an
            // IntArray, one element per written int.
            val trieBytes = ByteAccumulator()
            buildTrieRecursive(0L, trieBytes, 0, list, 0, list.size, indexes)
            val trie = IntArray((trieBytes.size / 4).toInt())
            for (i in trie.indices)
            {
                trie[i] = trieBytes.readInt()
            }
            @Suppress("UNCHECKED_CAST")
            return ByteOptions(byteStrings.copyOf() as Array<ByteValue>, trie)
        }

        @JvmStatic
        fun offsetConstraints(horizontal: Int = 0, vertical: Int = 0, constraints: Long): Long
        {
            var minWidth = ConstraintsBits.minWidth(constraints) + horizontal
            if (minWidth < 0)
            {
                minWidth = 0
            }
            var maxWidth = ConstraintsBits.maxWidth(constraints)
            if (maxWidth != Int.MAX_VALUE)
            {
                maxWidth += horizontal
                if (maxWidth < 0)
                {
                    maxWidth = 0
                }
            }
            var minHeight = ConstraintsBits.minHeight(constraints) + vertical
            if (minHeight < 0)
            {
                minHeight = 0
            }
            var maxHeight = ConstraintsBits.maxHeight(constraints)
            if (maxHeight != Int.MAX_VALUE)
            {
                maxHeight += vertical
                if (maxHeight < 0)
                {
                    maxHeight = 0
                }
            }
            return createConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        @JvmStatic
        fun rememberResultLauncher(contract: ResultContract, onResult: Function1<Any?, Unit>, composer: UiComposer, changed: Int): ResultLauncher
        {
            composer.startReplaceGroup(-1408504823)
            StateFunctions.rememberUpdatedState(contract, composer)
            val currentOnResult = StateFunctions.rememberUpdatedState(onResult, composer)
            val key = Saveables.rememberSaveable(arrayOf(), null, null, LauncherKeys.KEY_FACTORY, composer, 3072, 6) as String
            composer.startReplaceGroup(1418020823)
            // The registry owner comes from the LauncherLocals composition local first; only when
            // that is null is the context chain searched.
            var owner = composer.consume(LauncherLocals.REGISTRY_OWNER) as RegistryOwner?
            if (owner == null)
            {
                // Walk up the context wrappers to find a registry owner.
                var context: Context? = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                // Unwraps ContextWrapper.baseContext until it reaches a wrapper that is also a
                // RegistryOwner. A context that is not a ContextWrapper, or a null context, ends
                // the search with null.
                while (true)
                {
                    if (context is ContextWrapper)
                    {
                        if (context !is RegistryOwner)
                        {
                            context = context.baseContext
                            continue
                        }
                    }
                    else
                    {
                        context = null
                    }
                    owner = context as RegistryOwner?
                    break
                }
            }
            composer.endGroup(false)
            if (owner == null)
            {
                throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
            }
            val registry: ResultRegistry = owner.registry()
            composer.startReplaceGroup(-1672765924)
            // LauncherHolder is created once per call site; the launcher and the registration
            // below both receive this same holder.
            var holder = composer.rememberedValue()
            val empty = ComposerEmpty.VALUE
            if (holder === empty)
            {
                holder = LauncherHolder()
                composer.updateRememberedValue(holder)
            }
            val launcherHolder = holder as LauncherHolder
            composer.endGroup(false)
            composer.startReplaceGroup(-1672765850)
            // The launcher wraps the holder and is created only once, which keeps the returned
            // object stable.
            var launcher = composer.rememberedValue()
            if (launcher === empty)
            {
                launcher = ResultLauncher(launcherHolder)
                composer.updateRememberedValue(launcher)
            }
            val resultLauncher = launcher as ResultLauncher
            composer.endGroup(false)
            composer.startReplaceGroup(-1672765582)
            // The registration is rebuilt when the holder, registry, key, contract or the onResult
            // state object reports a change, or on first composition.
            val effectInvalid = composer.changed(launcherHolder) or composer.changed(registry) or composer.changed(key) or
                composer.changed(contract) or composer.changed(currentOnResult)
            var effect = composer.rememberedValue()
            if (effectInvalid || effect === empty)
            {
                val registration = LauncherRegistration(launcherHolder, registry, key, contract, currentOnResult, 0)
                composer.updateRememberedValue(registration)
                effect = registration
            }
            val effectBlock = effect as Function1<*, *>
            composer.endGroup(false)
            // The DisposableEffectImpl around the registration block is rebuilt only for registry,
            // key or contract changes, a narrower set than the registration itself, so a new
            // holder or onResult state alone keeps the old one.
            val disposableInvalid = composer.changed(registry) or composer.changed(key) or composer.changed(contract)
            var disposable = composer.rememberedValue()
            if (disposableInvalid || disposable === empty)
            {
                disposable = DisposableEffectImpl(effectBlock)
                composer.updateRememberedValue(disposable)
            }
            // Closes the group opened at the start; every nested replace group above was closed
            // before the next one began.
            composer.endGroup(false)
            return resultLauncher
        }

        @JvmStatic
        suspend fun replaceSettings(dao: SettingsDaoImpl, settings: SettingsData)
        {
            RoomCalls.runInTransaction(dao.database as DatabaseHandle, DaoTransaction(dao, 2))
            RoomCalls.runInTransaction(dao.database as DatabaseHandle, SettingsTransaction(3, dao, settings))
        }

        @JvmStatic
        fun KotlinTypeRef.isValueClassType(): Boolean
        {
            val descriptor = typeConstructor().declarationDescriptor()
            if (descriptor != null)
            {
                if (InlineClassChecks.isValueClass(descriptor))
                {
                    if (InlineClassChecks.isSingleFieldValueClass(descriptor) &&
                        FqNames.fqNameUnsafe(descriptor as ClassRef) != KnownNames.SPECIAL_CLASS_NAME
                    )
                    {
                        return true
                    }
                }
                if (InlineClassChecks.isMultiFieldValueClassType(this))
                {
                    return true
                }
            }
            val parameter = typeConstructor().declarationDescriptor() as? TypeParameterRef
            return parameter != null && TypeMapping.representativeUpperBound(parameter).isValueClassType()
        }

        @JvmStatic
        fun setResultOrApiException(status: Status, result: Any?, source: TaskCompletionSource<Any?>)
        {
            if (status.e())
            {
                source.setResult(result)
                return
            }
            source.setException(n0_2.n(status))
        }

        @JvmStatic
        fun cameraBottomPanel(
            cameraTypeUi: CameraTypeUi,
            cameraBottomPanelUi: CameraBottomPanelUi,
            modifier: UiModifier,
            onEvent: Function1<Any?, Unit>,
            composer: UiComposer,
            changed: Int
        )
        {
            // Each parameter gets a 3-bit field in dirty: a reported change sets the upper value
            // (4, 32, 256, 2048), and no change sets the lower one (2, 16, 128, 1024).
            composer.startRestartGroup(379358085)
            val dirty = changed or (if (composer.changed(cameraTypeUi)) 4 else 2) or
                (if (composer.changed(cameraBottomPanelUi)) 32 else 16) or
                (if (composer.changed(modifier)) 256 else 128) or
                (if (composer.changedInstance(onEvent)) 2048 else 1024)
            // 0x493 keeps bit 0 and each field's lower bit. Equality with 1170 (2 + 16 + 128 +
            // 1024) means no parameter changed and bit 0 is clear, so while the composer is
            // skipping the body is skipped.
            if ((dirty and 0x493) == 1170 && composer.isSkipping())
            {
                composer.skipToGroupEnd()
            }
            else
            {
                // The segment-selected callback is created once and reused on every recomposition,
                // so the panel always receives the same instance.
                composer.startReplaceableGroup(604170171)
                var segmentCallback = composer.rememberedValue()
                if (segmentCallback === ComposerEmpty.VALUE)
                {
                    segmentCallback = SegmentCallback(3)
                    composer.updateRememberedValue(segmentCallback)
                }
                val onSegmentSelected = segmentCallback as Function1<*, *>
                composer.endGroup(false)
                // The tabs content lambda captures cameraTypeUi and onEvent.
                val tabs = ComposableLambdas.lambdaFor(1630863816, CameraTypeTabs(0, cameraTypeUi, onEvent), composer)
                // Shifting by 3 moves the fields of cameraBottomPanelUi (bits 4-6) and modifier
                // (bits 7-9) into bits 1-3 and 4-6, the first two parameter slots of
                // segmentedPanel, which the masks 0xe and 0x70 keep.
                val shifted = dirty shr 3
                SegmentedPanels.segmentedPanel(
                    cameraBottomPanelUi, modifier, onSegmentSelected, null, "BottomPanelSegment", null, tabs, composer,
                    (shifted and 0xe) or 0x186180 or (shifted and 0x70), 40
                )
            }
            // endRestartGroup returns null when no restart is needed; otherwise the block recalls
            // this function with the original arguments and the original changed value.
            composer.endRestartGroup()?.updateBlock =
                CameraBottomPanelRestart(cameraTypeUi, cameraBottomPanelUi, modifier, onEvent, changed, 0)
        }

        @JvmStatic
        fun sizeFromPacked(packed: Long): Long
        {
            return IntPairs.pack((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
        }

        @JvmStatic
        fun createConstraints(minWidth: Int = 0, maxWidth: Int = Int.MAX_VALUE, minHeight: Int = 0, maxHeight: Int = Int.MAX_VALUE): Long
        {
            if (!(maxWidth >= minWidth))
            {
                Preconditions.throwIllegalArgument("maxWidth($maxWidth) must be >= than minWidth($minWidth)")
            }
            if (!(maxHeight >= minHeight))
            {
                Preconditions.throwIllegalArgument("maxHeight($maxHeight) must be >= than minHeight($minHeight)")
            }
            if (!(minWidth >= 0 && minHeight >= 0))
            {
                Preconditions.throwIllegalArgument("minWidth($minWidth) and minHeight($minHeight) must be >= 0")
            }
            return createConstraintsUnchecked(minWidth, maxWidth, minHeight, maxHeight)
        }

        @JvmStatic
        fun trySetResultOrApiException(status: Status, result: Any?, source: TaskCompletionSource<Any?>): Boolean
        {
            if (status.e())
            {
                return source.trySetResult(result)
            }
            return source.trySetException(n0_2.n(status))
        }

        @JvmStatic
        suspend fun switchToUser(dao: UserDaoImpl, user: User)
        {
            val activeUser = (getActiveUsers(dao) as List<*>).firstOrNull() as User?
                ?: throw IllegalStateException("There can't be an active user on the system.")
            when (activeUser.type.ordinal)
            {
                0 ->
                {
                    dao.updateUser(activeUser.copy(credentials = user.credentials))
                }

                1 ->
                {
                    dao.updateUser(
                        activeUser.copy(
                            profileId = user.profileId,
                            profileVersion = user.profileVersion,
                            credentials = user.credentials
                        )
                    )
                }

                else -> throw NoBranchMatchedError(0)
            }
        }

        @JvmStatic
        fun srgbToLinear(component: Float): Float
        {
            if (component <= 0.04045f)
            {
                return component / 12.92f
            }
            return Math.pow(((component + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
        }

        @JvmStatic
        fun appendWithPlus(value: String, builder: StringBuilder)
        {
            if (builder.length > 0)
            {
                builder.append('+')
            }
            builder.append(value)
        }

        @JvmStatic
        fun statusScreen(state: PanelState, onEvent: Function1<Any?, Unit>, composer: UiComposer, changed: Int)
        {
            composer.startRestartGroup(-26995464)
            if (((changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changedInstance(onEvent)) 32 else 16)) and 0x13) == 18 &&
                composer.isSkipping()
            )
            {
                composer.skipToGroupEnd()
            }
            else
            {
                Scaffolds.scaffold(
                    null, ComposableLambdas.lambdaFor(687956924, TopBarContent(1, state, onEvent), composer), null, null, null, 0,
                    0L, 0L, null, ComposableLambdas.lambdaFor(1880451591, PanelBody(2, state, onEvent), composer), composer, 805306416, 509
                )
            }
            composer.endRestartGroup()?.updateBlock = StatusScreenRestart(state, onEvent, changed, 5)
        }

        @JvmStatic
        fun typeFromIndex(index: Int): Int
        {
            val types = intArrayOf(1, 2, 3)
            for (type in types)
            {
                if (type - 1 == index)
                {
                    return type
                }
            }
            return 1
        }

        @JvmStatic
        fun packInts(first: Int, second: Int): Long
        {
            return (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)
        }

        @JvmStatic
        fun lazyList(
            modifier: UiModifier,
            state: ListState,
            contentPadding: ListPadding,
            reverseLayout: Boolean,
            isVertical: Boolean,
            flingBehavior: FlingBehaviorRef,
            userScrollEnabled: Boolean,
            horizontalAlignment: HorizontalAlignment?,
            verticalArrangement: VerticalArrangement?,
            verticalAlignment: VerticalAlignment?,
            horizontalArrangement: HorizontalArrangement?,
            content: Function1<Any?, Unit>,
            composer: UiComposer,
            changed: Int,
            changed1: Int,
            defaults: Int
        )
        {
            composer.startRestartGroup(620764179)
            // A field is asked of the composer only when the caller's changed word left it zero;
            // otherwise the caller's field is kept as given.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0)
            {
                dirty = dirty or if (composer.changed(state)) 32 else 16
            }
            if ((changed and 0x180) == 0)
            {
                dirty = dirty or if (composer.changed(contentPadding)) 256 else 128
            }
            if ((changed and 0xc00) == 0)
            {
                dirty = dirty or if (composer.changed(reverseLayout)) 2048 else 1024
            }
            if ((changed and 0x6000) == 0)
            {
                dirty = dirty or if (composer.changed(isVertical)) 16384 else 8192
            }
            if ((0x30000 and changed) == 0)
            {
                dirty = dirty or if (composer.changed(flingBehavior)) 131072 else 65536
            }
            if ((changed and 0x180000) == 0)
            {
                dirty = dirty or if (composer.changed(userScrollEnabled)) 1048576 else 524288
            }
            // 0xc00000 fills one field without any comparison. A defaulted horizontalAlignment
            // gets the fixed value 0x6000000 in its field instead of a comparison.
            var dirtyAll = dirty or 0xc00000
            val horizontalAlignmentDefault = defaults and 0x100
            if (horizontalAlignmentDefault != 0)
            {
                dirtyAll = dirty or 0x6c00000
            }
            else if ((changed and 0x6000000) == 0)
            {
                dirtyAll = dirtyAll or if (composer.changed(horizontalAlignment)) 67108864 else 33554432
            }
            val verticalArrangementDefault = defaults and 0x200
            var verticalArrangementValue: VerticalArrangement?
            if (verticalArrangementDefault != 0)
            {
                dirtyAll = dirtyAll or 0x30000000
                verticalArrangementValue = verticalArrangement
            }
            else
            {
                verticalArrangementValue = verticalArrangement
                if ((changed and 0x30000000) == 0)
                {
                    dirtyAll = dirtyAll or if (composer.changed(verticalArrangement)) 536870912 else 268435456
                }
            }
            val verticalAlignmentDefault = defaults and 0x400
            var dirty1 = if (verticalAlignmentDefault != 0)
            {
                changed1 or 6
            }
            else if ((changed1 and 6) == 0)
            {
                changed1 or (if (composer.changed(verticalAlignment)) 4 else 2)
            }
            else
            {
                changed1
            }
            val horizontalArrangementDefault = defaults and 0x800
            if (horizontalArrangementDefault != 0)
            {
                dirty1 = dirty1 or 0x30
            }
            else if ((changed1 and 0x30) == 0)
            {
                dirty1 = dirty1 or if (composer.changed(horizontalArrangement)) 32 else 16
            }
            // dirty2 holds the fields for verticalAlignment (2/4), horizontalArrangement (16/32)
            // and content (128/256), built from the second changed word.
            val dirty2 = if ((changed1 and 0x180) == 0) dirty1 or (if (composer.changedInstance(content)) 256 else 128) else dirty1
            val horizontalAlignmentValue: HorizontalAlignment?
            val verticalAlignmentValue: VerticalAlignment?
            var horizontalArrangementValue: HorizontalArrangement?
            if ((dirtyAll and 0x12492493) == 306783378 && (dirty2 and 0x93) == 146 && composer.isSkipping())
            {
                composer.skipToGroupEnd()
                horizontalAlignmentValue = horizontalAlignment
                verticalAlignmentValue = verticalAlignment
                horizontalArrangementValue = horizontalArrangement
            }
            else
            {
                // From here defaulted parameters become null, and only non-defaulted values reach
                // the measure policy.
                horizontalArrangementValue = null
                val alignmentArgument = if (horizontalAlignmentDefault != 0) null else horizontalAlignment
                if (verticalArrangementDefault != 0)
                {
                    verticalArrangementValue = null
                }
                val verticalAlignmentArgument = if (verticalAlignmentDefault != 0) null else verticalAlignment
                if (horizontalArrangementDefault == 0)
                {
                    horizontalArrangementValue = horizontalArrangement
                }
                val stateBits = dirtyAll shr 3 and 0xe
                val itemProviderBits = stateBits or (dirty2 shr 3 and 0x70)
                val latestContent = StateFunctions.rememberUpdatedState(content, composer)
                // Invalidation test on a 3-bit field f. f = 4 (changed) invalidates at once and f
                // = 2 (same) never does. For f = 0 (unknown), (0 xor 6) = 6 > 4, so
                // composer.changed(state) decides. stateBits moved state's field from bits 4-6
                // down to 1-3.
                val itemProviderInvalid = (((itemProviderBits and 0xe) xor 6) > 4 && composer.changed(state)) || (itemProviderBits and 6) == 4
                var itemProvider = composer.rememberedValue()
                val empty: StatePolicy = ComposerEmpty.VALUE
                // The provider comes from two derived states with structural equality: interval
                // content derived from the latest content lambda, and the provider derived from
                // that content and state. Because content is read through rememberUpdatedState, a
                // new content lambda reaches them without rebuilding this remembered object.
                if (itemProviderInvalid || itemProvider === empty)
                {
                    val itemScope = androidx.compose.foundation.lazy.a_2()
                    itemScope.a = RuntimeFunctions.intStateOf(Int.MAX_VALUE)
                    itemScope.b = RuntimeFunctions.intStateOf(Int.MAX_VALUE)
                    val stateClass = ReadableState::class.java
                    val policy = StatePolicy.STRUCTURAL
                    val intervalContent = StateFunctions.derivedStateOf(IntervalContentProvider(latestContent, 0), policy)
                    val itemProviderState = StateFunctions.derivedStateOf(ItemProviderBuilder(intervalContent, state, itemScope, 1), policy)
                    // The reference is built from ReadableState's value getter name and the
                    // derived provider state, and it is what the semantics, measure policy and
                    // lazyLayout all read the provider through.
                    itemProvider = ItemProviderReference(0, 0, stateClass, itemProviderState, "value", "getValue()Ljava/lang/Object;")
                    composer.updateRememberedValue(itemProvider)
                }
                val itemProviderRef = itemProvider as PropertyRef
                // semanticBits pairs state's field (bits 1-3) with isVertical's field, moved from
                // bits 13-15 to 4-6, so the semantics state is rebuilt when either changes.
                val semanticBits = stateBits or (dirtyAll shr 9 and 0x70)
                val semanticStateInvalid =
                    ((((semanticBits and 0xe) xor 6) > 4 && composer.changed(state)) || (semanticBits and 6) == 4) or
                        ((((semanticBits and 0x70) xor 0x30) > 32 && composer.changed(isVertical)) || (semanticBits and 0x30) == 32)
                var semanticState = composer.rememberedValue()
                if (semanticStateInvalid || semanticState === empty)
                {
                    semanticState = ListSemanticState(state, isVertical, 0)
                    composer.updateRememberedValue(semanticState)
                }
                val scrollSemantics = semanticState as SemanticsState
                // The coroutine scope is created once per call site and never rebuilt, so every
                // measure policy built here gets the same scope.
                var scopeHolder = composer.rememberedValue()
                if (scopeHolder === empty)
                {
                    val scope = StateFunctions.createCompositionScope(EmptyCoroutineContext, composer)
                    val holder = ScopeHolder(scope)
                    composer.updateRememberedValue(holder)
                    scopeHolder = holder
                }
                val coroutineScope = (scopeHolder as ScopeHolder).scope
                val graphicsContext = composer.consume(UiLocals.GRAPHICS_CONTEXT) as GraphicsContextRef
                // lanreVanInactive is true when the SCROLL_CAPTURE local is false; it goes into
                // the measure policy and forces a rebuild whenever it changes.
                val lanreVanInactive = !(composer.consume(UiLocals.SCROLL_CAPTURE) as Boolean)
                val policyBits = dirtyAll shr 6
                val contentBits = dirty2 shl 21
                val arrangementBits = dirtyAll and 0x1c00
                // bits moves the fields to where the checks below test them. state (0x70),
                // contentPadding (0x380), reverseLayout (0x1c00), isVertical (0xe000) and
                // verticalArrangement (bits 28-30) stay put. horizontalAlignment moves from bits
                // 25-27 to 19-21 via shr 6. verticalAlignment and horizontalArrangement move from
                // dirty2 bits 1-3 and 4-6 to 22-24 and 25-27 via shl 21.
                val bits = (dirtyAll and 0xfff0) or (policyBits and 0x70000) or (policyBits and 0x380000) or
                    (contentBits and 0x1c00000) or (contentBits and 0xe000000) or (dirtyAll and 0x70000000)
                val layoutInputsChanged =
                    ((((bits and 0x70) xor 0x30) > 32 && composer.changed(state)) || (bits and 0x30) == 32) or
                        ((((bits and 0x380) xor 0x180) > 256 && composer.changed(contentPadding)) || (bits and 0x180) == 256) or
                        ((((bits and 0x1c00) xor 0xc00) > 2048 && composer.changed(reverseLayout)) || (bits and 0xc00) == 2048) or
                        ((((0xe000 and bits) xor 0x6000) > 16384 && composer.changed(isVertical)) || (bits and 0x6000) == 16384)
                // The measure policy is rebuilt when any layout input or any alignment or
                // arrangement argument changes. graphicsContext and lanreVanInactive have no
                // field, so they are always compared.
                val measurePolicyInvalid =
                    ((((bits and 0x380000) xor 0x180000) > 1048576 && composer.changed(alignmentArgument)) || (bits and 0x180000) == 1048576) or
                        layoutInputsChanged or
                        ((((bits and 0x1c00000) xor 0xc00000) > 8388608 && composer.changed(verticalAlignmentArgument)) || (bits and 0xc00000) == 8388608) or
                        ((((bits and 0xe000000) xor 0x6000000) > 67108864 && composer.changed(horizontalArrangementValue)) || (bits and 0x6000000) == 67108864) or
                        ((((bits and 0x70000000) xor 0x30000000) > 536870912 && composer.changed(verticalArrangementValue)) || (bits and 0x30000000) == 536870912) or
                        composer.changed(graphicsContext) or composer.changed(lanreVanInactive)
                var measurePolicy = composer.rememberedValue()
                if (measurePolicyInvalid || measurePolicy === empty)
                {
                    measurePolicy = ListMeasurePolicy(
                        state, isVertical, contentPadding, reverseLayout, itemProviderRef, verticalArrangementValue,
                        horizontalArrangementValue, lanreVanInactive, coroutineScope, graphicsContext, alignmentArgument,
                        verticalAlignmentArgument
                    )
                    composer.updateRememberedValue(measurePolicy)
                }
                horizontalAlignmentValue = alignmentArgument
                verticalAlignmentValue = verticalAlignmentArgument
                val measure = measurePolicy as Function2<*, *, *>
                val orientation = if (isVertical) ScrollAxis.Vertical else ScrollAxis.Horizontal
                // The chain runs from the caller's modifier through state's remeasurement and
                // await-layout modifiers, and the result of c_2.a receives the beyond-bounds and
                // item-animator modifiers next, with scrollableArea wrapping all of them.
                val semanticsModifier = androidx.compose.foundation.lazy.layout.c_2.a(
                    modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier), itemProviderRef, scrollSemantics,
                    orientation, userScrollEnabled, reverseLayout
                )
                val beyondBoundsBits = stateBits or (dirtyAll shr 18 and 0x70)
                // The beyond-bounds state is rebuilt when state changes or on first composition.
                val beyondBoundsInvalid =
                    ((((beyondBoundsBits and 0xe) xor 6) > 4 && composer.changed(state)) || (beyondBoundsBits and 6) == 4) or
                        (((beyondBoundsBits and 0x70) xor 0x30) > 32 && composer.changed(0))
                var beyondBoundsState = composer.rememberedValue()
                if (beyondBoundsInvalid || beyondBoundsState === empty)
                {
                    beyondBoundsState = ListBeyondBoundsState(state)
                    composer.updateRememberedValue(beyondBoundsState)
                }
                // lazyLayout receives the item provider reference, the full modifier chain,
                // state's prefetch state and the measure policy as its measure function.
                LazyLayouts.lazyLayout(
                    itemProviderRef,
                    ScrollModifiers.scrollableArea(
                        LazyLayouts.beyondBoundsModifier(
                            semanticsModifier, beyondBoundsState as ListBeyondBoundsState, state.beyondBoundsInfo, reverseLayout,
                            composer.consume(UiLocals.LAYOUT_DIRECTION) as LayoutDirectionValue, orientation, userScrollEnabled, composer,
                            0x200 or arrangementBits or (dirtyAll and 0x380000)
                        ).then(state.itemAnimator.modifier),
                        state, orientation, userScrollEnabled, reverseLayout, flingBehavior, state.internalInteractionSource, null, composer, 64
                    ),
                    state.prefetchState,
                    measure,
                    composer,
                    0
                )
            }
            // The restart block gets the resolved alignment and arrangement values, which are null
            // where defaulted on a pass that was not skipped, along with both changed words and
            // defaults.
            composer.endRestartGroup()?.updateBlock = LazyListRestart(
                modifier, state, contentPadding, reverseLayout, isVertical, flingBehavior, userScrollEnabled, horizontalAlignmentValue,
                verticalArrangementValue, verticalAlignmentValue, horizontalArrangementValue, content, changed, changed1, defaults
            )
        }

        @JvmStatic
        fun lazyVerticalGrid(
            columns: GridCells,
            modifier: UiModifier,
            state: GridState?,
            contentPadding: GridPadding,
            verticalArrangement: VerticalArrangement,
            horizontalArrangement: HorizontalArrangement,
            flingBehavior: FlingBehaviorRef?,
            userScrollEnabled: Boolean,
            content: Function1<Any?, Unit>,
            composer: UiComposer,
            changed: Int
        )
        {
            composer.startRestartGroup(1485410512)
            var userScroll = userScrollEnabled
            // Fields are columns 2/4, modifier 16/32, contentPadding 1024/2048 and content
            // 268435456/536870912. The state field is fixed at 0x80, and 0x6406000 fills further
            // fields without comparing them.
            val dirty0 = (if (composer.changed(columns)) 4 else 2) or changed
            val dirty1 = (if ((changed and 0x30) == 0) dirty0 or (if (composer.changed(modifier)) 32 else 16) else dirty0) or 0x80
            val dirty = (if ((changed and 0xc00) == 0) dirty1 or (if (composer.changed(contentPadding)) 2048 else 1024) else dirty1) or
                0x6406000 or (if (composer.changedInstance(content)) 536870912 else 268435456)
            val stateValue: GridState?
            val flingValue: FlingBehaviorRef?
            if ((0x12492493 and dirty) == 306783378 && composer.isSkipping())
            {
                composer.skipToGroupEnd()
                stateValue = state
                flingValue = flingBehavior
            }
            else
            {
                // Default values are worked out between startDefaults and endDefaults. If bit 0 of
                // changed is set and the composer reports valid defaults, the group is skipped and
                // the passed state and fling are used.
                composer.startDefaults()
                val empty = ComposerEmpty.VALUE
                val maskedDirty: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid())
                {
                    composer.skipToGroupEnd()
                    stateValue = state
                    flingValue = flingBehavior
                    // Clears bits 7-9, which hold the state field, and bits 22-24 of dirty before
                    // they are reused below.
                    maskedDirty = dirty and 0xfe3ffc7f.toInt()
                }
                else
                {
                    val restoreInputs = arrayOf<Any?>()
                    val saver = GridState.SAVER
                    val factoryInvalid = composer.changed(0) or composer.changed(0)
                    var factory = composer.rememberedValue()
                    if (factoryInvalid || factory === empty)
                    {
                        factory = GridStateFactory(0)
                        composer.updateRememberedValue(factory)
                    }
                    // The grid state comes from rememberSaveable with GridState.SAVER, so it is
                    // restored after recreation. The factory is remembered, and because both
                    // compared values are the constant 0 it is built only once.
                    stateValue = Saveables.rememberSaveable(restoreInputs, saver, null, factory as Function0<*>, composer, 0, 4) as GridState
                    // The fling wraps the remembered spline decay and is rebuilt only when that
                    // decay object changes; userScroll is then set to true.
                    val decay = DecayAnimations.rememberSplineDecay(composer)
                    val decayChanged = composer.changed(decay)
                    var fling = composer.rememberedValue()
                    if (decayChanged || fling === empty)
                    {
                        fling = DefaultFling(decay)
                        composer.updateRememberedValue(fling)
                    }
                    flingValue = fling as DefaultFling
                    maskedDirty = dirty and 0xfe3ffc7f.toInt()
                    userScroll = true
                }
                composer.endDefaults()
                val shifted = maskedDirty shr 3
                // providerBits holds columns at bits 1-3, a fixed 0x30, and contentPadding moved
                // from bits 10-12 to 7-9, so the slots provider is rebuilt when columns or
                // contentPadding change.
                val providerBits = (maskedDirty and 0xe) or 0x30 or (shifted and 0x380)
                val providerInvalid =
                    ((((providerBits and 0xe) xor 6) > 4 && composer.changed(columns)) || (providerBits and 6) == 4) or
                        ((((providerBits and 0x380) xor 0x180) > 256 && composer.changed(contentPadding)) || (providerBits and 0x180) == 256)
                var slots = composer.rememberedValue()
                if (providerInvalid || slots === empty)
                {
                    slots = GridSlotsProvider(GridSlotsCalculator(contentPadding, columns, horizontalArrangement, 2))
                    composer.updateRememberedValue(slots)
                }
                // The masked dirty bits are rearranged into lazyGrid's own parameter fields; the
                // second changed word takes content's field from bits 28-30 down to 1-3.
                LazyGrids.lazyGrid(
                    modifier, stateValue, slots as GridSlotsProvider, contentPadding, flingValue, userScroll, verticalArrangement,
                    horizontalArrangement, content, composer,
                    (shifted and 0xe) or 0x30000 or (maskedDirty and 0x1c00) or 0x36c06000, maskedDirty shr 27 and 0xe
                )
            }
            // The restart block carries the resolved state, fling and userScroll, so a restart
            // reuses the values chosen on this pass.
            composer.endRestartGroup()?.updateBlock = GridRestart(
                columns, modifier, stateValue, contentPadding, verticalArrangement, horizontalArrangement, flingValue, userScroll,
                content, changed
            )
        }

        @JvmStatic
        fun messageBanner(
            modifier: UiModifier,
            message: String,
            highlighted: Boolean,
            onAction: Function1<Any?, Unit>,
            composer: UiComposer,
            changed: Int
        )
        {
            composer.startRestartGroup(1469379564)
            // There are five fields: modifier, message, highlighted, a constant false and
            // onAction. 0x2493 keeps bit 0 and each lower bit (2, 16, 128, 1024, 8192), so 9362
            // means none of them changed.
            if (((changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(message)) 32 else 16) or
                    (if (composer.changed(highlighted)) 256 else 128) or (if (composer.changed(false)) 2048 else 1024) or
                    (if (composer.changedInstance(onAction)) 16384 else 8192)) and 0x2493) == 9362 && composer.isSkipping()
            )
            {
                composer.skipToGroupEnd()
            }
            else
            {
                // The enter and exit size lambdas are each created once in their own replaceable
                // group and reused, so expandIn and shrinkOut get the same lambda instance on
                // every pass.
                composer.startReplaceableGroup(28778872)
                var enterSize = composer.rememberedValue()
                val empty = ComposerEmpty.VALUE
                if (enterSize === empty)
                {
                    enterSize = SizeLambda(17)
                    composer.updateRememberedValue(enterSize)
                }
                val enterSizeLambda = enterSize as Function1<*, *>
                composer.endGroup(false)
                val enter = Transitions.expandIn(null, enterSizeLambda, 1)
                composer.startReplaceableGroup(28780216)
                var exitSize = composer.rememberedValue()
                if (exitSize === empty)
                {
                    exitSize = SizeLambda(17)
                    composer.updateRememberedValue(exitSize)
                }
                val exitSizeLambda = exitSize as Function1<*, *>
                composer.endGroup(false)
                // The enter and exit transitions, the modifier and the MessageContent lambda
                // capturing message, onAction and highlighted are passed to a_2.d.
                androidx.compose.animation.a_2.d(
                    true, modifier, enter, Transitions.shrinkOut(exitSizeLambda, 1), null,
                    ComposableLambdas.lambdaFor(350820036, MessageContent(0, message, onAction, highlighted), composer), composer, 200064, 16
                )
            }
            composer.endRestartGroup()?.updateBlock = MessageBannerRestart(modifier, message, highlighted, onAction, changed, 0)
        }

        @JvmStatic
        fun linearToSrgb(component: Float): Float
        {
            if (component <= 0.0031308f)
            {
                return component * 12.92f
            }
            return (Math.pow(component.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }

        @JvmStatic
        fun productImage(productImageUi: ProductImageUi, onClick: Function0<Unit>, modifier: UiModifier, composer: UiComposer, changed: Int)
        {
            composer.startRestartGroup(-758579196)
            val dirty0 = changed or (if (composer.changed(productImageUi)) 4 else 2)
            // modifier's field is forced to 0x180 instead of being compared, so the skip test
            // (0x93 against 146) depends on productImageUi and onClick alone.
            val dirty = (if ((changed and 0x30) == 0) dirty0 or (if (composer.changedInstance(onClick)) 32 else 16) else dirty0) or 0x180
            val modifierValue: UiModifier
            if ((dirty and 0x93) == 146 && composer.isSkipping())
            {
                composer.skipToGroupEnd()
                modifierValue = modifier
            }
            else
            {
                // The image modifier starts from EmptyModifier, goes through f_2.j with 68, is
                // clipped to RoundedShapes.rounded(16), and then goes through c_2.b with the
                // interaction source and click action. The restart block receives this
                // EmptyModifier as modifierValue.
                val size = 68.0f
                val emptyModifier = EmptyModifier.INSTANCE
                val clipped = ImageUi.clip(androidx.compose.foundation.layout.f_2.j(emptyModifier, size), RoundedShapes.rounded(16))
                composer.startReplaceableGroup(699297592)
                val remembered = composer.rememberedValue()
                val empty = ComposerEmpty.VALUE
                val interactionSource =
                    (if (remembered === empty) Outlines.rememberNewInteractionSource(composer) else remembered) as InteractionSourceRef
                composer.endGroup(false)
                composer.startReplaceableGroup(699300446)
                // The click action is rebuilt only when onClick's field holds the changed value
                // 32, or on first composition.
                val clickInvalid = (dirty and 0x70) == 32
                var click = composer.rememberedValue()
                if (clickInvalid || click === empty)
                {
                    click = ClickAction(onClick, 1)
                    composer.updateRememberedValue(click)
                }
                val onImageClick = click as Function0<*>
                composer.endGroup(false)
                ImageUi.remoteImage(
                    androidx.compose.foundation.c_2.b(clipped, interactionSource, null, false, null, onImageClick, 28),
                    ProductImageRequest(productImageUi), null, composer, 0, 4
                )
                modifierValue = emptyModifier
            }
            composer.endRestartGroup()?.updateBlock = ProductImageRestart(productImageUi, onClick, modifierValue, changed, 0)
        }

        @JvmStatic
        fun sunscreenTipItem(sunscreenTip: SunscreenTip, showDivider: Boolean, composer: UiComposer, changed: Int)
        {
            composer.startRestartGroup(39593695)
            if (((changed or (if (composer.changed(sunscreenTip)) 4 else 2) or (if (composer.changed(showDivider)) 32 else 16)) and 0x13) == 18 &&
                composer.isSkipping()
            )
            {
                composer.skipToGroupEnd()
            }
            else
            {
                val emptyModifier = EmptyModifier.INSTANCE
                val fillWidth = androidx.compose.foundation.layout.f_2.d(emptyModifier, 1.0f)
                val top = Arrangements.TOP
                val start = Alignments.START
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(fillWidth, composer)
                val factory = NodeOps.CONSTRUCTOR
                // Each layout node follows one sequence: start a reusable node, create it when
                // inserting or reuse the existing one, then set measure policy, composition
                // locals, compound key hash and materialized modifier. The key hash is written
                // only when inserting or when it differs from the remembered value.
                composer.startReusableNode()
                if (composer.inserting)
                {
                    composer.createNode(factory)
                }
                else
                {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
                RuntimeFunctions.set(columnPolicy, setMeasurePolicy, composer)
                val setLocals = NodeOps.SET_LOCALS
                RuntimeFunctions.set(localMap, setLocals, composer)
                val setKeyHash = NodeOps.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash)
                {
                    KeyHashUpdate.apply(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeOps.SET_MODIFIER
                RuntimeFunctions.set(materialized, setModifier, composer)
                val rowModifier = androidx.compose.foundation.layout.a_2.l(emptyModifier, 0.0f, 16f, 0.0f, 15f, 5)
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, Alignments.TOP, composer, 0)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentLocalMap()
                val rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer)
                composer.startReusableNode()
                if (composer.inserting)
                {
                    composer.createNode(factory)
                }
                else
                {
                    composer.useNode()
                }
                RuntimeFunctions.set(rowPolicy, setMeasurePolicy, composer)
                RuntimeFunctions.set(rowLocalMap, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash)
                {
                    KeyHashUpdate.apply(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                RuntimeFunctions.set(rowMaterialized, setModifier, composer)
                ImageComposables.image(
                    ImageUi.painterResource(sunscreenTip.image, composer, 0), "Sunscreen Tip Image", null, null, null, 0.0f, null,
                    composer, 48, 124
                )
                Spacers.spacer(androidx.compose.foundation.layout.f_2.j(emptyModifier, 12f), composer)
                val textColumnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
                val textKeyHash = composer.compoundKeyHash
                val textLocalMap = composer.currentLocalMap()
                val textMaterialized = ModifierMaterializer.materialize(emptyModifier, composer)
                composer.startReusableNode()
                if (composer.inserting)
                {
                    composer.createNode(factory)
                }
                else
                {
                    composer.useNode()
                }
                RuntimeFunctions.set(textColumnPolicy, setMeasurePolicy, composer)
                RuntimeFunctions.set(textLocalMap, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != textKeyHash)
                {
                    KeyHashUpdate.apply(textKeyHash, composer, textKeyHash, setKeyHash)
                }
                RuntimeFunctions.set(textMaterialized, setModifier, composer)
                val title = ResultContract.stringResource(sunscreenTip.title, composer)
                val titleStyle = AppTypography.TITLE
                val textColor = AppPalette.TEXT
                Texts.text(title, null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530)
                Spacers.spacer(androidx.compose.foundation.layout.f_2.j(emptyModifier, 6f), composer)
                val description = ResultContract.stringResource(sunscreenTip.description, composer)
                val bodyStyle = AppTypography.BODY
                // The description uses the title's text color with alpha 0.7, applied through
                // ColorValues.withAlpha.
                Texts.text(
                    description, null, ColorValues.withAlpha(0.7f, textColor), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    bodyStyle, composer, 0, 0, 65530
                )
                // These two endGroup(true) calls close the inner text column and then the row, so
                // the divider group that follows belongs to the outer column.
                composer.endGroup(true)
                composer.endGroup(true)
                composer.startReplaceableGroup(190929793)
                if (showDivider)
                {
                    Dividers.horizontalDivider(0L, null, composer, 0, 3)
                }
                composer.endGroup(false)
                // Closes the outer column node that was opened first.
                composer.endGroup(true)
            }
            composer.endRestartGroup()?.updateBlock = SunscreenTipRestart(sunscreenTip, showDivider, changed, 0)
        }

        @JvmStatic
        fun eventPanel(onEvent: Function1<Any?, Unit>, composer: UiComposer, changed: Int)
        {
            composer.startRestartGroup(-164447050)
            // The single field is onEvent compared by instance, 4 if it changed and 2 if not.
            // Masking with 3 keeps bits 0 and 1, so 2 means unchanged.
            if ((((if (composer.changedInstance(onEvent)) 4 else 2) or changed) and 3) == 2 && composer.isSkipping())
            {
                composer.skipToGroupEnd()
            }
            else
            {
                Containers.container(null, null, ComposableLambdas.lambdaFor(-1128746816, PanelContent(onEvent, 1), composer), composer, 384, 3)
            }
            composer.endRestartGroup()?.updateBlock = PanelRestart(onEvent, changed, 1)
        }

        @JvmStatic
        fun maxAllowedForSize(size: Int): Int
        {
            if (size < 8191)
            {
                return 262142
            }
            if (size < 32767)
            {
                return 65534
            }
            if (size < 65535)
            {
                return 32766
            }
            if (size >= 262143)
            {
                throw IllegalArgumentException("Can't represent a size of $size in Constraints")
            }
            return 8190
        }

        // Runs the migrations, then every collected clean-up; clean-up failures are combined and rethrown at the end.
        @JvmStatic
        suspend fun runMigrations(migrations: List<*>, initializer: InitializerApi)
        {
            // cleanUps is handed to MigrationStep, and whatever it holds once runInitialization
            // returns is run in list order. If runInitialization throws, no clean-up runs.
            val cleanUps = ArrayList<suspend () -> Any?>()
            initializer.runInitialization(MigrationStep(migrations, cleanUps, null, 4))
            // A null element means no failure so far. The first clean-up failure is stored and
            // every later one is attached to it with addSuppressed, so all clean-ups run even
            // after one fails.
            val failure = ObjectHolder(0)
            for (cleanUp in cleanUps)
            {
                try
                {
                    cleanUp()
                }
                catch (e: Throwable)
                {
                    val existing = failure.element
                    if (existing == null)
                    {
                        failure.element = e
                    }
                    else
                    {
                        Suppression.addSuppressed(existing as Throwable, e)
                    }
                }
            }
            val error = failure.element as Throwable?
            if (error != null)
            {
                throw error
            }
        }

        @JvmStatic
        fun bitsNeededForSize(size: Int): Int
        {
            if (size < 8191)
            {
                return 13
            }
            if (size < 32767)
            {
                return 15
            }
            if (size < 65535)
            {
                return 16
            }
            if (size < 262143)
            {
                return 18
            }
            return 255
        }

        @JvmStatic
        fun namedKey(name: String): NamedKey
        {
            return NamedKey(name)
        }

        @JvmStatic
        fun <T> buildCharTree(from: List<T>, length: (T) -> Int, charAt: (T, Int) -> Char): CharTreeMatcher
        {
            val longest = from.maxByOrNull(length) ?: throw NoSuchElementException("Unable to build char tree from an empty list")
            length(longest)
            if (!from.none { length(it) == 0 })
            {
                throw IllegalArgumentException("There should be no empty entries")
            }
            val children = ArrayList<CharNode>()
            addChildren(children, from, 0, length, charAt)
            children.trimToSize()
            val root = CharNode('\u0000', emptyList<T>(), children)
            return CharTreeMatcher(root)
        }

        @JvmStatic
        fun <T> addChildren(result: ArrayList<CharNode>, from: List<T>, index: Int, length: (T) -> Int, charAt: (T, Int) -> Char)
        {
            val grouped = from.groupBy { charAt(it, index) }
            for ((character, entries) in grouped)
            {
                val nextIndex = index + 1
                val children = ArrayList<CharNode>()
                addChildren(children, entries.filter { length(it) > nextIndex }, nextIndex, length, charAt)
                children.trimToSize()
                result.add(CharNode(character, entries.filter { length(it) == nextIndex }, children))
            }
        }

        // Writes one trie node for byteStrings[fromIndex until toIndex], starting at byteStringOffset.
        @JvmStatic
        fun buildTrieRecursive(
            nodeOffset: Long,
            node: ByteAccumulator,
            byteStringOffset: Int,
            byteStrings: ArrayList<ByteValue>,
            fromIndex: Int,
            toIndex: Int,
            indexes: ArrayList<Int>
        )
        {
            // Example: options a (0) and b (1) give one select node [2, -1, 97, 98, 0, 1]; the
            // single option ab gives a scan node [-2, -1, 97, 98, 0].
            require(fromIndex < toIndex)
            for (i in fromIndex until toIndex)
            {
                require(byteStrings[i].size() >= byteStringOffset)
            }
            // Positions are counted in ints, and nodeOffset is where this node's buffer starts in
            // the final trie. Child pointers are stored as negated positions, while non-negative
            // values are caller indexes taken from indexes.
            var from = fromIndex
            var offset = byteStringOffset
            var first = byteStrings[from]
            val last = byteStrings[toIndex - 1]
            var prefixIndex = -1
            // A string ending exactly at offset matches at this node itself: its caller index
            // becomes prefixIndex and it is left out of the branching. Sorting puts such a string
            // first in the range.
            if (offset == first.size())
            {
                prefixIndex = indexes[from]
                from++
                first = byteStrings[from]
            }
            // In sorted order, first and last share the byte at offset only when every string in
            // the range does. Differing bytes make a select node here; equal ones make the scan
            // node below.
            if (first.getByte(offset) != last.getByte(offset))
            {
                // selectChoiceCount counts the distinct bytes at offset. The node is written as
                // count, prefixIndex, the distinct bytes in ascending order, then one int per
                // byte. Its children start after these 2 + 2 * count ints.
                var selectChoiceCount = 1
                for (i in from + 1 until toIndex)
                {
                    if (byteStrings[i - 1].getByte(offset) != byteStrings[i].getByte(offset))
                    {
                        selectChoiceCount++
                    }
                }
                val childNodesOffset = node.size / 4 + nodeOffset + 2 + selectChoiceCount * 2
                node.writeInt(selectChoiceCount)
                node.writeInt(prefixIndex)
                for (i in from until toIndex)
                {
                    val rangeByte = byteStrings[i].getByte(offset)
                    if (i == from || rangeByte != byteStrings[i - 1].getByte(offset))
                    {
                        node.writeInt(rangeByte.toInt() and 0xff)
                    }
                }
                val childNodes = ByteAccumulator()
                var rangeStart = from
                while (rangeStart < toIndex)
                {
                    val rangeByte = byteStrings[rangeStart].getByte(offset)
                    var rangeEnd = toIndex
                    for (i in rangeStart + 1 until toIndex)
                    {
                        if (rangeByte != byteStrings[i].getByte(offset))
                        {
                            rangeEnd = i
                            break
                        }
                    }
                    // A range of one string that ends right after this byte stores its caller
                    // index directly. Otherwise a child node is written into childNodes and
                    // referenced by its negated position.
                    if (rangeStart + 1 == rangeEnd && offset + 1 == byteStrings[rangeStart].size())
                    {
                        node.writeInt(indexes[rangeStart])
                    }
                    else
                    {
                        node.writeInt((childNodes.size / 4 + childNodesOffset).toInt() * -1)
                        buildTrieRecursive(childNodesOffset, childNodes, offset + 1, byteStrings, rangeStart, rangeEnd, indexes)
                    }
                    rangeStart = rangeEnd
                }
                // Children are appended only after the whole select node is written, which is what
                // the positions computed from childNodesOffset assume.
                node.writeAll(childNodes)
                return
            }
            // Scan node: prefixLength counts the bytes first and last share from offset. The node
            // stores -prefixLength, prefixIndex, the prefix bytes and one final int.
            val minSize = Math.min(first.size(), last.size())
            var prefixLength = 0
            var i = offset
            while (i < minSize && first.getByte(i) == last.getByte(i))
            {
                prefixLength++
                i++
            }
            val childNodesOffset = node.size / 4 + nodeOffset + 2 + prefixLength + 1L
            node.writeInt(-prefixLength)
            node.writeInt(prefixIndex)
            val end = offset + prefixLength
            while (offset < end)
            {
                node.writeInt(first.getByte(offset).toInt() and 0xff)
                offset++
            }
            // A single remaining string must end right at the prefix end, and its caller index
            // closes the node. Otherwise the final int is a negated pointer to a child that starts
            // right after this node's 2 + prefixLength + 1 ints.
            if (from + 1 == toIndex)
            {
                check(end == byteStrings[from].size())
                node.writeInt(indexes[from])
                return
            }
            val childNode = ByteAccumulator()
            node.writeInt((childNode.size / 4 + childNodesOffset).toInt() * -1)
            buildTrieRecursive(childNodesOffset, childNode, end, byteStrings, from, toIndex, indexes)
            node.writeAll(childNode)
        }

        @JvmStatic
        suspend fun activateAnonymousUser(dao: UserDaoImpl)
        {
            resetLoggedInUsers(dao)
            val anonymousUser = (getAnonymousUsers(dao) as List<*>).firstOrNull() as User?
                ?: throw IllegalStateException("There can't be an anonymous user on the system.")
            dao.updateUser(anonymousUser.copy(status = UserStatus.ACTIVE))
        }

        @JvmStatic
        suspend fun activateUser(dao: UserDaoImpl, user: User)
        {
            resetLoggedInUsers(dao)
            dao.updateUser(user.copy(status = UserStatus.ACTIVE))
        }

        @JvmStatic
        suspend fun swapAnonymousUser(dao: UserDaoImpl, user: User)
        {
            resetLoggedInUsers(dao)
            val anonymousUser = (getAnonymousUsers(dao) as List<*>).firstOrNull() as User?
                ?: throw IllegalStateException("There can't be an anonymous user on the system.")
            val users = listOf(anonymousUser.copy(status = UserStatus.NOT_ACTIVE), user.copy(status = UserStatus.ACTIVE))
            RoomCalls.runInTransaction(dao.database as DatabaseHandle, UserListTransaction(14, dao, users))
        }

        @JvmStatic
        fun computeSizeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: ScaleMode): Double
        {
            val widthPercent = dstWidth.toDouble() / srcWidth
            val heightPercent = dstHeight.toDouble() / srcHeight
            return when (scale.ordinal)
            {
                0 -> Math.max(widthPercent, heightPercent)
                1 -> Math.min(widthPercent, heightPercent)
                else -> throw NoBranchMatchedError(0)
            }
        }

        @JvmStatic
        fun constrainSize(constraints: Long, size: Long): Long
        {
            return packInts(
                Clamp.coerce((size shr 32).toInt(), ConstraintsBits.minWidth(constraints), ConstraintsBits.maxWidth(constraints)),
                Clamp.coerce((size and 0xffffffffL).toInt(), ConstraintsBits.minHeight(constraints), ConstraintsBits.maxHeight(constraints))
            )
        }
    }

    // Abstract hook taking a size and a layout direction and returning an Int; each subclass
    // supplies it, and none of the companion helpers call it.
    abstract fun align(size: Int, layoutDirection: LayoutDirectionValue): Int
}
