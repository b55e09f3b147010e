package product3

@JvmInline
value class ProductId(val value: String) {

    /**
     * Int ids become their decimal string, so ProductId(42) equals ProductId("42").
     */
    constructor(value: Int) : this(value.toString())

}
