/*
 * Holds one gallery image URI string as a SerializableModel. Equality, toString and hashing depend
 * only on galleryImageUri, and hashCode returns exactly that string's hash.
 */
package product2

class RecognitionFromGallery(
    val galleryImageUri: String
) : SerializableModel() {
    override fun equals(other: Any?): Boolean {
        if (this===other) return true
        if (other!is RecognitionFromGallery) return false
        if (galleryImageUri!=other.galleryImageUri) return false
        return true
    }
    override fun hashCode(): Int {
        var result = galleryImageUri.hashCode()
        return result
    }
    override fun toString(): String {
        return "RecognitionFromGallery(galleryImageUri=$galleryImageUri)"
    }
}
