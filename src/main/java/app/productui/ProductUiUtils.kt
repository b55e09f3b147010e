/*
 * Gathers small helpers in one place: cursor column lookup that also tries the backtick-quoted
 * name, an HTTP content-type parser, integer hash mixing, array splicing, packed-value ordering,
 * geometry for rotated boxes, and Compose pieces for score badges, ingredient labels, community
 * messages and an arrow icon. The companion object re-exposes several of them as static methods
 * that forward to the top-level functions. getCornerPoints returns the same List<Point?> type that
 * getBoundingRect accepts, so a rotated box can be reduced to an integer Rect. Each composable
 * written against the raw composer follows one sequence: build dirty bits from the caller's
 * changed flags, skip when allowed, otherwise emit a layout node and its children, then register a
 * restart lambda that calls the function again with changed or 1.
 */
@file:OptIn(androidx.constraintlayout.compose.ExperimentalMotionApi::class)

package app.productui

import ga0.c
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.chat.list.UiHelpers
import app.community6.CommunityMessageUi


import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbaaj
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbpb


import app.device.DeviceSizeType
import app.model.DalmeZoScoreUi
import app.preview.ColorPalette
import app.preview.TextStyles

import java.time.OffsetDateTime
import java.util.Collections

import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import j4.b
import x80.a
import x80.b
import x80.f
import j2.f
import j2.i
import j2.a
import q3.a
import h3.a
import b6.a
import s1.a

/**
 * Subclasses supply itemCount and createdAt. The companion helpers below never read them, so they
 * can be called without an instance.
 */
abstract class ProductUiUtils {
  abstract val itemCount: Int

  abstract val createdAt: OffsetDateTime

