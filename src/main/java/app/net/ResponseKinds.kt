package app.net

/**
 * The kind of an HTTP response, which the remote sources turn into a Result: the decoded data,
 * a validation error (422), an error body, not found (404), a timeout or an empty status.
 */
sealed interface ResponseStatusKind

data object ResponseKindSuccess : ResponseStatusKind

data object ResponseKindUnprocessable : ResponseStatusKind

data object ErrorKind : ResponseStatusKind

data object NotFoundKind : ResponseStatusKind

data object ResponseKindTimeout : ResponseStatusKind

data object EmptyStatus : ResponseStatusKind
