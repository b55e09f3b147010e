package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity

/** The activity this context belongs to, unwrapping ContextWrappers; fails when there is none. */
fun Context.findActivity(): Activity {
    var context: Context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    throw IllegalStateException("No activity found for $this")
}

/** The ComponentActivity that [context] belongs to; fails when it is not one. */
fun findComponentActivity(context: Context): ComponentActivity =
    util.AppUtils.findComponentActivity(context)
        ?: throw IllegalStateException("Expected a ComponentActivity for $context")
