// Stand for CameraX camera2's package-private CameraManagerCompat implementations under their R8 short names:
// f_2 is CameraManagerCompatApi30Impl (API 30+; it takes only the context), e_2 is CameraManagerCompatBaseImpl
// (context and its optional params object). The real classes are made through their constructors.
package u

import android.content.Context
import androidx.camera.camera2.internal.compat.CameraManagerCompat

private fun impl(name: String, vararg args: Pair<Class<*>, Any?>): CameraManagerCompat.CameraManagerCompatImpl =
    Class.forName("androidx.camera.camera2.internal.compat.$name")
        .getDeclaredConstructor(*args.map { it.first }.toTypedArray())
        .apply { isAccessible = true }
        .newInstance(*args.map { it.second }.toTypedArray()) as CameraManagerCompat.CameraManagerCompatImpl

@Suppress("UNUSED_PARAMETER")
fun f_2(context: Context, params: Any?): CameraManagerCompat.CameraManagerCompatImpl =
    impl("CameraManagerCompatApi30Impl", Context::class.java to context)

fun e_2(context: Context, params: Any?): CameraManagerCompat.CameraManagerCompatImpl =
    impl("CameraManagerCompatBaseImpl", Context::class.java to context, Any::class.java to params)