  /** The helpers of this file in the static form that their callers (Java and Kotlin) use. */
  companion object {
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = app.productui.getColumnIndexOrThrow(cursor, name)

    /**
     * Unlike getColumnIndexOrThrow, this returns -1 when neither the plain nor the backtick-quoted
     * name exists, so the caller must check the result.
     */
    @JvmStatic
    fun getColumnIndex(cursor: Cursor, name: String): Int = cursor.findColumnIndex(name)

    /**
     * The cast to Function2<Any?, Any?, Any?> is unchecked because generic arguments are erased. A
     * transform with other parameter types fails only when it is invoked, not here.
     */
    @JvmStatic
    suspend fun runInTransaction(dataStore: b6.g_2, transform: Function2<*, *, *>): Any? =
      updatePreferences(dataStore, transform as Function2<Any?, Any?, Any?>)

    @JvmStatic
    fun materialize(modifier: j2.q_2, composer: androidx.compose.runtime.Composer): j2.q_2 =
      modifier.composeModifierGroup(x1.o_2.of(composer))

    /** The modifier padded by the given insets (windowInsetsPadding). */
    @JvmStatic
    fun composeModifierGroup(modifier: j2.q_2, insets: androidx.compose.foundation.layout.WindowInsets): j2.q_2 =
      modifier.windowInsetsPadding(insets)

    @JvmStatic
    fun stringResource(id: Int, composer: androidx.compose.runtime.Composer): String = ga0.s_2.Q(id, composer)

    /**
     * A blank string gives the default content type. A malformed one throws from parseContentType,
     * so Java callers get the exception unchanged.
     */
    @JvmStatic
    fun parseContentType(value: String): x80.g_2 = value.parseContentType()

    @JvmStatic
    fun ArrowForwardIcon(changed: Int, composer: androidx.compose.runtime.Composer) =
      app.productui.ArrowForwardIcon(changed, x1.o_2.of(composer))

    /**
     * A community message row: the author's round avatar, the text, when it was published and, with
     * [showReplies], its like and reply counts. Each non-null handler gets the message: [onLike] from the
     * like count, [onReply] from the reply count, [onOpen] from the row.
     */
    @JvmStatic
    fun MessageItem(
      modifier: j2.q_2?,
      message: CommunityMessageUi,
      showReplies: Boolean,
      onLike: Function1<Any?, Unit>?,
      onReply: Function1<Any?, Unit>?,
      onOpen: Function1<Any?, Unit>?,
      composer: androidx.compose.runtime.Composer,
      changed: Int,
      defaults: Int,
    ) {
      // The composable lambda is cast to a Function8 and called directly with the composer and a
      // changed value of 0. A null modifier falls back to the empty Modifier.
      x1.cast<Function8<Any?, Any?, Any?, Any?, Any?, Any?, androidx.compose.runtime.Composer, Int, Any?>>(messageItem)(
        modifier ?: Modifier, message, showReplies, onLike, onReply, onOpen, composer, 0
      )
    }

    /**
     * Each clickable is added only when its handler is non-null, so a message without onOpen,
     * onLike or onReply gives rows that ignore taps instead of calling a null function.
     */
    private val messageItem: @Composable (Modifier, CommunityMessageUi, Boolean, Function1<Any?, Unit>?, Function1<Any?, Unit>?, Function1<Any?, Unit>?) -> Unit =
      { modifier, message, showReplies, onLike, onReply, onOpen ->
        val textColor = Color(ColorPalette.textColor.toULong())
        val rowModifier = if (onOpen != null) modifier.clickable { onOpen(message) } else modifier
        Row(rowModifier, verticalAlignment = Alignment.Top) {
          Image(
            painterResource(message.circleAvatarResId), null,
            Modifier.size(32.dp).clip(CircleShape)
          )
          Column(Modifier.padding(start = 8.dp)) {
            Text(message.text, color = textColor)
            Text(UiHelpers.resolveText(message.publishedAt, currentComposer), color = textColor)
            if (showReplies) {
              Row {
                // The likes text and the reply count sit in one Row. The reply count has a 16.dp
                // start padding so the two numbers do not touch.
                val likes = message.like.digits.getTitle()
                Text(likes, if (onLike != null) Modifier.clickable { onLike(message) } else Modifier, color = textColor)
                Text(
                  message.reply.count.toString(),
                  (if (onReply != null) Modifier.clickable { onReply(message) } else Modifier).padding(start = 16.dp),
                  color = textColor
                )
              }
            }
          }
        }
      }

    /** Calls [onBack] on a back press while [enabled] (hands on to activity-compose's BackHandler). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun BackPressHandler(enabled: Boolean, onBack: () -> Unit) =
      androidx.activity.compose.BackHandler(enabled, onBack)
  }
}

/**
 * Applies [transform] to the stored preferences of [dataStore].
 */
suspend fun updatePreferences(dataStore: b6.g_2, transform: Function2<Any?, Any?, Any?>): Any? {
    return dataStore.a(f6.c_2(transform, null, 1))
}

/**
 * Finds the column index in this cursor. If the plain name is not found, the name wrapped in
 * backticks is tried as well.
 */
fun Cursor.findColumnIndex(name: String): Int {
    // The plain name is tried first, so a column literally named with backticks is matched only
    // when the plain name is absent. For "id", the lookup tries "id" and then "`id`", and returns
    // -1 if neither is found.
    val columnIndex = getColumnIndex(name)
    if (columnIndex >= 0) return columnIndex
    if (columnIndex < 0) {
        val bracketedColumnIndex = getColumnIndex("`$name`")
        if (bracketedColumnIndex >= 0) {
            return bracketedColumnIndex
        }
    }
    return -1
}

/**
 * Finds the column index in this cursor.
 *
 * @throws IllegalArgumentException if the column does not exist.
 * @see [findColumnIndex]
 */
fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int { with(cursor) {
    val index = findColumnIndex(name)
    if (index >= 0) {
        return index
    }
    // The column names are gathered only to build the error message. If reading them throws, the
    // text "unknown" is used instead, so the caller still gets the IllegalArgumentException rather
    // than the secondary failure.
    val availableColumns = try {
        columnNames.joinToString()
    } catch (e: Exception) {
        Log.d(
            "RoomCursorUtil",
            "Cannot collect column names for debug purposes",
            e
        )
        "unknown"
    }
    throw IllegalArgumentException(
        "column '$name' does not exist. Available columns: $availableColumns"
    )
}
}

/**
 * Infix shr and and share one precedence and group left to right, so this is (i shr k) and 31,
 * giving a value in 0..31. For example, i = 864 (binary 1101100000) and k = 5 give 27 (binary
 * 11011).
 */
fun extractFiveBits(i:Int,k:Int) = i shr k and 0x1f

/**
 * Whether the class of [this] throwable, or one of its superclasses, is intellij's ProcessCanceledException
 */
fun Throwable.isProcessCanceledException(): Boolean {
    // The class is compared by canonical name instead of by type check, so the exception class
    // never has to be loadable. Anonymous and local classes have a null canonical name and simply
    // move on to their superclass.
    var type: Class<*>? = javaClass
    while (type != null) {
        if (type.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
            return true
        }
        type = type.superclass
    }
    return false
}

/**
 * Returns this modifier unchanged when no element needs folding; otherwise folds it with the composer.
 */
fun j2.q_2.ensureModifierApplied(composer: x1.o_2): j2.q_2 {
    // When the check on this passes, the modifier is returned as is, and neither composer.S nor
    // composer.p runs. The two calls occur only together on the folding path.
    if (this.f(j2.m_2.a)) return this

    composer.S(1219399079)
    val folder = a1.i0_2(composer, 13)
    val folded = this.a(j2.n_2.a, folder) as j2.q_2
    composer.p(false)
    return folded
}

/**
 * Wraps [ensureModifierApplied] in its own composer group.
 */
fun j2.q_2.composeModifierGroup(composer: x1.o_2): j2.q_2 {
    composer.R(439770924)
    val newModifier = ensureModifierApplied(composer)
    composer.p(false)
    return newModifier
}

/**
 * Parses the given string as an HTTP content type.
 */
fun String.parseContentType(): x80.g_2 {
    // A blank string returns the same default value as a lone "*". So "" and " * " both return
    // x80.g_2.f, while "text" with no slash throws.
    if (this.isBlank()) return x80.g_2.f

    val headerItem = om.c_2.h0(this).first() as x80.l_2
    val contentType = headerItem.a
    val parameters = headerItem.b

    // The split happens at the first slash. For "text/html; charset=utf-8", type is "text" and
    // name is "html", and parameters come from the header item, not from this split.
    val separator = contentType.indexOf('/')
    if (separator == -1) {
        if (contentType.trim() == "*") {
            return x80.g_2.f
        }

        throw a0.n_2(this, 11)
    }

    val type = contentType.substring(0, separator).trim()
    if (type.isEmpty()) {
        throw a0.n_2(this, 11)
    }

    val name = contentType.substring(separator + 1).trim()

    // Trimming removes only outer whitespace, so "text /html" passes but "te xt/html" throws
    // because of an inner space.
    if (type.indexOf(' ') != -1 || name.indexOf(' ') != -1) {
        throw a0.n_2(this, 11)
    }

    // A second slash lands in the name, so "a/b/c" gives name "b/c" and throws. "text/" gives an
    // empty name and throws too.
    if (name.isEmpty() || name.indexOf('/') != -1) {
        throw a0.n_2(this, 11)
    }
    return x80.g_2(type, name, parameters)
}

fun mixHash(hashCode: Int): Int {
    // The function multiplies, rotates left by 15 bits, and multiplies again. Int overflow wraps
    // without error, as JVM integer arithmetic does, so every input maps to some Int. An input of
    // 0 stays 0.
    return Integer.rotateLeft(hashCode * -862048943, 15) * 461845907
}

fun Any?.hashObject(): Int {
    // Kotlin's Any?.hashCode() gives 0 for null, so a null receiver hashes to mixHash(0), which is
    // 0.
    return mixHash(hashCode())
}

/**
 * Returns the rounded bounds of the given points, mapped through [rotationMatrix] when one is given.
 */
fun getBoundingRect(corners: List<Point?>, rotationMatrix: Matrix?): Rect {
    // The extremes start at the opposite limits so that the first corner sets all four sides. With
    // an empty list they stay as they are, giving left Int.MAX_VALUE and right Int.MIN_VALUE. A
    // null corner throws at the !! below.
    var left = Int.MAX_VALUE
    var top = Int.MAX_VALUE
    var right = Int.MIN_VALUE
    var bottom = Int.MIN_VALUE
    for (corner in corners) {
        left = min(left, corner!!.x)
        right = max(right, corner.x)
        top = min(top, corner.y)
        bottom = max(bottom, corner.y)
    }
    val boundingBox = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
    // mapRect replaces the box with the axis-aligned bounds of its mapped corners, so a rotation
    // can only grow the box. Each side is then rounded to the nearest integer.
    rotationMatrix?.mapRect(boundingBox)
    val boundingRect = Rect()
    boundingBox.round(boundingRect)
    return boundingRect
}

/**
 * Extracts the bounding box from the given [zbaaj] result.
 */
fun extractBoundingBox(result: zbaaj): zbpb {
  // The checks run in order, so when zbi() holds its branch wins even if zbH() would also hold.
  // zbe() is used only when neither holds.
  return if (result.zbi()) {
      result.zbc().zbd()
  } else if (result.zbH()) {
      result.zbf().zbc()
  } else {
      result.zbe()
  }
}

/**
 * Get four corner points in the [zbpb]. If the object is rotated, the points are rotated as well. The
 * order is top-left, top-right, bottom-right, bottom-left.
 *
 * @return Four corner points in the [zbpb].
 */
fun getCornerPoints(boundingBox: zbpb): List<Point?> {
    val points: Array<Point?> = arrayOfNulls(4)
    // zba() is read as degrees and converted to radians once, and the cosine and sine are shared
    // by both rotated points.
    val angle = boundingBox.zba().toDouble()
    val cosA = cos(Math.toRadians(angle))
    val sinA = sin(Math.toRadians(angle))
    // Point 0
    points[0] = Point(boundingBox.zbd(), boundingBox.zbe())
    // Point 1
    points[1] = Point(
        (boundingBox.zbd() + (boundingBox.zbf().toDouble() * cosA)).toInt(),
        (boundingBox.zbe() + (boundingBox.zbf().toDouble() * sinA)).toInt()
    )
    // Point 2
    points[2] = Point(
        (points[1]!!.x - (boundingBox.zbc().toDouble() * sinA)).toInt(),
        (points[1]!!.y + (boundingBox.zbc().toDouble() * cosA)).toInt()
    )
    // Point 3
    points[3] = Point(
        points[0]!!.x + points[2]!!.x - points[1]!!.x,
        points[0]!!.y + points[2]!!.y - points[1]!!.y
    )
    return listOf(*points)
}

/**
 * An oval icon tinted with [backgroundColor], followed by [text].
 */
fun IngredientOvalLabel(
    text: String?,
    backgroundColor: Long,
    modifier: j2.q_2,
    composer: x1.o_2,
    changed: Int
) {
    composer.T(-1663350524)
    // Each argument takes a two-bit slot, with the caller's changed bits ORed in: text is 2 or 4,
    // backgroundColor is 16 or 32, and modifier is 128 or 256, depending on composer.f or
    // composer.e.
    val dirty = changed or (if (composer.f(text)) 4 else 2) or (if (composer.e(backgroundColor)) 32 else 16) or
        (if (composer.f(modifier)) 256 else 128)
    val usedModifier: j2.q_2
    // Skipping requires the low two bits of each of the three slots to be 10. Text gives 2,
    // backgroundColor gives 16, and an unchanged modifier gives 128, which together make 146 under
    // mask 0x93.
    if ((dirty and 0x93) == 146 && composer.y()) {
        composer.L()
        usedModifier = modifier
    } else {
        val companion = j2.n_2.a
        val rowModifier = androidx.compose.foundation.layout.f_2.d(modifier, 1.0f)
        val verticalAlignment = j2.b_2.Y
        val rowPolicy = d1.o1_2.b(d1.i.a, verticalAlignment, composer, 48)
        val compositeKey = composer.P
        val locals = composer.m()
        val materialized = rowModifier.composeModifierGroup(composer)
        val nodeFactory = h3.j_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.e0()
        }
        x1.p_2.j(rowPolicy, h3.j_2.f, composer)
        x1.p_2.j(locals, h3.j_2.e, composer)
        val setCompositeKey = h3.j_2.g
        // The composite key is written again only on the composer.O path or when composer.H()
        // differs from the key read at the start.
        if (composer.O || composer.H() != compositeKey) {
            s4.e_2.m(compositeKey, composer, compositeKey, setCompositeKey)
        }
        x1.p_2.j(materialized, h3.j_2.d, composer)
        s1.j1_2.a(
            m3.d_2.d0(R.drawable.ic_product_ingredient_oval, composer, 0), null, null, backgroundColor, composer,
            ((dirty shl 6) and 0x1c00) or 0x30, 4
        )
        val textModifier = androidx.compose.foundation.layout.a_2.l(companion, 6f, 0.0f, 0.0f, 0.0f, 14)
        usedModifier = modifier
        val style = TextStyles.captionStyle
        s1.r5_2.b(
            text, textModifier, ColorPalette.primaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            style, composer, (dirty and 0xe) or 0x30, 0, 65528
        )
        composer.p(true)
    }
    // composer.s() may return null, and then no restart lambda is set. The lambda captures
    // usedModifier and the original arguments, and it marks bit 0.
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        IngredientOvalLabel(text, backgroundColor, usedModifier, nextComposer, changed or 1)
    }
}

