/*
 * When invoked, reads one header from the owner's config: kind 0 selects Content-Disposition, and
 * any other kind selects Content-Type.
 */
package app.content

import app.productui.ProductUiUtils
import x80.a
import x80.b

class ContentHeaderLookup(
    private val owner: SuspendableResource,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // A missing header makes the lookup return null.
            owner.config.e("Content-Disposition")?.let {
                // Only the last element that h0 returns is used.
                val headerValue = om.c_2.h0(it).last()
                x80.c_2(headerValue.a, headerValue.b)
            }
        }
        else -> {
            owner.config.e("Content-Type")?.let { ProductUiUtils.parseContentType(it) }
        }
    }
}
