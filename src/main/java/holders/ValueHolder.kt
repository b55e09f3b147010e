package holders

/** A slot that one step of a flow pipeline fills and a later step reads. */
class ValueHolder {
    @JvmField var target: Any? = null

    fun setTarget(value: Any?) {
        target = value
    }
}
