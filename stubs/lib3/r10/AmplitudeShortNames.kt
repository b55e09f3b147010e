// R8 short names of Amplitude's analytics core (com.amplitude.core.platform): d_2 stands for Plugin.Type, e_2 for
// Plugin (a is its setup), c_2 for Mediator (the plugins of one type on the timeline; a is its plugin list),
// f_2 for the event pipeline's WriteQueueMessage(type, event) and g_2 for its WriteQueueMessageType (EVENT, FLUSH).
// Mediator is internal to the library and only the app's own timeline (amplitude/identity/TaskHolder) makes and
// reads these, so c_2 is a plain holder of the plugin list, as the real Mediator is.

package r10

import com.amplitude.core.Amplitude
import com.amplitude.core.platform.Plugin

typealias d_2 = Plugin.Type

typealias e_2 = Plugin

fun Plugin.a(amplitude: Amplitude) = setup(amplitude)

class c_2(@JvmField val a: MutableList<Plugin>)

typealias f_2 = com.amplitude.core.platform.WriteQueueMessage

typealias g_2 = com.amplitude.core.platform.WriteQueueMessageType
