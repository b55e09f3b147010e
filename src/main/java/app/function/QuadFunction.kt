package app.function

/** A four-argument function object (the gesture callbacks implement it; Java implements it, so it is an interface). */
interface QuadFunction : Function4<Any?, Any?, Any?, Any?, Any?>
