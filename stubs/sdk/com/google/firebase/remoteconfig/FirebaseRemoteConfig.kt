// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, served in no version).
// There is no config server: values are the defaults of the app's XML (R.xml.remote_config_defaults,
// or the resource given to setDefaultsAsync); fetch and activate answer at once, with nothing new.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

class FirebaseRemoteConfig(private val context: Context) {
    private val values = HashMap<String, String>()

    init {
        readDefaults(R.xml.remote_config_defaults)
    }

    /** Adds the key/value entries of a defaults XML (<defaultsMap><entry><key/><value/></entry>). */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        readDefaults(resourceId)
        return Tasks.forResult(null)
    }

    /** Adds the given key/value defaults (the real API's map form). */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(values) { defaults.forEach { (key, value) -> values[key] = value.toString() } }
        return Tasks.forResult(null)
    }

    /** Nothing to fetch: completes at once. */
    fun fetch(): Task<Void?> = Tasks.forResult(null)

    /** Nothing fetched, so nothing new is activated. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun fetchAndActivate(): Task<Boolean> = activate()

    fun getString(key: String): String = synchronized(values) { values[key] } ?: ""

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    private fun readDefaults(resourceId: Int) {
        val xml = context.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (xml.eventType != XmlPullParser.END_DOCUMENT) {
            when (xml.eventType) {
                XmlPullParser.START_TAG -> tag = xml.name
                XmlPullParser.TEXT -> if (tag == "key") key = xml.text else if (tag == "value") value = xml.text
                XmlPullParser.END_TAG -> {
                    if (xml.name == "entry" && key != null && value != null) synchronized(values) { values[key!!] = value!! }
                    if (xml.name == "entry") { key = null; value = null }
                    tag = null
                }
            }
            xml.next()
        }
    }

    companion object {
        private val instances = HashMap<String, FirebaseRemoteConfig>()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseRemoteConfig = synchronized(instances) {
            instances.getOrPut(app.name) { FirebaseRemoteConfig(app.applicationContext) }
        }
    }
}
