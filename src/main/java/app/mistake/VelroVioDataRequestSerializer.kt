package app.mistake

import td0.a_2

/** The request's serializer under the name SerializerHolder reads: the one the serialization plugin makes. */
object VelroVioDataRequestSerializer : a_2<VelroVioDataRequest> by a_2.of(VelroVioDataRequest.serializer())
