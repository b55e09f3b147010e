/*
 * Wraps a no-argument function and post-processes its result according to kind, so one class can
 * serve several callbacks. Kinds 0 and 1 return the result unchanged, and kinds 4 and 5 discard it
 * and return true.
 */
package app.imageloader

import app.sync.SourceAdapter
import app.bytes.FileConstants
import fc0.Outcome
import fc0.ResultValue
import app.util4.LambdaBase
import ma0.MathUtils
import java.io.File

class ProxyFunction0(
    val function: () -> Any?,
    val kind: Int,
) : LambdaBase(0), () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> function.invoke()
            1 -> function.invoke()
            2 -> {
                val file = function.invoke() as File
                // Only files with the extension preferences_pb are accepted. Any other extension
                // throws before the absolute file is turned into a path.
                if (file.extension != "preferences_pb") {
                    throw IllegalStateException(
                        "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                    )
                }
                val separator = FileConstants.directorySeparator
                val absoluteFile = file.absoluteFile
                SourceAdapter.toPath(absoluteFile)
            }
            3 -> {
                val outcome = function.invoke() as Outcome
                // Only a ResultValue is unwrapped; other outcomes pass through unchanged.
                if (outcome is ResultValue) outcome.unwrap() else outcome
            }
            4 -> {
                function.invoke()
                true
            }
            5 -> {
                function.invoke()
                true
            }
            // Clamps to the range 0 to 1, so 1.4 becomes 1.0 and -0.2 becomes 0.0. The else branch
            // also covers kinds above 6 and negative kinds: it maps 0.99 to 0.3 and anything 1.0
            // or above to 1.0.
            6 -> MathUtils.coerceIn((function.invoke() as Number).toFloat(), 0.0f, 1.0f)
            else -> if ((function.invoke() as Number).toFloat() >= 1.0f) 1.0f else 0.3f
        }
    }
}
