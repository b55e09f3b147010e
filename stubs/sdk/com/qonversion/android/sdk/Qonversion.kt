// Stand-in for the Qonversion purchase SDK (io.qonversion.android.sdk, served in no version): the
// types the app uses. There is no purchase server: the user is a local one, with an id kept on
// this install, and nothing is ever bought through it (unpaid).
package com.qonversion.android.sdk

import android.content.Context
import com.qonversion.android.sdk.dto.QUser
import com.qonversion.android.sdk.listeners.QonversionUserCallback
import java.util.UUID

class Qonversion(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("qonversion_local", Context.MODE_PRIVATE)

    /** Hands the local user to the callback: its id is made on first use and kept afterwards. */
    fun userInfo(callback: QonversionUserCallback) {
        val id = synchronized(prefs) {
            prefs.getString("user_id", null) ?: ("QON_" + UUID.randomUUID().toString().replace("-", ""))
                .also { prefs.edit().putString("user_id", it).apply() }
        }
        callback.onSuccess(QUser(id, null))
    }
}
