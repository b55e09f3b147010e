/*
 * Supplies module version lookups, module choice, component wrapping, cleaner creation,
 * stack-trace trimming and default settings behind several interfaces. Version reads go to
 * ModuleVersions, and resolveModule can use this or any other VersionSource. kind only matters in
 * create. parseSettings ignores its JSON and returns createDefaultSettings, and the companion
 * shares one float buffer through VectorTables.cached.
 */
package features

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import app.state5.VectorTables
import app.sync.CleanupTask
import app.sync.MultiAdapter
import app.ui.compose6.LifecycleHooks
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.components.ComponentRegistrar
import components.ComponentContext
import components.ComponentSpec
import components.InstanceFactory
import components.RegistrarProcessor
import container.BarcodeDatabase
import fonts.Weight
import lambdas.Dispatcher
import mlkit.ApiRegistration
import mlkit.PhantomEntry
import mlkit.ResourceCleaner
import org.json.JSONObject
import selection.ModuleSelection
import services.RegisteredComponent
import sessions.SessionSettings
import stacktrace.TrimStrategy
import versions.ModuleSelector
import versions.ModuleVersions
import versions.VersionSource
import workers.Listener

/**
 * kind picks what create returns: 8 yields a RegisteredComponent, and any other value yields a
 * ResourceCleaner with its cleaner thread.
 */
