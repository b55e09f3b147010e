/*
 * Item descriptor that reports its text as title and its number as count.
 */
package app.model2

data class BasicDigit(val number: Int, val digit: String) : ItemDescriptor() {
    override fun getTitle(): String = digit

    override fun getCount(): Int = number

    override fun toString(): String = "Basic(number=$number, digit=$digit)"
}
