package app.model2

data class BasicDigit(override val number: Int, override val digit: String) : ItemDescriptor() {
    /**
     * Prints "Basic" instead of the class name.
     */
    override fun toString(): String = "Basic(number=$number, digit=$digit)"
}
