package app.compose.remember

import androidx.compose.runtime.Composer

/** Remember steps outlined from compiled composables. */
object RememberHelpers {
    /**
     * The remembered number as a Float, then the group switch that follows it: closes the open group (a node
     * when [isNode], else a replace group) and opens the replace group [key] for the next remembered value.
     */
    @JvmStatic
    fun floatThenNextGroup(value: Number, composer: Composer, isNode: Boolean, key: Int): Float {
        val result = value.toFloat()
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return result
    }
}