/**
 * Displays the product safety score on a background in the score's color.
 */
fun SafetyScoreLabel(
    modifier: j2.q_2,
    dalmeZoScoreUi: DalmeZoScoreUi,
    composer: x1.o_2,
    changed: Int
) {
    composer.T(822499565)
    // The modifier's bits are computed only when the caller left its slot (changed and 6) empty.
    // Otherwise the caller's bits are kept.
    val dirty = if ((changed and 6) == 0) changed or (if (composer.f(modifier)) 4 else 2) else changed
    // Skipping needs exactly 18, meaning 2 for modifier, 16 for dalmeZoScoreUi and bit 0 clear.
    // With changed = 0 and both composer.f calls false, dirty is 18 and the body can skip. With
    // changed = 1 it is 19, so the body runs.
    if (((if ((changed and 0x30) == 0) dirty or (if (composer.f(dalmeZoScoreUi)) 32 else 16) else dirty) and 0x13) == 18 && composer.y()) {
        composer.L()
    } else {
        val boxModifier = androidx.compose.foundation.a_2.b(
            m3.d_2.C(modifier, k1.e_2.a), dalmeZoScoreUi.color, q2.q0_2.a
        )
        val boxPolicy = d1.p_2.e(j2.b_2.e, false)
        val compositeKey = composer.P
        val locals = composer.m()
        val materialized = boxModifier.composeModifierGroup(composer)
        val nodeFactory = h3.j_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.e0()
        }
        x1.p_2.j(boxPolicy, h3.j_2.f, composer)
        x1.p_2.j(locals, h3.j_2.e, composer)
        val setCompositeKey = h3.j_2.g
        if (composer.O || composer.H() != compositeKey) {
            s4.e_2.m(compositeKey, composer, compositeKey, setCompositeKey)
        }
        x1.p_2.j(materialized, h3.j_2.d, composer)
        // The score value is formatted into the safety_score_value string, so the number's layout
        // is set by that resource.
        val text = ga0.s_2.R(R.string.safety_score_value, arrayOf<Any?>(dalmeZoScoreUi.value()), composer)
        val style = TextStyles.scoreValueStyle
        s1.r5_2.b(
            text, null, ColorPalette.onScoreText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
            composer, 384, 1572864, 65530
        )
        composer.p(true)
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        SafetyScoreLabel(modifier, dalmeZoScoreUi, nextComposer, changed or 1)
    }
}

