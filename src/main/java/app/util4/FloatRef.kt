package app.util4

/** A mutable float that a lambda and its creator share (kotlin.jvm.internal.Ref.FloatRef). */
class FloatRef {
    @JvmField var value: Float = 0f
}
