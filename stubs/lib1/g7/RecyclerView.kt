// R8 names of androidx.recyclerview.widget types, kept as the real types where they are public, with their
// R8-named members as extensions that hand on to the real ones.
package g7

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Stands for androidx.recyclerview.widget.RecyclerView.LayoutManager (R8 name g7.t_2). */
typealias t_2 = RecyclerView.LayoutManager

/** Stands for androidx.recyclerview.widget.RecyclerView.LayoutParams (R8 name g7.u_2). */
typealias u_2 = RecyclerView.LayoutParams

/** LayoutManager.getPaddingTop. */
fun RecyclerView.LayoutManager.u(): Int = paddingTop

/** LayoutManager.getPaddingBottom. */
fun RecyclerView.LayoutManager.r(): Int = paddingBottom

/** LayoutManager.getChildAt. */
fun RecyclerView.LayoutManager.o(index: Int): View? = getChildAt(index)

/** LayoutManager.getHeight. */
val RecyclerView.LayoutManager.g: Int get() = height

/** LayoutParams.mDecorInsets (package-private in the library). */
val RecyclerView.LayoutParams.a: Rect
    get() = RecyclerView.LayoutParams::class.java.getDeclaredField("mDecorInsets").apply { isAccessible = true }.get(this) as Rect

/**
 * Stands for androidx.recyclerview.widget.ViewBoundsCheck.Callback (R8 name g7.l0_2, package-private in the
 * library): k the child at an index, d and j the parent's start and end, c and l a child's start and end.
 */
interface l0_2 {
    fun k(index: Int): View?
    fun d(): Int
    fun j(): Int
    fun c(view: View): Int
    fun l(view: View): Int
}
