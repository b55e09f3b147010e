/*
 * Serves many unrelated callback roles with one class: each constructor sets a mode and a
 * delegate, and most methods cast the delegate to the one type they need. A method called on an
 * instance built for a different role throws ClassCastException, so callers must pair the
 * constructor with the methods they use; only onSuccess also branches on mode. Latch-backed
 * instances release waiting threads from the success, failure or cancel callbacks. The menu
 * methods post and clear dismiss tasks on the popup's handler with the menu as token. The
 * input-filter methods share ProductDisplayConfigManager's lock, callback list and load state.
 */
package support

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.os.SystemClock
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.Log
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import animation.FloatSpec
import animation.FloatSpring
import animation.SpecLookup
import app.data.CallbackAdapter
import app.data.EntryDao
import app.data.IngredientDao
import app.registry.Registry
import app.sync.DeferredTask
import app.sync.SettingsClock
import app.util2.MultiTypeHolder
import billing.BillingResponse
import billing.ProductDetailsListener
import billing.ProductDetailsOutcome
import billing.ProductQueryResult
import app.holder.AnnotationSource
import binary.BinaryClass
import boundary.ProxyFactory
import callbacks.IndexedLookup
import camera.CapturedImage
import camera.ImageCapturedListener
import camera.ValueSink
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzie
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import constants.ClassLiteral
import controls.ControlHost
import density.LegacyDensityHelper
import density.ModernDensityHelper
import display.ProductDisplayConfigManager
import emoji.FilteringKeyListener
import emoji.InputFilterHelper
import emoji.LoadStateCallback
import encoding.EncoderConfig
import encoding.JsonEncoderContext
import flags.BooleanFlag
import functions.SuccessFunction
import header.ArrayCollector
import header.HeaderKind
import header.HeaderReader
import java.io.IOException
import java.io.StringWriter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import jobs.DeferredResult
import mapping.MappingSource
import menu.HitResult
import menu.MenuModel
import menu.ShownMenu
import menu.SubmenuPopup
import metadata.ArgumentVisitor
import metadata.ArrayVisitor
import metadata.ClassAnnotationVisitor
import names.ClassRef
import names.SimpleName
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONException
import org.json.JSONObject
import quirks.DeviceQuirkRegistry
import schema.SchemaKey
import serial.Descriptor
import settings.Settings
import settings.SettingsTransform
import settings.SettingsV3Transform
import settings.SettingsVariant
import shared.Checks
import shared.KnownClassIds
import snapshot.FixedState
import state.ObservableState
import state.StateFactory
import state.StatePolicies
import storage.PendingStore
import webview.ProviderFactory
import widget.ItemHoverListener
import widget.TextHost

