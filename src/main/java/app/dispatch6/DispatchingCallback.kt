/*
 * Bundles sixteen small behaviours into one Function0, and the type code picks the branch at
 * invoke time. Most branches cast second to a function and call it with first. The value is passed
 * unchanged, wrapped in an event such as ListItemClicked, or passed only when first is a certain
 * subtype or flag. Branches 6, 7, 8 and 12 instead compute and return a value: a URL path string,
 * a descriptor or a name-to-index map. A first or second of the wrong class makes invoke throw
 * ClassCastException.
 */
package app.dispatch6

import app.config3.AuthorizationType
import app.coroutine.callback.CallbackSuspendLambda
import auth.AccountAuthorization
import content.TextEntry
import content.TextItem
import dispatch.ViewModelOwnerDispatcher
import events.ContentItem
import events.EntryTextSelected
import events.ItemTextSelected
import events.ToggleItem
import events.ValueSelected
import item.ListItem
import itemevent.ListItemClicked
import picker.PickerItem
import pickerevent.PickerItemClicked
import selection.SelectionEntry
import selection.SelectionOption
import state.ActiveItemState
import state.ItemState
import tab.TabItem
import tabevent.TabItemClicked
import app.core.ext.g_2
import xd0.c1_2
import xd0.x0_2
import xd0.x_2
import xd0.y
import app.serialization5.d_2
import app.serialization5.k_2
import app.serialization5.w_2
import app.serialization5.a
import app.serialization5.b

/**
 * The only state is the three constructor values, so one instance takes the same branch on every
 * call; codes outside 0 to 14 all fall to the tab-click branch.
 */
@Suppress("UNCHECKED_CAST")
class DispatchingCallback(
    val type: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any> {

    /**
     * Lets callers pass a Function1 directly; it is stored as second and cast back inside invoke.
     */
    constructor(type: Int, first: Any?, function: Function1<*, *>) : this(type, first, function as Any?)

    override fun invoke(): Any {
        val first = first
        val second = second
        when (type) {
            0 -> {
                val scope = first as ViewModelOwnerDispatcher
                val function = second as Function1<Any?, Any?>
                // The function is wrapped in CallbackSuspendLambda and handed with the scope to
                // a20.a_2.I; this branch then returns Unit.
                a20.a_2.I(scope, null, null, CallbackSuspendLambda(1, function, null), 3)
                return Unit
            }
            1 -> {
                val function = second as Function1<Any?, Any?>
                val item = first as ListItem
                function(ListItemClicked(item))
                return Unit
            }
            2 -> {
                val authorizationType = first as AuthorizationType
                val function = second as Function0<Any?>
                // Other authorization types skip the call entirely.
                if (authorizationType is AccountAuthorization) {
                    function()
                }
                return Unit
            }
            3 -> {
                (second as Function1<Any?, Any?>).invoke(first as SelectionOption)
                return Unit
            }
            4 -> {
                val state = first as ItemState
                val function = second as Function1<Any?, Any?>
                // Only an ActiveItemState reaches the function, and it is passed as itself rather
                // than wrapped.
                if (state is ActiveItemState) {
                    function(state)
                }
                return Unit
            }
            5 -> {
                val function = second as Function1<Any?, Any?>
                val text = (first as TextItem).text
                function(ItemTextSelected(text))
                return Unit
            }
            6 -> {
                // Path part of the URL: from the first '/' after the scheme up to the query or fragment.
                val list = first as ArrayList<*>
                val url = second as x80.m0_2
                val urlString = url.f
                // An empty list yields an empty string whatever the URL holds.
                if (list.isNotEmpty()) {
                    val pathStart = urlString.indexOf('/', url.v.a.length + 3)
                    // With no '/' from that point on, the result is an empty string.
                    if (pathStart != -1) {
                        val pathEnd = urlString.indexOfAny(charArrayOf('?', '#'), pathStart)
                        if (pathEnd == -1) {
                            return urlString.substring(pathStart)
                        }
                        return urlString.substring(pathStart, pathEnd)
                    }
                }
                return ""
            }
            7 -> {
                val enumHolder = first as y
                val serialName = second as String
                val values = enumHolder.a
                // b is called once per element of enumHolder.a, in array order, with false as its
                // second argument.
                val descriptor: c1_2 = x_2(serialName, values.size)
                for (value in values) {
                    descriptor.b(value.name, false)
                }
                return descriptor
            }
            8 -> {
                val serialName = first as String
                val serializer = second as x0_2
                // Passes serialName, vd0.j_2.e, an empty g_2 array and wn.a_2(serializer, 7) to
                // ly.b_2.A and returns its result.
                return ly.b_2.A(serialName, vd0.j_2.e, arrayOf<g_2>(), wn.a_2(serializer, 7))
            }
            9 -> {
                val function = second as Function1<Any?, Any?>
                val item = first as PickerItem
                function(PickerItemClicked(item))
                return Unit
            }
            10 -> {
                val function = second as Function1<Any?, Any?>
                val text = (first as TextEntry).text
                function(EntryTextSelected(text))
                return Unit
            }
            11 -> {
                val function = second as Function1<Any?, Any?>
                val value = (first as ContentItem).content.value
                function(ValueSelected(value))
                return Unit
            }
            12 -> {
                // Maps every alternative element name to its index and rejects names used twice.
                val descriptor = first as g_2
                val json = second as d_2
                val map: MutableMap<String, Int> = LinkedHashMap()
                val configuration: k_2 = json.a
                zd0.q_2.e(descriptor, json)
                val count = descriptor.j()
                for (index in 0 until count) {
                    val annotations = descriptor.l(index) as Iterable<*>
                    // An index with no w_2 annotation, or with more than one, gets null here and
                    // adds no names.
                    val names = annotations.filterIsInstance<w_2>().singleOrNull()?.names
                    if (names != null) {
                        for (name in names) {
                            // The descriptor kind only changes the wording of the error message.
                            val entity = if (descriptor.e() == vd0.i.c) "enum value" else "property"
                            // A repeat anywhere throws, even within one index's own names. With
                            // names [a] at index 0 and [a, b] at index 2, the a at index 2 fails
                            // and the message cites k(2) and k(0).
                            if (map.containsKey(name)) {
                                val message = "The suggested name '" + name + "' for " + entity + " " +
                                    descriptor.k(index) + " is already one of the names for " + entity + " " +
                                    descriptor.k(map.getValue(name)) + " in " + descriptor
                                throw td0.k_2(message)
                            }
                            map[name] = index
                        }
                    }
                }
                // The LinkedHashMap keeps names in the order they were first met.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            13 -> {
                val item = first as ToggleItem
                val function = second as Function1<Any?, Any?>
                // Disabled toggles are dropped without a call.
                if (item.isEnabled) {
                    function(item)
                }
                return Unit
            }
            14 -> {
                (second as Function1<Any?, Any?>).invoke(first as SelectionEntry)
                return Unit
            }
            else -> {
                // Reached for any type not matched above, including negative codes.
                val function = second as Function1<Any?, Any?>
                val tab = first as TabItem
                function(TabItemClicked(tab))
                return Unit
            }
        }
    }
}
