package app.activity

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity

/** Activity lookups from a Compose context. */
object ContextUtils {
    /** The ComponentActivity that [context] belongs to, unwrapping ContextWrappers (Hilt's view model factory needs it). */
    @JvmStatic
    fun findComponentActivity(context: Context): ComponentActivity {
        var current: Context = context
        while (current is ContextWrapper) {
            if (current is ComponentActivity) return current
            current = current.baseContext
        }
        throw IllegalStateException("Expected a ComponentActivity for $context")
    }
}
