package app.chat.list

import androidx.compose.ui.graphics.Color
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The UV index's level (the badge's "index level" text, [resId]) with the sunscreen it calls for: [value] is the SPF
 * to use, none at a low index (sunscreen is optional). The levels and colours are the usual UV index scale: low
 * below 3, moderate from 3, high from 6, very high from 8, extreme from 11; SPF 30 up to a high index, 50 above.
 */
enum class SpfLevel(val resId: Int, val value: Any?, val from: Int, val to: Int?, val color: Color) {
    NONE(R.string.uv_level_low, null, 0, 2, Color(0xFF3EA72D)),
    MODERATE(R.string.uv_level_moderate, "30", 3, 5, Color(0xFFFFF300)),
    HIGH(R.string.uv_level_high, "30", 6, 7, Color(0xFFF18B00)),
    VERY_HIGH(R.string.uv_level_very_high, "50", 8, 10, Color(0xFFE53210)),
    EXTREME(R.string.uv_level_extreme, "50", 11, null, Color(0xFFB567A4));

    companion object {
        /** The level of a UV index reading (rounded as the scale's whole numbers are). */
        @JvmStatic
        fun of(uvIndex: Double): SpfLevel {
            val rounded = Math.round(uvIndex).toInt()
            return entries.last { rounded >= it.from }
        }
    }
}
