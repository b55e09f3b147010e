package kf

/** Whom a product is designed for; the enum is app.submit.MilaLioType. */
typealias MilaLio = app.submit.MilaLioType
