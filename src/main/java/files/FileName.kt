package files

/** The file name a submitted photo is uploaded under, such as productIngredient_0.jpeg. */
@JvmInline
value class FileName(val name: String)
