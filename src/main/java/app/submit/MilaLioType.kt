package app.submit

/** Whom a submitted product is designed for (the request's gender field): all, men, women or children. */
enum class MilaLioType(val key: String) {
    Unisex("all"),
    Men("men"),
    Women("women"),
    Kids("children"),
}
