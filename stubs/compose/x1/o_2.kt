/*
 * x1.o_2 stands for androidx.compose.runtime.Composer under its R8 name. It extends the real interface and
 * adds the R8-named members (and the app-like spellings: end, startGroup, shouldSkip, ...) that compiled-form
 * code calls; each one hands on to the real member.
 *
 * THE PATTERN for all compiled-form code (lib parts follow it):
 * - One composer object: x1.NodeComposer, a thin wrapper around the real Composer that implements x1.o_2 and
 *   every app-like composer name (runtime.Composer, app.runtime.Composer, compose.Composer, x1.Composer,
 *   app.compose.Composer, app.runtime.UiComposer; Kotlin-only names are typealiases of x1.o_2). Any of those
 *   casts succeeds on it. Get it with `x1.o_2.of(realComposer)` (cached per real composer; returns the
 *   argument when it already is one). Source-form code reaches compiled code with `o_2.of(currentComposer)`.
 * - Reaching a real composable (Text, Box, Row, Column, Image, Icon, Spacer, LazyColumn, ...): the replacement
 *   (e.g. the R8-named TextKt) takes the composer as androidx.compose.runtime.Composer, so every composer name
 *   fits, and calls the real composable with that composer from plain Kotlin through a composable lambda:
 *     private val text: @Composable (String, Modifier) -> Unit = { t, m -> Text(t, m) }
 *     x1.cast<Function4<Any?, Any?, Composer, Int, Any?>>(text)(t, m, composer, 0)
 *   (x1.cast, not `as`: Kotlin's `as` to a function type checks the arity and fails on composable lambdas and
 *   on merged lambda classes, which implement several FunctionN)
 *   (x1.u_2 does this for LaunchedEffect/DisposableEffect/SideEffect/rememberUpdatedState). Compiled-form code
 *   of the first commit that calls such a replacement passes its NodeComposer as is.
 * - Content the real runtime calls back (content lambdas of Box/Row/LazyColumn items, Scaffold slots, ...):
 *   composable lambdas are x1.ComposableBlock (new x1.ComposableBlock(block, tracked, key), or remembered with
 *   app.render.ComposableLambdaFactory.rememberComposableLambda(key, block, composer)); they wrap the real
 *   ComposableLambdaImpl around a ComposerAdapter, which swaps each real Composer argument for its NodeComposer
 *   before calling the compiled-form block. A replacement handing any other compiled-form lambda to a real
 *   composable wraps it with x1.ComposerAdapter.adapt(block) first.
 * - Restart scopes: `composer.s()` / `endRestartGroup()` give an x1.RestartScope that registers itself with
 *   the real scope at once; the block stored later in its field (d, updateBlock, updateScope or block) is
 *   called with the NodeComposer when the runtime recomposes.
 * - Remember: H() answers x1.l_2.a (the R8 Empty sentinel) where the real runtime answers Composer.Empty;
 *   rememberedValue() keeps the real Composer.Empty (runtime.ComposerEmpty.EMPTY is that object).
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")

package x1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

interface o_2 : Composer {
    override fun startRestartGroup(key: Int): o_2
    override fun endRestartGroup(): RestartScope?

    // redeclared without the opt-in marker, so compiled code reads them as the plugin's code does
    override val compoundKeyHash: Int
    override fun <T> consume(key: CompositionLocal<T>): T

    val O: Boolean get() = inserting
    val P: Int get() = compoundKeyHash
    fun p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
    fun R(key: Int) = startReplaceGroup(key)
    fun P(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)
    fun S(key: Int) = startReplaceGroup(key)
    fun T(key: Int): o_2 = startRestartGroup(key)
    fun s(): RestartScope? = endRestartGroup()
    fun H(): Any? = rememberedValue().let { if (it === Composer.Empty) l_2.a else it }
    fun b0(value: Any?) = updateRememberedValue(value)
    fun f(value: Any?): Boolean = changed(value)
    fun g(value: Boolean): Boolean = changed(value)
    fun d(value: Int): Boolean = changed(value)
    fun c(value: Float): Boolean = changed(value)
    fun e(value: Long): Boolean = changed(value)
    fun h(value: Any?): Boolean = changedInstance(value)
    fun y(): Boolean = skipping
    fun L() = skipToGroupEnd()
    fun N() = startDefaults()
    fun q() = endDefaults()
    fun x(): Boolean = defaultsInvalid
    fun V() = startReusableNode()
    fun l(factory: Function0<*>) = createNode(factory)
    fun e0() = useNode()
    fun m(): CompositionLocalMap = currentCompositionLocalMap
    fun k(local: CompositionLocal<*>): Any? = consume(local)
    fun k(local: LocalHolder): Any? = consume(local.local)

    // app-like spellings of the same members
    fun end(isNode: Boolean) = p(isNode)
    fun endGroup(isNode: Boolean) = p(isNode)
    fun endReplaceGroup(isNode: Boolean) = p(isNode)
    fun startGroup(key: Int) = startReplaceGroup(key)
    fun skipGroup() = skipToGroupEnd()
    fun isSkipping(): Boolean = skipping
    fun skipping(): Boolean = skipping
    fun shouldSkip(): Boolean = skipping
    fun canSkip(): Boolean = skipping
    val compositeKeyHash: Int get() = compoundKeyHash
    fun currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
    fun currentLocals(): CompositionLocalMap = currentCompositionLocalMap
    fun currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
    fun changedFlag(value: Boolean): Boolean = changed(value)
    fun changedBoolean(value: Boolean): Boolean = changed(value)
    fun changedInt(value: Int): Boolean = changed(value)
    fun changedFloat(value: Float): Boolean = changed(value)

    companion object {
        @JvmStatic
        fun of(composer: Composer): NodeComposer = NodeComposer.of(composer)
    }
}
