/*
 * Top-level helpers compiled into one JVM class named LayoutUtils: arithmetic and hash mixers,
 * string builders, composer group and remembered-value helpers, view-model creation wrappers, a
 * resource closer and a status-code lookup. The composer helpers depend on the caller's current
 * group position, since they start or end groups before reading or writing remembered values.
 */
@file:JvmName("LayoutUtils")
package app.editor.commands

import androidx.lifecycle.d
import factory.ViewModelFactoryBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import androidx.lifecycle.a1_2
import androidx.lifecycle.d1_2
import androidx.lifecycle.f1_2
import androidx.lifecycle.j_2
import app.item2.TypeConstructor
import app.sequence.SequenceOps
import app.sequence.SequenceSources
import app.util4.MatchRange
import app.util4.TypeResolver
import android.content.res.TypedArray
import collection.Element
import interaction.InteractionSource
import iteration.IndexedSource
import keys.ViewModelKeySet
import product2.ErrorDialogType2
import extras.ViewModelCreationExtras
import runtime.ComposeRuntimeHelper
import runtime.Composer
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/**
 * Shifts value by start, scales, then adds offset; e.g. value 5, start 2, scale 3, offset 1 gives
 * (5-2)*3+1 = 10.
 */
fun lerp(
    value: Float, start: Float, scale: Float, offset: Float
) = (value - start) * scale + offset

/**
 * Int.hashCode is the value itself, so value 4, seed 1, multiplier 31 gives (4+1)*31 = 155;
 * overflow wraps as Int arithmetic does.
 */
fun hashInt(value: Int, seed: Int, multiplier: Int): Int {
    return (value.hashCode() + seed) * multiplier
}

/**
 * Same seed-then-multiply step applied to String.hashCode, so equal strings give equal results for
 * the same seed and multiplier.
 */
fun hashString(seed: Int, multiplier: Int, value: String): Int {
    val combined = seed + value.hashCode()
    return combined * multiplier
}

/**
 * List.hashCode depends on element order and each element's hash, so the same elements in another
 * order usually give a different result.
 */
fun hashList(value: List<*>, seed: Int, multiplier: Int): Int {
    val combined = seed + value.hashCode()
    return combined * multiplier
}

/**
 * Builds the factory builder from keySet, vmm and stackComponent and returns it with no further
 * setup.
 */
fun createViewModelWithState(
    keySet: ViewModelKeySet,
    vmm: d1_2,
    stackComponent: ViewModelComponentBuilder,
    owner: f1_2,
    name: String
): ViewModelFactoryBuilder {
    val initialState = ViewModelFactoryBuilder(keySet, vmm, stackComponent)
    return initialState
}

/**
 * Looks up or creates the registry entry under the concatenated key prefix+viewModel, then stores
 * it as the composer's remembered value at the current position before returning it.
 */
fun createAndRegisterObserver(
    prefix: String,
    viewModel: String,
    registry: d1_2,
    key: TypeConstructor,
    composer: Composer
): a1_2 {
    val eventBusProxy = registry.getOrCreateViewModel(prefix + viewModel, key)
    composer.updateRememberedValue(eventBusProxy)
    return eventBusProxy
}

/**
 * The given element goes into the list, but the return value is a new, separate Element.
 */
fun addAndCreate(list: ArrayList<in Element>, element: Element): Element {
    list.add(element)
    return Element()
}

/**
 * The returned object is the same instance just stored as the composer's remembered value.
 */
fun createAndAttach(composer: Composer): InteractionSource {
    val result = InteractionSource()
    composer.updateRememberedValue(result)
    return result
}

/**
 * Order matters: the current group is ended with force before a group keyed by seed starts, so
 * rememberedValue reads the slot inside the new group.
 */
fun prepareAndGet(seed: Int, composer: Composer, force: Boolean): Any? {
    composer.endGroup(force)
    composer.startGroup(seed)
    return composer.rememberedValue()
}

/**
 * Prefix first, then the decimal form of value; e.g. "id=" and 42 give "id=42".
 */
fun concatLong(value: Long, prefix: String): String {
    return StringBuilder(prefix).append(value).toString()
}

/**
 * Wraps source from start in an IndexedSource, views it as a sequence, limits it by count and
 * joins the result with separator; options passes straight to the join.
 */
