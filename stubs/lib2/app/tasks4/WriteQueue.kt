// R8 short names of Amplitude's event-pipeline queue types, each the real public class of analytics-core:
// f_2 com.amplitude.core.platform.WriteQueueMessage(type, event), g_2 its enum WriteQueueMessageType (EVENT, FLUSH).
package app.tasks4

typealias f_2 = com.amplitude.core.platform.WriteQueueMessage

typealias g_2 = com.amplitude.core.platform.WriteQueueMessageType
