package results

/** The answer of the text recognition of a product photo (app.ui5.ButtonTextMapper turns it into the scan state). */
sealed class RecognitionOutcome

/** The recognised text. */
class RecognitionSuccess(@JvmField val text: String) : RecognitionOutcome()

/** Recognition failed; [message] says why. */
class RecognitionFailure(@JvmField val message: String?) : RecognitionOutcome()
