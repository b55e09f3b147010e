package app.util4

/** A mutable slot that a lambda and its creator share (kotlin.jvm.internal.Ref.ObjectRef). */
class MutableRef {
    @JvmField var value: Any? = null
}
