/*
 * Decodes one product entry of the image-search response with a lenient Json instance and checks
 * which Kotlin property each snake_case key lands in. The first test supplies the required keys
 * plus some optional ones and expects the optional fields it leaves out to stay null. The second
 * test leaves out several keys and expects decoding to throw.
 */
package app.serial3

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** Photo recognition rests on decoding each found product of the image-search response. */
class ImageRecognitionProductResponseTest {
    /**
     * With ignoreUnknownKeys, keys the response class does not declare are skipped instead of
     * failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun decodesFoundProductAndKeepsAbsentOptionalFieldsNull() {
        val found = json.decodeFromString(
            ImageRecognitionProductResponse.serializer(),
            """{"product_id":101,"name":"Day Cream","brand_name":"Acme","is_not_cosmetic":false,
               "image":"https://img/1.jpg","product_rating":87,"search_score":0.93,"category_id":"c7",
               "category_full_name":["Face","Moisturisers"],"skin_match_is_available":true}""",
        )
        assertEquals(101, found.productId)
        assertEquals("Acme", found.brandName)
        assertEquals("https://img/1.jpg", found.imageUrl)
        assertEquals(87, found.safetyScore)
        // searchScore is nullable, so it is unwrapped here; a delta of 0.0 demands exactly the
        // double parsed from 0.93.
        assertEquals(0.93, found.searchScore!!, 0.0)
        assertEquals(listOf("Face", "Moisturisers"), found.categoryFullName)
        assertEquals(true, found.skinMatchIsAvailable)
        // thumbnailUrl and hairLabIsAvailable have no key in the input, so these nulls show both
        // fields default to null rather than being required.
        assertNull(found.thumbnailUrl)
        assertNull(found.hairLabIsAvailable)
    }

    @Test
    fun missingRequiredFieldIsRejected() {
        // The body lacks image, product_rating, search_score, category_id and
        // skin_match_is_available, so the SerializationException shows that at least one of them
        // has no default.
        assertThrows(SerializationException::class.java) {
            json.decodeFromString(
                ImageRecognitionProductResponse.serializer(),
                """{"product_id":101,"name":"Day Cream","brand_name":"Acme","is_not_cosmetic":false,"category_full_name":[]}""",
            )
        }
    }
}
