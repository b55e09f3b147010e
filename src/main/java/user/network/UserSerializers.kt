package user.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** [UserResponse]'s serializer under the app's serializer interface; hands on to the generated one. */
object UserResponseSerializer : td0.a_2<UserResponse> {
    private val real: KSerializer<UserResponse> = UserResponse.serializer()
    override fun a(): SerialDescriptor = real.descriptor
    override fun c(decoder: Decoder): UserResponse = real.deserialize(decoder)
    override fun d(encoder: Encoder, value: UserResponse) = real.serialize(encoder, value)
    override fun k(): KSerializer<UserResponse> = real
}

/** [UpdateUserRequest]'s serializer under the app's serializer interface; hands on to the generated one. */
object UpdateUserRequestSerializer : td0.a_2<UpdateUserRequest> {
    private val real: KSerializer<UpdateUserRequest> = UpdateUserRequest.serializer()
    override fun a(): SerialDescriptor = real.descriptor
    override fun c(decoder: Decoder): UpdateUserRequest = real.deserialize(decoder)
    override fun d(encoder: Encoder, value: UpdateUserRequest) = real.serialize(encoder, value)
    override fun k(): KSerializer<UpdateUserRequest> = real
}
