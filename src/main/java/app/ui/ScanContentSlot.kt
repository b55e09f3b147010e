/*
 * Two content lambdas, shared as SCAN_HINT (kind 0) and IMAGE_CONTENT (kind 1). Kind 0 draws a
 * rounded hint box with the scan-product text. Kind 1 reads the painter state from its c9.x_2
 * scope and either forwards the scope to a0.e_2.m or shows the gallery placeholder drawable.
 */
package app.ui

import q2.q0_2
import q3.n0_2
import app.dispatch4.r5_2
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import c9.b
import c9.i0

class ScanContentSlot(@JvmField val kind: Int) : fa0.l_2 {

    override fun f(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                invoke(
                    receiver as w0.p_2,
                    composerArg as x1.o_2,
                    (changedArg as Number).toInt()
                )
            }
            else -> invoke(receiver as c9.x_2, composerArg as x1.o_2, (changedArg as Number).toInt())
        }
        return Unit
    }

    /**
     * flags is unused, so kind 0 has no early return and runs its whole body on every call.
     */
    private operator fun invoke(scope: w0.p_2, composer: x1.o_2, flags: Int) {
        val sizedModifier = androidx.compose.foundation.layout.f_2.n(j2.n_2.a, 160f)
        val cornerRadius = 24f
        // The same 24f serves as the corner radius and as the first value for layout.a_2.i, with
        // 12f as the second.
        val hintModifier = androidx.compose.foundation.layout.a_2.i(
            androidx.compose.foundation.a_2.b(
                m3.d_2.C(sizedModifier, k1.e_2.a(cornerRadius)),
                q2.v_2.b(0.2f, jj.a_2.h),
                q0_2.a,
            ),
            cornerRadius,
            12f,
        )
        val text = ga0.s_2.Q(R.string.barcode_recognition_scan_product, composer)
        val style: n0_2 = jj.c_2.k
        r5_2.b(
            text, hintModifier, jj.a_2.n, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
            composer, 0, 0, 65528,
        )
    }

    private operator fun invoke(scope: c9.x_2, composer: x1.o_2, flags: Int) {
        var dirty = flags
        if ((dirty and 6) == 0) {
            // For example, flags 16 with composer.f false gives dirty 18, which reaches the skip
            // check; with composer.f true, dirty is 20, which fails it.
            dirty = dirty or (if (composer.f(scope)) 4 else 2)
        }
        // Nothing changed and the composer may skip this group
        if ((dirty and 0x13) == 18 && composer.y()) {
            composer.L()
            return
        }
        // The cast throws if the held value is not an AsyncImagePainter.State.
        val payload = scope.b.i0.getValue() as coil.compose.AsyncImagePainter.State
        if (payload !is c9.g_2 && payload !is c9.f_2) {
            composer.R(567919615)
            // dirty and 0xe keeps bits 1 to 3, so 20 becomes 4.
            a0.e_2.m(scope, null, null, null, null, null, 0.0f, false, composer, dirty and 0xe)
            composer.p(false)
        } else {
            // Loading and error states show the gallery placeholder
            composer.R(567635221)
            a0.e_2.f(
                m3.d_2.d0(R.drawable.gallery_placeholder, composer, 0), null, null, null, null, 0.0f,
                null, composer, 48, 124,
            )
            composer.p(false)
        }
    }

    companion object {
        /**
         * These are shared instances, one per kind; kind is immutable, so they can be reused.
         */
        @JvmField
        val SCAN_HINT: ScanContentSlot = ScanContentSlot(0)

        @JvmField
        val IMAGE_CONTENT: ScanContentSlot = ScanContentSlot(1)
    }
}
