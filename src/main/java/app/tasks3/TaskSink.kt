package app.tasks3

import headers.MapBackedHeaders

/** Takes user properties (a property name to its value) for the analytics user profile. */
interface TaskSink {
    fun send(properties: MapBackedHeaders)
}
