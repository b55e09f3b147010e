package app.push

/** The push service's notification center: the holder of the latest push flow. */
typealias PushHandler = PushFlowHolder
