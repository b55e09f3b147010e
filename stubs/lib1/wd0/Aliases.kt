// R8 names of kotlinx.serialization.encoding types, kept as the real types so the library's own decoders and
// encoders flow through (their R8-named members are the extensions in app.codec).
package wd0

/** Stands for kotlinx.serialization.encoding.CompositeDecoder (R8 name wd0.a_2). */
typealias a_2 = kotlinx.serialization.encoding.CompositeDecoder

/** Stands for kotlinx.serialization.encoding.CompositeEncoder (R8 name wd0.b_2). */
typealias b_2 = kotlinx.serialization.encoding.CompositeEncoder

/** Stands for kotlinx.serialization.encoding.Decoder (R8 name wd0.c_2). */
typealias c_2 = kotlinx.serialization.encoding.Decoder

/** Stands for kotlinx.serialization.encoding.Encoder (R8 name wd0.d_2). */
typealias d_2 = kotlinx.serialization.encoding.Encoder
