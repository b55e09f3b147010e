package app.network

/** The backend answered, but without a value the app needs (the UV loader's "Uv Index is null"). */
class InvalidResponseException(message: String) : Exception(message)
