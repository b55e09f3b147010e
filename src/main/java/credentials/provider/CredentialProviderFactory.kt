/*
 * Builds a provider graph from a context and answers package and caller queries through that
 * context's PackageManager. buildGraph fills the graph's fields in dependency order, so that later
 * factories receive the providers created before them. getCredentialProviders reads class names
 * from this app's service metadata and instantiates them reflectively. A context must be set
 * before any method that uses it is called; otherwise these methods throw.
 */
package credentials.provider

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Process
import android.util.Log
import androidx.credentials.CredentialProvider
import app.di.cache.Memoizer
import app.di.config.ConfigFactory
import app.di.factories.ContextFactory
import app.di.factories.PairFactory
import app.di.token.JobDefinitions
import app.di.token.TokenProviderFactory
import app.di.work.WorkerBgFactory
import app.ui.helpers.AppHelpers

class CredentialProviderFactory {

    @JvmField
    var context: Context? = null

    /**
     * Only variant 2 accepts a null context. Every other variant throws at once, so an instance
     * built with a null context fails later, in buildGraph or at a `!!`.
     */
    constructor(context: Context?, variant: Int) {
        when (variant) {
            2 -> this.context = context
            else -> this.context = context ?: throw NullPointerException("context")
        }
    }

    constructor()

    fun buildGraph(): ProviderGraph {
        val applicationContext = context
            ?: throw IllegalStateException("${Context::class.java.canonicalName} must be set")
        val graph = ProviderGraph()

        graph.rootProvider = Memoizer.memoize(RootFactory.INSTANCE)
        val contextFactory = ContextFactory(applicationContext, 1)
        graph.contextFactory = contextFactory

        val provideInitialSelectionStateProvider = ContextFactory(contextFactory, 0)
        graph.sharedProvider = Memoizer.memoize(
            PairFactory(contextFactory, provideInitialSelectionStateProvider, 0)
        )

        // Both config factories are built over the same context factory, and only the variant-0
        // one is memoized.
        val applicationSingletonCaCertImpl = graph.contextFactory
        graph.configFactory = ConfigFactory(applicationSingletonCaCertImpl, 1)
        val applicationSingletonGsonImpl = Memoizer.memoize(ConfigFactory(applicationSingletonCaCertImpl, 0))
        val applicationSingletonClientCertImpl = graph.configFactory
        // This one memoized pair object is stored as clientProvider and passed several times into
        // each downstream factory, so they all share one reference.
        val applicationSingletonGrowthBookImpl = Memoizer.memoize(
            PairFactory(
                applicationSingletonClientCertImpl,
                applicationSingletonGsonImpl,
                1
            )
        )
        graph.clientProvider = applicationSingletonGrowthBookImpl
        val tmpCGLifetime = FlagFactory(1)
        val adTableMonkeyConnImpl = CompositeFactory(
            applicationSingletonCaCertImpl, applicationSingletonGrowthBookImpl, tmpCGLifetime,
            1
        )
        val workerBgFactoryImpl = WorkerBgFactory(
            graph.rootProvider,
            graph.sharedProvider,
            adTableMonkeyConnImpl,
            applicationSingletonGrowthBookImpl,
            applicationSingletonGrowthBookImpl
        )
        val maybeCreateObfuscatedClassesTokenProvider = TokenProviderFactory(
            applicationSingletonCaCertImpl,
            graph.sharedProvider,
            applicationSingletonGrowthBookImpl,
            adTableMonkeyConnImpl,
            graph.rootProvider,
            applicationSingletonGrowthBookImpl,
            applicationSingletonGrowthBookImpl
        )
        val jobDefinitionsImpl = JobDefinitions(
            graph.rootProvider,
            applicationSingletonGrowthBookImpl,
            adTableMonkeyConnImpl,
            applicationSingletonGrowthBookImpl
        )
        // The three factories built above are combined into the graph's final mainProvider.
        graph.mainProvider = Memoizer.memoize(
            CompositeFactory(
                workerBgFactoryImpl,
                maybeCreateObfuscatedClassesTokenProvider,
                jobDefinitionsImpl,
                0
            )
        )
        return graph
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo2(flags: Int, packageName: String): ApplicationInfo {
        // Throws NullPointerException when no context was set, and NameNotFoundException when the
        // package is not installed.
        return context!!.packageManager.getApplicationInfo(packageName, flags)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo2(flags: Int, packageName: String): PackageInfo {
        return context!!.packageManager.getPackageInfo(packageName, flags)
    }

    fun isCallerInstantApp(): Boolean {
        val appContext = context
        // When the caller is this app's own UID, it checks the local context. Otherwise it
        // resolves the caller's package name. An unknown UID gives null there, so the result is
        // false.
        return if (Binder.getCallingUid() == Process.myUid()) {
            AppHelpers.isInstantApp2(appContext)
        } else {
            // If the calling UID does not belong to the app, then
            // query `PackageManager` to check if there is a
            // matching package for the given UID.
            appContext!!.packageManager.getNameForUid(Binder.getCallingUid())?.let {
                appContext.packageManager.isInstantApp(it)
            } ?: false
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getCredentialProviders(): CredentialProvider? {
        val appContext = context!!
        // Get the app's metadata to look up services.
        val packageInfoForMeta = appContext.packageManager.getPackageInfo(
            appContext.packageName,
            PackageManager.GET_META_DATA or
                    PackageManager.GET_SERVICES
        )

        val providers = mutableListOf<String>()
        // Only services whose metadata includes the provider key contribute a class name. Services
        // without metadata are skipped.
        val services = packageInfoForMeta.services
        if (services != null) {
            for (service in services) {
                val metaData = service.metaData
                if (metaData != null) {
                    val provider = metaData.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY")
                    provider?.let { providers.add(it) }
                }
            }
        }

        val providersToTry = providers.toList()
        if (providersToTry.isEmpty()) {
            return null
        }
        var activeOemProvider: CredentialProvider? = null
        for (clsName in providersToTry) {
            try {
                // The class must have a public constructor that takes a Context. Any throwable
                // from loading or construction skips that class, as does a result that is not a
                // CredentialProvider.
                val clazz = Class.forName(clsName)
                val constructor = clazz.getConstructor(Context::class.java)
                val instance = constructor.newInstance(appContext) as? CredentialProvider
                if (instance?.isAvailableOnDevice == true) {
                    // A second available provider makes the whole lookup return null. For example,
                    // with A and B both available the result is null, while with A available and B
                    // failing it is A.
                    if (activeOemProvider == null) {
                        activeOemProvider = instance
                    } else {
                        Log.i(
                            "CredProviderFactory",
                            "Only one active OEM CredentialProvider allowed"
                        )
                        return null
                    }
                }
            } catch (t: Throwable) {
                continue
            }
        }
        return activeOemProvider
    }
}
