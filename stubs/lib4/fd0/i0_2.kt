package fd0

/**
 * The error kotlin-reflect throws on an internal inconsistency (R8 name fd0.i0_2, after
 * kotlin.reflect.jvm.internal.KotlinReflectionInternalError; kotlin-reflect is not in the build).
 */
class i0_2(message: String) : Error(message)
