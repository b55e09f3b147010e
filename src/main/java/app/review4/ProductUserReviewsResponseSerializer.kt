/*
 * Reads and writes one page of a product's reviews as a JSON object with four keys: the product,
 * optional metrics, the review list and the caller's own review. The list serializer comes from
 * GetProductUserReviewsResponse.childSerializers, whose slot 2 holds
 * ListSerializer(ProductReviewResponseSerializer). Reading records each arrived index in a bit
 * mask and checks it once the object ends. Writing omits null optional parts unless the format
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.review4

import app.util.ArgumentValidator
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object ProductUserReviewsResponseSerializer : GeneratedSerializer<GetProductUserReviewsResponse> {
  /**
   * Keys are indexed in call order. The key "my_review" fills ownReview, and only metrics (1) and
   * my_review (3) may be absent.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyridex.cosmetics.core.network.model.review.GetProductUserReviewsResponse", this, 4).apply {
      addElement("product", false)
      addElement("metrics", true)
      addElement("reviews", false)
      addElement("my_review", true)
  }

  override fun serialize(encoder: Encoder, value: GetProductUserReviewsResponse) {
      val descriptor: SerialDescriptor = descriptor
      val output: CompositeEncoder = encoder.beginStructure(descriptor)
      // Only slot 2 of this array is filled, so only index 2 reads from it.
      val typeParamsSerializers: Array<KSerializer<*>?> = GetProductUserReviewsResponse.childSerializers
      output.encodeSerializableElement(descriptor, 0, ProductInfoReviewResponseSerializer, value.product)
      // When metrics or ownReview is null, its key is left out unless defaults are encoded.
      // Reading then restores null.
      if (output.shouldEncodeElementDefault(descriptor, 1) || value.metrics != null) output.encodeNullableSerializableElement(descriptor, 1, ProductUserReviewsMetricsResponseSerializer, value.metrics)
      output.encodeSerializableElement(descriptor, 2, typeParamsSerializers[2] as KSerializer<List<ProductReviewResponse>>, value.reviews)
      if (output.shouldEncodeElementDefault(descriptor, 3) || value.ownReview != null) output.encodeNullableSerializableElement(descriptor, 3, OwnReviewProductResponseSerializer, value.ownReview)
      output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): GetProductUserReviewsResponse {
      val descriptor: SerialDescriptor = descriptor
      val input: CompositeDecoder = decoder.beginStructure(descriptor)
      val typeParamsSerializers: Array<KSerializer<*>?> = GetProductUserReviewsResponse.childSerializers
      var seen: Int = 0
      var product: ProductInfoReviewResponse? = null
      var metrics: ProductUserReviewsMetricsResponse? = null
      var reviews: List<ProductReviewResponse>? = null
      var ownReview: OwnReviewProductResponse? = null
      var continueLoop: Boolean = true
      while (continueLoop) {
          val r: Int = input.decodeElementIndex(descriptor)
          when (r) {
              -1 -> continueLoop = false
              0 -> product = input.decodeSerializableElement(descriptor, 0, ProductInfoReviewResponseSerializer, product) as ProductInfoReviewResponse?
              1 -> metrics = input.decodeNullableSerializableElement(descriptor, 1, ProductUserReviewsMetricsResponseSerializer, metrics) as ProductUserReviewsMetricsResponse?
              2 -> reviews = input.decodeSerializableElement(descriptor, 2, typeParamsSerializers[2]!!, reviews) as List<ProductReviewResponse>?
              3 -> ownReview = input.decodeNullableSerializableElement(descriptor, 3, OwnReviewProductResponseSerializer, ownReview) as OwnReviewProductResponse?
              else -> throw UnknownFieldException(r)
          }
          // mark the element as read
          if (r >= 0) seen = seen or (1 shl r)
      }
      // The mask 5 covers bits 0 and 2. For example, a body with only product and metrics gives
      // seen = 3, and 3 and 5 = 1, so the check throws for the missing reviews.
      input.endStructure(descriptor)
      // "product" and "reviews" have no default and must have been read
      if ((seen and 5) != 5) throwMissingFieldException(seen, 5, descriptor)
      return GetProductUserReviewsResponse(product = product!!, metrics = metrics, reviews = reviews!!, ownReview = ownReview)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
      val typeParamsSerializers: Array<KSerializer<*>?> = GetProductUserReviewsResponse.childSerializers
      // Slots follow descriptor indices 0 to 3. Nullable parts pass through
      // ArgumentValidator.nullable.
      return arrayOf<KSerializer<*>>(ProductInfoReviewResponseSerializer, ArgumentValidator.nullable(ProductUserReviewsMetricsResponseSerializer), typeParamsSerializers[2]!!, ArgumentValidator.nullable(OwnReviewProductResponseSerializer))
  }
}
