/*
 * Builds a shape outline whose top edge comes from wavePath. createOutline packs the Size into a
 * Long and hands it to l. l appends the wave path at offset zero via addPath, passes the
 * bottom-right and bottom-left coordinates of size to path.e, closes the path and wraps it in
 * j0_2.
 */
package app.ui.compose2

import app.dalmezo.n1_2
import p2.c_2
import p2.f_2
import q2.j0_2
import q2.m0_2
import q2.r_2
import q2.v0_2
import p2.a
import p2.f
import p2.g
import p2.h
import p2.d
import p2.i
import p2.b
import d4.a
import q2.h
import q2.e
import q2.a

object WaveShape : v0_2 {
    // Top edge: a straight line with a quadratic bump (55 x 11, scaled by density) centered horizontally
    @JvmStatic
    fun wavePath(density: Float, size: Long): q2.i {
        val bumpSize = n1_2.r(55.0f * density, density * 11.0f)
        val path = r_2.b()
        path.h()
        val width = f_2.d(size)
        path.e(width / 2f - f_2.d(bumpSize) / 2f, 0.0f)
        val controlX = f_2.d(size) / 2f
        // The control point sits at negative y, minus twice f_2.b(bumpSize). With f_2.d(size) =
        // 200 and f_2.d(bumpSize) = 110, the path starts at x 45, bends around control x 100 and
        // ends at x 155.
        val controlY = -f_2.b(bumpSize) * 2f
        val center = f_2.d(size) / 2f
        val endX = f_2.d(bumpSize) / 2f + center
        path.a.quadTo(controlX, controlY, endX, 0.0f)
        path.e(f_2.d(size), 0.0f)
        return path
    }

    override fun createOutline(size: androidx.compose.ui.geometry.Size, layoutDirection: d4.k_2, density: d4.b_2): m0_2 =
        l(q2.packSize(size.width, size.height), layoutDirection, density)

    fun l(size: Long, layoutDirection: d4.k_2, density: d4.b_2): m0_2 {
        val path = r_2.b()
        path.h()
        val wave = wavePath(density.a(), size)
        // Both offsets are built from 0L, so the wave is added without shifting.
        path.a.addPath(wave.a, c_2.f(0L), c_2.g(0L))
        path.e(f_2.d(size), f_2.b(size))
        path.e(0.0f, f_2.b(size))
        path.a.close()
        return j0_2(path)
    }
}
