package app.util4

import kotlin.jvm.internal.FunctionReferenceImpl

/** Stands for kotlin.jvm.internal.FunctionReferenceImpl (a bound function reference): the real class; b = the bound receiver. */
abstract class q_2(arity: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags) {
    val b: Any? get() = boundReceiver
}
