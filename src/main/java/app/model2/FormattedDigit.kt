package app.model2

data class FormattedDigit(override val number: Int, override val digit: String) : ItemDescriptor() {
    /**
     * Prints "Formatted" instead of the class name.
     */
    override fun toString(): String = "Formatted(number=$number, digit=$digit)"
}
