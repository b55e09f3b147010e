package results

/** A recognition result, such as the detected object box ([BoxResult]). */
abstract class ResultBase
