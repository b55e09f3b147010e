/*
 * Reads length-prefixed fields from an Android Parcel, renders several Compose screens and
 * controls, and collects helpers for camera rotation and quirk settings, key and pointer events,
 * hex digits, coroutine tickers, database work and product mapping. The Parcel readers share one
 * cursor, the parcel's data position. Each field starts with a header int, readSize turns it into
 * a byte count (sometimes by consuming one more int), and the reader then jumps to the field's
 * end, so callers must read fields strictly in order. An object is read by calling
 * validateObjectHeader, which returns the end offset, then the field readers, then ensureAtEnd
 * with that offset. Every composable function here opens a group on the composer, computes change
 * bits for its parameters, either skips the body or emits nodes and remembered callbacks, and
 * finally registers a restart lambda that calls the same function again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.codec2
import h7.c
import h7.a

import app.animation.f2_2
import actions.ActionsState
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Window
import androidx.compose.foundation.layout.f_2
import answers.SkinHairAnswer
import buttons.AppButtons
import c0.l1_2
import c0.m1_2
import community.TopicInfo
import components.KeyboardActionCallback
import components.ScreenBodyContent
import components.TabActionLabel
import container.ContainerState
import content.ContentState
import layout.p_2
import dao.AnswersDaoImpl
import dao.DaoQueryBlock
import dao.DaoWriteBlock
import dto.ProductDto
import app.executor.g_2
import fd0.j0_2
import fd0.s0_2
import fields.AppTextFields
import app.util4.s_2
import handlers.ActionCallback
import i5.l0_2
import item.ItemState
import items.ItemButtonContent
import itemstatus.ItemStatuses
import app.fold.n_2
import app.fold.q_2
import java.io.InputStream
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Arrays
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import app.productui.u1_2
import mappers.ProductMappers
import product.DefaultSource
import product.Labels
import product.Product
import product.ProductIds
import product.Rating
import product.Status
import product.UnverifiedStatus
import product.VerifiedStatus
import q2.v_2
import text.k0_2
import app.dispatch4.a3_2
import app.dispatch4.p3_2
import app.dispatch4.r5_2
import app.dispatch4.v3_2
import screens.ScreenBody
import screens.ScreenTopBar
import search.QueryChangeCallback
import search.SearchBarSingletons
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import tabs.TabAction
import text.TextResolver
import theme.AppColors
import theme.AppTypography
import app.animation3.y
import app.productui2.a0_2
import app.productui2.g0_2
import x1.l_2
import x1.o_2
import x1.p0_2
import x1.u0_2
import x1.u_2
import p2.a
import p2.f
import p2.g
import p2.h
import p2.d
import p2.i
import p2.b
import p2.c
import p2.e
import d4.a
import d4.d0
import d4.j0

/**
 * Subclasses supply the current state and observer registration; getCurrentStateFlow is built only
 * on getCurrentState and addObserver.
 */
abstract class AppUtils : p.a_2 {

  /**
   * Supplies the value that getCurrentStateFlow seeds its holder with.
   */
  abstract fun getCurrentState(): androidx.lifecycle.p_2
  abstract fun addObserver(observer: androidx.lifecycle.t_2)
  abstract fun removeObserver(observer: androidx.lifecycle.t_2)

  constructor() {
    // Allocated but not kept.
    AtomicReference<Any?>(null)
  }

  /**
   * Skips the allocation made by the no-argument constructor; the Int is never read.
   */
  constructor(unused: Int)

  /**
   * Each call wraps the current state in a fresh holder from id0.w1_2.a, registers a new
   * androidx.lifecycle.l_2 observer around that holder and returns an id0.f1_2 over the same
   * holder. Nothing here removes the observer, so repeated calls keep adding observers.
   */
  fun getCurrentStateFlow(): id0.f1_2 {
    var newInstance = id0.w1_2.a(getCurrentState())
    addObserver(androidx.lifecycle.l_2(newInstance, 0))
    return id0.f1_2(newInstance)
  }

  companion object {

    /**
     * The size is taken from the header before dataPosition is captured, so with an extended
     * header the field is measured from after the extra size int. A size of 0 means the field was
     * written as null. After creator has read the array, the position is forced to start plus
     * size, which skips any bytes the creator left unread. For example, a 40-byte field whose
     * array used 36 bytes still ends 40 bytes after its start.
     */
    @JvmStatic
    fun <T> createTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
      val size = readSize(header, parcel)
      val dataPosition = parcel.dataPosition()
      if (size == 0) {
        return null
      }
      val result = parcel.createTypedArray(creator)
      parcel.setDataPosition(dataPosition + size)
      return result
    }

