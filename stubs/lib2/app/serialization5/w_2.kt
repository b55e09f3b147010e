package app.serialization5

/** Stands for the annotation kotlinx.serialization.json.JsonNames (the real one). */
typealias w_2 = kotlinx.serialization.json.JsonNames
