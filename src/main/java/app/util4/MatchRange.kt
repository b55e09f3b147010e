package app.util4

/** A mutable int counter that a lambda and its creator share (kotlin.jvm.internal.Ref.IntRef). */
class MatchRange(@JvmField var value: Int)
