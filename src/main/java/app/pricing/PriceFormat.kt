/*
 * Converts price text to a Double and back for four notations of grouping and decimal marks. Each
 * object drops its own separators in parseNumber and rebuilds text in formatValue. The original
 * string is passed in so the output can reuse its marks, so use the same object for both calls.
 */
package app.pricing

import app.text.formatDecimal
import java.text.NumberFormat
import java.util.Locale

sealed class PriceFormat {

    abstract fun parseNumber(price: String): Double?

    abstract fun formatValue(originalPrice: String, price: Double): String

    /** Examples: 1,299.99 */
    object COMMA_THOUSANDS : PriceFormat() {
        override fun parseNumber(price: String): Double? =
            price.replace(",", "").toDoubleOrNull()

        override fun formatValue(originalPrice: String, price: Double): String =
            price.formatDecimal(',', '.')
    }

    /** Examples: 1.299,99 */
    object DOT_THOUSANDS : PriceFormat() {
        /**
         * Dots are removed before commas become dots, so "1.299,99" becomes "1299,99" and then
         * 1299.99. In the reverse order both marks would vanish, giving 129999.
         */
        override fun parseNumber(price: String): Double? =
            price.replace(".", "").replace(",", ".").toDoubleOrNull()

        override fun formatValue(originalPrice: String, price: Double): String =
            price.formatDecimal('.', ',')
    }

    /** Examples: 1299,99 or 1299.99 */
    object COMMA_DECIMAL : PriceFormat() {
        override fun parseNumber(price: String): Double? =
            price.replace(",", ".").toDoubleOrNull()

        override fun formatValue(originalPrice: String, price: Double): String {
            val format = NumberFormat.getNumberInstance(Locale.getDefault(Locale.Category.FORMAT)).apply {
                isGroupingUsed = true
                maximumFractionDigits = 2
            }
            val formatted = format.format(price)
            // The decimal mark follows the original. With a locale result of "24.99" and an
            // original of "1299,99", this returns "24,99". Every dot is replaced, grouping dots
            // included.
            return if (originalPrice.contains(",")) formatted.replace(".", ",")
            else formatted.replace(",", ".")
        }
    }

    /** Examples: 3 251,25 or 3 251.25 */
    object SPACE_THOUSANDS : PriceFormat() {
        /**
         * Removes ordinary and non-breaking spaces, then reads a comma as the decimal point: "3
         * 251,25" becomes 3251.25.
         */
        override fun parseNumber(price: String): Double? =
            price.replace("[ \u00a0]".toRegex(), "").replace(",", ".").toDoubleOrNull()

        override fun formatValue(originalPrice: String, price: Double): String {
            // A comma anywhere in the original selects ',' as the decimal mark; otherwise '.' is
            // used.
            return price.formatDecimal('\u00a0', if (',' in originalPrice) ',' else '.')
        }
    }
}
