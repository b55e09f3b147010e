package detection

/** What the object detector found in a camera frame; DetectionResult carries the object's box. */
interface DetectionOutcome