    /**
     * Follows the same null and skip rules as createTypedArray, but collects the elements into an
     * ArrayList through createTypedArrayList.
     */
    @JvmStatic
    fun <T> createTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
      val size = readSize(header, parcel)
      val dataPosition = parcel.dataPosition()
      if (size == 0) {
        return null
      }
      val result = parcel.createTypedArrayList(creator)
      parcel.setDataPosition(dataPosition + size)
      return result
    }

    // Reloads all stored answers and writes them back with the selection flag cleared.
    @JvmStatic
    suspend fun clearAnswerSelections(dao: AnswersDaoImpl) {
      // The query has no bind arguments, so every row of answers_skin_and_hair_profile is loaded.
      val query = a8.t_2.n(0, "SELECT * FROM answers_skin_and_hair_profile")
      val signal = CancellationSignal()
      // The read goes through the DAO's database with a fresh CancellationSignal that nothing here
      // cancels, and the result is cast straight to an iterable of answers.
      val answers = uv.e_2.L(dao.database as h7.t_2, false, signal, DaoQueryBlock(dao, query, 11)) as Iterable<SkinHairAnswer>
      val list = ArrayList<SkinHairAnswer>(kotlin.collections.b0_2.p(answers, 10))
      for (answer in answers) {
        val id = answer.id
        val questionId = answer.questionId
        val title = answer.title
        val subtitle = answer.subtitle
        val position = answer.position
        val score = answer.score
        val imageUrl = answer.imageUrl
        // Each field is copied unchanged except the last constructor argument, which is forced to
        // false; an empty table gives an empty list.
        list.add(SkinHairAnswer(id, questionId, title, subtitle, position, score, imageUrl, false))
      }
      // All rewritten answers go to the write block in a single call after the loop, so nothing is
      // written until every row has been copied.
      uv.e_2.K(dao.database as h7.t_2, DaoWriteBlock(dao, list, 0))
    }

    @JvmStatic
    fun ensureAtEnd(end: Int, parcel: Parcel) {
      if (parcel.dataPosition() != end) {
        throw g30.b_2("Overread allowed size end=$end", parcel)
      }
    }

    @JvmStatic
    fun putHexDigits(value: Long, destination: ByteArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
      var offset = destinationOffset
      var shiftIndex = 7 - startIndex
      val lastShiftIndex = 8 - endIndex
      if (lastShiftIndex <= shiftIndex) {
        while (true) {
          val byteValue = (value shr (shiftIndex shl 3) and 0xffL).toInt()
          val hexPair = kotlin.text.d_2.a[byteValue]
          val next = offset + 1
          destination[offset] = (hexPair shr 8).toByte()
          offset += 2
          destination[next] = hexPair.toByte()
          if (shiftIndex == lastShiftIndex) {
            return
          }
          shiftIndex--
        }
      }
    }

    @JvmStatic
    fun getKey(event: KeyEvent): Long {
      return a0_2.f(event.keyCode)
    }

    @JvmStatic
    fun getRelativeImageRotation(destRotationDegrees: Int, sourceRotationDegrees: Int, isOppositeFacing: Boolean): Int {
      val result: Int
      if (isOppositeFacing) {
        result = (sourceRotationDegrees - destRotationDegrees + 360) % 360
      } else {
        result = (sourceRotationDegrees + destRotationDegrees) % 360
      }
      // The detailed message is built and logged only when the check for this tag returns true.
      if (a0.e_2.Q(2, "CameraOrientationUtil")) {
        a0.e_2.B("CameraOrientationUtil",
            "getRelativeImageRotation: destRotationDegrees=$destRotationDegrees, sourceRotationDegrees=$sourceRotationDegrees, isOppositeFacing=$isOppositeFacing, result=$result")
      }
      return result
    }

    @JvmStatic
    fun getKeyEventType(event: KeyEvent): Int {
      val action = event.action
      if (action != 0) {
        if (action != 1) {
          return 0
        }
        return 1
      }
      return 2
    }

    @JvmStatic
    fun withLayoutElement(modifier: q_2): q_2 {
      return u1_2.y(modifier, d1.q0_2(3, 3))
    }

    @JvmStatic
    fun isLookaheadRoot(node: h3.e0_2): Boolean {
      if (node.c != null) {
        val parent = node.s()
        if ((parent?.c) == null || node.p0.b) {
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun getQuirkClassNames(context: Context, bundle: Bundle, key: String): Array<String> {
      if (!bundle.containsKey(key)) {
        return arrayOf()
      }
      val resourceId = bundle.getInt(key, -1)
      if (resourceId == -1) {
        a0.e_2.h0("QuirkSettingsLoader", "Resource ID not found for key: $key")
        return arrayOf()
      }
      try {
        return context.resources.getStringArray(resourceId)
      } catch (e: Resources.NotFoundException) {
        a0.e_2.i0("QuirkSettingsLoader", "Quirk class names resource not found: $resourceId", e)
        return arrayOf()
      }
    }

    @JvmStatic
    fun readBoolean(header: Int, parcel: Parcel): Boolean {
      readAndEnsureSize(parcel, header, 4)
      return parcel.readInt() != 0
    }

    @JvmStatic
    fun readBooleanObject(header: Int, parcel: Parcel): Boolean? {
      val size = readSize(header, parcel)
      if (size == 0) {
        return null
      }
      ensureSize(parcel, size, 4)
      return parcel.readInt() != 0
    }

    @JvmStatic
    fun readDouble(header: Int, parcel: Parcel): Double {
      readAndEnsureSize(parcel, header, 8)
      return parcel.readDouble()
    }

    @JvmStatic
    fun readDoubleObject(header: Int, parcel: Parcel): Double? {
      val size = readSize(header, parcel)
      if (size == 0) {
        return null
      }
      ensureSize(parcel, size, 8)
      return parcel.readDouble()
    }

    @JvmStatic
    fun readFloat(header: Int, parcel: Parcel): Float {
      readAndEnsureSize(parcel, header, 4)
      return parcel.readFloat()
    }

    @JvmStatic
    fun readIBinder(header: Int, parcel: Parcel): IBinder? {
      val size = readSize(header, parcel)
      val dataPosition = parcel.dataPosition()
      if (size == 0) {
        return null
      }
      val binder = parcel.readStrongBinder()
      parcel.setDataPosition(dataPosition + size)
      return binder
    }

    @JvmStatic
    fun readInt(header: Int, parcel: Parcel): Int {
      readAndEnsureSize(parcel, header, 4)
      return parcel.readInt()
    }

    @JvmStatic
    fun readIntegerObject(header: Int, parcel: Parcel): Int? {
      val size = readSize(header, parcel)
      if (size == 0) {
        return null
      }
      ensureSize(parcel, size, 4)
      return parcel.readInt()
    }

    @JvmStatic
    fun readLong(header: Int, parcel: Parcel): Long {
      readAndEnsureSize(parcel, header, 8)
      return parcel.readLong()
    }

    @JvmStatic
    fun readLongObject(header: Int, parcel: Parcel): Long? {
      val size = readSize(header, parcel)
      if (size == 0) {
        return null
      }
      ensureSize(parcel, size, 8)
      return parcel.readLong()
    }

    // The field size sits in the header's upper 16 bits; when those are all set, it follows as a separate int.
    @JvmStatic
    fun readSize(header: Int, parcel: Parcel): Int {
      // Example: header 0x00080002 masks to 0x00080000, which differs from -65536 (0xFFFF0000), so
      // the size is 8 and no extra bytes are read. Header 0xFFFF0002 masks to exactly 0xFFFF0000,
      // so the size comes from the next int and the parcel advances 4 bytes. The "and 0xffff"
      // after the shift clears the sign bits that shr copies in.
      if ((header and 0xffff.inv()) != -65536) {
        return (header shr 16) and 0xffff
      }
      return parcel.readInt()
    }

    @JvmStatic
    fun loadQuirkClasses(classNames: Array<String>): HashSet<Class<*>> {
      val result = HashSet<Class<*>>()
      for (className in classNames) {
        var quirkClass: Class<*>?
        try {
          val quirkInterface = l1_2::class.java
          quirkClass = Class.forName(className)
          if (!quirkInterface.isAssignableFrom(quirkClass)) {
            a0.e_2.h0("QuirkSettingsLoader", "$className does not implement the Quirk interface.")
            quirkClass = null
          }
        } catch (e: ClassNotFoundException) {
          a0.e_2.i0("QuirkSettingsLoader", "Class not found: $className", e)
          quirkClass = null
        }
        if (quirkClass != null) {
          result.add(quirkClass)
        }
      }
      return result
    }

    @JvmStatic
    fun TabActionButton(tabAction: TabAction, onTabAction: (TabAction) -> Unit, composer: o_2, changed: Int) {
      composer.T(610842864)
      var dirty = if ((changed and 6) == 0) (if (composer.f(tabAction)) 4 else 2) or changed else changed
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onTabAction)) 32 else 16)
      }
      if ((dirty and 0x13) == 18 && composer.y()) {
        composer.L()
      } else {
        // The 48-size box follows the emit sequence shared by the layouts in this class. First
        // comes composer.V(), then l(constructor) or e0() depending on composer.O. Next come the
        // measure policy, local map, key hash and modifier setters, then the children, and the
        // branch ends with composer.p(true).
        val size = 48f
        val empty = n_2.a
        val sizeModifier = f_2.j(empty, size)
        val measurePolicy = p_2.e(j2.b_2.e, false)
        val compoundKeyHash = composer.P
        val localMap = composer.m()
        val materialized = u1_2.L(sizeModifier, composer)
        val constructor = h3.j_2.b
        composer.V()
        if (composer.O) {
          composer.l(constructor)
        } else {
          composer.e0()
        }
        x1.p_2.j(measurePolicy, h3.j_2.f, composer)
        x1.p_2.j(localMap, h3.j_2.e, composer)
        val setCompositeKeyHash = h3.j_2.g
        // The key hash is written when composer.O is true or when the value returned by
        // composer.H() differs from the current hash.
        if (composer.O || composer.H() != compoundKeyHash) {
          s4.e_2.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
        }
        x1.p_2.j(materialized, h3.j_2.d, composer)
        val isEnabled = tabAction.isEnabled
        val iconRes = tabAction.iconRes
        val tint = tabAction.tint
        composer.R(-1558521882)
        // The click lambda is rebuilt and stored with composer.b0 when the tabAction slot holds 4,
        // the callback slot holds 32, or nothing is stored yet (l_2.a). Otherwise the stored
        // lambda is reused, and the same instance reaches TabActionIcon.
        val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
        var remembered = composer.H()
        if (invalid || remembered === l_2.a) {
          remembered = { onTabAction(tabAction) }
          composer.b0(remembered)
        }
        val onClick = remembered as () -> Unit
        composer.p(false)
        TabActionIcon(isEnabled, iconRes, tint, onClick, composer, 0)
        val labelAlignment = j2.b_2.c
        // The label content comes from TabActionLabel(tabAction, 2) and is aligned with j2.b_2.c
        // inside the box; the two specs built by g_2.Y take 500 and 250 as their first arguments.
        androidx.compose.animation.a_2.d(false, androidx.compose.foundation.layout.b_2.a.a(empty, labelAlignment),
            y.c(g_2.Y(500, 0, null, 6), 2), y.d(g_2.Y(250, 0, null, 6), 2), null,
            f2.e_2.c(-2015413170, TabActionLabel(tabAction, 2), composer), composer, 200064, 16)
        composer.p(true)
      }
      val endRestartGroup = composer.s()
      if (endRestartGroup != null) {
        // The restart lambda reruns this function with the same tabAction and callback, adding bit
        // 0 to changed.
        endRestartGroup.d = { nextComposer: o_2, _: Int -> TabActionButton(tabAction, onTabAction, nextComposer, changed or 1) }
      }
    }

    @JvmStatic
    fun roundToIntRect(rect: p2.d_2): d4.i {
      return d4.i(Math.round(rect.a), Math.round(rect.b), Math.round(rect.c), Math.round(rect.d))
    }

    @JvmStatic
    fun TabActionList(tabActions: cd0.b_2, onTabAction: (TabAction) -> Unit, composer: o_2, changed: Int) {
      composer.T(1524469448)
      val dirty = (if (composer.f(tabActions)) 4 else 2) or changed or (if (composer.h(onTabAction)) 32 else 16)
      if ((dirty and 0x13) == 18 && composer.y()) {
        composer.L()
      } else {
        val size = tabActions.size
        var i = 0
        while (i < size) {
          val tabAction = tabActions.get(i) as TabAction
          composer.R(883682750)
          if (tabAction.isVisible) {
            TabActionButton(tabAction, onTabAction, composer, dirty and 0x70)
          }
          composer.p(false)
          ++i
        }
      }
      val endRestartGroup = composer.s()
      if (endRestartGroup != null) {
        endRestartGroup.d = { nextComposer: o_2, _: Int ->
          TabActionList(tabActions, onTabAction, nextComposer, changed or 1)
        }
      }
    }

    // Clears or sets the layout flags 0x100, 0x200 and 0x400 below API 30.
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
      // From API 30, the call goes to l0_2.a. Below that, 0x700 covers
      // View.SYSTEM_UI_FLAG_LAYOUT_STABLE (0x100), LAYOUT_HIDE_NAVIGATION (0x200) and
      // LAYOUT_FULLSCREEN (0x400); other visibility bits are left as they were.
      if (Build.VERSION.SDK_INT >= 30) {
        l0_2.a(window, decorFitsSystemWindows)
        return
      }
      val decorView = window.decorView
      val systemUiVisibility = decorView.systemUiVisibility
      decorView.systemUiVisibility = if (decorFitsSystemWindows) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
    }

    @JvmStatic
    fun SearchBar(changed: Int, defaultFlags: Int, modifier: q_2, searchQuery: String, onQueryChange: (String) -> Unit, composer: o_2) {
      composer.T(-1989338381)
      var dirty = if ((changed and 6) == 0) changed or (if (composer.f(searchQuery)) 4 else 2) else changed
      val modifierDefault = defaultFlags and 2
      var currentModifier: q_2
      if (modifierDefault != 0) {
        dirty = dirty or 0x30
        currentModifier = modifier
      } else if ((changed and 0x30) == 0) {
        currentModifier = modifier
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
      } else {
        currentModifier = modifier
      }
      val callbackDefault = defaultFlags and 4
      var callback: (String) -> Unit
      val fullDirty: Int
      if (callbackDefault != 0) {
        fullDirty = dirty or 0x180
        callback = onQueryChange
      } else {
        callback = onQueryChange
        fullDirty = dirty or (if (composer.h(onQueryChange)) 256 else 128)
      }
      if ((fullDirty and 0x93) == 146 && composer.y()) {
        composer.L()
      } else {
        currentModifier = if (modifierDefault != 0) n_2.a else currentModifier
        val empty = l_2.a
        if (callbackDefault != 0) {
          composer.R(-239306543)
          var defaultCallback = composer.H()
          if (defaultCallback === empty) {
            defaultCallback = { _: String -> }
            composer.b0(defaultCallback)
          }
          callback = defaultCallback as (String) -> Unit
          composer.p(false)
        }
        composer.R(-239305436)
        val queryChanged = (fullDirty and 0xe) == 4
        var rememberedQuery = composer.H()
        // The text state is created from searchQuery on first composition and again whenever the
        // query slot holds 4. A new searchQuery from the caller therefore replaces the stored
        // state, while recompositions with the same query keep it.
        if (queryChanged || rememberedQuery === empty) {
          rememberedQuery = u_2.z(searchQuery, p0_2.f)
          composer.b0(rememberedQuery)
        }
        val queryState = rememberedQuery as u0_2
        composer.p(false)
        // The field shows the state's value as read at this composition, not searchQuery directly.
        val value = queryState.value as String
        val textStyle = AppTypography.bodyMedium
        val placeholder = s_2.Q(R.string.submit_product_basic_information_brand_placeholder, composer)
        val textColor = AppColors.textPrimary
        val placeholderColor = v_2.b(0.5F, textColor)
        val shape = k1.e_2.a(26)
        val background = AppColors.background
        val placeholderTone = AppColors.placeholder
        val primary = AppColors.primary
        val accent = AppColors.accent
        val accentContainer = v_2.b(0.1F, accent)
        val borderWidth = 1f
        val colors = a3_2.c(textColor, background, background, accentContainer, 0L, placeholderTone, primary, accent, composer, 2147460942)
        val verticalPadding = 12f
        val horizontalPadding = 16f
        val contentPadding = d1.j1_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        val errorText = s_2.Q(R.string.submit_product_basic_information_product_name_error, composer)
        val keyboardOptions = l1.v0_2(1, 7, 115)
        composer.R(-239259123)
        // A callbackBits value of 256 marks a new callback, and each of the three remembered
        // wrappers below is rebuilt then. The value-change wrapper is also rebuilt when
        // composer.f(queryState) returns true.
        val callbackBits = fullDirty and 0x380
        val callbackChanged = callbackBits == 256
        var rememberedAction = composer.H()
        val currentCallback: (String) -> Unit
        if (!callbackChanged && rememberedAction !== empty) {
          currentCallback = callback
        } else {
          currentCallback = callback
          rememberedAction = KeyboardActionCallback(currentCallback, 25)
          composer.b0(rememberedAction)
        }
        val onKeyboardAction = rememberedAction as (Any?) -> Unit
        composer.p(false)
        val keyboardActions = l1.u0_2(onKeyboardAction, null, 62)
        val icon = SearchBarSingletons.icon
        composer.R(-239254332)
        val changeInvalid = composer.f(queryState) or (callbackBits == 256)
        var rememberedChange = composer.H()
        if (changeInvalid || rememberedChange === empty) {
          rememberedChange = QueryChangeCallback(currentCallback, queryState, 0)
          composer.b0(rememberedChange)
        }
        val onValueChange = rememberedChange as (Any?) -> Unit
        composer.p(false)
        composer.R(-239248127)
        val actionInvalid = callbackBits == 256
        var rememberedClick = composer.H()
        if (actionInvalid || rememberedClick === empty) {
          rememberedClick = ActionCallback(currentCallback, 21)
          composer.b0(rememberedClick)
        }
        val onAction = rememberedClick as () -> Unit
        composer.p(false)
        // fullDirty shr 3 and 0xe moves the modifier slot into the text field's first slot,
        // matching currentModifier as its first argument.
        AppTextFields.AppTextField(currentModifier, value, textStyle, placeholder, textStyle, placeholderColor, 0.0F, false, errorText, false,
            shape, contentPadding, 0.0F, borderWidth, colors, keyboardOptions, keyboardActions, icon, onValueChange,
            onAction, composer, fullDirty shr 3 and 0xe, 12782592, 4800)
        // Reassigned so the restart lambda below captures the resolved callback, including the
        // remembered no-op when onQueryChange was omitted.
        callback = currentCallback
      }
      val endRestartGroup = composer.s()
      if (endRestartGroup != null) {
        endRestartGroup.d = { nextComposer: o_2, _: Int -> SearchBar(changed or 1, defaultFlags, currentModifier, searchQuery, callback, nextComposer) }
      }
    }

    @JvmStatic
    fun skipUnknownField(header: Int, parcel: Parcel) {
      val size = readSize(header, parcel)
      parcel.setDataPosition(parcel.dataPosition() + size)
    }

    @JvmStatic
    fun StateContent(state: ContentState, onAction: (Any?) -> Unit, composer: o_2, changed: Int) {
      composer.T(931136563)
      if (((changed or (if (composer.h(state)) 4 else 2) or (if (composer.h(onAction)) 32 else 16)) and 0x13) == 18 && composer.y()) {
        composer.L()
      } else {
        v3_2.a(null, f2.e_2.c(917133559, ScreenTopBar(onAction, 1), composer), null, null, null, 0, 0L, 0L, null,
            f2.e_2.c(993343426, ScreenBody(state, onAction, 1), composer), composer, 805306416, 509)
      }
      val endRestartGroup = composer.s()
      if (endRestartGroup != null) {
        endRestartGroup.d = { nextComposer: o_2, _: Int -> StateContent(state, onAction, nextComposer, changed or 1) }
      }
    }

    @JvmStatic
    fun surfaceRotationToDegrees(rotation: Int): Int {
      if (rotation != 0) {
        if (rotation != 1) {
          if (rotation != 2) {
            if (rotation != 3) {
              throw IllegalArgumentException("Unsupported surface rotation: $rotation")
            }
            return 270
          }
          return 180
        }
        return 90
      }
      return 0
    }

    @JvmStatic
    fun TabActionIcon(isEnabled: Boolean, iconRes: Int, tint: Long, onClick: () -> Unit, composer: o_2, changed: Int) {
      composer.T(1248165451)
      val dirty = changed or (if (composer.g(isEnabled)) 4 else 2) or (if (composer.d(iconRes)) 32 else 16) or
          (if (composer.e(tint)) 256 else 128) or (if (composer.h(onClick)) 2048 else 1024)
      if ((dirty and 0x493) == 1170 && composer.y()) {
        composer.L()
      } else {
        val size = 40f
        // isEnabled and onClick feed the clickable modifier on a 40-size box; the icon below is
        // drawn whatever isEnabled holds.
        val clickableModifier = androidx.compose.foundation.c_2.b(m3.d_2.C(f_2.j(n_2.a, size), k1.e_2.a), null, p3_2.b(4, 20),
            isEnabled, o3.f_2(0), onClick, 8)
        val measurePolicy = p_2.e(j2.b_2.e, false)
        val compoundKeyHash = composer.P
        val localMap = composer.m()
        val materialized = u1_2.L(clickableModifier, composer)
        val constructor = h3.j_2.b
        composer.V()
        if (composer.O) {
          composer.l(constructor)
        } else {
          composer.e0()
        }
        x1.p_2.j(measurePolicy, h3.j_2.f, composer)
        x1.p_2.j(localMap, h3.j_2.e, composer)
        val setCompositeKeyHash = h3.j_2.g
        if (composer.O || composer.H() != compoundKeyHash) {
          s4.e_2.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
        }
        x1.p_2.j(materialized, h3.j_2.d, composer)
        // dirty shr 3 and 0xe moves the iconRes slot into the first slot for the painter lookup.
        // dirty shl 3 and 0x1c00 moves the tint slot (0x380) into the callee's fourth slot, where
        // tint is passed, and 0x30 is a fixed value for the second slot.
        s1.j1_2.a(m3.d_2.d0(iconRes, composer, dirty shr 3 and 0xe), null, null, tint, composer, dirty shl 3 and 0x1c00 or 0x30, 4)
        composer.p(true)
      }
      val endRestartGroup = composer.s()
      if (endRestartGroup != null) {
        endRestartGroup.d = { nextComposer: o_2, _: Int -> TabActionIcon(isEnabled, iconRes, tint, onClick, nextComposer, changed or 1) }
      }
    }

    @JvmStatic
    fun ee.a_2.isReady(): Boolean {
      return a && !b
    }

    @JvmStatic
    fun StateActions(state: ActionsState, onAction: (Any?) -> Unit, composer: o_2, changed: Int) {
      composer.T(1704002848)
      if (((changed or (if (composer.f(state)) 4 else 2) or (if (composer.h(onAction)) 32 else 16)) and 0x13) == 18 && composer.y()) {
        composer.L()
      } else {
        v3_2.a(null, f2.e_2.c(1449971164, ScreenTopBar(onAction, 18), composer), null, null, null, 0, 0L, 0L, null,
            f2.e_2.c(518607409, ScreenBodyContent(15, state, onAction), composer), composer, 805306416, 509)
      }
      val endRestartGroup = composer.s()
      if (endRestartGroup != null) {
        endRestartGroup.d = { nextComposer: o_2, _: Int -> StateActions(state, onAction, nextComposer, changed or 1) }
      }
    }

    @JvmStatic
    fun ticker(delayMillis: Long, context: CoroutineContext): hd0.x_2 {
      if (delayMillis < 0L) {
        throw IllegalArgumentException("Expected non-negative delay, but has $delayMillis ms")
      }
      val dispatcher = s0_2.b
      val tickerContext = kotlin.coroutines.e_2.c(dispatcher, context)
      val block = f2_2(delayMillis, 0L, null)
      val channel = uv.e_2.f(0, 4, hd0.a_2.SUSPEND)
      val newContext = fd0.a0_2.a(kotlin.coroutines.g_2.a, tickerContext, true)
      val defaultDispatcher = s0_2.a
      val producerContext = if (newContext !== defaultDispatcher && newContext.get(kotlin.coroutines.d_2.U) == null) newContext.plus(defaultDispatcher)
          else newContext
      val producer = hd0.x_2(producerContext, channel, true, true)
      producer.e0(fd0.h0_2.DEFAULT, producer, block)
      return producer
    }

    @JvmStatic
    fun ItemScreen(state: ItemState, onAction: (Any?) -> Unit, composer: o_2, changed: Int) {
      composer.T(889977452)
      if (((changed or (if (composer.f(state)) 4 else 2) or (if (composer.h(onAction)) 32 else 16)) and 0x13) == 18 && composer.y()) {
        composer.L()
      } else {
        v3_2.a(null, f2.e_2.c(764454960, ScreenTopBar(onAction, 9), composer), null, null, null, 0, 0L, 0L, null,
            f2.e_2.c(-4438085, ScreenBodyContent(7, state, onAction), composer), composer, 805306416, 509)
      }
      val endRestartGroup = composer.s()
      if (endRestartGroup != null) {
        endRestartGroup.d = { nextComposer: o_2, _: Int -> ItemScreen(state, onAction, nextComposer, changed or 1) }
      }
    }

    @JvmStatic
    fun mc0.x0_2.createSerializedOptions(
      serializeProductFields: Boolean,
      hideProductImage: jb0.i0_2?,
      defaultsMask: Int,
    ): kb0.a_2 {
      val serialize = if ((defaultsMask and 1) != 0) false else serializeProductFields
      val includeFlag = (defaultsMask and 2) == 0
      var attribute = hideProductImage
      if ((defaultsMask and 4) != 0) {
        attribute = null
      }
      val attributes = if (attribute != null) setOf(attribute) else null
      return kb0.a_2(this, includeFlag, serialize, attributes, 34)
    }

    @JvmStatic
    fun StateContainer(state: ContainerState, onStateChanged: (Any?) -> Unit, composer: o_2, changed: Int) {
      composer.T(868911647)
      if (((changed or (if (composer.f(state)) 4 else 2) or (if (composer.h(onStateChanged)) 32 else 16)) and 0x13) == 18 && composer.y()) {
        composer.L()
      } else {
        v3_2.a(null, f2.e_2.c(-507125533, ScreenTopBar(onStateChanged, 23), composer), null, null, null, 0, 0L, 0L, null,
            f2.e_2.c(-1097999058, ScreenBodyContent(17, state, onStateChanged), composer), composer, 805306416, 509)
      }
      val endRestartGroup = composer.s()
      if (endRestartGroup != null) {
        endRestartGroup.d = { nextComposer: o_2, _: Int -> StateContainer(state, onStateChanged, nextComposer, changed or 1) }
      }
    }

    @JvmStatic
    fun wa0.f1_2.toDescriptorVisibility(): fb0.q_2 {
      val visibility = (fb0.r_2.d.get(this) as fb0.q_2?) ?: wa0.p_2.f(this)
      return visibility
    }

    @JvmStatic
    fun TopicInfoHeader(modifier: q_2, topicInfo: TopicInfo, composer: o_2, changed: Int) {
      composer.T(2142757056)
      if (((changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.f(topicInfo)) 32 else 16)) and 0x13) == 18 && composer.y()) {
        composer.L()
      } else {
        val containerModifier = f_2.e(androidx.compose.foundation.a_2.b(f_2.d(modifier, 1.0F), AppColors.background, q2.q0_2.a), 269f)
        val boxPolicy = p_2.e(j2.b_2.a, false)
        val compoundKeyHash = composer.P
        val localMap = composer.m()
        val materialized = u1_2.L(containerModifier, composer)
        val constructor = h3.j_2.b
        composer.V()
        if (composer.O) {
          composer.l(constructor)
        } else {
          composer.e0()
        }
        val setMeasurePolicy = h3.j_2.f
        x1.p_2.j(boxPolicy, setMeasurePolicy, composer)
        val setLocalMap = h3.j_2.e
        x1.p_2.j(localMap, setLocalMap, composer)
        val setCompositeKeyHash = h3.j_2.g
        if (composer.O || composer.H() != compoundKeyHash) {
          s4.e_2.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
        }
        val setModifier = h3.j_2.d
        x1.p_2.j(materialized, setModifier, composer)
        val empty = n_2.a
        val imageSize = f_2.e(f_2.d(empty, 1.0F), 231f)
        val imageAlignment = j2.b_2.b
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val imageModifier = boxScope.a(imageSize, imageAlignment)
        val imageUrl = topicInfo.imageUrl
        val subtitle = topicInfo.subtitle
        val title = topicInfo.title
        val isTitleLoading = title.isLoading
        // The same loading drawable is passed for both painter arguments, and f3.i.a is passed
        // after them.
        c9.n_2.a(imageUrl, null, imageModifier, m3.d_2.d0(R.drawable.ic_community_question_loading, composer, 0),
            m3.d_2.d0(R.drawable.ic_community_question_loading, composer, 0), f3.i.a, null, composer, 48, 64480)
        val scrimSize = f_2.e(f_2.d(empty, 1.0F), 183f)
        val scrimStops = arrayOfNulls<Pair<Float, v_2>>(4)
        val scrim = AppColors.scrim
        // The four stops at 0.1, 0.25, 0.4 and 0.75 pair with colors built from scrim and the
        // factors 0, 0.25, 0.7 and 1.
        scrimStops[0] = Pair(0.1F, v_2(v_2.b(0.0F, scrim)))
        scrimStops[1] = Pair(0.25F, v_2(v_2.b(0.25F, scrim)))
        scrimStops[2] = Pair(0.4F, v_2(v_2.b(0.7F, scrim)))
        scrimStops[3] = Pair(0.75F, v_2(v_2.b(1.0F, scrim)))
        p_2.a(0, boxScope.a(androidx.compose.foundation.a_2.a(scrimSize, q2.q_2.d(scrimStops), null, 6), j2.b_2.v), composer)
        val columnWidth = f_2.d(empty, 1.0F)
        val spacing = 8f
        val horizontalPadding = 16f
        val columnModifier = boxScope.a(androidx.compose.foundation.layout.a_2.i(columnWidth, horizontalPadding, spacing), j2.b_2.i)
        val columnPolicy = d1.v_2.a(d1.i.g(spacing), j2.b_2.e0, composer, 6)
        val columnKeyHash = composer.P
        val columnLocalMap = composer.m()
        val columnMaterialized = u1_2.L(columnModifier, composer)
        composer.V()
        if (composer.O) {
          composer.l(constructor)
        } else {
          composer.e0()
        }
        x1.p_2.j(columnPolicy, setMeasurePolicy, composer)
        x1.p_2.j(columnLocalMap, setLocalMap, composer)
        if (composer.O || composer.H() != columnKeyHash) {
          s4.e_2.m(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
        }
        x1.p_2.j(columnMaterialized, setModifier, composer)
        // While the title loads, it is half width and 16 high, reusing horizontalPadding's value.
        // Once loaded, its height is Float.NaN, which leaves the height unspecified. The subtitle
        // below gets height 14 only while loading.
        val titleSize = f_2.e(f_2.d(empty, if (isTitleLoading) 0.5F else 1.0F), if (!isTitleLoading) Float.NaN else horizontalPadding)
        val titleLoading = title.isLoading
        val cornerRadius = 10f
        val titleShape = k1.e_2.a(cornerRadius)
        val placeholderTone = AppColors.placeholder
        val titleModifier = androidx.compose.animation.b_2.b(ly.b_2.O(titleSize, titleLoading, v_2.b(0.3F, placeholderTone), titleShape, 8), null, 3)
        val titleText = title.text
        val titleStyle = AppTypography.titleMedium
        val textColor = AppColors.textPrimary
        r5_2.b(titleText, titleModifier, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65528)
        val subtitleSize = f_2.e(f_2.d(empty, 1.0F), if (subtitle.isLoading) 14f else Float.NaN)
        val subtitleLoading = subtitle.isLoading
        val subtitleShape = k1.e_2.a(cornerRadius)
        val subtitleModifier = androidx.compose.animation.b_2.b(ly.b_2.O(subtitleSize, subtitleLoading, v_2.b(0.2F, placeholderTone), subtitleShape, 8), null, 3)
        r5_2.b(subtitle.text, subtitleModifier, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.bodyMedium, composer, 0, 0, 65528)
        // The first p(true) closes the column node and the second closes the outer box, the
        // reverse of their opening order.
        composer.p(true)
        composer.p(true)
      }
      val endRestartGroup = composer.s()
      if (endRestartGroup != null) {
        endRestartGroup.d = { nextComposer: o_2, _: Int -> TopicInfoHeader(modifier, topicInfo, nextComposer, changed or 1) }
      }
    }

    @JvmStatic
    fun List<ProductDto>.toProducts(): ArrayList<Product> {
      val iterable = this as Iterable<ProductDto>
      val capacity = kotlin.collections.b0_2.p(iterable, 10)
      val products = ArrayList<Product>(capacity)
      for (source in iterable) {
        val lowerBound = source.lowerBound
        val upperBound = source.upperBound
        val hasRange = ProductMappers.isDefined(ProductMappers.toValueRange(Pair(lowerBound, upperBound)))
        val id = ProductIds.normalize(source.id)
        val brand = source.brand
        val name = source.name
        val primaryLabel = source.primaryLabel
        val secondaryLabel = source.secondaryLabel
        val labels = Labels(primaryLabel, secondaryLabel)
        val range = ProductMappers.toValueRange(Pair(source.lowerBound, upperBound))
        val isFavorite = source.isFavorite
        val rating = source.rating
        val imageUrls = source.imageUrls
        val imageUrl: String
        if (imageUrls != null && !imageUrls.isEmpty()) {
          imageUrl = imageUrls.first()
        } else {
          imageUrl = ""
        }
        val status: Status = if (source.isVerified) VerifiedStatus(hasRange) else UnverifiedStatus(hasRange)
        val ratingValue = Rating(rating)
        products.add(Product(id, brand, name, labels, range, isFavorite, DefaultSource, status, ratingValue, imageUrl, null, null))
      }
      return products
    }

    @JvmStatic
    fun ItemContent(state: ItemState, onCloseClick: (Any?) -> Unit, composer: o_2, changed: Int) {
      composer.T(1075293530)
      val dirty = changed or (if (composer.f(state)) 32 else 16) or (if (composer.h(onCloseClick)) 256 else 128)
      if ((dirty and 0x93) == 146 && composer.y()) {
        composer.L()
      } else {
        val status = state.status
        // height is the value from x0.f_2.a, targeted at 0 when status is ItemStatuses.hidden and
        // at 110 otherwise, and it is read through value on each composition.
        val height = (x0.f_2.a(if (status == ItemStatuses.hidden) 0f else 110f, g_2.Y(500, 0, null, 6), composer, 432,
            8).value as d4.e_2).a
        val empty = n_2.a
        val heightModifier = f_2.e(empty, height)
        val gradientStops = arrayOfNulls<Pair<Float, v_2>>(4)
        val background = AppColors.background
        // The stops at 0.01, 0.1, 0.15 and 0.25 use background factors 0.01, 0.1, 0.2 and 1, so
        // from the 0.25 stop onward the color uses factor 1.
        gradientStops[0] = Pair(0.01F, v_2(v_2.b(0.01F, background)))
        gradientStops[1] = Pair(0.1F, v_2(v_2.b(0.1F, background)))
        gradientStops[2] = Pair(0.15F, v_2(v_2.b(0.2F, background)))
        gradientStops[3] = Pair(0.25F, v_2(v_2.b(1.0F, background)))
        val gradientModifier = androidx.compose.foundation.a_2.a(heightModifier, q2.q_2.d(gradientStops), null, 6)
        val contentAlignment = j2.b_2.v
        val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(gradientModifier, contentAlignment)
        val measurePolicy = p_2.e(j2.b_2.a, false)
        val compoundKeyHash = composer.P
        val localMap = composer.m()
        val materialized = u1_2.L(alignedModifier, composer)
        val constructor = h3.j_2.b
        composer.V()
        if (composer.O) {
          composer.l(constructor)
        } else {
          composer.e0()
        }
        x1.p_2.j(measurePolicy, h3.j_2.f, composer)
        x1.p_2.j(localMap, h3.j_2.e, composer)
        val setCompositeKeyHash = h3.j_2.g
        if (composer.O || composer.H() != compoundKeyHash) {
          s4.e_2.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
        }
        x1.p_2.j(materialized, h3.j_2.d, composer)
        val horizontalPadding = 16f
        val buttonModifier = androidx.compose.foundation.layout.a_2.l(empty, horizontalPadding, 32f, horizontalPadding, 0.0F, 8)
        val text = TextResolver.resolve(status.message, composer)
        val isHighlighted = status.isHighlighted
        composer.R(1211985623)
        // The close wrapper is rebuilt only when the callback slot holds 256 or nothing is stored
        // yet; a new state alone keeps the old wrapper.
        val callbackChanged = (dirty and 0x380) == 256
        var remembered = composer.H()
        if (callbackChanged || remembered === l_2.a) {
          remembered = ActionCallback(onCloseClick, 3)
          composer.b0(remembered)
        }
        val onClick = remembered as () -> Unit
        composer.p(false)
        AppButtons.AppButton(text, isHighlighted, false, 0.0F, 0.0F, 0.0F, null, 0L, null, buttonModifier, onClick,
            f2.e_2.c(-2132194195, ItemButtonContent(state, 0), composer), null, composer, 0, 384, 9212)
        composer.p(true)
      }
      val endRestartGroup = composer.s()
      if (endRestartGroup != null) {
        endRestartGroup.d = { nextComposer: o_2, _: Int -> ItemContent(state, onCloseClick, nextComposer, changed or 1) }
      }
    }

    @JvmStatic
    fun withMotionEvent(pointerEvent: b3.i, offset: Long, block: (MotionEvent) -> Unit, cancel: Boolean) {
      val internalEvent = pointerEvent.b
      // The platform event is reached through internalEvent.d and the dz.z1_2 cast. A missing
      // internal event or a null MotionEvent leads to the IllegalArgumentException below.
      val motionEvent: MotionEvent?
      if (internalEvent != null) {
        motionEvent = (internalEvent.d as dz.z1_2).c as MotionEvent?
      } else {
        motionEvent = null
      }
      if (motionEvent == null) {
        throw IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.")
      }
      val action = motionEvent.action
      if (cancel) {
        motionEvent.action = 3
      }
      motionEvent.offsetLocation(-p2.c_2.f(offset), -p2.c_2.g(offset))
      block.invoke(motionEvent)
      motionEvent.offsetLocation(p2.c_2.f(offset), p2.c_2.g(offset))
      motionEvent.action = action
    }

    @JvmStatic
    fun hexDigitToInt(digit: Char): Int {
      if ('0' <= digit && digit < ':') {
        return digit.code - 48
      }
      if ('a' <= digit && digit < 'g') {
        return digit.code - 87
      }
      if ('A' > digit || digit >= 'G') {
        throw IllegalArgumentException("Unexpected hex digit: $digit")
      }
      return digit.code - 55
    }

    // The names EncodingHelper, the text-selection key handler and Uuid call these by.
    @JvmStatic
    fun hexDigitValue(digit: Char): Int = hexDigitToInt(digit)

    /**
     * Passes the event unchanged to getKeyEventType.
     */
    @JvmStatic
    fun getKeyEventActionType(event: KeyEvent): Int = getKeyEventType(event)

    /**
     * Passes its arguments unchanged to putHexDigits, so it writes two table-derived bytes per
     * selected byte of value.
     */
    @JvmStatic
    fun writeLongToBytes(value: Long, destination: ByteArray, destinationOffset: Int, startIndex: Int, endIndex: Int) =
      putHexDigits(value, destination, destinationOffset, startIndex, endIndex)

    @JvmStatic
    fun validateObjectHeader(parcel: Parcel): Int {
      val header = parcel.readInt()
      val size = readSize(header, parcel)
      val dataPosition = parcel.dataPosition()
      if ((header and 0xffff) != 0x4f45) {
        throw g30.b_2("Expected object header. Got 0x" + Integer.toHexString(header), parcel)
      }
      val end = size + dataPosition
      if (end < dataPosition || end > parcel.dataSize()) {
        throw g30.b_2("Size read is invalid start=$dataPosition end=$end", parcel)
      }
      return end
    }

    // Sends Unit at a fixed period; when the deadline has already passed, the next one is realigned to the period.
    @JvmStatic
    suspend fun fixedPeriodTicker(delayMillis: Long, initialDelayMillis: Long, channel: hd0.b0_2) {
      // The deadline is advanced before each send, so time spent in channel.e counts against the
      // period. Worked case, with D the value from j0_2.a: if a send leaves now 2.5 D past
      // deadline, nextDelay clamps to 0 and adjustedDelay is D - (2.5 D mod D) = 0.5 D. The next
      // deadline becomes now + 0.5 D, so missed ticks are dropped rather than sent together. With
      // D equal to 0, the loop passes 0 to fb0.e0_2.q each round. Each wait passed to q is divided
      // by 1000000, so remainders below that unit are dropped.
      var deadline = System.nanoTime() + j0_2.a(initialDelayMillis)
      fb0.e0_2.q(initialDelayMillis)
      val delayNanos = j0_2.a(delayMillis)
      while (true) {
        deadline += delayNanos
        channel.e(Unit)
        val now = System.nanoTime()
        var nextDelay = deadline - now
        if (nextDelay < 0L) {
          nextDelay = 0L
        }
        if (nextDelay == 0L && delayNanos != 0L) {
          val adjustedDelay = delayNanos - (now - deadline) % delayNanos
          deadline = now + adjustedDelay
          fb0.e0_2.q(adjustedDelay / 1000000L)
        } else {
          fb0.e0_2.q(nextDelay / 1000000L)
        }
      }
    }

    @JvmStatic
    suspend fun h7.t_2.performTransaction(block: Function1<Any?, Any?>): Any? {
      val transactionBlock = e8.i(this, block, null, 6)
      val transactionElement = coroutineContext.get(h7.a0_2.c) as h7.a0_2?
      val transactionDispatcher = transactionElement?.a
      if (transactionDispatcher != null) {
        return a20.a_2.R(transactionDispatcher, transactionBlock)
      }
      val context = coroutineContext
      return suspendCancellableCoroutine<Any?> { continuation ->
        try {
          this.c.execute(b40.x2_2(context, continuation, this, transactionBlock))
        } catch (cause: RejectedExecutionException) {
          continuation.cancel(IllegalStateException("Unable to acquire a thread to perform the database transaction.", cause))
        }
      }
    }

    @JvmStatic
    fun getCursorRect(density: d4.b_2, offset: Int, transformedText: g0_2, textLayoutResult: k0_2?, isRtl: Boolean, textFieldWidth: Int): p2.d_2 {
      val cursorRect: p2.d_2
      if (textLayoutResult != null) {
        cursorRect = textLayoutResult.c(transformedText.b.b(offset))
      } else {
        cursorRect = p2.d_2.e
      }
      val left = cursorRect.a
      val thickness = density.j0(l1.g1_2.a)
      val start = if (isRtl) textFieldWidth - left - thickness else left
      val end = if (isRtl) textFieldWidth - left else thickness + left
      val top = cursorRect.b
      val bottom = cursorRect.d
      return p2.d_2(start, top, end, bottom)
    }

    @JvmStatic
    fun valueForOrdinal(ordinal: Int): Int {
      val values = intArrayOf(1, 2, 3, 4, 5, 6)
      for (index in 0 until 6) {
        val value = values[index]
        if (value - 1 == ordinal) {
          return value
        }
      }
      return 1
    }

    @JvmStatic
    fun ensureSize(parcel: Parcel, size: Int, required: Int) {
      if (size != required) {
        val hex = Integer.toHexString(size)
        throw g30.b_2("Expected size $required got $size (0x$hex)", parcel)
      }
    }

    @JvmStatic
    fun loadQuirkSettings(context: Context, bundle: Bundle): m1_2 {
      val defaultQuirkEnabled = bundle.getBoolean("androidx.camera.core.quirks.DEFAULT_QUIRK_ENABLED", true)
      val forceEnabled = getQuirkClassNames(context, bundle, "androidx.camera.core.quirks.FORCE_ENABLED")
      val forceDisabled = getQuirkClassNames(context, bundle, "androidx.camera.core.quirks.FORCE_DISABLED")
      a0.e_2.B("QuirkSettingsLoader", "Loaded quirk settings from metadata:")
      a0.e_2.B("QuirkSettingsLoader", "  KEY_DEFAULT_QUIRK_ENABLED = $defaultQuirkEnabled")
      a0.e_2.B("QuirkSettingsLoader", "  KEY_QUIRK_FORCE_ENABLED = " + Arrays.toString(forceEnabled))
      a0.e_2.B("QuirkSettingsLoader", "  KEY_QUIRK_FORCE_DISABLED = " + Arrays.toString(forceDisabled))
      val enabledClasses = loadQuirkClasses(forceEnabled)
      val enabledCopy = HashSet(enabledClasses)
      val disabledClasses = loadQuirkClasses(forceDisabled)
      val disabledCopy = HashSet(disabledClasses)
      return m1_2(defaultQuirkEnabled, enabledCopy, disabledCopy)
    }

    @JvmStatic
    fun readAndEnsureSize(parcel: Parcel, header: Int, required: Int) {
      val size = readSize(header, parcel)
      if (size != required) {
        val hex = Integer.toHexString(size)
        throw g30.b_2("Expected size $required got $size (0x$hex)", parcel)
      }
    }

    @JvmStatic
    fun checkHyphenAt(index: Int, value: String) {
      if (value[index] != '-') {
        throw IllegalArgumentException("Expected '-' (hyphen) at index $index, but was '${value[index]}'")
      }
    }

    @JvmStatic
    fun createBuiltInsPackageFragment(fqName: vb0.c_2, storageManager: lc0.l_2, module: wa0.z_2, inputStream: InputStream): jc0.c_2 {
      val ourVersion: rb0.a_2
      val version: rb0.a_2
      val proto: qb0.e0_2?
      inputStream.use { stream ->
        version = oi.a0_2.N(stream)
        ourVersion = rb0.a_2.f
        val minor = version.c
        val major = version.b
        if (if (major == 0) ourVersion.b == 0 && minor == ourVersion.c else major == ourVersion.b && minor <= ourVersion.c) {
          val registry = wb0.h_2()
          rb0.b_2.a(registry)
          val parser = qb0.e0_2.Y
          val input = wb0.f_2(stream)
          val message = parser.a(input, registry) as wb0.b_2
          try {
            input.a(0)
          } catch (e: wb0.r_2) {
            e.a = message
            throw e
          }
          if (!message.a()) {
            val cause = a10.a_2()
            val exception = wb0.r_2(cause.message)
            exception.a = message
            throw exception
          }
          proto = message as qb0.e0_2
        } else {
          proto = null
        }
      }
      if (proto == null) {
        throw UnsupportedOperationException("Kotlin built-in definition format version is not supported: expected "
            + ourVersion + ", actual " + version + ". Please update Kotlin")
      }
      return jc0.c_2(fqName, storageManager, module, proto, version)
    }

    @JvmStatic
    fun createBigDecimal(header: Int, parcel: Parcel): BigDecimal? {
      val size = readSize(header, parcel)
      val dataPosition = parcel.dataPosition()
      if (size == 0) {
        return null
      }
      val unscaled = parcel.createByteArray()
      val scale = parcel.readInt()
      parcel.setDataPosition(dataPosition + size)
      return BigDecimal(BigInteger(unscaled), scale)
    }

    @JvmStatic
    fun createBundle(header: Int, parcel: Parcel): Bundle? {
      val size = readSize(header, parcel)
      val dataPosition = parcel.dataPosition()
      if (size == 0) {
        return null
      }
      val bundle = parcel.readBundle()
      parcel.setDataPosition(dataPosition + size)
      return bundle
    }

    @JvmStatic
    fun createByteArray(header: Int, parcel: Parcel): ByteArray? {
      val size = readSize(header, parcel)
      val dataPosition = parcel.dataPosition()
      if (size == 0) {
        return null
      }
      val bytes = parcel.createByteArray()
      parcel.setDataPosition(dataPosition + size)
      return bytes
    }

    @JvmStatic
    fun createFloatArray(header: Int, parcel: Parcel): FloatArray? {
      val size = readSize(header, parcel)
      val dataPosition = parcel.dataPosition()
      if (size == 0) {
        return null
      }
      val floats = parcel.createFloatArray()
      parcel.setDataPosition(dataPosition + size)
      return floats
    }

    @JvmStatic
    fun createIntArray(header: Int, parcel: Parcel): IntArray? {
      val size = readSize(header, parcel)
      val dataPosition = parcel.dataPosition()
      if (size == 0) {
        return null
      }
      val ints = parcel.createIntArray()
      parcel.setDataPosition(dataPosition + size)
      return ints
    }

    @JvmStatic
    fun <T : Parcelable> createParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? {
      val size = readSize(header, parcel)
      val dataPosition = parcel.dataPosition()
      if (size == 0) {
        return null
      }
      val parcelable = creator.createFromParcel(parcel)
      parcel.setDataPosition(dataPosition + size)
      return parcelable
    }

    @JvmStatic
    fun createString(header: Int, parcel: Parcel): String? {
      val size = readSize(header, parcel)
      val dataPosition = parcel.dataPosition()
      if (size == 0) {
        return null
      }
      val value = parcel.readString()
      parcel.setDataPosition(dataPosition + size)
      return value
    }

    @JvmStatic
    fun createStringArray(header: Int, parcel: Parcel): Array<String>? {
      val size = readSize(header, parcel)
      val dataPosition = parcel.dataPosition()
      if (size == 0) {
        return null
      }
      val values = parcel.createStringArray()
      parcel.setDataPosition(dataPosition + size)
      return values
    }

    @JvmStatic
    fun createStringList(header: Int, parcel: Parcel): ArrayList<String>? {
      val size = readSize(header, parcel)
      val dataPosition = parcel.dataPosition()
      if (size == 0) {
        return null
      }
      val list = parcel.createStringArrayList()
      parcel.setDataPosition(dataPosition + size)
      return list
    }
  }
}
