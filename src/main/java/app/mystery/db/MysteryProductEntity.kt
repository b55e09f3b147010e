package app.mystery.db

/** The `mystery_product` row under the name the mystery game's worker writes it. */
typealias MysteryProductEntity = app.mystery.MysteryProductEntity