class OptionalModuleHelper(@JvmField val kind: Int) : SettingsParser, TrimStrategy,
    VersionSource, ModuleSelector, RegistrarProcessor, InstanceFactory, LifecycleHooks, OnFailureListener {
    override fun onInitialize() {}

    override fun onShutdown() {}

    override fun getRemoteVersion(
        context: Context?,
        wrappedPackageName: String,
        optional: Boolean
    ): Int {
        return ModuleVersions.remoteVersion(
            context,
            wrappedPackageName,
            optional
        )
    }

    override fun getLocalVersion(
        context: Context?,
        dependencyName: String
    ): Int {
        return ModuleVersions.localVersion(
            context, dependencyName
        )
    }

    /**
     * Reads the local version first, then the remote one, and picks 0 when both are 0, -1 when
     * local is at least remote, and 1 otherwise. Example: local 3 and remote 5 gives 1, local 5
     * and remote 5 gives -1, and local 0 and remote 2 gives 1.
     */
    override fun resolveModule(
        context: Context?, name: String, loader: VersionSource
    ): ModuleSelection {
        val moduleInfo = ModuleSelection()
        val localVersionLoaded = loader.getLocalVersion(context, name)
        moduleInfo.localVersion = localVersionLoaded
        if (localVersionLoaded != 0) {
            val version = loader.getRemoteVersion(context, name, false)
            moduleInfo.remoteVersion = version
        } else {
            // The remote lookup is optional only when no local version was found.
            val version = loader.getRemoteVersion(context, name, true)
            moduleInfo.remoteVersion = version
        }
        val localVersion = moduleInfo.localVersion
        if (localVersion == 0 && moduleInfo.remoteVersion == 0) {
            moduleInfo.selection = 0
            return moduleInfo
        }
        moduleInfo.selection = when {
            localVersion >= moduleInfo.remoteVersion -> -1
            else -> 1
        }
        return moduleInfo
    }

    /**
     * Each spec that has a name is rebuilt with a Dispatcher(27, name, original spec) factory, and
     * all its other fields are copied. Specs with a null name are added unchanged, so the order
     * and count are kept.
     */
    override fun components(registrar: ComponentRegistrar): MutableList<*> {
        val components = ArrayList<ComponentSpec>()
        for (component in registrar.components as List<ComponentSpec>) {
            val interfaceClass = component.name
            if (interfaceClass != null) {
                val factory = Dispatcher(
                    27, interfaceClass, component
                )
                components.add(
                    ComponentSpec(
                        interfaceClass,
                        component.interfaces,
                        component.dependencies,
                        component.instantiation,
                        component.kind,
                        factory,
                        component.events
                    )
                )
            } else {
                components.add(component)
            }
        }
        return components
    }

    /**
     * Kind 8 returns a new RegisteredComponent(0), and the cast below throws ClassCastException
     * for a container that is not a BarcodeDatabase. Any other kind starts a new cleaner thread on
     * every call.
     */
    override fun create(container: ComponentContext): Any {
        when (kind) {
            8 -> {
                val component = container as BarcodeDatabase
                val moduleInstallClient =
                    component.get(ApiRegistration::class.java) as ApiRegistration?
                val loggingExecutor = RegisteredComponent(0)
                return loggingExecutor
            }
            else -> {
                val defaultSettings =
                    ResourceCleaner()
                val moduleDownloadTask = CleanupTask(
                    3
                )
                val queue = defaultSettings.queue
                val references = defaultSettings.references
                // The entry pairs the cleaner with its own queue, its reference set and a
                // CleanupTask(3), and it is added before the listener thread starts.
                references.add(
                    PhantomEntry(
                        defaultSettings, queue, references, moduleDownloadTask
                    )
                )

                // Daemon thread processing the cleaner's reference queue.
                Thread(
                    Listener(
                        21,
                        queue,
                        references
                    ),
                    "MlKitCleaner"
                ).apply { isDaemon = true }.start()
                return defaultSettings
            }
        }
    }

    /**
     * Arrays of 1024 frames or fewer come back as the same instance. Longer ones keep their first
     * and last 512 frames. Example: 3000 frames keeps indices 0 to 511 and 2488 to 2999.
     */
    override fun trimStackTrace(frames: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // Trim large stack traces.
        if (frames.size <= 1024) {
            return frames
        }
        val trimmedStack = arrayOfNulls<StackTraceElement>(1024)
        // Keep the first and last portions of the stack frames.
        val partial = 512 // Number of frames from each end

        System.arraycopy(
            frames, 0, trimmedStack, 0,
            partial
        )

        System.arraycopy(
            frames,
            frames.size - partial,
            trimmedStack,
            partial,
            partial
        )

        return trimmedStack
    }

    override fun onFailure(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e)
    }

    /**
     * The json argument is never read, so every call gives fresh defaults that expire one hour
     * from now.
     */
    override fun parseSettings(settings: MultiAdapter, json: JSONObject): Settings {
        return createDefaultSettings(settings)
    }

    companion object {
        /**
         * The first read allocates a zeroed 91-element array and stores it in VectorTables.cached.
         * Later reads return that same array, so writes through it are seen by every caller.
         */
        @JvmStatic
        val cachedFloatBuffer: FloatArray
            get() = VectorTables.cached ?: FloatArray(91).also {
                VectorTables.cached = it
            }

        /**
         * Returns Typeface.DEFAULT outright for style 0, weight DEFAULT and a null or empty
         * family. Otherwise weight.value is applied to the named family, or to DEFAULT when the
         * name is null. Only style 1 makes the result italic.
         */
        @JvmStatic
        fun createTypeface(
            baseFontFamily: String?, weight: Weight, style: Int
        ): Typeface {
            if (style == 0 && weight == Weight.DEFAULT && (baseFontFamily == null || baseFontFamily.isEmpty())) {
                return Typeface.DEFAULT
            }
            val baseTypeface: Typeface = when (baseFontFamily) {
                null -> Typeface.DEFAULT
                else -> Typeface.create(
                    baseFontFamily,
                    Typeface.NORMAL
                )
            }
            val create = weight.value
            val italic: Boolean = style == 1
            return Typeface.create(baseTypeface, create, italic)
        }

        @JvmStatic
        fun createDefaultSettings(settings: MultiAdapter): Settings {
            val sessionData = SessionSettings(8)
            val featureFlags = FeatureFlags(true, false, false)
            // 1000 * 3600 is 3,600,000 ms, an Int widened to Long when it is added to the current
            // time.
            val cacheExpiry = System.currentTimeMillis() + 1000 * 3600
            val defaultInterval = 10.0
            val defaultBackoffBase = 1.2
            val defaultBackoffStep = 60
            return Settings(
                cacheExpiry,
                sessionData,
                featureFlags,
                defaultInterval,
                defaultBackoffBase,
                defaultBackoffStep
            )
        }
    }
}
