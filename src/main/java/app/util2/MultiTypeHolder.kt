package app.util2

/** Holds the object that a component hands its work on to. */
class MultiTypeHolder(@JvmField val delegate: Any?)
