/*
 * Same item descriptor as the basic one, differing only in its printed label.
 */
package app.model2

data class FormattedDigit(val number: Int, val digit: String) : ItemDescriptor() {
    override fun getTitle(): String = digit

    override fun getCount(): Int = number

    override fun toString(): String = "Formatted(number=$number, digit=$digit)"
}