/**
 * A badge with the safety score value, a dot, an optional analyzing icon and the score label.
 * Without a shape, a rounded shape with small top and large bottom corners is used.
 */
fun SafetyScoreBadge(
    modifier: j2.q_2,
    shape: q2.v0_2?,
    dalmeZoScoreUi: DalmeZoScoreUi,
    composer: x1.o_2,
    changed: Int,
    defaults: Int
) {
    composer.T(-676841195)
    var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
    var usedShape: q2.v0_2? = shape
    if ((changed and 0x30) == 0) {
        // When shape is defaulted (defaults bit 2 set), its slot always gets 16 and composer.f is
        // not consulted for it.
        val shapeBits = if ((defaults and 2) == 0 && composer.f(shape)) 32 else 16
        dirty = dirty or shapeBits
    }
    if (((if ((changed and 0x180) == 0) dirty or (if (composer.f(dalmeZoScoreUi)) 256 else 128) else dirty) and 0x93) == 146 && composer.y()) {
        composer.L()
    } else {
        composer.N()
        // On a restart (changed bit 0 set) with composer.x() false, the default shape is not
        // rebuilt, and usedShape keeps the value passed in. The restart lambda passes the
        // previously resolved shape.
        if ((changed and 1) != 0 && !composer.x()) {
            composer.L()
        } else if ((defaults and 2) != 0) {
            val topRadius = 4f
            val bottomRadius = 24f
            usedShape = k1.e_2.b(topRadius, topRadius, bottomRadius, bottomRadius)
        }
        composer.q()
        // When the defaults bit 2 is clear and shape is null, the !! throws a NullPointerException
        // here.
        val clipped = m3.d_2.C(modifier, usedShape!!)
        val background = dalmeZoScoreUi.color
        val rectangle = q2.q0_2.a
        val rowModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.a_2.b(clipped, background, rectangle), 0.0f, 13f, 1
        )
        val rowPolicy = d1.o1_2.b(d1.i.e, j2.b_2.Y, composer, 54)
        val compositeKey = composer.P
        val locals = composer.m()
        val materialized = rowModifier.composeModifierGroup(composer)
        val nodeFactory = h3.j_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.e0()
        }
        x1.p_2.j(rowPolicy, h3.j_2.f, composer)
        x1.p_2.j(locals, h3.j_2.e, composer)
        val setCompositeKey = h3.j_2.g
        if (composer.O || composer.H() != compositeKey) {
            s4.e_2.m(compositeKey, composer, compositeKey, setCompositeKey)
        }
        x1.p_2.j(materialized, h3.j_2.d, composer)
        // The safety score value
        val value = ga0.s_2.R(R.string.safety_score_value, arrayOf<Any?>(dalmeZoScoreUi.value()), composer)
        val valueStyle = TextStyles.scoreValueStyle
        val textColor = ColorPalette.onScoreText
        s1.r5_2.b(
            value, null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer,
            384, 1572864, 65530
        )
        // Dot between the value and the label
        val dotPadding = 8f
        val companion = j2.n_2.a
        d1.p_2.a(
            0,
            androidx.compose.foundation.a_2.b(
                m3.d_2.C(
                    androidx.compose.foundation.layout.f_2.j(
                        androidx.compose.foundation.layout.a_2.j(companion, dotPadding, 0.0f, 2), 4f
                    ),
                    k1.e_2.a
                ),
                textColor, rectangle
            ),
            composer
        )
        // The isLoading branch sits between composer.R and composer.p(false), so both calls run
        // whether or not the analyzing icon is drawn.
        composer.R(1657447739)
        if (dalmeZoScoreUi.isLoading()) {
            s1.j1_2.a(
                m3.d_2.d0(R.drawable.ic_analyzing, composer, 0), "Safety Score Icon",
                androidx.compose.foundation.layout.a_2.l(companion, 0.0f, 0.0f, dotPadding, 0.0f, 11), textColor,
                composer, 3504, 0
            )
        }
        composer.p(false)
        composer.R(1657459401)
        val labelRes = dalmeZoScoreUi.textRes
        // A score without a text resource shows "-" in place of a label.
        val label = if (labelRes != null) ga0.s_2.Q(labelRes, composer) else "-"
        composer.p(false)
        s1.r5_2.b(
            label, null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextStyles.scoreLabelStyle, composer, 384, 1572864, 65530
        )
        composer.p(true)
    }
    // The resolved usedShape is passed instead of the original shape, so a defaulted shape built
    // on the first run is reused on every restart.
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        SafetyScoreBadge(modifier, usedShape, dalmeZoScoreUi, nextComposer, changed or 1, defaults)
    }
}

