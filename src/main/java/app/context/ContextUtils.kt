package app.context

import androidx.activity.ComponentActivity
import android.content.Context

/** The activity a composable's context belongs to (context wrappers unwrapped), for Hilt's view-model factory. */
object ContextUtils {
    @JvmStatic
    fun findActivity(context: Context): ComponentActivity =
        checkNotNull(util.AppUtils.findComponentActivity(context)) { "Expected an activity context but found: $context" }
}

fun findComponentActivity(context: Context): ComponentActivity = ContextUtils.findActivity(context)
