package links

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/** Opening links from a screen: the hosting activity of a context and a Custom Tab on it. */
object AppUtils {
    /** The activity [context] belongs to (unwrapping ContextWrappers); throws when there is none. */
    fun getActivity(context: Context): Activity = app.context.ContextUtils.findActivity(context)

    fun openCustomTab(activity: Activity, url: String) {
        CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url))
    }
}
