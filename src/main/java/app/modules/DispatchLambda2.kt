/*
 * Two-argument kind dispatch in three groups. Most kinds take a Composer and an Int and call one
 * composable, passing ChangedFlags.update of a fixed value instead of the incoming flags. Kinds 7
 * to 12, 22 and 23 are fold steps of the form (accumulator, element) over coroutine context
 * elements. Kinds 20 and 21 build a serializer for a class from its type arguments. The file-level
 * Suppress lets these calls reach members that would otherwise not be visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.modules

import app.coroutines.CopyableContextElement
import app.coroutines.ThreadLocalElement
import app.coroutines.internal.ContextState
import app.render.ChangedFlags
import app.render.Composer
import app.serialization.ext.SerializerExtensions
import app.serialization.modules.SerializerModules
import app.serialization3.FirstElementInvoker
import app.text.TextHolder
import app.ui.banners.BannerContent
import app.ui.cards.CardContent
import app.ui.common.CommonContent
import app.ui.dialogs.DialogContent
import app.ui.forms.FormContent
import app.ui.headers.HeaderContent
import app.ui.lists.ListContent
import app.ui.panels.PanelContent
import app.ui.sheets.SheetContent
import app.util.CommonUtils
import app.util.ComposeUtils
import kotlin.Unit
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.reflect.KClass

class DispatchLambda2(val kind: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is not used
    constructor(ignored: Int, kind: Int) : this(kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(kind) {
            // An index outside 0 until length throws.
            0 -> (p1 as CharSequence).let { it[(p2 as Int)] }
            1 -> (p1 as TextHolder).let { it.text[(p2 as Int)] }
            2 -> {
                // p2 is cast only to check its type, and its flags value is dropped. Kinds 3 to 6,
                // 13 to 19 and 24 upward follow the same pattern with other composables.
                val composer = p1 as Composer
                p2 as Int
                CommonContent.MainSection(ChangedFlags.update(7), composer)
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                p2 as Int
                PanelContent.Panel(ChangedFlags.update(1), composer)
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                p2 as Int
                CardContent.Card(ChangedFlags.update(1), composer)
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                p2 as Int
                CommonContent.HeaderSection(ChangedFlags.update(1), composer)
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                p2 as Int
                CommonContent.FooterSection(ChangedFlags.update(1), composer)
                Unit
            }
            7 -> {
                val hasCopyable = p1 as Boolean
                val element = p2 as CoroutineContext.Element
                // Folding from false reports whether any element is copyable. For elements A,
                // copyable C and B, the accumulator goes false, true, true, and it stays true once
                // set.
                hasCopyable || element is CopyableContextElement
            }
            8 -> {
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // plus replaces any element with the same key, so the fold yields a context in
                // which each copyable element is swapped for its child copy.
                if (element is CopyableContextElement) context + element.copyForChild() else context + element
            }
            9 -> {
                val count = p1 as Int
                p2 as CoroutineContext.Element
                // Counts elements, ignoring what they are: folding three elements from 0 yields 3.
                count + 1
            }
            10 -> {
                val element = p2 as CoroutineContext.Element
                // Counts thread-local elements, but returns the element itself when there is just
                // one. Folding from 0, the first hit returns that element. At the second hit p1 is
                // that element, not an Int, so count becomes 1 and the result is 2. A third hit
                // gives 3. Other elements leave the accumulator unchanged.
                if (element is ThreadLocalElement) {
                    val count = (p1 as? Int) ?: 1
                    if (count == 0) element else count + 1
                } else {
                    p1
                }
            }
            11 -> {
                var found = p1 as ThreadLocalElement?
                val element = p2 as CoroutineContext.Element
                // Keeps the first thread-local element met; once found is set, later ones are
                // ignored.
                if (found == null) {
                    found = element as? ThreadLocalElement
                }
                found
            }
            12 -> {
                val state = p1 as ContextState
                val element = p2 as CoroutineContext.Element
                // Each thread-local element is updated with the state's context, and its returned
                // value is stored at the same index as the element, so values[i] pairs with
                // elements[i]. Both arrays need room for every thread-local element, or the index
                // runs past their end.
                if (element is ThreadLocalElement) {
                    val oldValue = element.updateContext(state.context)
                    val index = state.index
                    state.values[index] = oldValue
                    state.index = index + 1
                    state.elements[index] = element
                }
                state
            }
            13 -> {
                val composer = p1 as Composer
                p2 as Int
                ListContent.ListSection(ChangedFlags.update(1), composer)
                Unit
            }
            14 -> {
                val composer = p1 as Composer
                p2 as Int
                CommonContent.DetailSection(ChangedFlags.update(1), composer)
                Unit
            }
            15 -> {
                val composer = p1 as Composer
                p2 as Int
                FormContent.FormSection(ChangedFlags.update(1), composer)
                Unit
            }
            16 -> {
                val composer = p1 as Composer
                p2 as Int
                DialogContent.DialogBody(ChangedFlags.update(1), composer)
                Unit
            }
            17 -> {
                val composer = p1 as Composer
                p2 as Int
                BannerContent.Banner(ChangedFlags.update(1), composer)
                Unit
            }
            18 -> {
                val composer = p1 as Composer
                p2 as Int
                HeaderContent.Header(ChangedFlags.update(1), composer)
                Unit
            }
            19 -> {
                val composer = p1 as Composer
                p2 as Int
                FormContent.FormFooter(ChangedFlags.update(1), composer)
                Unit
            }
            20 -> {
                val clazz = p1 as KClass<*>
                val types = p2 as List<*>
                // The !! throws NullPointerException when serializersFor returns null for these
                // types.
                val serializers = CommonUtils.serializersFor(SerializerModules.DEFAULT, types, true)!!
                CommonUtils.parametrizedSerializer(clazz, serializers, FirstElementInvoker(0, types))
            }
            21 -> {
                val clazz = p1 as KClass<*>
                val types = p2 as List<*>
                val serializers = CommonUtils.serializersFor(SerializerModules.DEFAULT, types, true)!!
                val serializer = CommonUtils.parametrizedSerializer(clazz, serializers, FirstElementInvoker(1, types))
                // Wraps the result as nullable; a null serializer stays null.
                if (serializer != null) SerializerExtensions.nullable(serializer) else null
            }
            22 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Joins elements with commas: from the empty string, A and then B give A and then
                // A, B.
                if (acc.length == 0) element.toString() else "$acc, $element"
            }
            23 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Adds the element to the accumulated context, replacing any element with the same
                // key. Example: acc holds a job and an interceptor, and the element is a name.
                // removed still has both, left is the job alone, and the result is ((job, name),
                // interceptor). If the element is itself the interceptor, removed has none, so the
                // element is appended last directly.
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    // keep the interceptor as the last element
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) CombinedContext(element, interceptor)
                        else CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }
            24 -> {
                val composer = p1 as Composer
                p2 as Int
                ComposeUtils.Placeholder(ChangedFlags.update(1), composer)
                Unit
            }
            25 -> {
                val composer = p1 as Composer
                p2 as Int
                CommonUtils.LoadingContent(ChangedFlags.update(1), composer)
                Unit
            }
            26 -> {
                val composer = p1 as Composer
                p2 as Int
                CommonUtils.EmptyContent(ChangedFlags.update(1), composer)
                Unit
            }
            27 -> {
                val composer = p1 as Composer
                p2 as Int
                SheetContent.SheetBody(ChangedFlags.update(1), composer)
                Unit
            }
            28 -> {
                val composer = p1 as Composer
                p2 as Int
                DialogContent.DialogHeader(ChangedFlags.update(1), composer)
                Unit
            }
            else -> {
                // Every kind above 28, and any negative kind, reaches this else branch.
                val composer = p1 as Composer
                p2 as Int
                SheetContent.SheetHeader(ChangedFlags.update(1), composer)
                Unit
            }
        }
    }
}