/**
 * An arrow icon tinted with the current content color.
 */
fun ArrowForwardIcon(changed: Int, composer: x1.o_2) {
    composer.T(-2084994473)
    // The body is skipped only when changed is exactly 0 and composer.y() holds. Restarts pass
    // changed or 1, so they always redraw.
    if (changed == 0 && composer.y()) {
        composer.L()
    } else {
        val painter = m3.d_2.d0(R.drawable.ic_arrow_right, composer, 0)
        // The tint is read from composer.k(s1.o0_2.a) at each run of the body, so it follows
        // whatever value that read returns there.
        val tint = (composer.k(s1.o0_2.a) as s1.m0_2).a
        a0.e_2.f(
            painter, "Arrow Forward Icon", null, null, null, 0.0f, q2.m_2(tint, 5, q2.n_2.a.a(tint, 5)).real, composer, 48,
            60
        )
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        ArrowForwardIcon(changed or 1, nextComposer)
    }
}

fun insertPair(array: Array<Any?>, index: Int, first: Any?, second: Any?): Array<Any?> {
    // index must be in 0..array.size, otherwise copyInto throws. For [a,b,c], index 1 and the pair
    // x,y, the result is [a,x,y,b,c].
    val result = arrayOfNulls<Any?>(array.size + 2)
    array.copyInto(result, endIndex = index)
    array.copyInto(result, index + 2, index, array.size)
    result[index] = first
    result[index + 1] = second
    return result
}

fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
    // This needs index + 2 ≤ array.size. The prefix before index is copied as is, and the tail
    // after the pair moves left by two, so [a,b,c,d] with index 1 gives [a,d].
    val result = arrayOfNulls<Any?>(array.size - 2)
    array.copyInto(result, endIndex = index)
    array.copyInto(result, index, index + 2, array.size)
    return result
}

fun removeElement(index: Int, array: Array<Any?>): Array<Any?> {
    // Only the element at index is dropped, and later elements move left by one, so [a,b,c] with
    // index 1 gives [a,c]. An empty array throws when the result size is computed.
    val result = arrayOfNulls<Any?>(array.size - 1)
    array.copyInto(result, endIndex = index)
    array.copyInto(result, index, index + 1, array.size)
    return result
}

/**
 * Orders packed values: those with non-zero low bits first, then by the float in the high bits.
 */
fun comparePackedValues(value: Long, other: Long): Int {
    // Only the low 32 bits decide the first level of ordering. A value with non-zero low bits
    // sorts before one whose low bits are all zero, whatever the high bits hold.
    val hasLowBits = (value and 0xffffffffL).toInt() != 0
    val otherHasLowBits = (0xffffffffL and other).toInt() != 0
    if (hasLowBits != otherHasLowBits) {
        if (hasLowBits) {
            return -1
        }
        return 1
    }
    // The high 32 bits are read as floats, and their difference is reduced to −1, 0 or 1. For
    // example, 1.5 against 2.5 gives −1. A NaN difference gives signum NaN, which toInt() turns
    // into 0.
    return Math.signum(Float.fromBits((value shr 32).toInt()) - Float.fromBits((other shr 32).toInt())).toInt()
}

fun j2.q_2.thenElement(block: fa0.l_2): j2.q_2 {
    return this.i(j2.l_2(block))
}
