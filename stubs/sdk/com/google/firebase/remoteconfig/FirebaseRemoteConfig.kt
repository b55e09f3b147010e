// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, served in no version).
// Values are the defaults of the app's XML (R.xml.remote_config_defaults, or the resource given to
// setDefaultsAsync); fetch() gets the entries of the config server that runs here, the backend stand-in
// (stubs/backend: GET remote-config beside the API that the setting api.base.url names), and activate()
// applies them over the defaults. No setting or no answer: the fetch fails and the defaults stay.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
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

    private var fetched: Map<String, String>? = null

    /** Gets the config server's entries ({"entries": {key: value}}) on a background thread; they wait for activate(). */
    fun fetch(): Task<Void?> = Tasks.call(executor) {
        val api = System.getProperty("api.base.url") ?: throw IllegalStateException("No config server (api.base.url)")
        val connection = URL(URL(api), "../remote-config").openConnection() as HttpURLConnection
        connection.connectTimeout = 5_000
        connection.readTimeout = 5_000
        val entries = JSONObject(connection.inputStream.use { String(it.readBytes()) }).getJSONObject("entries")
        synchronized(values) { fetched = entries.keys().asSequence().associateWith { entries.getString(it) } }
        null
    }

    /** Applies the last fetched entries over the values; true when there were any. */
    fun activate(): Task<Boolean> = Tasks.forResult(synchronized(values) {
        fetched?.let { values.putAll(it) }
        fetched.also { fetched = null } != null
    })

    fun fetchAndActivate(): Task<Boolean> = fetch().onSuccessTask(executor) { activate() }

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
        private val executor = Executors.newCachedThreadPool { Thread(it, "remote-config").apply { isDaemon = true } }
        private val instances = HashMap<String, FirebaseRemoteConfig>()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseRemoteConfig = synchronized(instances) {
            instances.getOrPut(app.name) { FirebaseRemoteConfig(app.applicationContext) }
        }
    }
}
