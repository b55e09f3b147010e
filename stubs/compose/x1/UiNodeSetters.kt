/*
 * The node factory and property setters of androidx.compose.ui.node.ComposeUiNode.Companion (Constructor,
 * SetMeasurePolicy, SetResolvedCompositionLocals, SetModifier, SetCompositeKeyHash), which compiled layout code
 * hands to composer.createNode / the Updater. ComposeUiNode is internal to Kotlin, so the real functions are
 * read once through reflection; the app-like names (NodeOps, NodeSetters, ComposeUiNodeSetters, ...) extend this.
 */
package x1

abstract class UiNodeSetters {
    @JvmField val factory: Function0<Any?> = real("getConstructor")
    @JvmField val nodeFactory: Function0<Any?> = factory
    @JvmField val constructor: Function0<Any?> = factory
    @JvmField val CONSTRUCTOR: Function0<Any?> = factory
    @JvmField val setMeasurePolicy: Function2<Any?, Any?, Unit> = real("getSetMeasurePolicy")
    @JvmField val SET_MEASURE_POLICY: Function2<Any?, Any?, Unit> = setMeasurePolicy
    @JvmField val setLocals: Function2<Any?, Any?, Unit> = real("getSetResolvedCompositionLocals")
    @JvmField val setLocalMap: Function2<Any?, Any?, Unit> = setLocals
    @JvmField val setCompositionLocalMap: Function2<Any?, Any?, Unit> = setLocals
    @JvmField val SET_LOCALS: Function2<Any?, Any?, Unit> = setLocals
    @JvmField val SET_RESOLVED_LOCALS: Function2<Any?, Any?, Unit> = setLocals
    @JvmField val setModifier: Function2<Any?, Any?, Unit> = real("getSetModifier")
    @JvmField val SET_MODIFIER: Function2<Any?, Any?, Unit> = setModifier
    @JvmField val setCompositeKeyHash: Function2<Any?, Any?, Unit> = real("getSetCompositeKeyHash")
    @JvmField val setKeyHash: Function2<Any?, Any?, Unit> = setCompositeKeyHash
    @JvmField val SET_KEY_HASH: Function2<Any?, Any?, Unit> = setCompositeKeyHash
    @JvmField val SET_COMPOSITE_KEY_HASH: Function2<Any?, Any?, Unit> = setCompositeKeyHash

    private companion object {
        private val companion: Any by lazy {
            Class.forName("androidx.compose.ui.node.ComposeUiNode").getField("Companion").get(null)
        }

        fun <T> real(getter: String): T = cast(companion.javaClass.getMethod(getter).invoke(companion))
    }
}
