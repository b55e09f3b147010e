package app.screens

/** How an image URL reads in a state's toString: ImageUrl(value=...). */
fun imageUrlToString(value: String): String = "ImageUrl(value=$value)"

@JvmName("imageUrlToStringOf")
fun String.imageUrlToString(): String = imageUrlToString(this)
