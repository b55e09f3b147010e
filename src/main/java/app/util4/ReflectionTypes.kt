package app.util4

import kotlin.jvm.internal.Reflection

/** Access to Kotlin's reflection factory (kotlin.jvm.internal.Reflection) for the app's lambda classes. */
object ReflectionTypes {
    @JvmField val factory: Factory = Factory
    @JvmField val FACTORY: Factory = Factory

    object Factory {
        /** The text Kotlin gives a lambda, such as "(kotlin.Int) -> kotlin.Unit". */
        fun renderLambdaToString(lambda: kotlin.jvm.internal.FunctionBase<*>): String =
            Reflection.renderLambdaToString(lambda)
    }
}
