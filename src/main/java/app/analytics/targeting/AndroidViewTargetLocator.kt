/*
 * Checks whether a screen point lands on a clickable, visible view. If it does, it packs details
 * about that view into an f10.c_2 record; otherwise it returns null. The details are the class
 * name, the resource name or hex id, a simple tag, the button text, a fixed source label and the
 * chain of class names up through the parents.
 */
package app.analytics.targeting

import android.content.res.Resources
import android.view.View
import android.widget.Button

class AndroidViewTargetLocator : i10.c_2 {

    /**
     * Reused on every call, so the coordinates are copied out right after getLocationOnScreen
     * fills it.
     */
    val screenLocation = IntArray(2)

    override fun View.a(targetPosition: Pair<Float, Float>): f10.c_2? {
        return this.let { touchedView ->
            val (left, top) = screenLocation.apply { touchedView.getLocationOnScreen(this) }
            val (x, y) = targetPosition
            val right = left + touchedView.width
            val bottom = top + touchedView.height

            // Edges are inclusive: left 100 and width 50 give right 150, so x = 150 still hits.
            val tappable = touchedView.takeIf {
                x >= left && x <= right &&
                        y >= top && y <= bottom &&
                        it.isClickable && it.visibility == View.VISIBLE
            }

            tappable?.let { target ->
                val targetClass = target.javaClass.canonicalName ?: target.javaClass.simpleName
                val resourceName = runCatching {
                    // Views without an id or with a generated id have no resource entry name
                    if (target.id == View.NO_ID ||
                        (target.id and 0xffffff.inv()) == 0 && (target.id and 0xffffff) != 0
                    ) {
                        throw Resources.NotFoundException()
                    }
                    target.context.resources?.getResourceEntryName(target.id) ?: ""
                }.getOrElse {
                    if (target.id == View.NO_ID) null else "0x${target.id.toString(16)}"
                }

                val chain = generateSequence(touchedView) { current ->
                    current.parent as? View
                }.map { it.javaClass.simpleName }.joinToString(" → ")

                f10.c_2(
                    target,
                    targetClass,
                    resourceName,
                    target.tag?.takeIf { it is String || it is Number || it is Boolean || it is Char }?.toString(),
                    (target as? Button)?.text?.toString(),
                    "android_view",
                    chain,
                )
            }
        }
    }
}
