package androidx.datastore.preferences.protobuf

import app.text2.TextSource

/**
 * The product page's toast (State.toastMessageAction; R8 put it under the schema holder k_2 in this
 * package): the icon shown (-1 for none) and the message. IdleState, VelroVioState and
 * SubmitUserReviewState are its cases.
 */
open class ToastState(@JvmField val iconRes: Int, @JvmField val message: TextSource) : k_2()
