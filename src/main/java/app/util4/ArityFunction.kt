package app.util4

import kotlin.jvm.internal.Lambda

/** Base of the app's hand-written function classes: a kotlin.jvm.internal.Lambda of the given arity. */
abstract class ArityFunction(arity: Int) : Lambda<Any?>(arity)
