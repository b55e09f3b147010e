/*
 * Adapter keeps one untyped delegate, and each method casts it to the type that method needs, so
 * the constructor or setter that filled it decides which calls can work. A cast to a non-null type
 * that doesn't match throws ClassCastException. The companion builds query parameters and headers
 * from an e_2 for the settings request, and parseSettingsResponse turns the reply into a
 * JSONObject. putValue, removeValue and removeAllValues treat delegate as a z_2 where a key holds
 * either one value or a c0_2 of several. setProductList has to run before toProductList, and the
 * t_2 overrides return this while build returns delegate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ERROR_SUPPRESSION", "EXPOSED_PARAMETER_TYPE")
package app.adapter
import app.ui.compose6.a

import w.c
import app.tasks.h0_2
import app.tasks.m1_2
import app.tasks.r1_2
import app.tasks.z1_2
import app.tasks2.e5_2
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Rational
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zzco as zzbt
import com.google.android.gms.internal.play_billing.zze as zzc
import f50.d_2
import app.util3.q_2
import java.net.HttpURLConnection
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.atomic.AtomicReference
import app.editor.commands.l0_2
import org.json.JSONObject
import q0.j_2
import q0.s_2
import text.m0_2
import features.e_2
import t.p1_2
import u0.c0_2
import u0.z_2
import vb0.f_2
import wa0.l_2
import wa0.t_2
import app.ui.compose6.t2_2
import xa0.h_2
import z10.x_2
import q0.a
import q0.b
import q0.d
import q0.v
import q0.w
import f.a
import f.b
import z10.b
import z10.q0
import app.tasks.b
import app.tasks.d
import u.a
import p1.a
import p1.n
import c0.a
import c0.f
import c0.g
import c0.h
import c0.o

class Adapter : h0_2, t_2, m1_2, p1_2, f.b_2 {
    /**
     * Shared by every method below and never type-checked when set; a mismatch only shows at the
     * cast in the method that is called.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Leaves delegate null, so toProductList throws and j does nothing until delegate is assigned.
     */
    constructor()

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * Kind 16 yields an ExtraCroppingQuirk and 22 a new z_2 for the map methods; any other value,
     * including 0, yields a SmallDisplaySizeQuirk.
     */
    constructor(kind: Int) {
        delegate = when (kind) {
            16 -> w.a_2.a.c(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
            22 -> z_2<Any?, Any?>()
            else -> w.a_2.a.c(SmallDisplaySizeQuirk::class.java) as SmallDisplaySizeQuirk?
        }
    }

    /**
     * The new t_2 gets this adapter as c, the flag as a and od0.d_2.a() as d.
     */
    constructor(singleRunner: Boolean) {
        delegate = com.google.android.gms.common.api.internal.t_2().apply {
            this.c = this@Adapter
            this.a = singleRunner
            this.d = od0.d_2.a()
        }
    }

    companion object {
        @JvmStatic
        fun buildCrashlyticsParams(e: e_2): HashMap<String, String?> {
            val map = HashMap<String, String?>()
            map["build_version"] = e.h
            map["display_version"] = e.g
            map["source"] = Integer.toString(e.i)
            e.f.takeIf { !TextUtils.isEmpty(it) }?.let { map["instance"] = it }
            return map
        }

        @JvmStatic
        fun addCrashlyticsHeaders(k: i8.k_2, e: e_2) {
            e.a?.let { k.A("X-CRASHLYTICS-GOOGLE-APP-ID", it) }
            k.A("X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            k.A("X-CRASHLYTICS-API-CLIENT-VERSION", "19.2.1")
            k.A("Accept", "application/json")
            e.b?.let { k.A("X-CRASHLYTICS-DEVICE-MODEL", it) }
            e.c?.let { k.A("X-CRASHLYTICS-OS-BUILD-VERSION", it) }
            e.d?.let { k.A("X-CRASHLYTICS-OS-DISPLAY-VERSION", it) }
            (e.e as features.InstallIdProvider).c().a?.let { k.A("X-CRASHLYTICS-INSTALLATION-ID", it) }
        }
    }

    fun toProductList(): z10.y {
        // Only a null delegate gives the IllegalArgumentException; it is set by setProductList,
        // which rejects empty lists, so calling this first always throws.
        if ((delegate as zzbt?) == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        return z10.y(delegate as List<*>)
    }

    suspend fun fetchSuspend(s: String?) = (delegate as eg.m_2).b(s)

    fun getSessionsEnabled(): Boolean? {
        val b = delegate as Bundle
        // Returns null rather than false when the key is absent, so callers can tell an unset
        // value from an explicit false.
        if (b.containsKey("firebase_sessions_enabled")) {
            return b.getBoolean("firebase_sessions_enabled")
        }
        return null
    }

    suspend fun calculateSuspend(d1: Double, d2: Double) =
        (delegate as eg.k_2).A(d1, d2)

    fun parseSettingsResponse(httpResponse: n50.a_2): JSONObject? {
        val url = this.delegate as String
        val response = httpResponse.b
        val logger = d_2.a
        logger.e("Settings response code was: $response")
        // Only 200, 201, 202 and 203 count as success; any other code, such as 204 or 404, is
        // logged with the URL from delegate and gives null.
        if (response != HttpURLConnection.HTTP_OK
            && response != HttpURLConnection.HTTP_CREATED
            && response != HttpURLConnection.HTTP_ACCEPTED
            && response != HttpURLConnection.HTTP_NOT_AUTHORITATIVE
        ) {
            val message = "Settings request failed; (status: $response) from $url"
            if (logger.a(6)) {
                Log.e("FirebaseCrashlytics", message, null)
            }
            return null
        }
        val jsonBody = httpResponse.a
        // A body that is not valid JSON also gives null, after the URL and the raw body are
        // logged.
        return try {
            JSONObject(jsonBody)
        } catch (e: Exception) {
            logger.f("Failed to parse settings JSON from $url", e)
            logger.f("Settings response $jsonBody", null)
            null
        }
    }

    fun reset() {}

    @Suppress("UNCHECKED_CAST")
    fun removeValue(key: Any?, value: Any?): Boolean {
        val map = delegate as z_2<Any?, Any?>
        val existing = map.e(key) ?: return false
        if (existing is c0_2<*>) {
            val set = existing as c0_2<Any?>
            val removed = set.j(value)
            if (removed && set.g()) {
                map.g(key)
            }
            return removed
        }
        if (existing == value) {
            map.g(key)
            return true
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    fun removeAllValues(o: Any?) {
        val predicate = delegate as z_2<Any?, Any?>
        val g = predicate.a
        // dec is the index of the last metadata word; with g.size = 3, dec = 1, so word 0 scans 8
        // bytes and word 1 scans 7 before the loop returns.
        val dec = g.size - 2
        if (dec < 0) {
            return
        }
        var i = 0
        while (true) {
            var l = g[i]
            // Each metadata word holds eight control bytes; a byte below 0x80 marks an occupied slot.
            if ((l.inv() shl 7 and l and -9187201950435737472L) != -9187201950435737472L) {
                // Evaluates to 8 while i < dec and to 7 when i == dec, because (i - dec).inv() is
                // negative only at i == dec.
                val iterateOverBytes = 8 - ((i - dec).inv() ushr 31)
                for (j in 0 until iterateOverBytes) {
                    if ((l and 0xFFL) < 128L) {
                        val index = (i shl 3) + j
                        val valAtIndex = predicate.c[index]
                        val shouldRemove: Boolean
                        // Unlike removeValue, a single value is removed only when it is the same
                        // instance as o.
                        if (valAtIndex is c0_2<*>) {
                            val node = valAtIndex as c0_2<Any?>
                            node.j(o)
                            shouldRemove = node.g()
                        } else {
                            shouldRemove = valAtIndex === o
                        }
                        if (shouldRemove) {
                            predicate.h(index)
                        }
                    }
                    l = l shr 8
                }
                if (iterateOverBytes != 8) {
                    return
                }
            }
            if (i == dec) {
                return
            }
            i++
        }
    }

    suspend fun runWithRetry(i: Int, function: (suspend () -> Unit)) {
        try {
            d0.p_2.G(e5_2(this, i, function, null))
        } catch (e: t2_2) {
            // Only a t_2_2 raised for this adapter is swallowed; one carrying another owner
            // propagates.
            if (e.a !== this) {
                throw e
            }
        }
    }

    fun setProductList(prods: List<*>?) {
        // null and an empty list both throw before any check on types.
        if (prods.isNullOrEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val types = HashSet<Any?>()
        for (prod in prods) {
            // Products whose b is "play_pass_subs" are skipped, so two "subs" plus one
            // "play_pass_subs" pass, while "subs" with "inapp" throws.
            if ("play_pass_subs" != (prod as x_2).b) {
                types.add(prod.b)
            }
        }
        if (types.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        delegate = zzbt.zzk(prods)
    }

    fun updateSelection(value: w3.z_2, position: Long, startHandle: Boolean, adjustment: p1.p_2) {
        val manager = delegate as p1.h0_2
        // Switches to Cursor when m0_2.b accepts the result of manager.a, otherwise to Selection.
        manager.n(
            if (m0_2.b(manager.a(value, position, startHandle, false, adjustment, false))) l0_2.Cursor
            else l0_2.Selection
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun putValue(key: Any?, value: Any?) {
        val map = delegate as z_2<Any?, Any?>
        val index = map.d(key)
        val isNew = index < 0
        var v: Any? = if (isNew) null else map.c[index]
        // Adding a second distinct instance turns the single value into a c0_2 holding both, so
        // "x" then "y" gives a set of two; putting the same instance again leaves it unchanged.
        if (v != null) {
            if (v is c0_2<*>) {
                (v as c0_2<Any?>).a(value)
            } else if (v !== value) {
                v = c0_2<Any?>().apply { a(v); a(value) }
            }
        } else {
            v = value
        }
        if (isNew) {
            // A negative index from d is the complement of the free slot, so -4 means slot 3,
            // where both key and value are written.
            val slot = index.inv()
            map.b[slot] = key
            map.c[slot] = v
        } else {
            map.c[index] = v
        }
    }

    fun a(result: TotalCaptureResult) {}

    /**
     * These builder overrides ignore their arguments and return this, so chaining them changes
     * nothing that build returns.
     */
    override fun b(visibility: q_2): t_2 = this

    override fun build(): wa0.u_2 = delegate as oc0.c_2

    override fun c(parameters: kotlin.collections.j0_2): t_2 = this

    override fun d(parameters: List<*>): t_2 = this

    fun e(): Float {
        val p = delegate as u.b_2
        // A missing value or one below 1 becomes 1f, so 0.5 gives 1 and 4.0 stays 4.0.
        return (p.a(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?)?.let {
            if (it < 1f) 1f else it
        } ?: 1f
    }

    fun f(output: Any?) {
        val activity = delegate as ProxyBillingActivityV2
        val result = output as f.a_2
        val data = result.b
        val responseCode = zzc.zzf(data, "ProxyBillingActivityV2").responseCode
        val receiver = activity.q0
        // The receiver gets the response code and the intent's extras before the activity
        // finishes; a null receiver is skipped.
        receiver?.send(responseCode, data?.extras)
        val resultCode = result.a
        // Only resultCode -1 together with responseCode 0 goes unlogged; the activity is finished
        // in every case.
        if (resultCode != -1 || responseCode != 0) {
            zzc.zzl(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode"
            )
        }
        activity.finish()
    }

    override fun g(): t_2 = this

    fun h(): Float = 1f

    override fun i(name: f_2): t_2 = this

    override fun j(image: r1_2) {
        (delegate as il.c_2?)?.invoke(image)
    }

    override fun k(): t_2 = this

    override fun l(): t_2 = this

    fun m(value: ic0.m_2) {}

    override fun n(type: mc0.x_2): t_2 = this

    override fun o(kind: wa0.c_2): t_2 = this

    override fun p(): t_2 = this

    override fun q(additionalAnnotations: h_2): t_2 = this

    override fun r(value: za0.u_2): t_2 = this

    override fun s(): t_2 = this

    override fun t(modality: wa0.y): t_2 = this

    override fun u(owner: l_2): t_2 = this

    override fun v(request: z1_2) {
        // PreviewView's own surface provider does this work (its members are package-private): it moves to
        // the main thread, picks the SurfaceView or TextureView implementation, observes the camera's stream
        // state and adds the flash view.
        (delegate as j_2).surfaceProvider.onSurfaceRequested(request)
    }

    fun w() {}

    override fun x(): t_2 = this

    // the image search's local source: [delegate] is the database's photo-search DAO
    // (app.data.DaoHolder3); each write runs in a transaction.
    suspend fun insertImageSearch(search: imagesearch.ImageSearchEntity) {
        val dao = delegate as app.data.DaoHolder3
        uv.e_2.K(dao.database, java.util.concurrent.Callable { app.data.EntityInsertAdapter(dao.database, 26).insert(search) })
    }

    suspend fun clearSearchScores() {
        val dao = delegate as app.data.DaoHolder3
        uv.e_2.K(dao.database, java.util.concurrent.Callable {
            val statement = dao.statement.acquire()
            try {
                statement.executeUpdateDelete()
            } finally {
                dao.statement.release(statement)
            }
        })
    }

    suspend fun insertSearchScores(scores: MutableList<imagesearch.ImageSearchScoreEntity>) {
        val dao = delegate as app.data.DaoHolder3
        uv.e_2.K(dao.database, java.util.concurrent.Callable { app.data.EntityInsertAdapter(dao.database, 27).insert(scores) })
    }
}
