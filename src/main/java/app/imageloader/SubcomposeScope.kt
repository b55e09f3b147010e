/*
 * Layout scope that forwards alignment to a parent scope while carrying the painter and display
 * settings for subcomposed image content. Equality, hashing and toString cover the five
 * constructor values plus the fixed alpha, color filter and clipping values.
 */
package app.imageloader

import layout.LayoutScope
import f3.ContentScale
import app.fold.Alignment
import app.fold.Modifier
import s4.BooleanHashHelper

internal class SubcomposeScope(
    private val parentScope: LayoutScope,
    private val painter: LifecycleOwner,
    private val contentDescription: String?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
) : LayoutScope {

    /**
     * Alignment is delegated unchanged, so this scope positions children exactly as the parent
     * would.
     */
    override fun align(modifier: Modifier, alignment: Alignment): Modifier =
        parentScope.align(modifier, alignment)

    // alpha, colorFilter and clipToBounds are fixed at 1.0, null and true.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is SubcomposeScope) {
            // The alpha term compares 1.0 with itself and is always true, so equality rests on the
            // five stored values.
            if (parentScope == other.parentScope && painter == other.painter &&
                contentDescription == other.contentDescription && alignment == other.alignment &&
                contentScale == other.contentScale && 1.0f.compareTo(1.0f) == 0
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = parentScope.hashCode() * 31
        result = (painter.hashCode() + result) * 31
        result = (result + (contentDescription?.hashCode() ?: 0)) * 31
        result = (alignment.hashCode() + result) * 31
        // Alpha 1.0 is mixed in after the content scale, and the hash of the clipToBounds value
        // true is added last.
        val alphaHash = BooleanHashHelper.mixFloat(1.0f, (contentScale.hashCode() + result) * 31, 961)
        return true.hashCode() + alphaHash
    }

    override fun toString(): String =
        "RealSubcomposeAsyncImageScope(parentScope=" + parentScope + ", painter=" + painter +
            ", contentDescription=" + contentDescription + ", alignment=" + alignment +
            ", contentScale=" + contentScale + ", alpha=1.0, colorFilter=null, clipToBounds=true)"
}