class MultiHandler : ItemHoverListener, OnSuccessListener<Any?>,
    OnFailureListener, OnCanceledListener,
    ArgumentVisitor, ClassAnnotationVisitor, IndexedLookup, ImageCapturedListener,
    SpecLookup, ProviderFactory, ProductDetailsListener,
    ActivityResultCallback<ActivityResult> {

    // Selects which of the bundled behaviours this instance serves.
    val mode: Int

    /**
     * Typed only as Any, so each method's cast is the sole check that it matches the constructor
     * used.
     */
    var delegate: Any? = null

    /**
     * Leaves delegate null, which only null-tolerant methods such as onImageCaptured accept.
     */
    constructor(mode: Int, flag: Boolean) {
        this.mode = mode
    }

    constructor(kotlinJvmBinaryClass: BinaryClass) {
        mode = 6
        delegate = kotlinJvmBinaryClass
    }

    /**
     * onSuccess invokes this function with each result, since mode 15 is not 5.
     */
    constructor(function: SuccessFunction) {
        mode = 15
        delegate = function
    }

    constructor(delegate: Any?, mode: Int) {
        this.mode = mode
        this.delegate = delegate
    }

    constructor(ingredientDao: IngredientDao) {
        mode = 0
        delegate = ingredientDao
    }

    constructor(dao: EntryDao) {
        mode = 13
        delegate = dao
    }

    /**
     * setEnabled and filterKeyListener reach the host's adapter through this holder.
     */
    constructor(host: TextHost) {
        mode = 3
        delegate = MultiTypeHolder(host)
    }

    constructor(source: MappingSource) {
        mode = 4
        delegate = kotlin.collections.s0_2.k(source.entries)
    }

    /**
     * Modes not listed get a one-count latch. For example, mode 5 gets CountDownLatch(1), and its
     * first onSuccess, onFailure or onCanceled releases all waiters.
     */
    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            8 -> delegate = PendingStore()
            12 -> delegate = Any()
            16 -> delegate = SettingsVariant(7)
            19 -> delegate = Registry()
            21 -> {
                // The cast is nullable, so delegate stays null on devices where the registry has
                // no such quirk.
                val quirk = DeviceQuirkRegistry.quirks.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
                delegate = quirk
            }
            24 -> {
                // SDK 34 and above use the modern helper singleton, lower levels the legacy one.
                val helper: Any = if (Build.VERSION.SDK_INT >= 34) {
                    ModernDensityHelper.instance
                } else {
                    LegacyDensityHelper.instance
                }
                delegate = helper
                kotlin.collections.a0_2.f(arrayOf(1, 2, 4, 8, 16, 32, 64, 128))
            }
            // Backing map for getCached, which expects each value to be an inner map keyed by
            // SchemaKey.
            28 -> delegate = ConcurrentHashMap<Any, Any?>(16)
            else -> delegate = CountDownLatch(1)
        }
    }

    /**
     * get() returns this single spring for any time value.
     */
    constructor(first: Float, second: Float) {
        mode = 22
        delegate = FloatSpring(first, second, 0.01f)
    }

    override fun visitAnnotation(
        classId: ClassRef,
        source: AnnotationSource,
    ): ArgumentVisitor? {
        // Only the marker class id sets the flag. Returning null means no annotation arguments are
        // visited.
        if (classId == KnownClassIds.marker) {
            (delegate as BooleanFlag).value = true
        }
        return null
    }

    override fun visitMemberAnnotation(
        classId: ClassRef,
        name: SimpleName,
    ): ArgumentVisitor? {
        return null
    }

    override fun onSkip(name: SimpleName, value: ClassLiteral) = Unit

    /**
     * The cast happens before the name is matched, so even ignored names throw when the delegate
     * is not a HeaderReader. A value of the wrong type leaves the field unchanged.
     */
    override fun onVisit(name: SimpleName, value: Any?) {
        val header = delegate as HeaderReader
        when (name.asString()) {
            "k" -> {
                if (value is Int) {
                    // An id with no entry in byId becomes UNKNOWN instead of null.
                    header.kind = (HeaderKind.byId[value] as HeaderKind?) ?: HeaderKind.UNKNOWN
                }
            }

            "mv" -> {
                if (value is IntArray)
                    header.metadataVersion = value
            }

            "xs" -> {
                // An empty string keeps the previous extraString.
                if (value is String && value.isNotEmpty())
                    header.extraString = value
            }

            "xi" -> {
                if (value is Int) {
                    header.extraInt = value
                }
            }

            "pn" -> Unit
        }
    }

    override fun onVisitInfo(name: SimpleName, classId: ClassRef, enumEntry: SimpleName) {}


    override fun getFeatures(): Array<String> {
        return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Returns the provider's converter wrapped as a proxy of the boundary interface; getStatics
     * does the same for statics.
     */
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface? {
        val orig =
            (delegate as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        return ProxyFactory.createProxyInstance(
            WebkitToCompatConverterBoundaryInterface::class.java,
            orig
        ) as WebkitToCompatConverterBoundaryInterface?
    }

    override fun getStatics(): StaticsBoundaryInterface? {
        val orig =
            (delegate as WebViewProviderFactoryBoundaryInterface).statics
        return ProxyFactory.createProxyInstance(
            StaticsBoundaryInterface::class.java,
            orig
        ) as StaticsBoundaryInterface?
    }

    /**
     * Each call builds a fresh encoder context over a new StringWriter, using the delegate's
     * encoders and null policy.
     */
    fun serialize(value: Any?): String {
        val sw = StringWriter()
        try {
            val config = delegate as EncoderConfig
            val context = JsonEncoderContext(
                sw,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNulls
            )
            // finish() and then flush() must run before sw is read, so that output held by the
            // writer reaches the string. If IOException is thrown, whatever was written so far is
            // returned.
            context.add(value)
            context.finish()
            context.jsonWriter.flush()
        } catch (ex: IOException) {
            // This should never happen with a StringWriter
        }
        return sw.toString()
    }

    /**
     * With the default one-count latch, the first of onFailure, onCanceled or mode-5 onSuccess
     * releases waiters; later calls have no effect.
     */
    override fun onFailure(e: Exception) {
        (delegate as CountDownLatch).countDown()
    }

    override fun onCanceled() {
        (delegate as CountDownLatch).countDown()
    }

    override fun onActivityResult(result: ActivityResult) {
        val proxyActivity = delegate as ProxyBillingActivityV2
        val resultIntent = result.data
        val resultCode = result.resultCode
        var extras = resultIntent?.extras
        // A non-OK code such as RESULT_CANCELED creates a bundle if the intent had none and adds
        // the error reason and details. On RESULT_OK with a null intent, extras stay null.
        if (resultCode != Activity.RESULT_OK) {
            extras = extras ?: Bundle()
            zzc.zzn(
                "ProxyBillingActivityV2",
                (("External offer flow finished with resultCode: ") + resultCode),
            )
            extras.putInt(
                "INTERNAL_LOG_ERROR_REASON",
                zzie.ERROR_IN_ACTIVITY_RESULT.zza()
            )
            extras.putString(
                "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                (("External offer flow finished with error resultCode: ") + resultCode),
            )
        }
        // The response code comes from the result intent, not from resultCode.
        val responseCode: Int = zzc.zzh(resultIntent, "ProxyBillingActivityV2").a
        val resultReceiver: ResultReceiver? = proxyActivity.r0
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, extras)
        } else {
            zzc.zzn(
                "ProxyBillingActivityV2",
                "External offer flow result receiver is null",
            )
        }
        if (responseCode != 0) {
            zzc.zzn(
                "ProxyBillingActivityV2",
                ("External offer flow finished with billing responseCode: " + responseCode),
            )
        }
        // Runs on every path, including when no receiver was present.
        proxyActivity.finish()
    }

    /**
     * A null delegate makes this a no-op.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onImageCaptured(image: CapturedImage) {
        (delegate as Function1<CapturedImage, Unit>?)?.invoke(image)
    }

    /**
     * responseCode must be non-null, or !! throws NullPointerException before the result is
     * completed.
     */
    override fun submitRows(
        responseCode: BillingResponse?,
        right: ProductQueryResult,
    ) {
        (delegate as DeferredResult).complete(ProductDetailsOutcome(responseCode!!, right.products))
    }

    /**
     * Only mode 5 counts down. Every other mode needs a SuccessFunction delegate, as the mode 15
     * constructor provides.
     */
    override fun onSuccess(result: Any?) {
        when (mode) {
            5 -> (delegate as CountDownLatch).countDown()
            else -> (delegate as SuccessFunction).invoke(result)
        }
    }

    /**
     * Works only when enabled actually changes. Disabling as well as enabling first removes
     * initCallback from the manager's list under the write lock, so readers holding the read lock
     * never see the list mid-change.
     */
    fun setEnabled(isEnabled: Boolean) {
        val helper = ((delegate as MultiTypeHolder).delegate as CallbackAdapter).helper as InputFilterHelper
        if (helper.enabled != isEnabled) {
            if (helper.initCallback != null) {
                val manager = ProductDisplayConfigManager.getInstance()
                val callback = helper.initCallback
                Checks.checkNotNull(callback, "initCallback cannot be null")
                val lock = manager.lock
                lock.writeLock().lock()
                try {
                    manager.callbacks.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            helper.enabled = isEnabled
            // Enabling reapplies the filter to the target with the manager's current load state;
            // disabling does not.
            if (isEnabled) {
                InputFilterHelper.update(helper.target, ProductDisplayConfigManager.getInstance().loadState())
            }
        }
    }


    // Wraps key listeners that are not numeric so input goes through the filter.
    fun filterKeyListener(oldKeyListener: KeyListener?): KeyListener? {
        // Numeric listeners and null pass through unchanged, and an existing FilteringKeyListener
        // is not wrapped again.
        if (oldKeyListener !is NumberKeyListener) {
            ((delegate as MultiTypeHolder).delegate as CallbackAdapter).javaClass
            return if (oldKeyListener is FilteringKeyListener) oldKeyListener
            else if (oldKeyListener == null) null
            else if (oldKeyListener is NumberKeyListener) oldKeyListener
            else FilteringKeyListener(oldKeyListener)
        }
        return oldKeyListener
    }


    fun release() {
        (delegate as ControlHost).target.release()
    }

    /**
     * Cancels only the pending tasks posted with w as token, such as the dismiss from
     * postDelayedDismiss.
     */
    override fun clearPending(w: MenuModel, item: MenuItem) {
        (delegate as SubmenuPopup).hoverHandler.removeCallbacksAndMessages(w)
    }

    override fun postDelayedDismiss(
        w: MenuModel, parmEntry: HitResult,
    ) {
        val popup = delegate as SubmenuPopup
        val handler = popup.hoverHandler
        // A null token clears every pending callback and message, even when w turns out not to be
        // shown.
        handler.removeCallbacksAndMessages(null)
        val listeners = popup.showingMenus
        var idx = -1
        // Matches by identity. With menus [A, B, C] shown, w = B gives idx 1 and successor C; w =
        // C gives a null successor.
        for (index in 0 until listeners.size) {
            if (w === (listeners[index] as ShownMenu).menu) {
                idx = index
                break
            }
        }
        if (idx == -1) return
        val successor = if (idx + 1 < listeners.size) listeners[idx + 1] as ShownMenu else null
        // Uses uptimeMillis as postAtTime expects, firing 200 ms later; token w lets
        // clearPending(w) cancel it.
        handler.postAtTime(
            DeferredTask(this, successor, parmEntry, w, 7), w, SystemClock.uptimeMillis() + 200L
        )
    }

    override fun get(timeMillis: Int): FloatSpec {
        return delegate as FloatSpring
    }

    /**
     * If the load state is already 1, returns a fixed true state and registers nothing. Otherwise
     * it returns a false mutable state and hands it, with this, to a registered LoadStateCallback.
     */
    fun initialize(): ObservableState<Boolean> {
        val manager = ProductDisplayConfigManager.getInstance()
        if (manager.loadState() == 1)
            return FixedState(true)
        val result = StateFactory.mutableState(false, StatePolicies.defaultPolicy)
        manager.registerCallback(
            LoadStateCallback(
                result,
                this
            )
        )
        return result
    }

    override fun onReady() {}

    /**
     * Only "d1" and "d2" get collectors, with indexes 0 and 1; other names return null and are
     * skipped.
     */
    override fun visitContainer(name: SimpleName): ArrayVisitor? {
        return when (name.asString()) {
            "d1" -> ArrayCollector(this, 0)

            "d2" -> ArrayCollector(this, 1)

            else -> null
        }
    }

    /**
     * Two-step lookup: descriptor to inner map, then key to value. It returns null when either
     * level is missing.
     */
    @Suppress("UNCHECKED_CAST")
    fun getCached(descriptor: Descriptor, key: SchemaKey): Any? {
        val map = (delegate as ConcurrentHashMap<Any, Any?>)[descriptor] as Map<Any?, Any?>?
        return map?.get(key)
    }

    /**
     * getInt throws JSONException when settings_version is absent or not an int. The delegate must
     * be a SettingsClock.
     */
    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): Settings {
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        // Any version other than 3 logs an error and uses the SettingsVariant(0) transform.
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version
                        + ". Using default settings values.",
                null
            )
            transform = SettingsVariant(0)
        } else {
            transform = SettingsV3Transform(0)
        }
        return transform.buildFromJson(delegate as SettingsClock, json)
    }

    /**
     * Registers the definition with the Registry delegate and passes the result to
     * ValueSink.accept.
     */
    fun register(definition: SettingsVariant) {
        ValueSink.accept((delegate as Registry).register(definition))
    }
}
