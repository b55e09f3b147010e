package app.util4

/** A function object that knows its arity (kotlin.jvm.internal.FunctionBase). */
interface FunctionBase<out R> : kotlin.jvm.internal.FunctionBase<R>
