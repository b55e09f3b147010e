package k90

import io.ktor.utils.io.charsets.encodeToByteArray
import io.ktor.utils.io.charsets.name
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder

/**
 * An R8-merged holder of static helpers (only the identified members): K is Ktor's Charset.name
 * (io.ktor.utils.io.charsets.CharsetJVMKt.getName), B is Ktor's CharsetEncoder.encodeToByteArray(input, from, to).
 */
object a_2 {
    @JvmStatic fun K(charset: Charset): String = charset.name

    @JvmStatic fun B(encoder: CharsetEncoder, input: CharSequence, fromIndex: Int, toIndex: Int): ByteArray =
        encoder.encodeToByteArray(input, fromIndex, toIndex)
}
