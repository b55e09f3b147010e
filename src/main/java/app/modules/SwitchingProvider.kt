package app.modules

import a60.f_2
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/**
 * The serializers module a structure decoder (app.codec.RenderHost.getScope) works in: the same module holder
 * as the encoder's serializersModule (a60.f_2), under the name the decoder side uses.
 */
open class SwitchingProvider @JvmOverloads constructor(module: SerializersModule = EmptySerializersModule()) : f_2(module)
