package app.state

/** One value, read and replaced in place. */
class ValueHolder(@JvmField var value: Any?)
