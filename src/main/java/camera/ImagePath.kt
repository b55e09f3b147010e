package camera

/** A photo's local file path under the name the image search and its crop step use: media.ImagePath. */
typealias ImagePath = media.ImagePath
