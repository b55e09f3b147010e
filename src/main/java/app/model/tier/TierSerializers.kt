package app.model.tier

import td0.a_2

/** The request's serializer under the name TierCompanion reads: the one the serialization plugin makes. */
object CreateProductRequestSerializer : a_2<CreateProductRequest> by a_2.of(CreateProductRequest.serializer())

/** The response's serializer under the name RewardCompanion reads: the one the serialization plugin makes. */
object CreateProductResponseSerializer : a_2<CreateProductResponse> by a_2.of(CreateProductResponse.serializer())
