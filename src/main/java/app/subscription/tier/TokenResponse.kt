/*
 * Holds the access and refresh tokens decoded by TokenResponseSerializer, which passes a bitmask
 * of the fields it actually read. The constructor checks that mask before unwrapping either value,
 * and equality, hashing and toString cover both tokens.
 */
package app.subscription.tier

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Serializable(with = TokenResponseSerializer::class)
class TokenResponse
public constructor(seen0: Int, accessToken: String?, refreshToken: String?) {
    public val accessToken: String

    public val refreshToken: String

    init {
        // Both fields are required
        if (3 != (seen0 and 3)) {
            throwMissingFieldException(seen0, 3, TokenResponseSerializer.descriptor)
        }
        this.accessToken = accessToken!!
        this.refreshToken = refreshToken!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TokenResponse) {
            return false
        }
        if (accessToken != other.accessToken) {
            return false
        }
        if (refreshToken != other.refreshToken) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var bb = accessToken.hashCode()
        bb = bb*31+ refreshToken.hashCode()
        return bb
    }

    override fun toString(): String {
        return "TokenResponse(accessToken=$accessToken, refreshToken=$refreshToken)"
    }

    public companion object
}
