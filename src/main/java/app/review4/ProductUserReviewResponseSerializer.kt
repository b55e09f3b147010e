/*
 * Reads and writes GetProductUserReviewResponse as a JSON object with 19 keys. The descriptor
 * fixes each key's index, and deserialize, serialize and childSerializers all address elements by
 * those same indices, so all four must stay aligned. Reading collects values in locals while a bit
 * mask records which indices arrived. When the object ends, that mask is checked against the keys
 * that have no default, and only then is the response built. Dates go through
 * OffsetDateTimeSerializer, profile through UserReviewProfileSerializer and state through
 * UserReviewStateSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.review4

import app.review.profile.UserReviewProfileSerializer
import app.review.profile.SealedOption
import app.util.ArgumentValidator
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import java.time.OffsetDateTime

internal object ProductUserReviewResponseSerializer : GeneratedSerializer<GetProductUserReviewResponse> {
  /**
   * Each addElement takes the next index in call order, so moving a line here would misroute a
   * field. Only user_avatar (2), header (4) and text (5) are marked optional. The keys
   * product_thumbnail and product_image fill thumbnailUrl and imageUrl.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyridex.cosmetics.core.network.model.review.GetProductUserReviewResponse", this, 19).apply {
      addElement("review_id", false)
      addElement("user_name", false)
      addElement("user_avatar", true)
      addElement("rating", false)
      addElement("header", true)
      addElement("text", true)
      addElement("profile", false)
      addElement("recommended", false)
      addElement("created_at", false)
      addElement("updated_at", false)
      addElement("product_id", false)
      addElement("product_name", false)
      addElement("product_thumbnail", false)
      addElement("product_image", false)
      addElement("brand_id", false)
      addElement("brand_name", false)
      addElement("is_shampoo", false)
      addElement("state", false)
      addElement("editable", false)
  }

  override fun deserialize(decoder: Decoder): GetProductUserReviewResponse {
      val descriptor: SerialDescriptor = descriptor
      val input: CompositeDecoder = decoder.beginStructure(descriptor)
      // Bit r is set once index r has been read. For example, after review_id and rating arrive,
      // seen is 1 + 8 = 9.
      var seen: Int = 0
      var reviewId: String? = null
      var userName: String? = null
      var userAvatar: String? = null
      var header: String? = null
      var text: String? = null
      var profile: SealedOption? = null
      // Primitive locals start at false or 0, but the mask check guarantees that every one of them
      // was overwritten by the JSON before use.
      var recommended: Boolean = false
      var createdAt: OffsetDateTime? = null
      var updatedAt: OffsetDateTime? = null
      var rating: Int = 0
      var brandId: Int = 0
      var productName: String? = null
      var thumbnailUrl: String? = null
      var imageUrl: String? = null
      var productId: Int = 0
      var brandName: String? = null
      var isShampoo: Boolean = false
      var state: ListState? = null
      var editable: Boolean = false
      var continueLoop: Boolean = true
      while (continueLoop) {
          // A return of -1 marks the end of the object. Any other index outside 0 to 18 throws
          // UnknownFieldException.
          val r: Int = input.decodeElementIndex(descriptor)
          when (r) {
              -1 -> continueLoop = false
              0 -> reviewId = input.decodeStringElement(descriptor, 0)
              1 -> userName = input.decodeStringElement(descriptor, 1)
              // Nullable elements accept an explicit JSON null. The current local is passed in as
              // the previous value.
              2 -> userAvatar = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), userAvatar) as String?
              3 -> rating = input.decodeIntElement(descriptor, 3)
              4 -> header = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), header) as String?
              5 -> text = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), text) as String?
              6 -> profile = input.decodeSerializableElement(descriptor, 6, UserReviewProfileSerializer, profile) as SealedOption?
              7 -> recommended = input.decodeBooleanElement(descriptor, 7)
              8 -> createdAt = input.decodeSerializableElement(descriptor, 8, OffsetDateTimeSerializer, createdAt) as OffsetDateTime?
              9 -> updatedAt = input.decodeSerializableElement(descriptor, 9, OffsetDateTimeSerializer, updatedAt) as OffsetDateTime?
              10 -> productId = input.decodeIntElement(descriptor, 10)
              11 -> productName = input.decodeStringElement(descriptor, 11)
              // Indices 12 and 13 decode as nullable, yet their bits are part of the required
              // mask. Their keys must therefore be present, even when the value is null.
              12 -> thumbnailUrl = input.decodeNullableSerializableElement(descriptor, 12, String.serializer(), thumbnailUrl) as String?
              13 -> imageUrl = input.decodeNullableSerializableElement(descriptor, 13, String.serializer(), imageUrl) as String?
              14 -> brandId = input.decodeIntElement(descriptor, 14)
              15 -> brandName = input.decodeStringElement(descriptor, 15)
              16 -> isShampoo = input.decodeBooleanElement(descriptor, 16)
              // The state string or object becomes a ListState through UserReviewStateSerializer.
              17 -> state = input.decodeSerializableElement(descriptor, 17, UserReviewStateSerializer, state) as ListState?
              18 -> editable = input.decodeBooleanElement(descriptor, 18)
              else -> throw UnknownFieldException(r)
          }
          // mark the element as read
          if (r >= 0) seen = seen or (1 shl r)
      }
      // endStructure has to run before the mask check so that the decoder finishes consuming the
      // object.
      input.endStructure(descriptor)
      // every element without a default must have been read
      if ((seen and 0x7ffcb) != 0x7ffcb) throwMissingFieldException(seen, 0x7ffcb, descriptor)
      // 0x7ffcb is all 19 bits (0x7ffff) minus bits 2, 4 and 5 (0x34). If product_name is missing,
      // bit 11 stays clear and throwMissingFieldException reports it. After the check, the !!
      // calls only assert values that required elements supplied.
      return GetProductUserReviewResponse(
          reviewId = reviewId!!,
          userName = userName!!,
          userAvatar = userAvatar,
          rating = rating,
          header = header,
          text = text,
          profile = profile!!,
          recommended = recommended,
          createdAt = createdAt!!,
          updatedAt = updatedAt!!,
          productId = productId,
          productName = productName!!,
          thumbnailUrl = thumbnailUrl,
          imageUrl = imageUrl,
          brandId = brandId,
          brandName = brandName!!,
          isShampoo = isShampoo,
          state = state!!,
          editable = editable
      )
  }

  /**
   * Elements are written in descriptor order, so the output key order matches the indices above.
   */
  override fun serialize(encoder: Encoder, value: GetProductUserReviewResponse) {
      val descriptor: SerialDescriptor = descriptor
      val output: CompositeEncoder = encoder.beginStructure(descriptor)
      output.encodeStringElement(descriptor, 0, value.reviewId)
      output.encodeStringElement(descriptor, 1, value.userName)
      // Optional elements are skipped when they are null, unless the format asks for defaults to
      // be encoded. Reading an omitted key then leaves the local at null.
      if (output.shouldEncodeElementDefault(descriptor, 2) || value.userAvatar != null) output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.userAvatar)
      output.encodeIntElement(descriptor, 3, value.rating)
      if (output.shouldEncodeElementDefault(descriptor, 4) || value.header != null) output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.header)
      if (output.shouldEncodeElementDefault(descriptor, 5) || value.text != null) output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.text)
      output.encodeSerializableElement(descriptor, 6, UserReviewProfileSerializer, value.profile)
      output.encodeBooleanElement(descriptor, 7, value.recommended)
      output.encodeSerializableElement(descriptor, 8, OffsetDateTimeSerializer, value.createdAt)
      output.encodeSerializableElement(descriptor, 9, OffsetDateTimeSerializer, value.updatedAt)
      output.encodeIntElement(descriptor, 10, value.productId)
      output.encodeStringElement(descriptor, 11, value.productName)
      // thumbnailUrl and imageUrl are always written, null included, because reading requires both
      // keys.
      output.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.thumbnailUrl)
      output.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.imageUrl)
      output.encodeIntElement(descriptor, 14, value.brandId)
      output.encodeStringElement(descriptor, 15, value.brandName)
      output.encodeBooleanElement(descriptor, 16, value.isShampoo)
      output.encodeSerializableElement(descriptor, 17, UserReviewStateSerializer, value.state)
      output.encodeBooleanElement(descriptor, 18, value.editable)
      output.endStructure(descriptor)
  }

  /**
   * Slot i must hold the serializer used for index i. Nullable elements pass through
   * ArgumentValidator.nullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
      val child: KSerializer<String> = String.serializer()
      return arrayOf<KSerializer<*>>(child, child, ArgumentValidator.nullable(child), Int.serializer(), ArgumentValidator.nullable(child), ArgumentValidator.nullable(child), UserReviewProfileSerializer, Boolean.serializer(), OffsetDateTimeSerializer, OffsetDateTimeSerializer, Int.serializer(), child, ArgumentValidator.nullable(child), ArgumentValidator.nullable(child), Int.serializer(), child, Boolean.serializer(), UserReviewStateSerializer, Boolean.serializer())
  }
}
