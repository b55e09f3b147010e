/*
 * Pins the JSON field names and order of the token request classes under kotlinx.serialization's
 * default Json. It also checks that decoding rejects both a missing required field and an unknown
 * key. The encode assertions compare whole strings, so renaming a serial name or reordering
 * properties breaks them.
 */
package authorization.model

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Sign-in (anonymous, Google, e-mail code) rests on the token requests' wire names that the backend reads. */
class TokenRequestsTest {
    @Test
    fun requestsUseTheBackendFieldNamesAndRoundTrip() {
        val anonymous = AnonymousCreateTokenRequest(1700000000, "u-1")
        val google = GoogleCreateTokenRequest(1700000001, "u-2", "id-token")
        val email = EmailCreateTokenRequest(1700000002, "u-3", "123456", "a@b.c")
        val sendCode = EmailVerifyCodeRequest(1700000003, "a@b.c")
        assertEquals("""{"timestamp":1700000000,"uuid":"u-1"}""", Json.encodeToString(AnonymousCreateTokenRequest.serializer(), anonymous))
        assertEquals("""{"timestamp":1700000001,"uuid":"u-2","token":"id-token"}""", Json.encodeToString(GoogleCreateTokenRequest.serializer(), google))
        val emailJson = Json.encodeToString(EmailCreateTokenRequest.serializer(), email)
        assertEquals("""{"timestamp":1700000002,"uuid":"u-3","verify_code":"123456","email":"a@b.c"}""", emailJson)
        // Decoding the encoded string yields an equal object, so the wire names hold both ways.
        assertEquals(email, Json.decodeFromString(EmailCreateTokenRequest.serializer(), emailJson))
        assertEquals("""{"timestamp":1700000003,"email":"a@b.c"}""", Json.encodeToString(EmailVerifyCodeRequest.serializer(), sendCode))
    }

    @Test
    fun missingOrUnknownFieldsAreRejected() {
        // Without verify_code decoding must throw, which holds only while that property has no
        // default.
        assertThrows(SerializationException::class.java) {
            Json.decodeFromString(EmailCreateTokenRequest.serializer(), """{"timestamp":1,"uuid":"u","email":"a@b.c"}""")
        }
        // Default Json does not ignore unknown keys, so the extra field must fail.
        assertThrows(SerializationException::class.java) {
            Json.decodeFromString(AnonymousCreateTokenRequest.serializer(), """{"timestamp":1,"uuid":"u","extra":0}""")
        }
    }
}
