package yy

import android.net.Uri

/** MainActivity's action for an ACTION_VIEW intent: the deep link to open, null when the intent carries none. */
data class DeepLinkAction(val uri: Uri?)
