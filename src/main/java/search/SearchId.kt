package search

/** The id of an image search, which the image-result screen loads (ImageResultScreen takes it as a String). */
typealias SearchId = String
