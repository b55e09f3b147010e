package x0

class h1_2(
    @JvmField val a: Int,
    @JvmField val b: Int,
    @JvmField val c: y
) : x_2 {
    // Bit 1 of defaults takes 300 for a, bit 4 takes z_2.a for c; b is always 0.
    constructor(a: Int, c: y, defaults: Int) : this(
        if ((defaults and 1) != 0) 300 else a,
        0,
        if ((defaults and 4) != 0) z_2.a else c
    )

    override fun equals(other: Any?): Boolean =
        other is h1_2 && other.a == a && other.b == b && other.c == c

    /**
     * With a = 300 and b = 0 the hash is (c.hashCode() + 9300) * 31.
     */
    override fun hashCode(): Int = (c.hashCode() + a * 31) * 31 + b

    override fun a(converter: i1_2): l1_2 =
        e30.n_2(a, b, c)
}
