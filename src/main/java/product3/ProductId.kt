package product3

@JvmInline
value class ProductId(val value: String) {

    /**
     * Int ids become their decimal string, so ProductId(42) equals ProductId("42").
     */
    constructor(value: Int) : this(value.toString())

    companion object {
        /** The text toString gives for a raw id value. */
        fun describe(value: String): String = "ProductId(value=$value)"
    }

}
