package util

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity

/** Small helpers the app's screens share. */
object AppUtils {
    /** Text of an ingredient id in toString output. */
    @JvmStatic
    fun toIngredientIdString(id: Int): String = id.toString()

    /** The activity [context] belongs to, unwrapping context wrappers; null when there is none. */
    @JvmStatic
    fun findComponentActivity(context: Context): ComponentActivity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is ComponentActivity) return current
            current = current.baseContext
        }
        return null
    }
}
