/*
 * n9 stands for Coil's coil.size package (the real classes): a_2 is Dimension.Pixels, b_2.a is Dimension.Undefined,
 * g_2 is Size (width and height Dimensions).
 */
package n9

typealias a_2 = coil.size.Dimension.Pixels

typealias g_2 = coil.size.Size

/** Dimension.Undefined. */
object b_2 {
    @JvmField
    val a: coil.size.Dimension = coil.size.Dimension.Undefined
}
