// R8 short names of Amplitude's analytics core (com.amplitude.core.platform): d_2 stands for Plugin.Type;
// c_2 makes a Mediator (the plugins of one type on the timeline), which is internal in the library, so it is
// made through its public JVM constructor and typed as Any here.
package r10

import com.amplitude.core.platform.Plugin

typealias d_2 = Plugin.Type

fun c_2(plugins: MutableList<Plugin>): Any =
    Class.forName("com.amplitude.core.platform.Mediator").getConstructor(List::class.java).newInstance(plugins)
