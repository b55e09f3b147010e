// R8 short names in package a0 (mostly androidx.camera.core), each the real class or a replacement that hands
// on to the real one: k_2 = SurfaceRequest.Result (k_2(code, surface) is the library's Result.of, package-private
// there and reached reflectively; a = resultCode), x1_2 = SurfaceRequest's RequestCancelledException (private
// there), a1_2 = ImageCaptureException (a1_2(message, cause) is a capture failure), f1_2 = InitializationException,
// g1_2 = ImageCapture.Metadata, n_2 = R8-merged exceptions picked by kind (11 = io.ktor.http's
// BadContentTypeFormatException), f0_2/v_2 = R8-merged factory lambdas picked by kind (see each).
@file:Suppress("UNCHECKED_CAST")

package a0

import android.content.Context
import android.view.Surface
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.InitializationException
import androidx.camera.core.SurfaceRequest
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.platforminfo.LibraryVersionComponent

typealias k_2 = SurfaceRequest.Result

private val resultOf = SurfaceRequest.Result::class.java
    .getDeclaredMethod("of", Int::class.javaPrimitiveType, Surface::class.java).apply { isAccessible = true }

/** SurfaceRequest.Result.of(resultCode, surface). */
fun k_2(resultCode: Int, surface: Surface): k_2 = resultOf.invoke(null, resultCode, surface) as k_2

val SurfaceRequest.Result.a: Int get() = resultCode

/** The cancellation a SurfaceRequest's session completes with when the request is cancelled. */
class x1_2(message: String, cause: Throwable) : RuntimeException(message, cause)

typealias a1_2 = ImageCaptureException

/** A capture failure (ImageCapture.ERROR_CAPTURE_FAILED) with the given message and cause. */
fun a1_2(message: String, cause: Throwable?): a1_2 = ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, message, cause)

typealias f1_2 = InitializationException

typealias g1_2 = ImageCapture.Metadata

/** The merged class's kind 1: an empty ImageCapture.Metadata. */
fun g1_2(kind: Int): g1_2 = ImageCapture.Metadata()

/** R8-merged exception classes picked by kind; 11 = BadContentTypeFormatException ("Bad Content-Type format: value"). */
class n_2(value: String, @JvmField val kind: Int) : Exception(
    when (kind) {
        11 -> "Bad Content-Type format: $value"
        else -> value
    }
)

/**
 * R8-merged factory lambdas picked by kind: 2 = WorkManager's open-helper factory for its database (a framework
 * SQLite helper over the captured context, no-backup directory, data loss allowed on recovery); 6 = a Firebase
 * ComponentFactory handing out the captured value (a LibraryVersion).
 */
class f0_2(@JvmField val a: Any?, @JvmField val kind: Int) : SupportSQLiteOpenHelper.Factory, ComponentFactory<Any?> {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val builder = SupportSQLiteOpenHelper.Configuration.builder(a as Context)
            .name(configuration.name)
            .callback(configuration.callback)
            .noBackupDirectory(true)
            .allowDataLossOnRecovery(true)
        return FrameworkSQLiteOpenHelperFactory().create(builder.build())
    }

    override fun create(container: ComponentContainer): Any? = a
}

/**
 * R8-merged factory lambdas picked by kind: 10 = the LibraryVersion factory of a Firebase SDK whose version is
 * read from the app's Context (LibraryVersionComponent.fromContext(sdkName, extractor)'s factory).
 */
class v_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : ComponentFactory<Any?> {
    private val factory: ComponentFactory<Any?> by lazy {
        LibraryVersionComponent.fromContext(a as String, b as LibraryVersionComponent.VersionExtractor<Context>).factory as ComponentFactory<Any?>
    }

    override fun create(container: ComponentContainer): Any? = factory.create(container)
}
