package parsing

/** Ktor's header parsing failure (io.ktor.http.parsing.ParseException) under the name the auth headers use. */
typealias HeaderParseException = io.ktor.http.parsing.ParseException