fun formatSequence(
    source: MatchRange,
    start: Int,
    count: Int,
    separator: String,
    options: Int
): String {
    val indexed = IndexedSource(source, start, 0)
    val sequence = SequenceSources.asSequence(indexed)
    val limited = SequenceOps.take(sequence, count)
    return SequenceOps.join(limited, separator, options)
}

/**
 * The float goes through StringBuilder.append, so "w=", 1.5f and "px" give "w=1.5px".
 */
fun concatFloat(prefix: String, value: Float, suffix: String): String {
    return StringBuilder(prefix).append(value).append(suffix).toString()
}

fun concat(prefix: String, suffix: String): String {
    return StringBuilder(prefix).append(suffix).toString()
}

/**
 * Appends in argument order with no separator; an empty argument adds nothing.
 */
fun concat4(first: String, second: String, third: String, fourth: String): String {
    return StringBuilder(first).append(second).append(third).append(fourth).toString()
}

fun concat5(
    first: String,
    second: String,
    third: String,
    fourth: String,
    fifth: String
): String {
    return StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()
}

/**
 * obj is appended through its toString, so the output depends on how ErrorDialogType2 renders
 * itself.
 */
fun concatWith(
    prefix: String,
    obj: ErrorDialogType2,
    suffix: String
): String {
    return StringBuilder(prefix).append(obj).append(suffix).toString()
}

/**
 * Mutates the caller's builder: "true" or "false" then value are appended and stay there after
 * return.
 */
fun appendBooleanAndString(
    base: StringBuilder,
    flag: Boolean,
    value: String
): String {
    base.append(flag)
    base.append(value)
    return base.toString()
}

fun resolveViewModelState(
    viewModelProvider: j_2,
    owner: f1_2,
    ownerName: String,
    factory: ViewModelFactoryBuilder,
    factoryName: String
): ViewModelCreationExtras {
    val extras = viewModelProvider.d()
    return extras
}

/**
 * Branches are tried in order on the runtime type; a null argument matches none and throws
 * IllegalArgumentException.
 */
fun closeResource(resource: AutoCloseable?) {
    when (resource) {
        is AutoCloseable -> resource.close()
        is ExecutorService -> {
            // Shuts the executor down and waits for it, re-interrupting the thread if the wait was interrupted
            if (resource !== ForkJoinPool.commonPool()) {
                var terminated = resource.isTerminated
                if (!terminated) {
                    resource.shutdown()
                    var interrupted = false
                    while (!terminated) {
                        try {
                            // A wait that times out returns false, so the loop keeps waiting in
                            // one-day slices until termination.
                            terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            // Only the first interrupt triggers shutdownNow; later interrupts are
                            // absorbed and waiting continues.
                            if (!interrupted) {
                                // shutdownNow attempts to stop running tasks, which can shorten
                                // the remaining wait.
                                resource.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
        }
        is TypedArray -> resource.recycle()
        else -> throw IllegalArgumentException()
    }
}

/**
 * Appends index, class name, method name and message with no separators, reports the text, then
 * always throws NullPointerException; the Nothing type lets callers use it as an expression.
 */
fun failWithMessage(
    builder: StringBuilder,
    index: Int,
    className: String,
    methodName: String,
    errorMessage: String
): Nothing {
    builder.append(index)
    builder.append(className)
    builder.append(methodName)
    builder.append(errorMessage)
    ComposeRuntimeHelper.reportError(builder.toString())
    throw NullPointerException()
}

/**
 * Resolves the instance for key, opens a group keyed by version, and returns whether the composer
 * sees that instance as changed at this position.
 */
fun resolveInstance(
    creationScope: TypeResolver,
    key: Class<*>,
    registry: Composer,
    version: Int
): Boolean {
    val instance = creationScope.resolve(key)
    registry.startGroup(version)
    return registry.changed(instance)
}

/**
 * Any code outside 1 to 6, including 0 and negatives, yields the four-letter text "null", not a
 * null reference.
 */
fun statusName(status: Int): String {
    return when (status) {
        1 -> "SUCCESS"
        2 -> "BAD_REQUEST"
        3 -> "TIMEOUT"
        4 -> "PAYLOAD_TOO_LARGE"
        5 -> "TOO_MANY_REQUESTS"
        6 -> "FAILED"
        else -> "null"
    }
}
